/*
 * Shows one tab of the stays list, either past stays, cancelled stays or a fixed network-error
 * state, chosen by the StaysMode stored in the fragment arguments by newInstance. onViewCreated
 * builds the list and pull-to-refresh, asks the activity-scoped StaysScreenViewModel to load that
 * mode's stays, then observes that mode's Resource LiveData. Each Loading, Success, FailDataNone
 * or FailException value switches between the list, the empty view and the loading overlay. As the
 * adapter's StayActionListener it handles row actions; the invoice path branches on the stay's
 * InvoiceRequest status and launches e-fapiao screens through the host CoreBaseActivity's shared
 * launcher. Results from those screens are written back into the adapter at the row's position.
 */
package cn.syvizo.android.hhonors.core.stay

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirmData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoFormScreenActivity
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoInvoiceScreenActivity
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoPreviewScreenActivity
import cn.syvizo.android.hhonors.core.pa.PointsDetailBottomSheetFragment
import cn.syvizo.android.hhonors.core.web.hotelmessaging.HotelMessagingWebViewScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchManager
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.FragmentStaysListBinding
import unnamed.Loading
import unnamed.Resource
import unnamed.StaysItemDecoration
import unnamed.StaysMode
import unnamed.Success
import unnamed.dismissDialog
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.setClickListener
import unnamed.ServiceLocatorInstance
import unnamed.trackViewInvoice
import unnamed.trackApplyInvoice
import unnamed.trackStayDetailUnavailable
import unnamed.trackContactHotel
import unnamed.trackBookAgain
import unnamed.trackStayItemClick
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import cn.syvizo.android.hhonors.core.bean.stay.CancelledStay
import unnamed.showToastRes
import android.widget.Toast
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData

class StaysListScreenFragment : BaseFragment(), StaysAdapter.StayActionListener {
    /**
     * Scoped to the activity, so sibling fragments in the same activity share one
     * StaysScreenViewModel instance and its LiveData.
     */
    val viewModel by viewModels<StaysScreenViewModel>({ requireActivity() })
    /**
     * Read from the arguments on first use, so the fragment must be created through newInstance:
     * without arguments requireArguments throws, and a value of another type fails the cast.
     */
    val mode: StaysMode by lazy {
        requireArguments().getSerializable(MODE_ARG_KEY) as StaysMode
    }

    /**
     * Assigned in onCreateView; every method below reads views through it, so none of them may run
     * before the view exists.
     */
    lateinit var mBinding: FragmentStaysListBinding
    /**
     * Created in setupList, which onViewCreated calls before observeViewModel, so the observers
     * and the ERROR branch can use it.
     */
    lateinit var mStaysAdapter: StaysAdapter

    private fun setupList() {
        mStaysAdapter = StaysAdapter(this, viewModel)
        mBinding.staysList.adapter = mStaysAdapter
        mBinding.staysList.addItemDecoration(StaysItemDecoration(mStaysAdapter, false))
        // In ERROR mode the header text is hidden; it is looked up by id from the binding root.
        if (mode == StaysMode.ERROR) {
            val headerText = mBinding.root.findViewById<AppCompatTextView>(R.id.headerText)
            headerText.visibility = View.GONE
        }
    }

