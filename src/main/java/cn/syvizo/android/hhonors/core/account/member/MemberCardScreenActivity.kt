/*
 * Shows the signed-in member's card: name, member number, tier badge and label, points, enrollment
 * date, last-update date and an upcoming-stay mini bar. onCreate inflates the binding, wires the
 * back and share clicks, then observes the repository's guest LiveData and the stays view model's
 * mini-bar stay, so every emission re-renders the matching views. After the observers are
 * registered it asks the API to refresh the guest. Sharing reads tier and points from the
 * repository at click time, not from the views.
 */
package cn.syvizo.android.hhonors.core.account.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope

import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.model.Tier

import unnamed.throttleClicks
import unnamed.setClickListener

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

import unnamed.ActivityMemberCardScreenBinding

import cn.syvizo.android.hhonors.core.bean.profile.Guest

import cn.syvizo.android.hhonors.core.account.AccountRepository

import unnamed.AppContainer

import unnamed.GlobalStore

import cn.syvizo.android.hhonors.core.account.util.TierUtil

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import unnamed.PriceUtil

class MemberCardScreenActivity : BaseNewActivity() {

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, MemberCardScreenActivity::class.java)
        }

    }

    /**
     * Assigned first in onCreate. The click handlers and observers that use it are all registered
     * after that assignment.
     */
    lateinit var mBinding: ActivityMemberCardScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMemberCardScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        // 返回按钮：关闭当前页面
        mBinding.backButton.setClickListener {
            onBackClick(it)
        }

        // 分享
        mBinding.shareImage.throttleClicks(lifecycleScope) {
            val points = AccountRepository.getInstance().totalPoints.toString()
            val tier = AccountRepository.getInstance().tier
            // Becomes the query string in order, so 1200 points gives a link ending in "&p=1200".
            val linkParams = arrayOf(
                "t" to tier.getDisplayCode(),
                "p" to points
            )
            val shareLink = "https://card.example/wx/account/?" + linkParams.joinToString(separator = "&") { "${it.first}=${it.second}" }
            val title = getString(cn.syvizo.android.hhonors.core.R.string.share_member_card_title)
            val description = getString(cn.syvizo.android.hhonors.core.R.string.share_status_description, points)
            // A guest that is not yet loaded counts as a non-TMFP account, so the default card
            // drawable is shared.
            val isTmhAccount = AccountRepository.getInstance().guestLiveData.value?.isTMFP() == true
            showShareDialog(
                shareLink,
                title,
                description,
                TierUtil.instance.getMemberCardDrawable(tier, isTmhAccount),
                null
            )
        }

        // Registered with the activity as lifecycle owner, so updates stop once the screen is
        // destroyed.
        AccountRepository.getInstance().guestLiveData.observe(this) { account ->
            updateAccountViews(account)
        }

        GlobalStore.staysViewModel.uiState.dkMiniBarStay.observe(this) {
            updateMiniBar(it)
        }
        AppContainer.getInstance().hhonorsApi.refreshGuest()
    }

    private fun updateAccountViews(account: Guest?) {
        // A null guest leaves whatever the views already show.
        account ?: return

        val firstMiddleLastName = account.personalinfo?.name
        mBinding.nameText.text = getString(cn.syvizo.android.hhonors.core.R.string.account_card_name_text, firstMiddleLastName?.firstName, firstMiddleLastName?.lastName)
        mBinding.memberNumberText.text = account.hhonors?.hhonorsNumber.orEmpty()

        val tier = Tier.determineTier(account)
        val isTmhAccount = account.isTMFP()
        mBinding.tierImage.setImageResource(TierUtil.instance.getMemberCardDrawable(tier, isTmhAccount))
        // Lifetime Diamond never gets the team wording, even for TMFP accounts. Every other tier
        // is wrapped in the team string only when the account is TMFP.
        mBinding.tierText.text = when (tier) {
            Tier.LIFETIME_DIAMOND -> tier.getDisplayName(this)
            else -> if (isTmhAccount) {
                getString(cn.syvizo.android.hhonors.core.R.string.account_card_member_team, tier.getDisplayName(this))
            } else {
                tier.getDisplayName(this)
            }
        }

        // Missing summary data shows as 0 points, not blank.
        val pendingAwardPoints = account.hhonors?.summary?.totalPoints ?: 0L
        mBinding.pointsText.text = PriceUtil.formatLong(pendingAwardPoints)
        mBinding.memberSinceText.text = account.hhonors?.enrollmentDate ?: ""
        // A missing modification time becomes "", and Instant.parse throws on it. The catch then
        // leaves updateInfoText unchanged. A valid UTC instant is shifted to the device's zone
        // before the date is taken, so a timestamp near midnight can show the neighbouring day.
        try {
            val loginAt = account.lastUpdate?.modificationTime ?: ""
            val updateTime = LocalDateTime.ofInstant(
                Instant.parse(loginAt),
                ZoneId.systemDefault()
            ).toLocalDate()
            mBinding.updateInfoText.text = getString(
                cn.syvizo.android.hhonors.core.R.string.account_card_update_info,
                updateTime.year,
                updateTime.monthValue,
                updateTime.dayOfMonth
            )
        } catch (e: Exception) {
            // 时间无法解析时保留原有文本
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * A null stay is passed through unchanged; the mini bar layout decides how to show it.
     */
    private fun updateMiniBar(info: UpcomingStay?) {
        mBinding.dkMiniBarLayout.updateInfo(this, info)
    }

}
