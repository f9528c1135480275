/*
 * Shows the member's points balance and a list of point activity entries, and routes the list's
 * actions to detail sheets, hotel search, a failure dialog or back navigation.
 * PointsActivityViewModel calls back into this fragment through the navigator interface it
 * implements, so setNavigator runs in onViewCreated before the list is observed. The host
 * MainActivity supplies the shared MainViewModel, the activity-scoped search view model and the
 * search, reload and call actions. Opening a search enables a back callback that closes it on the
 * next back press.
 */
package cn.syvizo.android.hhonors.account.pa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import app.common.android.module.account.adapter.EmptyPointsAdapter
import app.common.android.module.account.adapter.PointsAdapter
import unnamed.PointsActivityScreenBinding
import unnamed.AppContainer
import unnamed.ServiceLocator
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.CountryItemDecoration
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.pa.PointsDetailBottomSheetFragment
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class PointsActivityScreenFragment : BaseFragment2(), PointsActivityViewModel.PointsActivityNavigator {
    private lateinit var binding: PointsActivityScreenBinding
    private val pointsViewModel: PointsActivityViewModel by viewModels { viewModelFactory }

    /**
     * The unchecked cast throws ClassCastException if the fragment is hosted by any other
     * activity, and every view model lookup and host action here goes through it.
     */
    private fun getOwnerOf(): MainActivity {
        return hostActivity() as MainActivity
    }

    /**
     * A getter rather than a stored value, so each access reads the host's current
     * accountSettingViewModel.
     */
    private val actionViewModel: MainViewModel
        get() = getOwnerOf().accountSettingViewModel
    /**
     * Scoped to the host activity, so this fragment and the host share one SearchDialogViewModel
     * instance.
     */
    private val searchDialogViewModel: SearchDialogViewModel by viewModels(
        ownerProducer = { getOwnerOf() },
        factoryProducer = { viewModelFactory }
    )
    private val account: ServiceLocator.ScreenTracker by lazy { AppContainer.ServiceLocatorInstance.get().tracker }
    /**
     * When the result or any link of the profile chain is null, null is passed as the format
     * argument.
     */
    private val pointsObserver: Observer<ProfileResult?> by lazy {
        Observer<ProfileResult?> { result ->
            binding.points.text = requireContext().getString(
                R.string.pa_t1_0,
                result?.profile?.hhonors?.summary?.totalPointsFmt
            )
        }
    }
    /**
     * Starts disabled so back presses get default handling until a search is shown, and disables
     * itself after popping so the following press navigates normally.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                getOwnerOf().popSearch()
                isEnabled = false
            }
        }
    }

    override fun onInfo() {
        getOwnerOf().showSearchDialog(null)
        // Enabled only after the dialog is requested, so the next back press closes the search
        // instead of leaving the screen.
        backPressedCallback.isEnabled = true
    }

    override fun showHotel(hotel: String, ctyhocn: String) {
        val parameters = SearchParameters(
            SearchParameters.SearchType.HOTEL,
            hotel = hotel,
            hotelId = ctyhocn
        )
        getOwnerOf().showSearchDialog(parameters)
        backPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same reload is registered for results from six other screens delivered to this
        // screen; registering in onCreate keeps it to once per fragment instance, not once per
        // view.
        actionViewModel.registerDialogResult(R.id.personalInfoScreenActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
        actionViewModel.registerDialogResult(R.id.emailScreenActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
        actionViewModel.registerDialogResult(R.id.mobileScreenActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
        actionViewModel.registerDialogResult(R.id.profileAddressScreenActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
        actionViewModel.registerDialogResult(R.id.paymentScreenActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
        actionViewModel.registerDialogResult(R.id.chooseCountryActivity, R.id.pointsActivityScreen) {
            getOwnerOf().reload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointsActivityScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pointsViewModel.setNavigator(this)
        // Entries with totals 500, 0 and -200 produce two rows; if every entry is 0, the
        // empty-state adapter is shown instead.
        pointsViewModel.pointActivities.observe(viewLifecycleOwner) { items ->
            logDebug("items $items")
            // Entries that did not change the points balance are not listed
            val visibleItems = ArrayList<GuestPointActivityItemWrapper>()
            for (item in items) {
                if (item.totalPoints != 0L) {
                    visibleItems.add(item)
                }
            }
            val eadapter: EmptyPointsAdapter
            if (visibleItems.isEmpty()) {
                eadapter = EmptyPointsAdapter(pointsViewModel)
                binding.recycler.adapter = eadapter
            } else {
                val adapter = PointsAdapter(pointsViewModel, visibleItems)
                binding.recycler.adapter = adapter
                // Each new emission adds a decoration, so earlier ones are removed first to keep
                // them from stacking.
                while (binding.recycler.itemDecorationCount > 0) {
                    binding.recycler.removeItemDecorationAt(0)
                }
                binding.recycler.addItemDecoration(CountryItemDecoration(adapter, false))
            }
        }
        binding.setViewModel(pointsViewModel)
        binding.recycler.setHasFixedSize(true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.up.setOnClickListener {
            findNavController().popBackStack()
        }
        // Reuses the single lazily created observer, bound to the view lifecycle so it stops when
        // the view is destroyed.
        actionViewModel.profileResult.observe(viewLifecycleOwner, pointsObserver)

        // Tied to viewLifecycleOwner, so the dispatcher drops the callback with the view; the
        // callback object itself, and its enabled state, live as long as the fragment.
        getOwnerOf().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Records the tracking event before the dialog appears; the positive button asks the host to
     * place a call, the negative one only dismisses.
     */
    override fun onBack() {
        account.trackPointsEmpty()
        showDialog {
            title(R.string.hh_sorry)
            content(R.string.hh_can_not_deliver_stay_detail)
            negativeColorRes(R.color.secondaryColor)
            negativeText(R.string.hh_OK)
            positiveText(R.string.hh_contact_cc)
            onPositive { dialog: MaterialDialog, which: DialogAction ->
                getOwnerOf().callPhone("400-000-0000")
            }
        }
    }

    override fun showPointDetails(items: ArrayList<GuestPointActivityItem>, position: Int) {
        // Hands over the full list together with the chosen position rather than a single entry.
        PointsDetailBottomSheetFragment.show(items, childFragmentManager, position)
        account.trackPointsDetail()
    }
}
