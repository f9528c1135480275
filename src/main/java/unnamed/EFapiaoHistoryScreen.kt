/*
 * Renders a history list of invoice requests from two state flows: one holds the page data
 * resource and the other a separate fetch status. The resource picks the main content, which is a
 * loader, the card list, an empty view or an error popup. The status then draws a loader or a
 * not-ready popup over that content in the same Box. The list builder asks for the next page
 * through onLoadMore when more data is flagged and the scroll reaches the end, and a load error
 * turns that into a retry popup. Every user action goes back out through the callback parameters.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun EFapiaoHistoryScreen(
    requestsResourceState: StateFlow<Resource<EFapiaoHistoryUiData>>,
    statusState: StateFlow<FetchStatus>,
    onBackClick: () -> Unit,
    onInvoiceRequestClick: (InvoiceRequest) -> Unit,
    onRefreshPushGroup: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    val resource by requestsResourceState.collectAsState()

    val status = statusState.collectAsState().value

    val listState = rememberLazyListState()
    // Built from the same listState that is given to the LazyColumn, so its isAtEnd refers to this
    // list's scroll position.
    val scrollInfo = rememberScrollInfo(listState)

    // systemBarsPadding keeps the app bar, the tips and the list clear of the status and
    // navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTextTheme.colors.background)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top App Bar
        AppBar(
            title = stringResource(R.string.e_fapiao_history_page_title),
            titleTag = "historyAppBarTitle",
            onBack = onBackClick
        )

        // Tips Text
        Text(
            text = stringResource(R.string.e_fapiao_history_tips),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            color = Color(0xFF666666),
            fontSize = 11.sp,
            textAlign = TextAlign.Start
        )

        // Spacing
        Spacer(Modifier.height(10.dp))

        // Main Content
        Box(modifier = Modifier) {
            // Only one branch matches per recomposition; the error branches show a popup whose
            // confirm leaves the screen through onBackClick, and Idle draws nothing.
            when (resource) {
                is Resource.Loading -> {
                    ComposeLoadingView(modifier = Modifier.fillMaxSize())
                }

                is Resource.Success -> {
                    // resource is a delegated property, so Kotlin cannot smart-cast it inside the
                    // branch and the cast has to be written out.
                    val data = (resource as Resource.Success<EFapiaoHistoryUiData>).data
                    LazyColumn(modifier = Modifier.withTestTag("invoiceRequestList").padding(0.dp, 0.dp, 0.dp, 0.dp), state = listState) {
                        InvoiceListItems(data = data, scrollInfo = scrollInfo, onLoadMore = onLoadMore, onInvoiceRequestClick = onInvoiceRequestClick)
                    }

                    //拉下一页失败时
                    val loadingError = (resource as Resource.Success<EFapiaoHistoryUiData>).data.loadingError
                    // After a failed next-page fetch the list stays visible under this popup, and
                    // confirming calls onRetry instead of leaving; InvoiceListItems also stops
                    // auto-loading while this flag is set.
                    if (loadingError) {
                        AlertPopup(
                            message = stringResource(R.string.error_unknown),
                            confirmText = stringResource(R.string.hh_confirm),
                            onConfirm = onRetry)
                    }
                }

                is FailDataNone -> {
                    // FailDataNone shows a centred placeholder instead of a popup, so the user
                    // stays on the screen.
                    NoDataContent()
                }

                is FailException<*> -> {
                    AlertPopup(
                        message = stringResource(R.string.error_unknown),
                        confirmText = stringResource(R.string.hh_confirm),
                        onConfirm = onBackClick)
                }

                is FailDataError<*> -> {
                    AlertPopup(
                        message = stringResource(R.string.error_unknown),
                        confirmText = stringResource(R.string.hh_confirm),
                        onConfirm = onBackClick)
                }

                is Resource.Idle -> {}
            }

            // Checked on its own after the resource, so these overlays are drawn above whatever
            // the first when produced; for example, Success with Loading shows the list with a
            // full-size loader on top.
            when (status) {
                // Pending is matched by equality and the other cases with is; Pending and Loading
                // both show the same full-size loader.
                LoadState.Pending -> {
                    ComposeLoadingView(modifier = Modifier.fillMaxSize())
                }

                is LoadState.Loading -> {
                    ComposeLoadingView(modifier = Modifier.fillMaxSize())
                }

                is LoadState.NotReady -> {
                    // Shown whenever the status is NotReady; confirming calls onRefreshPushGroup.
                    AlertPopup(
                        message = stringResource(R.string.e_fapiao_history_not_ready),
                        confirmText = stringResource(R.string.hh_OK),
                        onConfirm = onRefreshPushGroup)
                }

                else -> {}
            }
        }
    }
}

/**
 * Fills the parent and centres an icon above the no-data message, with 20dp between them.
 */
@Composable
private fun NoDataContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.ic_vec_report),
                contentDescription = "noDataImage",
                modifier = Modifier.withTestTag("noDataImage"))
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = stringResource(id = R.string.e_fapiao_history_no_data),
                color = Color(0xFF475675),
                fontSize = 12.sp)
        }
    }
}

/**
 * Builds one fixed-height card per request; the brand code picks both the background colour and
 * the watermark logo, and a tap anywhere on the card calls onClick.
 */
