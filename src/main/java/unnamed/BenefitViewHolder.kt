/*
 * Binds one benefit card: a header line and a detail text whose anchor phrase, if present, becomes
 * a link to the terms. bindTexts fills both views and adds the span. The span's click goes to the
 * view model's onTermsClicked, and toggleExpanded shows or hides the detail view and swaps the
 * arrow icon.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Benefit

class BenefitViewHolder(private val mVM: MyWayBrandBenefitScreenViewModel, val mBinding: MyWayBrandTypeABinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Draws the link in the secondary colour without an underline, taking the colour from the
     * holder's item view context.
     */
    class BenefitLinkSpan(val holder: BenefitViewHolder) : ClickableSpan() {
        override fun onClick(widget: View) {
            holder.mVM.onTermsClicked()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(holder.itemView.context, R.color.secondaryColor)
        }
    }

    /**
     * Created once per holder and reused on every bind.
     */
    val linkSpan by lazy { BenefitLinkSpan(this) }

    /**
     * executePendingBindings applies the binding now rather than on the next frame, so a recycled
     * view shows the new item at once.
     */
    fun bind(item: Benefit) {
        mBinding.model = this
        bindTexts(item)
        mBinding.executePendingBindings()
    }

    fun toggleExpanded() {
        if(mBinding.name.visibility == View.VISIBLE)
        {
            mBinding.name.visibility = View.GONE
            mBinding.image.setImageResource(R.drawable.ic_vec_down_grey)
        }
        else
        {
            mBinding.name.visibility = View.VISIBLE
            mBinding.image.setImageResource(R.drawable.ic_vec_up_grey)
        }
    }

    fun bindTexts(item: Benefit) {
        val (header, detail) = item.texts()
        val cardName = header
        // When detail is blank, both views are set without a link span.
        if (detail.isNullOrBlank()) {
            mBinding.name.text = detail
            mBinding.description.text = cardName
            return
        }

        val anchor = "希尔顿荣誉客会适用条款"
        // The span starts where this prefix ends. For example, with detail "ab" followed by the
        // anchor phrase and then "cd", it covers offsets 2 up to 2 plus the phrase length.
        val index = detail.substringBefore(anchor)
        val spanText = SpannableString(detail)
        if (detail.contains(anchor)) {
            spanText.setSpan(linkSpan, index.length, index.length + "希尔顿荣誉客会适用条款".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mBinding.name.text = spanText
        // LinkMovementMethod is set even when no anchor is found; without it the span would not
        // receive taps.
        mBinding.name.movementMethod = LinkMovementMethod.getInstance()
        mBinding.description.text = cardName
    }
}
