/*
 * Drives a search panel whose rows open pickers and whose actions lead to results, nearby places,
 * hotel details or home, each ending the search through the host's popSearch. The view model
 * reports user actions back through the SearchListener methods once setListener runs in
 * onViewCreated, and the fragment turns them into navigation. When the needed data is missing, it
 * first runs a WorkManager job and waits on its state. The binding is inflated in onCreateView and
 * must exist before onViewCreated sizes the panel and wires the rows. A coordinate search starts
 * location updates in onStart, and onStop stops them.
 */
package cn.syvizo.android.hhonors.core.common

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.SearchDialogBinding
import cn.syvizo.android.hhonors.core.work.WorkFailure
import unnamed.NavigationHelper
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.worker.CityInfoWorker
import cn.syvizo.android.hhonors.core.worker.HolidayWorker
import kotlinx.coroutines.launch

class SearchDialogFragment : BaseFragment2(), SearchDialogViewModel.SearchListener, AccountScreenContract {

    /**
     * Lazy, so requireContext is only called once the fragment is attached.
     */
    private val mWorkManager by lazy { WorkManager.getInstance(requireContext()) }

    // The view model is scoped to the hosting activity
    private val mVm by viewModels<SearchDialogViewModel>({ presenter }) { viewModelFactory }
    /**
     * Refers to the same instance as mVm.
     */
    private val dialogHelper by lazy { mVm }

    /**
     * Set in onCreateView; reading it earlier, or from applyMaxHeight before the view exists,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SearchDialogBinding

    /**
     * On devices whose smallest width is 600dp or more, the status bar height is taken off first.
     * Example: a 1600px screen with a 50px bar and factor 0.9 gives (1600 - 50) * 0.9 = 1395.
     */
    private fun computeDialogWidth(factor: Float = 0.90f): Int {
        val context = requireContext()
        val width = if ((context.resources.configuration.smallestScreenWidthDp >= 600)) {
            ScreenUtils.screenWidth(context) - ScreenUtils.statusBarHeight(context)
        } else {
            ScreenUtils.screenWidth(context)
        }
        return (width * factor).toInt()
    }

