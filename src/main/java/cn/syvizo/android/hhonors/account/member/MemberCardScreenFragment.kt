/*
 * Shows a member card screen that fills its views from the host activity's shared profile LiveData
 * and lets the user share a link to the card. onCreateView inflates the binding, and onViewCreated
 * then wires it: close pops the back stack, share builds a query URL from tier and points, and an
 * observer redraws every field each time a ProfileResult arrives. The presenter's load call comes
 * last, after the observer is registered.
 */
package cn.syvizo.android.hhonors.account.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import unnamed.FragmentAccountCardScreenBinding
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.throttleClicks
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import app.core.profile.ProfileResult

import cn.syvizo.android.hhonors.core.model.Tier

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class MemberCardScreenFragment : BaseFragment2() {

  private lateinit var binding: FragmentAccountCardScreenBinding

  /**
   * Evaluated on each access, so the host activity is cast every time; the cast fails if the host
   * is not a MainActivity.
   */
  private val memberViewModel: MainViewModel
    get() = (hostActivity() as MainActivity).accountSettingViewModel

  /**
   * Lazy, so the account component is looked up once, on first use in onViewCreated.
   */
  private val accountPresenter by lazy { hostActivity().appComponent().getAccount() }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentAccountCardScreenBinding.inflate(inflater, container, false)
    return binding.getRoot()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    binding
        .shareImage
        .throttleClicks(lifecycleScope) {
          // A missing profile, hhonors block or summary falls back to zero points, so the link and
          // description still build.
          val points = memberViewModel.profileResult.value?.profile?.hhonors?.summary?.totalPoints ?: 0L
          val tier = Tier.determineTier(memberViewModel.profileResult.value?.profile)
          // Each pair becomes key=value and pairs are joined by &, e.g. tier code G and 1200
          // points give ?t=G&p=1200.
          val url =
              "https://member-card.example/wx/account/?" +
                  arrayOf("t" to tier.getDisplayCode(), "p" to points).joinToString("&") {
                    "${it.first}=${it.second}"
                  }
          hostActivity()
              .showShareDialog(
                  url,
                  getString(R.string.share_member_card_title),
                  getString(R.string.share_member_status_description, points),
                  TierUtil.instance.getMemberCardDrawable(tier,
                      memberViewModel.profileResult.value
                          ?.profile
                          ?.isTMFP() == true),
                  null)
        }

    memberViewModel.profileResult.observe(
        viewLifecycleOwner,
        Observer { result ->
          if (result !is ProfileResult) {
            return@Observer
          }

          binding.nameText.text =
              getString(
                  R.string.hh_account_name,
                  result.profile.personalinfo?.name?.firstName,
                  result.profile.personalinfo?.name?.lastName)

          // A missing member number shows as empty text.
          binding.accountText.text = result.profile.hhonors?.hhonorsNumber ?: ""
          binding.tierImage.setImageResource(
              TierUtil.instance.getMemberCardDrawable(Tier.determineTier(result.profile),
                      result.profile.isTMFP()))
          // The label is the tier's display name, wrapped in the TMH member string only when
          // isTMFP() is true.
          binding.memberText.text =
              with(Tier.determineTier(result.profile)) {
                val name = getDisplayName(requireContext())
                // The tier at ordinal 4 never gets the TMH member label
                if (ordinal != 4 &&
                    result.profile.isTMFP()) {
                  getString(
                      R.string.hh_account_member_card_tmh_member,
                      name,
                  )
                } else {
                  name
                }
              }
          binding.pointsText.text = PointsFormatter.format(result.profile.hhonors?.summary?.totalPoints ?: 0L)
          binding.registerDateText.text = result.profile.hhonors?.enrollmentDate ?: ""
          // The instant is converted in the device's zone, so a time late in the UTC day can show
          // as the next day east of UTC.
          try {
            val date =
                LocalDateTime.ofInstant(
                        Instant.parse(result.profile.lastUpdate?.modificationTime ?: ""),
                        ZoneId.systemDefault())
                    .toLocalDate()
            binding.cardUpdateInfoText.text =
                getString(R.string.hh_account_member_card_info_update, date.dayOfMonth, date.monthValue, date.year)
          } catch (e: Exception) {
            // An unparsable update date leaves the text as it is
          }
        })

    // Runs after the observer is set up, so the result it produces reaches this screen's views.
    accountPresenter.load()
  }
}
