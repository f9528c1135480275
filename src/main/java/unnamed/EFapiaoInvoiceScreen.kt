/*
 * Renders a list of issued invoices as tappable cards and opens an invoice's PDF when its card is
 * tapped. invoiceListScreen collects a StateFlow of InvoiceListState and shows a loading
 * indicator, the card list, or an error dialog whose confirm action runs onNavigateHome. On
 * success, addInvoiceList adds one invoiceCard per invoice to a LazyColumn, keyed by
 * describeInvoice, and every card shares one header colour resource. Each card shows a category
 * header and four label and value rows built with labelValueItem. The preview feeds a fixed
 * Success state holding two invoices.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.PdfScreenActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.collections.firstOrNull
import kotlin.collections.listOf

/**
 * Produces the lazy-list key from the invoice's string form and ignores the index. Compose
 * requires keys to be unique within one list, so two invoices whose toString results match would
 * collide.
 */
private fun describeInvoice(index: Int, invoice: Invoice): Any = invoice.toString()

/**
 * Draws one invoice as a coloured header strip naming the category, followed by payee, amount,
 * payer and billing date rows. reservationLogoRes is passed to colorResource, so it must be a
 * colour resource id. onClick runs when the card is tapped.
 */
@Composable
private fun invoiceCard(invoice: Invoice, reservationLogoRes: Int, onClick: () -> Unit) {
    val cardBg = Color(0x47000000)
    // Padding comes before background, so the white rounded card is inset 16dp from the sides and
    // 10dp above and below. Adjacent cards therefore sit 20dp apart.
    val columnModifier = Modifier
        .withTestTag(tag = "invoiceCard")
        .padding(horizontal = 16.dp, vertical = 10.dp)
        .fillMaxWidth()
        .coloredShadow(cardBg, 0.dp, 10.dp, 0.dp, 0.dp, 0.dp)
        .background(Color.White, RoundedCornerShape(8.dp))


    Column(
        modifier = columnModifier.clickAction { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only the top corners are rounded, with the card's 8dp radius, so the strip follows the
        // card's top edge.
        Box(modifier = Modifier
            .height(28.dp)
            .fillMaxWidth()
            .background(
                colorResource(reservationLogoRes),
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            ), contentAlignment = Alignment.Center) {
            Text(
                text = if (invoice.category == InvoiceCategory.QUANDIAN_ZHUANPIAO) {
                    stringResource(id = R.string.e_fapiao_form_invoice_vat)
                } else {
                    stringResource(id = R.string.e_fapiao_form_invoice_normal)
                },
                modifier = Modifier.withTestTag(tag = "invoiceCategoryText"),
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null hotel and company names show as empty values. The amount and date are formatted
            // by InvoiceFormatter before display.
            labelValueItem(
                label = stringResource(id = R.string.e_fapiao_history_payee),
                value = invoice.hotelName ?: "",
                valueTagName = "payee",
            )
            labelValueItem(
                label = stringResource(id = R.string.e_fapiao_history_price),
                value = InvoiceFormatter.formatAmount(invoice.amountAfterTax),
                valueTagName = "amount",
            )
            labelValueItem(
                label = stringResource(id = R.string.e_fapiao_history_payer),
                value = invoice.customerCompanyName ?: "",
                valueTagName = "payer",
            )
            labelValueItem(
                label = stringResource(id = R.string.e_fapiao_history_create_date),
                value = InvoiceFormatter.formatDate(invoice.billingDate),
                valueTagName = "date",
            )
        }
    }
}

/**
 * Shows a label and a value side by side and tags the value with valueTagName for tests. The label
 * box is 68dp wide including its 16dp end padding, so the label text gets 52dp and every value
 * starts at the same horizontal offset.
 */
@Composable
fun labelValueItem(
    label: String,
    valueTagName: String,
    value: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            modifier = Modifier
                .width(68.dp)
                .padding(end = 16.dp),
            color = AppTextTheme.colors.labelText,
            style = AppTextTheme.typography.bodyText,
        )
        Text(
            text = value,
            modifier = Modifier.withTestTag(tag = valueTagName),
            color = AppTextTheme.colors.valueText,
            style = AppTextTheme.typography.bodyText,
        )
    }
}

