package app.mobile.client.shared.account.benefits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.myway.HotelBenefitOptionItem
import cn.syvizo.android.hhonors.account.myway.MyWayScreenViewModel

/** The MyWay brands, one row each with the brand's name; a tap opens the brand's benefits through [viewModel], or for the benefits of every brand their page. */
class BenefitAdapter(private val viewModel: MyWayScreenViewModel) :
    ListAdapter<HotelBenefitOptionItem, BenefitAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.entryText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_way_entry, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.getNameSpannableString(holder.itemView.context)
        holder.itemView.setOnClickListener { if (item.isUniversal) viewModel.showHelp() else viewModel.openItemDetail(item) }
    }

    private object Diff : DiffUtil.ItemCallback<HotelBenefitOptionItem>() {
        override fun areItemsTheSame(oldItem: HotelBenefitOptionItem, newItem: HotelBenefitOptionItem) = oldItem.brandCode == newItem.brandCode
        override fun areContentsTheSame(oldItem: HotelBenefitOptionItem, newItem: HotelBenefitOptionItem) = oldItem == newItem
    }
}
