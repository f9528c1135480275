/*
 * Builds invoice requests from a past stay and a form state and sends them through one shared
 * service. It also looks up invoice customers and lists invoice requests and their invoices. In
 * the three flow-returning methods, the service call runs as soon as the method is invoked,
 * because `flowOf` evaluates its argument first. The resulting flow then emits that single result
 * to each collector.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.CreateInvoiceRequestInput
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer
import cn.syvizo.android.hhonors.core.bean.stay.PastStay

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

class InvoiceRepository {

    /**
     * All four methods go through this one service object.
     */
    private val service = GraphQlQueries.instance

    /**
     * Missing string fields of the stay are sent as empty strings rather than null. The customer
     * name and tax number are trimmed, but the address is sent as typed.
     */
    suspend fun createInvoice(
        pastStay: PastStay,
        stayIds: List<Long>,
        formUIState: EFapiaoFormState
    ) =
        flowOf(service.requestInvoicePreview2(CreateInvoiceRequestInput(
            pastStay.confNumber ?: "",
            pastStay.hotel?.propCode ?: "",
            stayIds.toMutableList(),
            pastStay.arrivalDate ?: "",
            pastStay.departureDate ?: "",
            pastStay.checkin?.checkinCompleted ?: "",
            pastStay.hotel?.ctyhocn ?: "",
            pastStay.hotel?.name ?: "",
            InvoiceCustomer(
                formUIState.invoiceCustomer?.number,
                formUIState.customerNameInputText.trim(),
                formUIState.customerTaxNumberInputText.trim(),
                formUIState.customerAddressInputText
            ),
            formUIState.invoiceType,
            "",
            "",
            pastStay.hotel?.brandCode ?: ""
        ).apply {
            // Only one contact channel is set. `PHONE` stores the input as a phone number and
            // clears the email, and every other receive type stores the same text as an email
            // address.
            if (formUIState.receiveType == ReceiveType.PHONE) {
                phoneNumber = formUIState.phoneOrEmailInputText
                emailAddress = null
            } else {
                phoneNumber = null
                emailAddress = formUIState.phoneOrEmailInputText
            }
        })).catch { }

    /**
     * The safe calls make this return null if the response, its body or its data is missing.
     */
    suspend fun fetchInvoiceCustomer(name: String?, taxNumber: String?): List<InvoiceCustomer>? =
        service.getInvoiceCustomer(
            name,
            taxNumber
        )?.body()?.data?.invoiceCustomer

    /**
     * Offset and limit are passed to the service unchanged.
     */
    suspend fun fetchInvoiceRequests(offset: Int, limit: Int) =
        flowOf(service.getInvoiceRequests(offset, limit))

    suspend fun fetchInvoices(requestId: String) =
        flowOf(service.fetchInvoices(requestId))
}
