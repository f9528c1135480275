package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel

/**
 * The points-activity list when the guest has no activity: one item_pa_empty row whose action
 * button opens the hotel search.
 */
class EmptyPointsAdapter(private val viewModel: PointsActivityViewModel) :
    RecyclerView.Adapter<EmptyPointsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pa_empty, parent, false)
        view.findViewById<View>(R.id.actionButton).setOnClickListener { viewModel.onSearch() }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = 1
}
