/*
 * Shows the member's hotel benefit options in a list, saves the chosen preferences and handles
 * leaving the screen. The fragment registers itself as navigator of a view model scoped to the
 * main activity. The view model drives the screen through LiveData (navigation bar visibility,
 * loading state, the option list) and calls back through the navigator methods to open dialogs,
 * pages and detail screens. System back and cancel share one path that may ask for confirmation
 * before refreshing the options and popping the back stack. The class also implements a comparator
 * that orders brand header texts by pinyin.
 */
package cn.syvizo.android.hhonors.account.myway

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import app.mobile.client.shared.account.benefits.BenefitAdapter
import app.mobile.client.shared.account.benefits.MyWayDirections
import unnamed.MyWayScreenBinding
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import app.mobile.client.shared.core.brand.BrandNames
import unnamed.orZeroInt
import cn.syvizo.android.hhonors.core.extension.orFalse
import cn.syvizo.android.hhonors.app.MainActivity
import com.syvizo.lockframework.core.util.ConnectivityUtil
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyWayScreenFragment : BaseFragment2(), MyWayScreenViewModel.Navigator, Comparator<HotelBenefitOptionItem> {
    private lateinit var binding: MyWayScreenBinding

    private val mainActivity: MainActivity
        get() = presenter as MainActivity

    /**
     * Scoped to the main activity rather than this fragment, so the same instance, with its state,
     * is returned each time this screen is reopened.
     */
    private val viewModel by viewModels<MyWayScreenViewModel>({ mainActivity }) { viewModelFactory }
    private val optionsViewModel
        get() = mainActivity.accountSettingViewModel

    private val account by lazy { presenter.appComponent().getAccount() }

    /**
     * Enabled from creation, it routes every back press to cancel, so the confirmation logic there
     * also covers the system back button.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered against this fragment's lifecycle, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * With a network capability the browser destination opens in-app; otherwise the URL held in
     * the string resource goes to any activity that can view it, and a failure to start one, such
     * as no matching app, is ignored.
     */
    override fun goBack() {
        if (ConnectivityUtil.deviceHasNetworkCapability(requireContext())) {
            findNavController().navigate(MyWayDirections.browser())
        } else {
            val activity = mainActivity
            val url = mainActivity.getString(R.string.strings_my_benefit)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                activity.startActivity(intent, null)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyWayScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            setNavigator(this@MyWayScreenFragment)
        }
        binding.viewModel = viewModel
        viewModel.bottomNavigationBarLiveData.observe(viewLifecycleOwner, { isShow ->
            if (isShow) {
                mainActivity.showNavigationBar()
            } else {
                mainActivity.hideNavigation()
            }
        })
        // The update button is enabled exactly while loading is true; cancel reads the same value
        // to decide whether to ask before leaving.
        viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            binding.update.isEnabled = isLoading
        })
        // indexOfFirst yields -1 for a header containing no known brand name, so such items come
        // before all matched ones; sortedBy is stable, so items with an equal index keep the view
        // model's order.
        viewModel.benefitOptions.observe(viewLifecycleOwner, { options ->
            // Brands are listed in the order of the known brand names
            adapter.submitList(options.sortedBy { item ->
                BrandNames.names().indexOfFirst { item.brandHeaderText.contains(it, true) }
            })
        })
        binding.update.setOnClickListener { viewModel.saveBenefitPreferences() }
        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)
        // Needed so data-binding expressions on viewModel observe LiveData against the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroy() {
        // The view model outlives this fragment, so a save that answers later must not reach it. A
        // fragment that never had a view never set itself there.
        if (::binding.isInitialized) viewModel.setNavigator(null)
        super.onDestroy()
    }

    override fun compare(o1: HotelBenefitOptionItem?, o2: HotelBenefitOptionItem?): Int {
        // Matches a run of CJK ideographs, one or more spaces, then text in parentheses, as in "北京
        // (Beijing)"; a null item or header is searched as an empty string and does not match.
        val matchResult1 = "([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)".toRegex().find(o1?.brandHeaderText ?: "")
        val matchResult2 = "([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)".toRegex().find(o2?.brandHeaderText.orEmpty())

        if (matchResult1 != null && matchResult2 != null) {
            // Chinese names are ordered by the pinyin initial of the first character pair that differs
            val char =
                matchResult1.groupValues[1].zip(matchResult2.groupValues[1]).firstOrNull {
                    // Only first letters are compared, so characters sharing an initial count as
                    // equal and are skipped.
                    Pinyin.toPinyin(it.first).first() != Pinyin.toPinyin(
                        it.second
                    ).first()
                }
            // The result is the difference of the two initials: for 北京 against 上海 the initials B
            // and S give a negative value, so 北京 sorts first. With no differing pair, including
            // when one name is a prefix of the other because zip stops at the shorter, the null
            // goes through orZeroInt.
            return char?.let { (first, second) ->
                Pinyin.toPinyin(first).first() - Pinyin.toPinyin(second).first()
            }.orZeroInt()
        }
        // Headers in the Chinese-with-parentheses form sort before any that are not in it.
        if (matchResult1 != null) {
            return -1
        }
        if (matchResult2 != null) {
            return 1
        }
        // Neither matches: order by the character code of the first character, with null items or
        // headers falling back through orZeroInt.
        return o1?.brandHeaderText?.first()?.toInt().orZeroInt() - o2?.brandHeaderText?.first()?.toInt()
            .orZeroInt()
    }

    override fun showProgress() {
        // Shows no indicator; it only asks the account object to refresh.
        account.refresh()
    }

    override fun showDialog() {
        findNavController().navigate(MyWayDirections.navToDialog())
    }

    /**
     * The detail screen gets the item together with the language option held by the activity's
     * account settings view model.
     */
    override fun openBenefitDetail(item: HotelBenefitOptionItem) {
        findNavController().navigate(
            MyWayDirections.showDetail(item, optionsViewModel.preferredLanguageOption)
        )
    }

    override suspend fun leaveScreen() {
        // The view model calls these suspend methods, so each switches to the main thread before
        // building a dialog.
        withContext(Dispatchers.Main) {
            showMaterialDialog {
                title(R.string.alerts_prefs_exit_title)
                content(R.string.alerts_prefs_exit_message)
                positiveText(R.string.alerts_yes)
                // With auto-dismiss off, the positive handler must close the dialog itself.
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                    // Refreshing before popping reloads the options in the activity-scoped view
                    // model, which outlives this screen.
                    viewModel.refreshBenefits()
                    findNavController().popBackStack()
                }
            }
        }
    }

    override suspend fun submitPreferences() {
        withContext(Dispatchers.Main) {
            showMaterialDialog {
                title(R.string.alerts_prefs_success_title)
                content(R.string.alerts_prefs_success_message)
                positiveText(R.string.alerts_yes)
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
    }

    override suspend fun showSaveFailure() {
        withContext(Dispatchers.Main) {
            showMaterialDialog {
                title(R.string.myway_s4_1)
                content(R.string.myway_s4_2)
                positiveText(R.string.hh_OK)
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
    }

    /** Asks whether to leave with the changes unsaved; [onLeave] runs on yes. */
    private fun showLeaveConfirmDialog(onLeave: () -> Unit) {
        showMaterialDialog {
            title(R.string.alerts_prefs_exit_title)
            content(R.string.alerts_prefs_exit_message)
            positiveText(R.string.alerts_yes)
            onPositive { _, _ -> onLeave() }
        }
    }

    override fun cancel() {
        // A null loading value counts as false through orFalse, so the screen is left without a
        // prompt.
        if (viewModel.loading.value.orFalse()) {
            showLeaveConfirmDialog {
                viewModel.refreshBenefits()
                findNavController().popBackStack()
            }
        } else {
            viewModel.refreshBenefits()
            findNavController().popBackStack()
        }
    }

    /**
     * Built once per fragment instance and attached again to each new view's recycler.
     */
    private val adapter by lazy {
        BenefitAdapter(viewModel)
    }

}
