package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.shared.core.common.ui.country.CountryCodes
import unnamed.FragmentAccountProfileBinding
import app.shared.core.common.ui.navigation.AccountNavDirections
import app.shared.core.common.feature.account.Account
import app.shared.core.common.feature.auth.logout
import app.shared.core.common.feature.fragment.BaseFragment2
import app.shared.core.common.feature.nav.NavGraphIds
import app.shared.core.common.feature.row.EmailRow
import app.shared.core.common.feature.row.PaymentRow
import app.shared.core.common.feature.row.PhoneRow
import app.shared.core.common.feature.settings.AccountActivity
import app.shared.core.common.feature.settings.AccountSettingViewModel
import cn.syvizo.android.hhonors.common.AppUtils
import f.b.a.a.l_2
import h.b.a_2
import h.b.b_2
import org.json.JSONArray

/**
 * Shows the preferred email, payment card, phone, address and country, and opens the matching edit
 * screen when a row is tapped.
 */
class ProfileScreenFragment : BaseFragment2() {

    private val viewModelFactory: ViewModelProvider.Factory
        get() = factory

    private val accountComponent: AccountActivity
        get() = hostActivity

    // Shared with the hosting activity, so the profile data outlives this screen
    private val sharedViewModel: AccountSettingViewModel by viewModels(
            { accountComponent },
            { viewModelFactory }
    )

    /**
     * Scoped to this fragment only, unlike sharedViewModel, so it is rebuilt each time the screen
     * is recreated.
     */
    private val profileViewModel: ProfileScreenViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentAccountProfileBinding

    /**
     * lateinit: reading before assignment throws, and this is first read inside the profile
     * observer.
     */
    @a_2
    lateinit var mPhoneNumberUtil: l_2

    @a_2
    @field:b_2("CountryLookUp")
    lateinit var mCountryJson: JSONArray

    /**
     * Read once on first use and cached for the fragment's lifetime; later changes to the
     * manager's account are not picked up.
     */
    private val account: Account by lazy {
        accountComponent.accountManager.account
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentAccountProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        profileViewModel.profileItems.observe(viewLifecycleOwner, Observer { emails ->
            emails.firstOrNull { it.isPreferred }?.let {
                // When no email is marked preferred, the row keeps whatever value it already had.
                binding.emailItem.setValue(it.emailAddress, EmailRow())
            }
        })
        profileViewModel.secondaryItems.observe(viewLifecycleOwner, Observer { payments ->
            payments.firstOrNull { it.isPreferred }?.let {
                binding.paymentItem.setValue(it.cardNumber, PaymentRow())
            }
        })
        sharedViewModel.profile.observe(viewLifecycleOwner, Observer { it ->
            it?.contact?.phones?.firstOrNull { it.preferred == true }?.let { phone ->
                try {
                    val phoneNumber = mPhoneNumberUtil.O0("+${phone.number}", null)
                    binding.phoneItem.setValue("+${phoneNumber.k()} ${phoneNumber.n()}", PhoneRow())
                } catch (e:Exception) {
                    // If formatting throws for any reason, the raw stored number with a plus
                    // prefix is shown instead of leaving the row stale.
                    binding.phoneItem.setValue("+${phone.number}", PhoneRow())
                }
            }
            it?.contact?.addresses?.firstOrNull { it.preferred == true }?.let { address ->
                binding.addressItem.setValue(address.format(mCountryJson))
            }
            it?.countryCode?.let { countryCode ->
                CountryCodes.codes().firstOrNull { it.first == countryCode }?.let {
                    binding.countryItem.setValue(it.second)
                    // Returning here skips the fallback below; without it a known country would be
                    // overwritten by the first list entry.
                    return@Observer
                }
            }
            // Fall back to the first entry when no code is set or it is unknown
            val list = CountryCodes.codes()
            // first() throws if codes() is empty, so the list must hold at least one entry.
            binding.countryItem.setValue(list.first().second)
        })

        binding.personalInfoItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToPersonalInfo()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.emailItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToEmail()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.phoneItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToPhone()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.addressItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToAddress()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.paymentItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToPayment()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.countryItem.setOnClickListener {
            accountComponent.runAction {
                val navController = findNavController()
                val action = AccountNavDirections.Companion.actionToCountry()
                AppUtils.navigate(NavGraphIds.INSTANCE, navController, action)
            }
        }

        binding.logoutButton.setOnClickListener {
            accountComponent.runAction{
                findNavController().logout(false)
            }
        }

        account.refresh()

    }

}
