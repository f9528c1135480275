/*
 * Binds a Benefit into a cell: the icon comes from resIds.first, and the label is bulleted text
 * built from the benefit's title and description.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.bean.profile.Benefit

/**
 * ViewHolder for a benefit item
 */
internal class BenefitViewHolder2(private val mBinding: BenefitCellBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * @param item the data model
     */
    fun bind(
        item: Benefit,
        resIds: Triple<Int, String, String>,
        isLastItem: Boolean
    ) {
        mBinding.setViewHolder(this)
        // The background is cleared on every bind, so a recycled cell carries none.
        mBinding.root.background = null
        mBinding.icon.setImageResource(resIds.first)
        val (title, description) = item.texts()
        mBinding.label.text = BenefitTextHelper.buildBulletedText(
            itemView.context,
            title ?: "",
            description
        )
        // Applies the bindings now rather than on the next frame, so the cell is measured with its
        // new content.
        mBinding.executePendingBindings()
    }
}
