package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings: each row is inflated through [createBinding] and
 * held in a [BindingViewHolder]. Every row has [itemViewType] unless a subclass says otherwise.
 */
abstract class BaseBindingAdapter<VB : ViewBinding>(
    private val itemViewType: Int,
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {

    abstract fun createBinding(inflater: LayoutInflater, root: ViewGroup?, viewType: Int, attachToRoot: Boolean): VB

    override fun getItemViewType(position: Int): Int = itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(createBinding(LayoutInflater.from(parent.context), parent, viewType, false))

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
    }
}
