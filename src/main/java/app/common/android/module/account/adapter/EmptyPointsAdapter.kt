package app.common.android.module.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.account.pa.PointsActivityViewModel
import unnamed.ItemPaEmptyBinding

/** The legacy points list when the guest has no activity: one item_pa_empty row whose button opens the search. */
class EmptyPointsAdapter(private val viewModel: PointsActivityViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPaEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.actionButton.setOnClickListener { viewModel.openInfo() }
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = 1
}
