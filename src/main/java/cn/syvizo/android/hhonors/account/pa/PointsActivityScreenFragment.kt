package cn.syvizo.android.hhonors.account.pa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.common.android.module.account.AppResources
import app.common.android.module.account.adapter.EmptyPointsAdapter
import app.common.android.module.account.adapter.PointsAdapter
import unnamed.PointsActivityScreenBinding
import app.common.android.module.core.account.Account
import app.common.android.module.core.base.BaseFragment2
import app.common.android.module.core.base.showDialog
import app.common.android.module.core.decoration.PointsItemDecoration
import app.common.android.module.core.main.AccountActivity
import app.common.android.module.core.main.AccountSettingViewModel
import app.common.android.module.core.navigation.PointDetailsNavigator
import app.common.android.module.core.profile.ProfileResult
import cn.syvizo.android.hhonors.core.model.SearchParameters
import app.common.android.module.core.view.onClick
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class PointsActivityScreenFragment : BaseFragment2(), PointsActivityViewModel.PointsActivityNavigator {
    private lateinit var binding: PointsActivityScreenBinding
    private val pointsViewModel: PointsActivityViewModel by viewModels { viewModelFactory }

    private fun getOwnerOf(): AccountActivity {
        return hostActivity
    }

    /**
     * Scoped to the host activity, so this instance is shared with other screens hosted by it.
     */
    private val actionViewModel: AccountSettingViewModel by viewModels(
        ownerProducer = { getOwnerOf() },
        factoryProducer = { viewModelFactory }
    )
    private val searchDialogViewModel: SearchDialogViewModel by viewModels(
        ownerProducer = { getOwnerOf() },
        factoryProducer = { viewModelFactory }
    )
    private val account: Account by lazy { getOwnerOf().toActivity().account }
    /**
     * Built once and reused for every profile emission. A missing profile or points text passes
     * null into the format string.
     */
    private val pointsObserver: Observer<ProfileResult> by lazy {
        Observer<ProfileResult> { result ->
            binding.points.text = requireContext().getString(
                AppResources.Strings.pointsFormat,
                result?.profileData()?.profileInfo()?.pointsText()
            )
        }
    }
    /**
     * Starts disabled so Back pops this screen normally; it is enabled only while the host's
     * search is open. The handler closes the search, then disables itself so the next Back press
     * reaches the default handling.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                getOwnerOf().closeSearch()
                isEnabled = false
            }
        }
    }

    override fun onInfo() {
        getOwnerOf().openSearch(null)
        // Lets Back close the search just opened instead of leaving this screen.
        backPressedCallback.isEnabled = true
    }

    override fun showHotel(hotel: String, ctyhocn: String) {
        val parameters = searchDialogViewModel.buildSearchParameters(
            SearchParameters.Type.HOTEL,
            hotel = hotel,
            ctyhocn = ctyhocn
        )
        getOwnerOf().openSearch(parameters)
        backPressedCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not onViewCreated, so each listener is set once per fragment
        // instance. All six sources target the same id and trigger the same host refresh.
        actionViewModel.setResultListener(AppResources.Ids.firstResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
        actionViewModel.setResultListener(AppResources.Ids.secondResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
        actionViewModel.setResultListener(AppResources.Ids.thirdResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
        actionViewModel.setResultListener(AppResources.Ids.fourthResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
        actionViewModel.setResultListener(AppResources.Ids.fifthResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
        actionViewModel.setResultListener(AppResources.Ids.sixthResultSource, AppResources.Ids.resultTarget) {
            getOwnerOf().refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointsActivityScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before items are observed, so adapter callbacks such as showPointDetails reach this
        // fragment.
        pointsViewModel.setNavigator(this)
        pointsViewModel.pointItems().observe(viewLifecycleOwner) { items ->
            logDebug("items $items")
            // Entries that did not change the points balance are not listed
            val visibleItems = ArrayList<GuestPointActivityItemWrapper>()
            // Entries whose totalPoints is exactly zero are dropped. If every entry is zero, the
            // empty-state adapter is shown.
            for (item in items) {
                if (item.totalPoints != 0L) {
                    visibleItems.add(item)
                }
            }
            val eadapter: EmptyPointsAdapter
            // An empty or fully filtered list shows EmptyPointsAdapter instead of the points list.
            if (visibleItems.isEmpty()) {
                eadapter = EmptyPointsAdapter(pointsViewModel)
                binding.recycler.adapter = eadapter
            } else {
                val adapter = PointsAdapter(pointsViewModel, visibleItems)
                binding.recycler.adapter = adapter
                binding.recycler.addItemDecoration(PointsItemDecoration(adapter))
            }
        }
        binding.setViewModel(pointsViewModel)
        binding.recycler.setHasFixedSize(true)
        // Lets LiveData bindings in the layout update, and stop when the view goes away.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.up.onClick {
            findNavController().popBackStack()
        }
        getOwnerOf().mainViewModel().profile().observe(viewLifecycleOwner, pointsObserver)

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // added again for each new view.
        getOwnerOf().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onBack() {
        // Recorded before the dialog is shown, so it counts whether or not the call is placed.
        account.onCallClicked()
        showDialog {
            title(AppResources.Strings.callDialogTitle)
            content(AppResources.Strings.callDialogContent)
            negativeColorRes(AppResources.ColorIds.callDialogNegativeColor)
            negativeText(AppResources.Strings.callDialogNegative)
            positiveText(AppResources.Strings.callDialogPositive)
            onPositive { dialog: MaterialDialog, which: DialogAction ->
                getOwnerOf().callPhone("400-000-0000")
            }
        }
    }

    override fun showPointDetails(items: ArrayList<GuestPointActivityItem>, position: Int) {
        PointDetailsNavigator.show(items, this, position)
        account.onPointDetailsOpened()
    }
}
