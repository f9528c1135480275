package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows are grouped under section headers: rows with the same header id share one
 * header, made and bound through the methods below.
 */
interface ViewHolderBinder<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long

    fun onCreateSectionHeaderViewHolder(parent: ViewGroup): VH

    fun onBindSectionHeader(holder: VH, position: Int)

    fun getItemCount(): Int
}