    /**
     * When signed in, navigates straight away. Otherwise, inside runIfLoggedIn, it enqueues a
     * HolidayWorker job and observes its state, showing loading while it runs.
     */
    override fun onSearch() {
        val fragment = this
        val activity = presenter
        if (mVm.isSignedIn()) {
            NavigationHelper.toSearchResults(findNavController())
            activity.popSearch()
        } else {
            activity.runIfLoggedIn {
                val request = OneTimeWorkRequest.Builder(HolidayWorker::class.java).build()
                mWorkManager.enqueue(request)
                // Each finished state, including FAILED and CANCELLED, hides progress, navigates
                // to the results and finishes the flow. The observer is tied to this fragment's
                // lifecycle.
                mWorkManager.getWorkInfoByIdLiveData(request.id).observe(fragment, Observer { workInfo: WorkInfo? ->
                    when (workInfo?.state) {
                        WorkInfo.State.RUNNING -> {
                            activity.showLoading()
                        }
                        WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                            activity.hideLoading()
                            NavigationHelper.toSearchResults(findNavController())
                            activity.popSearch()
                        }
                        else -> {
                        }
                    }
                })
            }
        }
    }

    /**
     * For a COORD search with no cached fix, updates start only if the host reports location as
     * available. Otherwise, when shouldSearchNearby holds, guest rooms are synced again from the
     * current parameters.
     */
    override fun onStart() {
        super.onStart()
        val activity = presenter
        if (mVm.searchParameters.value?.type == SearchParameters.SearchType.COORD) {
            // search nearby
            val locationData = activity.lastLocation()
            if ((locationData == null) && activity.isLocationAvailable()) {
                activity.startLocationUpdates(this)
            }
        } else if (mVm.shouldSearchNearby()) {
            mVm.syncGuestRooms(mVm.currentParameters())
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStop() {
        super.onStop()
        // Balances the startLocationUpdates calls made from onStart and onResumeSearch.
        presenter.stopLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the panel is initialised, so listener callbacks reach this fragment
        // from then on.
        mVm.setListener(this)

        // Present only when newInstance was given parameters; without them the view model keeps
        // whatever parameters it already holds.
        arguments?.getParcelable<SearchParameters>(ARG_PARAMETERS)?.let {
            mVm.setSearchParameters(it)
            mVm.syncGuestRooms(it)
        }

        // The binding from onCreateView must already be set here.
        applyMaxHeight()
        dialogHelper.init()

        // Each row opens the host's picker for it, which hands what is picked to the shared search.
        listOf(mBinding.searchDialogPlace, mBinding.searchDialogDates, mBinding.searchDialogRooms, mBinding.searchDialogCodes)
            .zip(PICKERS).forEach { (row, picker) -> row.setOnClickListener { presenter.performAction { findNavController().navigate(picker) } } }
        // The pickers show on the host's screens beneath the panel, which steps aside while one is open.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs while the view lifecycle lasts. isInvisible keeps the panel's layout space
            // while a picker is the top destination, and the panel shows again once the user
            // navigates back. zip pairs rows and pickers by position, so their orders must match.
            findNavController().currentBackStackEntryFlow.collect { view.isInvisible = it.destination.id in PICKERS }
        }
    }

    /**
     * Caps dialogContent's height at a value taken from the screen width. Example: a 1080px phone
     * with no tablet adjustment uses 0.88, so 1080 * 0.88 = 950.4 becomes 950.
     */
    private fun applyMaxHeight() {
        val context = requireContext()
        val width = computeDialogWidth(if ((context.resources.configuration.smallestScreenWidthDp >= 600)) 0.9f else 0.88f)
        ConstraintSet().apply {
            clone(mBinding.container)
            constrainMaxHeight(R.id.dialogContent, width)
            applyTo(mBinding.container)
        }
    }

    /**
     * Same pattern as onSearch, but with CityInfoWorker. Here only SUCCEEDED navigates and ends
     * the search, and FAILED shows an alert instead.
     */
    override fun onFindNearby() {
        val fragment = this
        val activity = presenter
        if (mVm.isNearbyAvailable()) {
            NavigationHelper.toNearby(findNavController())
            activity.popSearch()
        } else {
            activity.runIfLoggedIn {
                val request = OneTimeWorkRequest.Builder(CityInfoWorker::class.java).build()
                mWorkManager.enqueue(request)
                mWorkManager.getWorkInfoByIdLiveData(request.id).observe(fragment, Observer { workInfo: WorkInfo? ->
                    when (workInfo?.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            activity.hideLoading()
                            NavigationHelper.toNearby(findNavController())
                            activity.popSearch()
                        }
                        WorkInfo.State.RUNNING -> {
                            activity.showLoading()
                        }
                        WorkInfo.State.FAILED -> {
                            activity.hideLoading()
                            // workInfo cannot be null here because its state matched. When no
                            // cause was written, the default is UNKNOWN's ordinal. Causes are
                            // compared by ordinal, so reordering the FailureCause constants
                            // changes which message is shown.
                            val cause = workInfo!!.outputData.getInt(
                                "int_failure_cause",
                                WorkFailure.FailureCause.UNKNOWN.ordinal
                            )

                            if (cause == WorkFailure.FailureCause.TIMEOUT.ordinal) {
                                activity.showAlert(fragment) { content(R.string.error_timeout); positiveText(R.string.hh_OK) }
                            } else if (cause == WorkFailure.FailureCause.NETWORK.ordinal) {
                                activity.showAlert(fragment) { content(R.string.error_network); positiveText(R.string.hh_OK) }
                            } else {
                                activity.showAlert(fragment) { content(R.string.error_unknown); positiveText(R.string.hh_OK) }
                            }
                        }
                        else -> {
                        }
                    }
                })
            }
        }
    }

    /**
     * Closes the visible dialog first, then acts inside runIfLoggedIn. A non-COORD search goes to
     * hotel details or home and ends the search. A COORD search uses the last fix if there is one;
     * otherwise it asks for updates, permission or settings.
     */
    override fun onResumeSearch() {
        if (mVm.dialogVisible.value == true) {
            dialogHelper.dismiss()
        }

        val activity = presenter
        activity.runIfLoggedIn {
            if (mVm.searchParameters.value?.type != SearchParameters.SearchType.COORD) {
                if (mVm.searchParameters.value?.type == SearchParameters.SearchType.HOTEL) {
                    val query = mVm.searchParameters.value?.hotelId
                    // The type check also excludes a null hotelId, which falls back to home.
                    if (query is String) {
                        val parameters = mVm.searchParameters.value!!
                        NavigationHelper.toHotelDetails(findNavController(), query, parameters)
                    } else {
                        NavigationHelper.toHome(findNavController())
                    }
                } else {
                    NavigationHelper.toHome(findNavController())
                }

                presenter.popSearch()
            } else {
                if (activity.isLocationAvailable()) {
                    val locationData = activity.lastLocation()
                    if (locationData != null) {
                        mVm.updateLocation(locationData)

                        // This branch pops before navigating, while the other branches navigate
                        // first.
                        presenter.popSearch()
                        NavigationHelper.toHome(findNavController())
                    } else {
                        // With location enabled but no fix yet, updates start and the permission
                        // dialog is shown; with location disabled, the settings dialog is shown
                        // instead.
                        if (activity.getLocationManager().isLocationEnabled) {
                            activity.startLocationUpdates(this)
                            activity.showLocationPermissionDialog(this)
                        } else {
                            activity.showLocationSettingsDialog(this)
                        }
                    }
                } else {
                    presenter.showLocationPermissionDialog(this)
                }

                // Runs on every COORD path, including those still waiting for a location.
                dialogHelper.reset()
            }
        }
    }

    /**
     * Setting the view lifecycle owner lets the layout's LiveData bindings follow the view rather
     * than the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.search_dialog, container, false)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * Ends the search without navigating anywhere.
     */
    override fun cancel() {
        presenter.popSearch()
    }

    override fun onGoToHotels() {
        NavigationHelper.toHotelList(findNavController())

        presenter.popSearch()
    }

    override fun onGoToResults() {
        NavigationHelper.toResultsList(findNavController())

        presenter.popSearch()
    }

    companion object {
        /**
         * SEARCH_NAME and SEARCH_TAG hold the same value.
         */
        const val SEARCH_NAME = "Search"
        const val SEARCH_TAG = "Search"
        const val ARG_PARAMETERS = "parameters"

        /**
         * Listed in the same order as the place, dates, rooms and codes rows in onViewCreated;
         * also checked to decide when the panel is hidden.
         */
        private val PICKERS = listOf(R.id.searchLocationScreen, R.id.searchDatePickerScreen, R.id.searchGuestRoomNumberPickerScreen, R.id.searchRateCodeScreen)

        /**
         * With null, no arguments bundle is set, so onViewCreated skips applying parameters.
         */
        fun newInstance(parameters: SearchParameters? = null): SearchDialogFragment {
            return SearchDialogFragment().also {
                if (parameters != null) {
                    it.arguments = bundleOf(ARG_PARAMETERS to parameters)
                }
            }
        }
    }
}