    /**
     * onViewCreated always passes true; each pull gesture is routed to onRefresh.
     */
    private fun setupRefresh(enabled: Boolean) {
        mBinding.swipeRefresh.isEnabled = enabled
        mBinding.swipeRefresh.setColorSchemeResources(R.color.primaryColor)
        mBinding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    fun observeViewModel() {
        // Each mode observes only its own result LiveData. ERROR observes none and instead clears
        // the adapter and shows the network-error text. Every observer is bound to
        // viewLifecycleOwner, so it detaches when the view is destroyed.
        when (mode) {
            StaysMode.PAST -> {
                viewModel.uiState.pastStaysResult.observe(viewLifecycleOwner, this::onPastStaysChanged)
                // Only PAST also mirrors the view model's loading flag into the overlay.
                viewModel.loading.observe(viewLifecycleOwner, this::onLoadingChanged)
            }

            StaysMode.CANCELLED -> viewModel.uiState.cancelledStaysResult.observe(
                viewLifecycleOwner, this::onCancelledStaysChanged
            )

            StaysMode.ERROR -> {
                mStaysAdapter.clear()
                mBinding.emptyText.text = getString(R.string.hh_stay_net_error_tips)
            }
        }
        // Observed in every mode, ERROR included, so the swipe spinner follows the view model's
        // loading state.
        viewModel.getLoadingStateLiveData().observe(viewLifecycleOwner, this::onRefreshingChanged)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onPastStaysChanged(res: Resource<*>) {
        when (res) {
            is Loading -> showLoading()
            is FailDataNone -> {
                hideLoading()
                mBinding.staysList.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.emptyText.text = getString(R.string.stays_no_past)
                mBinding.emptyImage.setImageResource(R.drawable.ic_stay_no_record)
            }
            is Success<*> -> {
                mBinding.staysList.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                // The unchecked cast expects Success to carry a map from group keys to item lists;
                // addStaysToAdapter then keeps only PastStay entries.
                addStaysToAdapter(res.data as Map<String, List<Any>>, StaysMode.PAST)
                hideLoading()
            }
            is FailException<*> -> {
                mBinding.staysList.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
                hideLoading()
                mStaysAdapter.clear()
                mBinding.emptyText.text = getString(R.string.hh_stay_net_error_tips)
                mBinding.emptyImage.setImageResource(R.drawable.ic_stay_net_error)
            }
            else -> hideLoading()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onCancelledStaysChanged(res: Resource<*>) {
        when (res) {
            is Loading -> showLoading()
            is FailDataNone -> {
                hideLoading()
                mBinding.staysList.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.emptyText.text = getString(R.string.stays_no_cancelled)
                mBinding.emptyImage.setImageResource(R.drawable.ic_stay_no_record)
            }
            is Success<*> -> {
                mBinding.staysList.visibility = View.VISIBLE
                mBinding.emptyView.visibility = View.GONE
                hideLoading()
                addStaysToAdapter(res.data as Map<String, List<Any>>, StaysMode.CANCELLED)
            }
            is FailException<*> -> {
                mBinding.staysList.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
                hideLoading()
                mStaysAdapter.clear()
                mBinding.emptyText.text = getString(R.string.hh_stay_net_error_tips)
                mBinding.emptyImage.setImageResource(R.drawable.ic_stay_net_error)
            }
            else -> hideLoading()
        }
    }

    private fun onRefreshingChanged(isRefreshing: Boolean) {
        mBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    private fun onRefresh() {
        // The spinner is cleared at once; onRefreshingChanged sets it again from the loading-state
        // LiveData. ERROR mode has nothing to reload.
        mBinding.swipeRefresh.isRefreshing = false
        when (mode) {
            StaysMode.PAST -> viewModel.loadPastStays()
            StaysMode.CANCELLED -> viewModel.loadCancelledStays()
            StaysMode.ERROR -> {
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    /**
     * Each map entry becomes one group list, in the map's iteration order, holding only items of
     * the mode's stay class; other items are dropped. For example, a map with two entries holding
     * three and zero PastStay items passes two lists of sizes three and zero. ERROR adds nothing.
     */
    fun addStaysToAdapter(
        models: Map<String, List<Any>>,
        type: StaysMode
    ) {
        when (type) {
            StaysMode.PAST -> mStaysAdapter.setPastStays(models.map { it.value.filterIsInstance<PastStay>() })
            StaysMode.CANCELLED -> mStaysAdapter.setCancelledStays(models.map { it.value.filterIsInstance<CancelledStay>() })
            StaysMode.ERROR -> {
            }
        }
    }

    /**
     * These overrides of BaseFragment's loading hooks drive the overlay view inside this layout.
     */
    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentStaysListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupRefresh(enabled = true)
        // Sets the initial empty text for the mode before any data arrives; the observers may
        // replace it later.
        mBinding.emptyText.text = when (mode) {
            StaysMode.ERROR -> getString(R.string.hh_stay_net_error_tips)
            StaysMode.PAST -> getString(R.string.stays_no_past)
            StaysMode.CANCELLED -> getString(R.string.stays_no_cancelled)
        }
        // Loading starts before the observers attach. Because LiveData delivers its latest value
        // on observe, a result the shared view model already holds is shown at once.
        when (mode) {
            StaysMode.PAST -> viewModel.loadPastStays()
            StaysMode.CANCELLED -> viewModel.loadCancelledStays()
            StaysMode.ERROR -> {
            }
        }
        observeViewModel()
        mBinding.searchButton.setClickListener { onActionButtonClick(it) }
    }

    private fun onActionButtonClick(view: View) {
        (requireActivity() as CoreBaseActivity).showSearchDialog()
    }

    override fun onPhoneClick(phoneNumber: String) {
        (requireActivity() as CoreBaseActivity).callPhone(phoneNumber)
    }

    /**
     * An APPLIED request already exists, so this only fetches the issued invoices for viewing. Any
     * other status, including a null request, starts a new application through
     * ACTION_ELECTRONIC_FOLIO.
     */
    override fun onInvoiceClick(pastStay: PastStay, stayIds: List<Long>, position: Int) {
        when (pastStay.invoiceRequest?.status) {
            InvoiceRequestStatus.APPLIED -> {
                ServiceLocatorInstance.getInstance().tracker.trackViewInvoice(pastStay.hotel?.ctyhocn)
                // Held as a lambda so the failure callback and an empty invoice list both show the
                // same not-ready dialog.
                val showNotReadyDialog = { showHistoryNotReadyDialog() }
                viewModel.requestInvoice(pastStay, { invoices ->
                    onInvoicesLoaded(showNotReadyDialog, pastStay, invoices)
                }, { showNotReadyDialog() })
            }
            else -> {
                this.ACTION_ELECTRONIC_FOLIO(pastStay, stayIds, position)
            }
        }
    }

    private fun onInvoicesLoaded(
        showNotReadyDialog: () -> CoreMaterialDialog?,
        pastStay: PastStay,
        invoices: List<Invoice>?
    ) {
        // A null or empty list is treated like a failure. Otherwise the invoices are copied into
        // an ArrayList for the invoice screen, together with the hotel code.
        if (!invoices.isNullOrEmpty()) {
            EFapiaoInvoiceScreenActivity.start(
                requireActivity(), ArrayList(invoices), pastStay.hotel?.ctyhocn
            )
        } else {
            showNotReadyDialog()
        }
    }

    private fun showHistoryNotReadyDialog(): CoreMaterialDialog? {
        // Returns null without showing anything when the fragment is detached or the host is not a
        // CoreBaseActivity.
        val coreBaseActivity = activity as? CoreBaseActivity ?: return null
        return coreBaseActivity.showCoreDialog {
            content(R.string.e_fapiao_history_not_ready)
            positiveText(R.string.hh_confirm)
            canceledOnTouchOutside(false)
        }
    }

    /**
     * Applying requires a cost in CNY. The view model call takes three callbacks: a status failure
     * shown as a dialog, a ready preview list, and an error reason string.
     */
    private fun ACTION_ELECTRONIC_FOLIO(pastStay: PastStay, stayIds: List<Long>, position: Int) {
        ServiceLocatorInstance.getInstance().tracker.trackApplyInvoice(pastStay.hotel?.ctyhocn)
        // A null cost or a null currency code also falls into the unsupported-currency branch.
        if (pastStay.cost?.currencyCode == "CNY") {
            viewModel.requestInvoice(stayIds, pastStay, { status, requestId, messageRes ->
                this.this_ACTION_ELECTRONIC_FOLIO_HANDLE_INVOICE_REQUEST_STATUS_FAIL(
                    status, requestId, messageRes, position
                )
            }, { folioPreviewUrlList ->
                this.ACTION_PDF_IS_READY(pastStay, stayIds, position, folioPreviewUrlList)
            }, { error ->
                this.ACTION_PDF_IS_NOT_EXISTS_OR_ERROR(position, error)
            })
        } else {
            // Only invoices in CNY are supported; mark the item so the list shows the currency error
            (activity as? CoreBaseActivity)?.showCoreDialog {
                title(R.string.hh_tips)
                content(R.string.e_fapiao_folio_unsupport_currency)
                positiveText(R.string.hh_OK)
                canceledOnTouchOutside(false)
                // onAny fires for whichever dialog action closes it, so the row is marked
                // CURRENCY_ERROR however the user dismisses the dialog.
                onAny { _, _ ->
                    mStaysAdapter.updateInvoiceRequest(
                        InvoiceRequest(status = InvoiceRequestStatus.CURRENCY_ERROR), position
                    )
                }
            }
        }
    }

    /**
     * Shows the message resource passed by the view model. On whichever button closes the dialog,
     * it stores the returned request id and status on the row so the adapter shows the new state.
     */
    private fun this_ACTION_ELECTRONIC_FOLIO_HANDLE_INVOICE_REQUEST_STATUS_FAIL(
        status: InvoiceRequestStatus, requestId: String, messageRes: Int, position: Int
    ) {
        val coreBaseActivity = activity as? CoreBaseActivity ?: return
        coreBaseActivity.showCoreDialog {
            title(R.string.hh_tips)
            content(messageRes)
            positiveText(R.string.hh_OK)
            canceledOnTouchOutside(false)
            onAny { _, _ ->
                mStaysAdapter.updateInvoiceRequest(
                    InvoiceRequest(id = requestId, status = status), position
                )
            }
        }
    }

    private fun ACTION_PDF_IS_NOT_EXISTS_OR_ERROR(position: Int, reason: String) {
        val coreBaseActivity = activity as? CoreBaseActivity ?: return
        // The reason string picks the branch. PDF_TRANSFORM_ERROR marks the row PDF_ERROR after
        // confirm, PDF_IS_NOT_READY only informs and leaves the row unchanged, and any other
        // reason sends the user to the login screen.
        if (reason == "PDF_TRANSFORM_ERROR") {
            coreBaseActivity.showCoreDialog {
                content(R.string.e_fapiao_folio_pdf_is_error)
                positiveText(R.string.hh_confirm)
                canceledOnTouchOutside(false)
                onPositive { _, _ ->
                    mStaysAdapter.updateInvoiceRequest(
                        InvoiceRequest(id = "", status = InvoiceRequestStatus.PDF_ERROR), position
                    )
                }
            }
        } else if (reason == "PDF_IS_NOT_READY") {
            coreBaseActivity.showCoreDialog {
                title(R.string.hh_tips)
                content(R.string.e_fapiao_folio_not_ready)
                positiveText(R.string.hh_confirm)
                canceledOnTouchOutside(false)
            }
        } else {
            coreBaseActivity.goToLoginScreen()
        }
    }

    private fun ACTION_PDF_IS_READY(
        pastStay: PastStay,
        stayIds: List<Long>,
        position: Int,
        folioPreviewUrlList: List<EFapiaoPreviewData>?
    ) {
        val coreBaseActivity = activity as? CoreBaseActivity ?: return
        // The activity holds a single result-callback slot; assigning it before launching routes
        // this launch's result, with this row's position, to onInvoiceCreateResult. Any later
        // assignment replaces it.
        coreBaseActivity.activityResultCallback = {
            onInvoiceCreateResult(coreBaseActivity, it, position)
        }
        // With preview data the preview screen opens first; with a null or empty list the form
        // screen opens directly, given a copy of the stay ids.
        if (!folioPreviewUrlList.isNullOrEmpty()) {
            EFapiaoPreviewScreenActivity.launch(
                mBinding.root.context, coreBaseActivity.startActivityLauncher, pastStay, folioPreviewUrlList
            )
        } else {
            EFapiaoFormScreenActivity.start(
                coreBaseActivity, coreBaseActivity.startActivityLauncher, pastStay, stayIds.toList()
            )
        }
    }

    // Applies the invoice state returned by the e-fapiao screens to the item at the given position
    private fun onInvoiceCreateResult(
        coreBaseActivity: CoreBaseActivity, result: ActivityResult, position: Int
    ) {
        val data: Intent? = result.data
        // Three optional extras are read in turn from the same result intent, and each one found
        // updates the same row. If several are present they are applied in this order, so the
        // success extra is applied last.
        val invoiceRequestKey = "data"
        if (data != null) {
            val extras = data.extras
            // The typed getParcelable overload exists from API 33 (TIRAMISU); older versions use
            // the untyped call with a reified type.
            val invoiceRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(invoiceRequestKey, InvoiceRequest::class.java)
            } else {
                extras?.getParcelable<InvoiceRequest>(invoiceRequestKey)
            }
            if (invoiceRequest != null) {
                mStaysAdapter.updateInvoiceRequest(invoiceRequest, position)
            }
        }
        val failedData: Intent? = result.data
        val failedRequestKey = "RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF"
        if (failedData != null) {
            val extras = failedData.extras
            val failedRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(failedRequestKey, InvoiceRequest::class.java)
            } else {
                extras?.getParcelable<InvoiceRequest>(failedRequestKey)
            }
            if (failedRequest != null) {
                mStaysAdapter.updateInvoiceRequest(failedRequest, position)
            }
        }
        val successData: Intent? = result.data
        val successKey = "RESULT_KEY_INVOICE_SUCCESS"
        if (successData != null) {
            val extras = successData.extras
            val eFapiaoPreviewConfirmData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable(successKey, EFapiaoPreviewConfirmData::class.java)
            } else {
                extras?.getParcelable<EFapiaoPreviewConfirmData>(successKey)
            }
            // A success result marks the row APPLIED only when it carries a non-empty id, but the
            // confirmation toast is shown either way. It uses the phone wording when a phone
            // number is present and the email wording otherwise.
            if (eFapiaoPreviewConfirmData != null) {
                val id = eFapiaoPreviewConfirmData.id
                if (!id.isNullOrEmpty()) {
                    val appliedRequest = InvoiceRequest(
                        id = eFapiaoPreviewConfirmData.id,
                        status = InvoiceRequestStatus.APPLIED
                    )
                    mStaysAdapter.updateInvoiceRequest(appliedRequest, position)
                }
                val phoneNumber = eFapiaoPreviewConfirmData.phoneNumber
                val messageRes = if (!phoneNumber.isNullOrEmpty()) {
                    R.string.e_fapiao_form_create_done_toast_phone
                } else {
                    R.string.e_fapiao_form_create_done_toast_email
                }
                coreBaseActivity.showToastRes(messageRes, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Called by the adapter when a stay's details cannot be delivered. The dialog offers OK, or
     * contacting the call centre; that option dismisses the dialog before dialling.
     */
    override fun close() {
        ServiceLocatorInstance.getInstance().tracker.trackStayDetailUnavailable()
        (requireActivity() as CoreBaseActivity).showCoreDialog {
            title(R.string.hh_sorry)
            content(R.string.hh_can_not_deliver_stay_detail)
            negativeColorRes(R.color.secondaryColor)
            negativeText(R.string.hh_OK)
            positiveText(R.string.hh_contact_cc)
            onPositive { dialog, _ ->
                dialog.dismiss()
                (requireActivity() as CoreBaseActivity).callPhone("400-555-0100")
            }
        }
    }

    override fun onPointsPendingClick() {
        (requireActivity() as CoreBaseActivity).showCoreDialog {
            title(R.string.hh_tips)
            content(R.string.hh_points_comes_in_2_weeks)
            positiveText(R.string.hh_got_it)
            onPositive { dialog, action -> dialog.dismissDialog(action) }
        }
    }

    override fun onContactHotelClick(pastStay: PastStay, stayIds: List<Long>, position: Int) {
        // Returns early when detached. Missing hotel data becomes empty strings, and orFalse turns
        // a missing hotel or config into a false isKipsuEnabled, so the bottom sheet is still
        // shown; its callback opens hotel messaging.
        val mActivity = activity ?: return
        ServiceLocatorInstance.getInstance().tracker.trackContactHotel(pastStay.hotel?.ctyhocn ?: "")
        val hotelCode: String = pastStay.hotel?.ctyhocn ?: ""
        val contact = pastStay.hotel?.contactInfo?.phoneNumber ?: ""
        val hotel = pastStay.hotel
        val kipsuEnabled = hotel?.config?.isKipsuEnabled().orFalse()
        val mFragmentManager: FragmentManager = mActivity.supportFragmentManager
        ContactHotelBottomSheetDialogFragment.show(
            "past",
            hotelCode,
            contact,
            kipsuEnabled,
            mFragmentManager
        ) {
            openHotelMessaging(pastStay)
        }
    }

    private fun openHotelMessaging(pastStay: PastStay) {
        val mActivity: CoreBaseActivity = activity as? CoreBaseActivity ?: return
        // Replaces the activity's single result callback, so the result of this launch goes to
        // onMessagingResult rather than to the invoice handler.
        mActivity.activityResultCallback = {
            onMessagingResult(mActivity, it)
        }
        val launcher: ActivityResultLauncher<Intent> = mActivity.startActivityLauncher
        // A missing stay id is sent as 0 and a missing hotel code as an empty string.
        val stayId = pastStay.stayId ?: 0L
        val ctyhocn = pastStay.hotel?.ctyhocn ?: ""
        HotelMessagingWebViewScreenActivity.launch(mActivity, launcher, stayId, ctyhocn)
    }

    private fun onMessagingResult(coreBaseActivity: CoreBaseActivity, result: ActivityResult) {
        // Result codes other than RESULT_ERROR are ignored.
        if (result.resultCode != HotelMessagingWebViewScreenActivity.RESULT_ERROR) return
        // Only the messaging screen's RESULT_ERROR code reaches this line.
        coreBaseActivity.goToLoginScreen()
    }

    override fun onPointsDetailClick(
        pointsStayActivities: ArrayList<GuestPointActivityItem>,
        defaultIndex: Int
    ) {
        // The bottom sheet is shown in childFragmentManager, so it belongs to this fragment rather
        // than to the activity.
        PointsDetailBottomSheetFragment.show(pointsStayActivities, childFragmentManager, defaultIndex)
        ServiceLocatorInstance.getInstance().tracker.trackPointsDetail()
    }

    override fun onBookAgainClick(
        hotel: String,
        ctyhocn: String
    ) {
        // The chosen hotel is stored on the SearchHelper singleton before the search dialog opens.
        // The tracker records whether the rebooking came from the cancelled tab.
        SearchHelper.getInstance().setHotel(hotel, ctyhocn)
        (requireActivity() as CoreBaseActivity).showSearchDialog()
        ServiceLocatorInstance.getInstance().tracker.trackBookAgain(mode == StaysMode.CANCELLED)
    }

    override fun onStayItemClick() {
        ServiceLocatorInstance.getInstance().tracker.trackStayItemClick()
    }

    override fun onAddressCopy(address: String) {
        val coreBaseActivity = requireActivity() as CoreBaseActivity
        // The copy call receives the label ADDRESS, the address text and the confirmation message.
        coreBaseActivity.showCopy("ADDRESS", address, getString(R.string.map_hotel_address_copied))
    }

    companion object {
        const val MODE_ARG_KEY = "mode"

        /**
         * The mode is stored in the arguments bundle and read back by the lazy mode property.
         * Because it lives in the arguments, it is still available after the fragment is
         * recreated.
         */
        fun newInstance(type: StaysMode): StaysListScreenFragment =
            StaysListScreenFragment().apply { arguments = bundleOf(MODE_ARG_KEY to type) }
    }
}
