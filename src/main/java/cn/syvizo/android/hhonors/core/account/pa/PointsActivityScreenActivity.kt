/*
 * Shows a guest's points activity list, passed in through the intent, and sends row actions from
 * the view model on to dialogs, a detail bottom sheet or the search dialog. The companion puts the
 * list into the intent, and the lazy activities property reads it back when first used. onCreate
 * assigns this activity as the view model's navigator before it builds the adapters that call back
 * into it. The total points header follows AccountHelper's guest live data and is separate from
 * the list.
 */
package cn.syvizo.android.hhonors.core.account.pa

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.GuestActivitiesSummary
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.pa.PointsDetailBottomSheetFragment
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AccountHelper
import unnamed.ActivityPointsBinding
import unnamed.AppContainer
import unnamed.CountryItemDecoration
import unnamed.EmptyPointsAdapter
import unnamed.PointsActivityAdapter
import unnamed.throttleClicks

class PointsActivityScreenActivity : CoreBaseActivity(), PointsActivityViewModel.Navigator {

    companion object {

        /**
         * Extra key written by createIntent and read back by the activities property.
         */
        const val KEY_POINT_ITEMS = "KEY_POINT_ITEMS"

        fun start(
            context: Context,
            activities: List<GuestActivitiesSummary>,
        ) {
            context.startActivity(createIntent(context, activities))
        }

        /**
         * Copies the list into an ArrayList so the extra holds the concrete list type that
         * getParcelableArrayList reads back.
         */
        fun createIntent(
            context: Context,
            activities: List<GuestActivitiesSummary>
        ): Intent = Intent(context, PointsActivityScreenActivity::class.java).also { intent ->
            val list = ArrayList(activities)
            intent.putExtra(KEY_POINT_ITEMS, list)
        }
    }

    lateinit var mBinding: ActivityPointsBinding

    /**
     * Read once when first used. A missing intent, missing extras or missing key gives an empty
     * list, which selects the EmptyPointsAdapter branch in onCreate.
     */
    private val activities by lazy {
        intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.extras?.getParcelableArrayList(
                    KEY_POINT_ITEMS,
                    GuestActivitiesSummary::class.java
                )
            else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelableArrayList(KEY_POINT_ITEMS)
            }
        } ?: listOf()
    }

    private val viewModel: PointsActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPointsBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Must come before the adapters are created, because the view model's lateinit navigator
        // throws if a click handler runs while it is unassigned.
        viewModel.mNavigator = this
        mBinding.viewModel = viewModel
        mBinding.recyclerView.setHasFixedSize(true)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this

        // Re-runs on every guest emission. A null guest, null hhonors or null summary passes null
        // into the format string.
        AccountHelper.instance.guestLiveData.observe(this, { guest ->
            mBinding.totalPointsText.text =
                getString(R.string.pa_t1_0, guest?.hhonors?.summary?.totalPointsFmt)
        })

        if (activities.isEmpty()) {
            mBinding.recyclerView.adapter = EmptyPointsAdapter(viewModel)
        } else {
            // Newest stays first
            val map =
                activities.sortedByDescending { it.arrivalDate }.map { it.asWrapper() }

            PointsActivityAdapter(viewModel, map).also { adapter ->
                mBinding.recyclerView.adapter = adapter
                // The decoration is given the same adapter instance that was just attached.
                mBinding.recyclerView.addItemDecoration(CountryItemDecoration(adapter, false))
            }
        }

        mBinding.closeButton.throttleClicks(action = {
            finish()
        })
        AppContainer.ServiceLocatorInstance.get().tracker.trackPointsLoaded()
    }

    /**
     * An item with no transactions opens the cannot-deliver dialog instead of the sheet, and the
     * detail event is not tracked. The position must index into items.
     */
    override fun showPointDetails(items: ArrayList<GuestPointActivityItem>, position: Int) {
        if(items[position].transactions.isEmpty()) {
            showCannotDeliverDialog()
            return
        }
        PointsDetailBottomSheetFragment.show(items, supportFragmentManager, position)
        AppContainer.ServiceLocatorInstance.get().tracker.trackPointsDetail()
    }

    override fun showCannotDeliverDialog() {
        // The empty event is tracked before the dialog is built.
        AppContainer.ServiceLocatorInstance.get().tracker.trackPointsEmpty()
        showMd {
            title(R.string.hh_sorry)
            this.content(R.string.hh_can_not_deliver_stay_detail)
            negativeColorRes(R.color.secondaryColor)
            negativeText(R.string.hh_OK)
            positiveText(R.string.hh_contact_cc)
            // The positive button dismisses the dialog first and then dials the customer-service
            // number.
            onPositive { dialog: MaterialDialog, _ ->
                dialog.dismiss()
                callPhone("400-000-0000")
            }
        }
    }

    /**
     * With a non-empty hotel code, the search helper is preset with the name and code before the
     * dialog opens. With an empty code, the dialog opens without a preset.
     */
    override fun openHotel(hotel: String, ctyhocn: String) {
        if (ctyhocn.isEmpty()) {
            showSearchDialog()
        } else {
            SearchHelper.getInstance().setHotel(
                hotel, ctyhocn
            )
            showSearchDialog()
        }
    }

    override fun openSearch() {
        showSearchDialog()
    }
}
