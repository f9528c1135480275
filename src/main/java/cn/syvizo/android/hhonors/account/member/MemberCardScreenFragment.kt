package cn.syvizo.android.hhonors.account.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import cn.syvizo.android.hhonors.R
import hhonors.mobile.app.modules.account.card.imageResFor
import unnamed.FragmentAccountCardScreenBinding
import hhonors.mobile.app.modules.core.base.BaseFragment2
import unnamed.orZero
import hhonors.mobile.app.modules.core.extensions.setOnClick
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import hhonors.mobile.app.modules.core.profile.ProfileResult
import hhonors.mobile.app.modules.core.setting.AccountSettingViewModel

import cn.syvizo.android.hhonors.core.model.Tier

import datetime.api.core.DateInput
import datetime.api.core.DateParser
import datetime.api.core.Zones

class MemberCardScreenFragment : BaseFragment2() {

  private lateinit var binding: FragmentAccountCardScreenBinding

  /**
   * The view model is scoped to the account activity, so this screen shares its profile state with
   * the activity's other fragments.
   */
  private val memberViewModel by viewModels<AccountSettingViewModel>({ getAccountActivity() }) {
    viewModelFactory
  }

  private val accountPresenter by lazy { getAccountActivity().accountComponent().account }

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
        .setOnClick(lifecycleScope) {
          val points = memberViewModel.points()
          val tier = memberViewModel.tier()
          // Points and tier are read when tapped, so the link reflects the latest values. With
          // points 1200 the query ends in "&p=1200".
          val url =
              "https://member-card.example/wx/account/?" +
                  arrayOf("t" to tier.displayCode, "p" to points).joinToString("&") {
                    "${it.first}=${it.second}"
                  }
          getAccountActivity()
              .share(
                  url,
                  getString(R.string.share_member_card_title),
                  getString(R.string.share_member_status_description, points),
                  tier.imageResFor(
                      memberViewModel.profileResult.value
                          ?.profile()
                          ?.memberships()
                          ?.firstOrNull { it.programCode() == "TMH" } != null))
        }

    // The observer is tied to the view lifecycle, so updates stop when the view is destroyed and
    // resume on the rebuilt binding.
    memberViewModel.profileResult.observe(
        viewLifecycleOwner,
        Observer { result ->
          if (result !is ProfileResult) {
            return@Observer
          }

          binding.nameText.text =
              getString(
                  R.string.hh_account_name,
                  result.details()?.name()?.firstName(),
                  result.details()?.name()?.lastName())

          binding.accountText.text = result.profile()?.accountNumber() ?: ""
          binding.tierImage.setImageResource(
              Tier.from(result)
                  .imageResFor(
                      result.profile()?.memberships()?.firstOrNull { it.programCode() == "TMH" } !=
                          null))
          binding.memberText.text =
              with(Tier.from(result)) {
                val name = getDisplayName(requireContext())
                // The tier at ordinal 4 never gets the TMH member label
                if (ordinal != 4 &&
                    result.profile()?.memberships()?.firstOrNull { it.programCode() == "TMH" } !=
                        null) {
                  getString(
                      R.string.hh_account_member_card_tmh_member,
                      name,
                  )
                } else {
                  name
                }
              }
          // A missing balance is shown as zero rather than left blank.
          binding.pointsText.text = PointsFormatter.format(result.profile()?.pointsInfo()?.balance().orZero())
          binding.registerDateText.text = result.profile()?.registerDate() ?: ""
          try {
            // The date is resolved in the system zone, so day, month and year follow the device's
            // local calendar.
            val date =
                DateParser.parse(
                        DateInput.of(result.cardInfo()?.updateDate() ?: ""),
                        Zones.systemZone())
                    .toLocalDay()
            binding.cardUpdateInfoText.text =
                getString(R.string.hh_account_member_card_info_update, date.day(), date.month(), date.year())
          } catch (e: Exception) {
            // An unparsable update date leaves the text as it is
          }
        })

    accountPresenter.load()
  }
}
