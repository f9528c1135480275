/*
 * Holds the e-invoice request form for one past stay and drives its submission. Each setter swaps
 * an immutable copy of the form into formState. Two debounced flows watch that state and ask the
 * repository for matching customers by name or by tax number, and both write their results into
 * customerSuggestions. validateForm checks the fields and, when they pass, calls
 * loadInvoicePreview. That call may first fetch an existing preview, then creates the invoice and
 * reports the result either as a one-shot navigation event or as a popup state. Call setStayAndIds
 * before submitting: loading does nothing without a stay and needs stayIds to be non-null.
 */
package cn.syvizo.android.hhonors.core.efapiao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.FailException
import unnamed.FormState
import unnamed.GraphQlQueries
import unnamed.InvoiceFormUiState
import unnamed.InvoiceRepository
import unnamed.InvoiceLoadState
import unnamed.ReceiveType
import unnamed.RequestExecutor
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success

class EFapiaoViewModel : ViewModel() {
    /**
     * Set through setStayAndIds. While it is null, loadInvoicePreview returns without doing
     * anything.
     */
    var stay: PastStay? = null
    var stayIds: List<Long>? = null
    /**
     * When true, loadInvoicePreview first asks for an existing preview before it creates an
     * invoice.
     */
    var isEligible: Boolean = false
    private val repository: InvoiceRepository = InvoiceRepository()
    val invoiceApi = GraphQlQueries.getInstance()
    /**
     * Fires once for each preview that has HTML content. postValue lets it be posted from inside
     * coroutines.
     */
    val invoicePreviewEvent: SingleLiveEvent<NavigationEvent> = SingleLiveEvent()
    /**
     * Drives the result dialog. resetPopupState puts it back to FormInitial after the dialog has
     * been handled.
     */
    private val popupState = MutableStateFlow(FormState.FormInitial as FormState)

    val popupStateFlow: StateFlow<FormState> = this.popupState.asStateFlow()
    private val formState = MutableStateFlow(InvoiceFormUiState() as InvoiceFormUiState)

    val formStateFlow: StateFlow<InvoiceFormUiState> = this.formState.asStateFlow()
    private val submitState = MutableStateFlow(InvoiceLoadState.Idle as InvoiceLoadState)

    val submitStateFlow: StateFlow<InvoiceLoadState> = this.submitState.asStateFlow()
    /**
     * Both lookup flows and setCategory write this, so it holds whatever the most recent writer
     * set.
     */
    var customerSuggestions = MutableStateFlow(emptyList<InvoiceCustomer>())

    // Customer lookup by the typed name, skipped once a suggested customer was picked
    val nameResults: StateFlow<Resource<List<InvoiceCustomer>>> =
        formStateFlow
            .debounce(700L)
            .distinctUntilChanged { old, new -> old.customerNameInputText == new.customerNameInputText }
            .transformLatest { formUiState: InvoiceFormUiState ->
                emitAll(
                    flow<Resource<List<InvoiceCustomer>>> {
                        // Only a name text that stays unchanged for 700 ms reaches this point, and
                        // changes to other fields never do. A newer name cancels any fetch still
                        // running. Empty text, or a name filled in by applyCustomer, clears the
                        // suggestions and skips the network.
                        if (formUiState.customerNameInputText.isEmpty() || formUiState.customerNameValidated) {
                            customerSuggestions.value = emptyList()
                            emit(Empty)
                            return@flow
                        }
                        // Emitted before the request so the UI can show progress while the fetch
                        // runs.
                        emit(CampaignLoadingStarted)
                        try {
                            val res = repository.fetchInvoiceCustomer(formUiState.customerNameInputText, null)
                            // A null repository result is treated as no matches rather than as an
                            // error.
                            customerSuggestions.value = res ?: emptyList()
                            emit(Success(res ?: emptyList()))
                        } catch (e: Exception) {
                            // The failure is emitted as a value instead of ending the flow, so
                            // later typing still triggers lookups.
                            emit(FailException(e))
                        }
                    }
                )
            }
            .catch {
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Empty)

