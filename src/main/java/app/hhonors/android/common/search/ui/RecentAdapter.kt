package app.hhonors.android.common.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenViewModel

/** The places and hotels suggested for the text typed; a tap picks one. */
class RecentAdapter(
    @Suppress("unused") private val owner: LifecycleOwner,
    private val viewModel: SearchLocationScreenViewModel,
) : ListAdapter<SAYTQuery.Sayt, RecentAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sayt = getItem(position)
        holder.text.text = sayt.name()
        holder.text.setOnClickListener { viewModel.selectSayt(sayt) }
    }

    private object Diff : DiffUtil.ItemCallback<SAYTQuery.Sayt>() {
        override fun areItemsTheSame(oldItem: SAYTQuery.Sayt, newItem: SAYTQuery.Sayt) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SAYTQuery.Sayt, newItem: SAYTQuery.Sayt) = oldItem == newItem
    }
}
