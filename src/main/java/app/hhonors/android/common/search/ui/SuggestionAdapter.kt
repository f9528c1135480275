package app.hhonors.android.common.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.android.shared.lib.core.model.LocationItem
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenViewModel

/** The places and hotels picked before; a tap picks one again. */
class SuggestionAdapter(private val viewModel: SearchLocationScreenViewModel) :
    ListAdapter<LocationItem, SuggestionAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.name
        holder.text.setOnClickListener { viewModel.selectItem(item) }
    }

    private object Diff : DiffUtil.ItemCallback<LocationItem>() {
        override fun areItemsTheSame(oldItem: LocationItem, newItem: LocationItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: LocationItem, newItem: LocationItem) = oldItem == newItem
    }
}