/**
 * Re-renders whenever the collected InvoiceListState changes. onNavigateHome serves as both the
 * app bar's back action and the error dialog's confirm action.
 */
@Composable
internal fun invoiceListScreen(
    state: StateFlow<InvoiceListState>,
    lastName: String?,
    onNavigateHome: () -> Unit,
) {
    val invoiceListState: InvoiceListState by state.collectAsState()
    // Held at screen level rather than inside the Success branch, so the list keeps its scroll
    // position across recompositions of this screen.
    val lazyListState = rememberLazyListState()

    // Read here during composition because the click callbacks run later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(AppTextTheme.colors.background)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val appBarTitle = stringResource(R.string.e_fapiao_invoice_title)

        AppBar(
            title = appBarTitle,
            titleTag = "invoiceAppBarTitle",
            onBack = onNavigateHome,
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Binding the state to value lets the Success branch read its invoices through a smart
        // cast.
        when (val value = invoiceListState) {
            InvoiceListState.Loading -> {
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize(),
                )
            }
            is InvoiceListState.Success -> {
                // With an empty list, firstOrNull passes a null brand code to the helper, and no
                // cards are drawn.
                val items = value.invoices
                // The header colour follows the brand of the first invoice.
                val reservationLogoRes = ColorResourceHelper.getReservationBgColorRes(brandCode = items.firstOrNull()?.brandCode)
                LazyColumn(
                    modifier = Modifier
                        .withTestTag(tag = "invoiceList")
                        .fillMaxSize(),
                    state = lazyListState,
                ) {
                    // The LazyListScope receiver is passed on explicitly so that a plain function
                    // can add the items.
                    addInvoiceList(items, reservationLogoRes, context, lastName, this)
                }
            }
            InvoiceListState.Error -> {
                // The dialog's only action returns home, so the user leaves this screen after any
                // load failure.
                MessageDialog(
                    content = stringResource(R.string.error_unknown),
                    cornerAction = stringResource(R.string.hh_confirm),
                    cornerActionCallback = onNavigateHome,
                )
            }
        }
    }
}

/**
 * Adds one card per invoice. Each card's click starts PdfScreenActivity with that invoice's pdfUrl
 * and ctyhocn set to null, using the context captured during composition.
 */
private fun addInvoiceList(
    list: List<Invoice>,
    reservationLogoRes: Int,
    context: Context,
    lastName: String?,
    scope: LazyListScope,
) {
    scope.itemsIndexed(list, key = ::describeInvoice) { _, invoice ->
        invoiceCard(
            invoice = invoice,
            reservationLogoRes = reservationLogoRes,
            onClick = {
                PdfScreenActivity.start(
                    context = context,
                    url = invoice.pdfUrl,
                    ctyhocn = null,
                )
            },
        )
    }
}

/**
 * Uses two invoices of different categories so that both header labels appear. They share a brand
 * code, so both headers get the same colour.
 */
@Preview
@Composable
private fun previewInvoiceScreen() {
    invoiceListScreen(
        state = MutableStateFlow(
            InvoiceListState.Success(
                listOf(
                    Invoice(
                        amountAfterTax = 254.0,
                        category = InvoiceCategory.QUANDIAN_ZHUANPIAO,
                        pdfUrl = "https://invoice-files.example/VATFP/vat/einvoiceFile/test.pdf",
                        brandCode = "gi",
                        hotelName = "示例大饭店",
                        customerCompanyName = "示例商贸集团",
                        billingDate = "2023-10-09T00:00:00.000Z",
                    ),
                    Invoice(
                        amountAfterTax = 255.55,
                        category = InvoiceCategory.QUANDIAN_PUPIAO,
                        pdfUrl = "https://invoice-files.example/VATFP/vat/einvoiceFile/test.pdf",
                        brandCode = "gi",
                        hotelName = "示例大饭店",
                        customerCompanyName = "示例商贸集团",
                        billingDate = "2023-10-09T00:00:00.000Z",
                    ),
                )
            )
        ),
        lastName = "afadfsasdf",
        onNavigateHome = { },
    )
}
