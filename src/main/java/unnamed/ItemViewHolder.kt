package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row of a multi-type adapter: it inflates [layoutId] into [parent], keeps the row's
 * binding, and is bound with its adapter [A], its position and its item data [D].
 * A layout without a generated binding class gets a plain binding over its root view.
 */
abstract class ItemViewHolder<A, B : ViewBinding, D> private constructor(
    private val rowBinding: ViewBinding,
) : RecyclerView.ViewHolder(rowBinding.root) {

    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) : this(inflateRow(parent, layoutId))

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = rowBinding as B

    val context: Context
        get() = itemView.context

    abstract fun bind(adapter: A, position: Int, data: D?)

    /** Binds with an adapter and data whose types the caller knows only at run time. */
    @Suppress("UNCHECKED_CAST")
    fun bindPayload(adapter: Any?, position: Int, data: Any?) {
        bind(adapter as A, position, data as D?)
    }

    private companion object {
        fun inflateRow(parent: ViewGroup, @LayoutRes layoutId: Int): ViewBinding {
            val inflater = LayoutInflater.from(parent.context)
            val dataBinding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            if (dataBinding != null) return dataBinding
            val view = inflater.inflate(layoutId, parent, false)
            return object : ViewBinding {
                override fun getRoot(): View = view
            }
        }
    }
}