    // Customer lookup by the typed tax number, skipped once a suggested customer was picked
    val taxNumberResults: StateFlow<Resource<List<InvoiceCustomer>>> =
        formStateFlow
            .debounce(700L)
            .distinctUntilChanged { old, new -> old.customerTaxNumberInputText == new.customerTaxNumberInputText }
            .transformLatest { formUiState: InvoiceFormUiState ->
                emitAll(
                    flow<Resource<List<InvoiceCustomer>>> {
                        // Same rule as the name lookup, keyed on the tax number text and its own
                        // validated flag.
                        if (formUiState.customerTaxNumberInputText.isEmpty() || formUiState.customerTaxNumberValidated) {
                            customerSuggestions.value = emptyList()
                            emit(Empty)
                            return@flow
                        }
                        emit(CampaignLoadingStarted)
                        try {
                            val res = repository.fetchInvoiceCustomer(null, formUiState.customerTaxNumberInputText)
                            customerSuggestions.value = res ?: emptyList()
                            emit(Success(res ?: emptyList()))
                        } catch (e: Exception) {
                            emit(FailException(e))
                        }
                    }
                )
            }
            .catch {
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), Empty)

    /**
     * Pairs the preview list with the receiveType that is current at the moment of posting.
     */
    private fun postPreview(response: List<EFapiaoPreviewData>) {
        invoicePreviewEvent.postValue(NavigationEvent.NavigateCreateDone(response, formState.value.receiveType))
    }

    /**
     * Writes all three error texts from the current values and always clears the address error.
     */
    fun validateForm() {
        formState.update { value ->
            value.copy(
                customerNameErrorText = value.validateCustomerName() ?: "",
                customerTaxNumberErrorText = value.validateCustomerTaxNumber() ?: "",
                phoneOrEmailErrorText = value.validatePhoneOrEmail() ?: "",
                customerAddressErrorText = ""
            )
        }
        // isValid reads the state only after the update above, so it sees the errors that were
        // just written.
        if (!formState.value.isValid()) {
            return
        }
        // Resets the popup before loading, so an earlier result dialog does not stay shown during
        // the new request.
        popupState.update {
            FormState.FormReset
        }
        loadInvoicePreview()
    }

    /**
     * Any manual edit drops the customer that was picked from suggestions.
     */
    fun setCustomerAddress(customerAddress: String) {
        formState.update { value ->
            value.copy(
                customerAddressInputText = customerAddress,
                customerAddressErrorText = "",
                invoiceCustomer = null
            )
        }
    }

    /**
     * Validates the new text right away. Clearing customerNameValidated lets the next debounced
     * lookup run for the typed name.
     */
    fun setCustomerName(customerName: String) {
        formState.update { value ->
            value.copy(
                customerNameInputText = customerName,
                customerNameErrorText = value.validateCustomerName(customerName) ?: "",
                customerNameValidated = false,
                invoiceCustomer = null
            )
        }
    }

    /**
     * Mirrors setCustomerName for the tax number field and its lookup.
     */
    fun setTaxNumber(customerTaxNumber: String) {
        formState.update { value ->
            value.copy(
                customerTaxNumberInputText = customerTaxNumber,
                customerTaxNumberErrorText = value.validateCustomerTaxNumber(customerTaxNumber) ?: "",
                customerTaxNumberValidated = false,
                invoiceCustomer = null
            )
        }
    }

    /**
     * The three setters clear both validated flags and invoiceCustomer. The launched update then
     * sets them again. Those in-between states fall inside the 700 ms debounce, so both lookup
     * flows see only the final, validated state and skip their fetch. A null address becomes an
     * empty string.
     */
    fun applyCustomer(customer: InvoiceCustomer) {
        setCustomerName(customer.name)
        setTaxNumber(customer.taxNumber)
        setCustomerAddress(customer.address ?: "")
        viewModelScope.launch {
            formState.update { value ->
                value.copy(
                    customerNameValidated = true,
                    customerTaxNumberValidated = true,
                    invoiceCustomer = customer
                )
            }
        }
    }

    fun setContact(phoneOrEmail: String) {
        var pair: Pair<String, String> = when(formState.value.receiveType) {
            ReceiveType.EMAIL -> {
                Pair(formState.value.phone, phoneOrEmail)
            }
            else -> {
                Pair(phoneOrEmail, formState.value.email)
            }
        }
        val phone = pair.first
        val email = pair.second
        formState.update { value ->
            value.copy(
                phoneOrEmailInputText = phoneOrEmail,
                phone = phone,
                email = email,
                phoneOrEmailErrorText = value.validatePhoneOrEmail(phoneOrEmail) ?: ""
            )
        }
    }

    /**
     * Switching types restores the value last stored for the new type into the shared input.
     */
    fun setCategory(category: ReceiveType) {
        customerSuggestions.value = emptyList()
        val receivedValue =
            if (category == ReceiveType.EMAIL) formState.value.email else formState.value.phone
        // Validates only when a stored value exists, so switching to an empty field shows no
        // error.
        if (receivedValue.isNotEmpty()) {
            formState.update { value ->
                value.copy(
                    receiveType = category,
                    phoneOrEmailInputText = receivedValue,
                    phoneOrEmailErrorText = value.validatePhoneOrEmail(receivedValue, category) ?: ""
                )
            }
        } else {
            formState.update { value ->
                value.copy(
                    receiveType = category,
                    phoneOrEmailInputText = receivedValue,
                    phoneOrEmailErrorText = ""
                )
            }
        }
    }

    fun setStayAndIds(pastStay: PastStay?, stayIdList: List<Long>?) {
        stay = pastStay
        stayIds = stayIdList
    }

    private fun setPopupState(popupUIState: FormState) {
        popupState.update {
            popupUIState
        }
    }

    /**
     * Does nothing, and leaves the submit state unchanged, when no stay is set. Loading is set
     * before the coroutine starts, so the UI reflects it at once.
     */
    fun loadInvoicePreview() {
        val currentStay = stay ?: return
        submitState.update {
            InvoiceLoadState.Loading
        }
        viewModelScope.launch {
            // Eligible stays first look for an invoice preview that is already available
            (if (isEligible) {
                // A missing confirmation number or arrival date is sent as an empty string. A
                // failure yields null, and both null and an empty list fall through to creating
                // the invoice.
                try {
                    invoiceApi.previewInvoice(currentStay.confNumber ?: "", currentStay.arrivalDate ?: "")
                        .body()?.data?.previewInvoice ?: emptyList()
                } catch (e: Exception) {
                    null
                }
            } else null)?.let { invoicePreviewList ->
                if(invoicePreviewList.isNotEmpty() && invoicePreviewList.any { it.invoiceHtml?.isNotEmpty() == true }) {
                    // Navigates only when at least one item has non-empty HTML, and then skips
                    // creation entirely.
                    postPreview(invoicePreviewList)
                    return@launch
                }
            }
            // stayIds must be non-null here. Each response from the create flow first puts the
            // submit state back to Idle.
            try {
            repository.createInvoice(
                pastStay = currentStay,
                stayIds = stayIds!!,
                formUIState = formState.value,
            ).collectLatest { response ->
                submitState.update {
                    InvoiceLoadState.Idle
                }
                when {
                    RequestHelper.hasGraphQLErrors(response) -> {
                        // Only the first GraphQL error's code picks the popup, and any
                        // unrecognised code ends in FormCleared.
                        val errorCode = response.body()?.errors?.firstOrNull()?.extensions?.code
                        when (errorCode) {
                            "INVOICE_APPLIED" -> {
                                setPopupState(
                                    FormState.FormApplied(
                                        InvoiceRequest("", status = InvoiceRequestStatus.APPLIED)))
                            }
                            "INVOICE_APPLIED_OFFLINE" -> {
                                setPopupState(
                                    FormState.FormAppliedOffline(
                                        InvoiceRequest("", status = InvoiceRequestStatus.APPLIED_OFFLINE)))
                            }
                            "PDF_TRANSFORM_ERROR" -> {
                                setPopupState(
                                    FormState.PdfTransformError(
                                        InvoiceRequest("", status = InvoiceRequestStatus.PDF_ERROR)))
                            }
                            else -> {
                                setPopupState(FormState.FormCleared)
                            }
                        }
                        // Stops handling this response, so a payload that carries errors is never
                        // treated as a preview.
                        return@collectLatest
                    }
                }
                // The preview is posted only if at least one item carries HTML. An empty, null or
                // HTML-less list clears the form popup instead.
                val invoicePreviewList = response.body()?.data?.requestInvoicePreview
                if(invoicePreviewList?.isNotEmpty() == true) {
                    if(invoicePreviewList.any { it.invoiceHtml?.isNotEmpty() == true }) {
                        postPreview(invoicePreviewList)
                    } else {
                        setPopupState(FormState.FormCleared)
                    }
                } else {
                    setPopupState(FormState.FormCleared)
                }
            }
            } catch (e: IOException) {
                // An IOException from the create call or its flow leaves the state Idle and shows
                // the cleared popup, the same as an empty result.
                submitState.update {
                    InvoiceLoadState.Idle
                }
                setPopupState(FormState.FormCleared)
            }
        }
    }

    /**
     * Disables the submit button. Nothing in this class enables it again.
     */
    fun markSubmitted() {
        formState.update { value ->
            value.copy(buttonDisable = true)
        }
    }

    /**
     * Called once the UI has handled a popup, so the same state is not shown again.
     */
    fun resetPopupState() {
        popupState.update {
            FormState.FormInitial
        }
    }

}
