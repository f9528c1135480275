/*
 * Shows the member's card as a full-screen dialog whose content follows the guest LiveData held by
 * AccountHelper. Each time the guest changes, the card is styled again and filled in: text and
 * tint colours chosen by tier, card tint, member image, tier name, points, enrollment date and
 * last-update date. A null guest closes the dialog. The observer is registered first and then
 * refreshGuest is called, so the reply is handled by that observer. mBinding must be set in
 * onCreateView before onViewCreated uses it.
 */
package cn.syvizo.android.hhonors.core.account.member

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.model.Tier
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import unnamed.AccountCardScreenBinding
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.setClickListener

class MemberCardScreenFragment : BaseDialogFragment() {

    companion object Factory {
        const val TAG = "MemberCardScreenFragment"

        fun create(): MemberCardScreenFragment {
            return MemberCardScreenFragment().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        fullScreen = true
    }

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: AccountCardScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AccountCardScreenBinding.inflate(layoutInflater, null, false)
        return mBinding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart. It is stretched to the full screen with a
        // transparent background, so the root layout's own tint is what fills the screen.
        val window = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state-loss variant lets the card close even after the activity has saved its state.
        mBinding.backButton.setClickListener { dismissAllowingStateLoss() }
        val account = AccountHelper.getInstance()
        account.guestLiveData.observe(this) {
            // Inside apply the guest is the receiver, so personalinfo, hhonors, lastUpdate, isTMFP
            // and the points fields all come from the new guest. A null guest falls through to the
            // dismiss at the end of the block.
            it?.apply {
                mBinding.let { binding ->
                    val tier = account.tier
                    // SILVER and GOLD cards get black text and a black card-image tint. Every
                    // other tier gets white text, and its update-info line uses the white60
                    // colour.
                    if (tier == Tier.SILVER || tier == Tier.GOLD) {
                        binding.cardImage.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.black) }
                        val textColor = Color.BLACK
                        binding.accountText.setTextColor(textColor)
                        binding.nameTitle.setTextColor(textColor)
                        binding.memberTitle.setTextColor(textColor)
                        binding.nameText.setTextColor(textColor)
                        binding.memberText.setTextColor(textColor)
                        binding.pointsTitle.setTextColor(textColor)
                        binding.registerDateTitle.setTextColor(textColor)
                        binding.pointsText.setTextColor(textColor)
                        binding.registerDateText.setTextColor(textColor)
                        binding.cardUpdateInfoText.setTextColor(textColor)
                    } else {
                        binding.cardImage.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.text_white) }
                        val textColor = Color.WHITE
                        binding.accountText.setTextColor(textColor)
                        binding.nameTitle.setTextColor(textColor)
                        binding.memberTitle.setTextColor(textColor)
                        binding.nameText.setTextColor(textColor)
                        binding.memberText.setTextColor(textColor)
                        binding.pointsTitle.setTextColor(textColor)
                        binding.registerDateTitle.setTextColor(textColor)
                        binding.pointsText.setTextColor(textColor)
                        binding.registerDateText.setTextColor(textColor)
                        context?.let { binding.cardUpdateInfoText.setTextColor(ContextCompat.getColor(it, R.color.white60)) }
                    }

                    binding.nameText.text =
                        getString(R.string.account_card_name_text, personalinfo?.name?.lastName, personalinfo?.name?.firstName)
                    binding.accountText.text = hhonors?.hhonorsNumber ?: ""
                    // Silver uses a colour kept only for the member card, and the other tiers use
                    // TierUtil's tier colour. The same tint goes on both the card and the root.
                    val backgroundTintList = if (tier == Tier.SILVER) {
                        R.color.tier_member_card_silver
                    } else {
                        TierUtil.instance.getTierColor(tier)
                    }.let {
                        ContextCompat.getColorStateList(requireActivity(), it)
                    }

                    binding.cardLayout.backgroundTintList = backgroundTintList
                    binding.rootLayout.backgroundTintList = backgroundTintList
                    binding.memberImage.setBackgroundResource(TierUtil.instance.getMemberCardDrawable(tier, isTMFP()))
                    val guestTier = Tier.determineTier(this)
                    // LIFETIME_DIAMOND always shows its plain name, even for TMFP members. Other
                    // tiers are wrapped in the team string when isTMFP() is true.
                    binding.memberText.text = when (guestTier) {
                        Tier.LIFETIME_DIAMOND -> {
                            guestTier.getDisplayName(requireActivity())
                        }
                        else -> {
                            if (isTMFP()) {
                                getString(R.string.account_card_member_team, guestTier.getDisplayName(requireActivity()))
                            } else {
                                guestTier.getDisplayName(requireActivity())
                            }
                        }
                    }
                    // Null is tested on guestPointsStringNull, but guestPointsString is what gets
                    // shown. INVISIBLE keeps the space so the layout doesn't shift.
                    guestPointsStringNull.let { points ->
                        if (points == null) {
                            binding.pointsTitle.visibility = View.INVISIBLE
                            binding.pointsText.visibility = View.INVISIBLE
                        } else {
                            binding.pointsTitle.visibility = View.VISIBLE
                            binding.pointsText.visibility = View.VISIBLE
                            binding.pointsText.text = guestPointsString
                        }
                    }
                    binding.registerDateText.text = hhonors?.enrollmentDate ?: ""
                    try {
                        // Instant.parse expects an ISO-8601 instant ending in Z. A missing
                        // modificationTime becomes "", which throws, and the catch then leaves the
                        // old text in place. The date is taken in the device's time zone, so an
                        // instant at 23:30 UTC shows the next day on a UTC+8 device.
                        var localDateTime = LocalDateTime.ofInstant(Instant.parse(lastUpdate?.modificationTime ?: ""), ZoneId.systemDefault())
                        val date = localDateTime.toLocalDate()
                        binding.cardUpdateInfoText.text =
                            getString(R.string.account_card_update_info, date.year, date.monthValue, date.dayOfMonth)
                    } catch (e: Exception) {
                    }
                }
            } ?: dismissAllowingStateLoss()
        }
        // Runs each time the view is created, after the observer is in place.
        AppContainer.getInstance().hhonorsApi.refreshGuest()
    }
}
