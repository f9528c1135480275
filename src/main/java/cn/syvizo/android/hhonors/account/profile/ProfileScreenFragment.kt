/*
 * Shows a profile summary and sends taps on its rows to their edit screens. onViewCreated hides a
 * set of rows, then fills the rest from three LiveData sources: two lists from this fragment's own
 * view model and a profile result from the host activity's view model. For each source, only the
 * entry flagged preferred is shown. Row taps navigate only inside runIfLoggedIn, and logout is
 * handed to the host activity. The country row matches the preferred address's code against pairs
 * parsed from CountryLookup's JSON array; they are parsed again on each call, so up to twice per
 * emission.
 */
package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import unnamed.FragmentAccountProfileBinding
import app.shared.core.common.ui.navigation.AccountNavDirections
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.CountryLookup
import unnamed.PhoneFormatter
import unnamed.PlaceholderFormatter
import unnamed.maskAccountNumber

class ProfileScreenFragment : BaseFragment2() {

    /**
     * Resolved again on every access rather than cached.
     */
    private val accountComponent: AccountActivity
        get() = requireHostActivity()

    // Shared with the hosting activity, so the profile data outlives this screen
    private val sharedViewModel: MainViewModel
        get() = (accountComponent as MainActivity).accountSettingViewModel

    /**
     * Scoped to this fragment and built with the viewModelFactory from BaseFragment2.
     */
    private val profileViewModel: ProfileScreenViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountProfileBinding

    /**
     * Not fetched until first read, which is the refresh launched at the end of onViewCreated.
     */
    private val account: AccountHelper by lazy {
        AccountHelper.getInstance()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccountProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // The layout is shared with the main host's profile: its rows come first and its empty view takes the height
        // left below them, so they give way here and this screen's rows get the page.
        listOf(R.id.addressItemView, R.id.cdtItemView, R.id.change_dwp_item_view, R.id.emailItemView, R.id.languageItemView,
            R.id.phoneItemView, R.id.twoFaItemView, R.id.profile).forEach { view.findViewById<View>(it).visibility = View.GONE }

        // Only the first element with preferred set is shown; an empty list, or one with none
        // preferred, leaves the row's value untouched.
        profileViewModel.profileItems.observe(viewLifecycleOwner, Observer { emails ->
            emails.firstOrNull { it.preferred }?.let {
                binding.emailItem.setInfoValue(it.emailDisplay(true))
            }
        })
        // Same rule as the list above: the first preferred entry wins, and with none the row keeps
        // its value.
        profileViewModel.secondaryItems.observe(viewLifecycleOwner, Observer { payments ->
            payments.firstOrNull { it.preferred }?.let {
                binding.paymentItem.setInfoValue(it.cardNumberFormat(), PlaceholderFormatter(0))
            }
        })
        sharedViewModel.profileResult.observe(viewLifecycleOwner, Observer { result ->
            val info = result?.profile?.personalinfo
            // A profile result that is null, or that has no preferred phone, leaves the phone row
            // as it was.
            info?.phones?.firstOrNull { it.preferred }?.let { phone ->
                try {
                    // Formatting or masking may throw; any exception falls back to the raw stored
                    // number with a plus sign, so a stored "4412345" shows as "+4412345".
                    val phoneNumber = PhoneFormatter.format(phone.phoneNumber, phone.phoneCountry, phone.phoneNumberMasked, true, true, false)
                    binding.phoneItem.setInfoValue(phoneNumber.maskAccountNumber().toString())
                } catch (e:Exception) {
                    binding.phoneItem.setInfoValue("+${phone.phoneNumber}")
                }
            }
            val address = info?.addresses?.firstOrNull { it.preferred }
            address?.let { address ->
                binding.addressItem.setInfoValue(address.getDisplayString(CountryLookup.countryLookup))
            }
            // The code must equal a pair's first element exactly. On a match, return@Observer ends
            // this emission so the fallback below never overwrites the name.
            address?.country?.let { countryCode ->
                countryCodes().firstOrNull { it.first == countryCode }?.let {
                    binding.countryItem.setInfoValue(it.second)
                    return@Observer
                }
            }
            // Fall back to the first entry when no code is set or it is unknown
            val list = countryCodes()
            // first() throws NoSuchElementException if the lookup array is empty, so it must hold
            // at least one entry.
            binding.countryItem.setInfoValue(list.first().second)
        })

        // Each row handler below follows this shape: navigation with the default options happens
        // only inside the block given to runIfLoggedIn.
        binding.personalInfoItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToPersonalInfo()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        binding.emailItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToEmail()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        binding.phoneItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToPhone()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        binding.addressItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToAddress()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        binding.paymentItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToPayment()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        binding.countryItem.setOnClickListener {
            accountComponent.runIfLoggedIn {
                val navController = findNavController()
                val action = AccountNavDirections.actionToCountry()
                navController.navigate(action, NavGraphIds.defaultNavOptions())
            }
        }

        // The launch uses the activity's lifecycleScope, not the view's, so the logout call is not
        // cancelled when this fragment's view is destroyed mid-call.
        binding.logoutButton.setOnClickListener {
            accountComponent.runIfLoggedIn{
                // The server is told, then the host goes back to its first screen.
                accountComponent.lifecycleScope.launch { (accountComponent as MainActivity).renewLogout() }
            }
        }

        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // refresh finishes.
        viewLifecycleOwner.lifecycleScope.launch { account.refresh() }

    }

    /** The countries the app knows, as (code, name) pairs. */
    private fun countryCodes(): List<Pair<String, String>> = CountryLookup.countryLookup.let { countries ->
        (0 until countries.length()).map { countries.getJSONObject(it).let { c -> c.getString("code") to c.getString("label") } }
    }

}
