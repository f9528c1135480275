/*
 * Shows a fixed list of strings in a RecyclerView, with one data-bound item-term row per entry.
 * Each row receives its string by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

class StringListAdapter(val items: List<String>) : RecyclerView.Adapter<StringListAdapter.StringItemViewHolder>() {

    class StringItemViewHolder(val binding: ItemTermBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: String) {
            binding.setItem(item)
            // Applies the new string at once rather than on the next frame, so a recycled row
            // never shows stale text.
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: StringItemViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringItemViewHolder {
        return StringItemViewHolder(Objects.requireNonNull(ItemTermBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
