/*
 * Binds the home list's guest header from the currently signed-in guest held by AccountHelper; the
 * bound item carries no data. When a guest exists, it shows the name in a serif font, the member
 * number in the default typeface, a tier-and-points line, a tier-colored background and a click
 * that reports to the adapter callback. With no guest, the container is hidden.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.model.Tier

public class GuestInfoViewHolder(parent: ViewGroup) : ItemViewHolder<HomeAdapter, ItemHomeListGuestInfoBinding, GuestInfoViewHolder.GuestInfoItem?>(parent, R.layout.item_home_list_guest_info) {
    override fun bind(adapter: HomeAdapter, position: Int, data: GuestInfoItem?) {
        val viewBinding: ItemHomeListGuestInfoBinding = binding
        val guest: Guest? = AccountHelper.currentGuest()
        if (guest != null) {
            viewBinding.container.setVisibility(View.VISIBLE)
            // getFont can return null; the name then keeps the TextView's own typeface because no
            // span is set.
            val font: Typeface? = ResourcesCompat.getFont(context, R.font.hilton_serif_semibold)
            var nameBuilder = SpannableString(guest.displayGuestName + "！")
            if (font != null) {
                nameBuilder.setSpan(TypefaceSpan(font), 0, nameBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A missing member number leaves only the leading space. With number "123", the text
            // reads "Name！ 123".
            var hhonorsNumberBuilder: SpannableString = SpannableString(" " + (guest.hhonors?.hhonorsNumber ?: ""))
            hhonorsNumberBuilder.setSpan(TypefaceSpan(Typeface.DEFAULT), 0, hhonorsNumberBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.nameText.setText(SpannableStringBuilder().append(nameBuilder).append(hhonorsNumberBuilder))
            var tier: Tier = Tier.determineTier(guest)
            // A null points string shows only the tier name; otherwise the line is the tier name,
            // four spaces and getDisplayGuestPoints.
            val pointsString: String? = guest.guestPointsStringNull
            if (pointsString == null) {
                viewBinding.pointsText.setText(tier.getTrueDisplayName(context, guest))
            } else {
                viewBinding.pointsText.setText(tier.getTrueDisplayName(context, guest) + "    " + guest.getDisplayGuestPoints(context))
            }
            viewBinding.container.setBackgroundColor(TierUtil.instance.resolveTierColor(context, tier))
            viewBinding.clickTarget.setOnClickListener { adapter.callback.onGuestInfoClick() }
        } else {
            // The other branch sets VISIBLE again, which a recycled holder needs after it was
            // hidden here.
            viewBinding.container.setVisibility(View.GONE)
        }
    }

    /**
     * A marker type with no state.
     */
    class GuestInfoItem

    companion object {
        fun create(): HomeListItem {
            return HomeListItem(1, GuestInfoItem())
        }
    }
}