@Composable
private fun InvoiceCardContent(request: InvoiceRequest, onClick: () -> Unit) {
    val bgColorRes = BrandResourceMapper.getReservationBgColorRes(request.brandCode)
    val logoRes = BrandResourceMapper.getStandardPlaceholderRes(request.brandCode)

    // Padding comes before height and background, so each card is 100dp tall and coloured inside a
    // 10dp vertical margin, taking 120dp of list height; the shadow, the fill and the click area
    // all stop at that margin.
    ConstraintLayout(
        modifier = Modifier
            .withTestTag("invoiceRequestCard")
            .padding(horizontal = 16.dp, vertical = 10.dp).height(100.dp).fillMaxWidth()
            .coloredShadow(Color(0x47000000), 0.dp, 10.dp, 0.dp, 0.dp, 0.dp)
            .background(colorResource(bgColorRes), RoundedCornerShape(8.dp))
            .noRippleClickable { onClick() }
    ) {
        val (hotelNameRef, amountRef, departureDateRef, logoRef) = createRefs()
        // A null hotel name renders as empty text, and the amount still links to this reference's
        // bottom.
        Text(text = request.hotelName ?: "",
            modifier = Modifier.withTestTag("hotelNameText").constrainAs(hotelNameRef, TopStartConstraint),
            color = Color(0x99FFFFFF), fontSize = 14.sp)

        Text(text = InvoiceFormatter.formatAmount(request.exchangeAmount),
            modifier = Modifier.withTestTag("amountText").constrainAs(amountRef, AmountTextConstraint(hotelNameRef)),
            color = Color(0xFFFFFFFF), fontSize = 24.sp)

        Text(text = stringResource(R.string.e_fapiao_history_departure_date,
            InvoiceFormatter.formatDate(request.departureDate)),
            modifier = Modifier.withTestTag("departureDateText").constrainAs(departureDateRef, BottomEndConstraint),
            color = Color(0x99FFFFFF), fontSize = 10.sp)

        // Affiliate hotels show no brand logo
        if (request.hotel?.isAffiliate != true) {
            // Also shown when hotel or isAffiliate is null, because only an explicit true hides
            // it; alpha 0.1 makes it a faint watermark behind the text.
            Image(painter = painterResource(logoRes),
                contentDescription = "",
                modifier = Modifier.withTestTag("hotelLogo").width(120.dp).height(60.dp).constrainAs(logoRef, TopEndConstraint),
                alpha = 0.1f)
        }
    }
}

/**
 * Not a composable but a LazyListScope builder, so it only emits items; onLoadMore is called
 * directly while the builder runs, not from a click or an effect.
 */
private fun LazyListScope.InvoiceListItems(
    data: EFapiaoHistoryUiData, scrollInfo: ScrollInfo, onLoadMore: () -> Unit, onInvoiceRequestClick: (InvoiceRequest) -> Unit
) {
    val itemsList = data.invoiceRequests

    // Keys join the index with the item's string form, so equal items still get distinct keys; the
    // preview's three requests share one id but get keys starting with 0, 1 and 2.
    itemsIndexed(items = itemsList, key = { index, item -> "$index $item" }) { _, item ->
        InvoiceCardContent(request = item, onClick = { onInvoiceRequestClick(item) })
    }

    // When more pages exist, a loader row appears only while isLoadingMore is true; when none
    // remain, a no-more row appears whatever isLoadingMore says.
    if (data.hasMore) {
        // A failed page load blocks further requests here, so only the retry popup's onRetry
        // restarts loading.
        if (!data.loadingError) {
            if (scrollInfo.isAtEnd) {onLoadMore()}
        }
        if (data.isLoadingMore) {
            item {
                LoadingIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    } else {
        item {
            NoMoreText()
        }
    }
}

/**
 * Uses hasMore false with isLoadingMore true, which gives the no-more footer and no loader, and
 * Ready status, which falls to the empty else branch, so no overlay appears.
 */
@Preview
@Composable
private fun EFapiaoHistoryScreenPreview() {
    val requests = listOf(
        InvoiceRequest(
            id = "12345-2023-03-30",
            confNumber = "12345",
            hotelName = "示例酒店一",
            ctyhocn = "SHASH",
            vendorReqNumber = "Req20230915000001701",
            exchangeAmount = 1999.9,
            status = InvoiceRequestStatus.APPLIED,
            createdAt = "1694973629174",
            departureDate = "1680134400000",
            brandCode = "ch",
            customer = InvoiceCustomer(
                number = "BWCon202300024",
                name = "示例客户有限公司",
                taxNumber = "07000000202011230007",
            ),
        ),
        InvoiceRequest(
            id = "12345-2023-03-30",
            confNumber = "123456",
            hotelName = "示例酒店二",
            ctyhocn = "SHASH",
            vendorReqNumber = "Req20230915000001701",
            exchangeAmount = 789.01,
            status = InvoiceRequestStatus.APPLIED,
            createdAt = "1694973629174",
            departureDate = "1680134400000",
            brandCode = "hi",
            customer = InvoiceCustomer(
                number = "BWCon202300024",
                name = "示例客户有限公司",
                taxNumber = "07000000202011230007",
            ),
        ),
        InvoiceRequest(
            id = "12345-2023-03-30",
            confNumber = "123457",
            hotelName = "示例酒店三",
            ctyhocn = "SHASH",
            vendorReqNumber = "Req20230915000001701",
            exchangeAmount = 456.79,
            status = InvoiceRequestStatus.APPLIED_OFFLINE,
            createdAt = "1694973629174",
            departureDate = "1680134400000",
            brandCode = "gi",
            customer = InvoiceCustomer(
                number = "BWCon202300024",
                name = "示例客户有限公司",
                taxNumber = "07000000202011230007",
            ),
        )
    )
    EFapiaoHistoryScreen(
        requestsResourceState = MutableStateFlow(Resource.Success(data = EFapiaoHistoryUiData(invoiceRequests = requests, hasMore = false, isLoadingMore = true, loadingError = false))),
        statusState = MutableStateFlow<FetchStatus>(LoadState.Ready),
        onBackClick = {},
        onInvoiceRequestClick = {},
        onRefreshPushGroup = {},
        onLoadMore = {},
        onRetry = {},
    )
}
