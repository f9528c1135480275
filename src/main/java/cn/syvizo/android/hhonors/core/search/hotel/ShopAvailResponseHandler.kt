/*
 * Turns a shop-availability response into view model state. Error responses are classified into a
 * ShopAvailStatus by HTTP code or first GraphQL error. A present shopAvail is initialised,
 * filtered, given promotions and evaluated; only a non-error status refreshes the room lists and
 * timestamp. fetchDcpPromotionsFor is set true on every path that does not return early.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response
import unnamed.AccountHelper
import unnamed.AppConstants2 as AppConstants
import unnamed.DateParser
import unnamed.RequestHelper as RequestExecutor
import unnamed.RoomType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun SearchHotelDetailScreenViewModel.handleShopAvailResponse(
    res: Response<GraphQLResData<ShopAvailQueryData>>
) {
    if (RequestExecutor.hasGraphQLErrors(res)) {
        if (!res.isSuccessful) {
            // A failed response with code 404, 501 or 502 gets ERROR_HTTP_CODE_EXCEPTION; any
            // other failed code, such as 500, gets ERROR_OTHER_EXCEPTION.
            if (res.code() in listOf(404, 502, 501)) {
                reportShopAvailError(DateParser.ShopAvailStatus.ERROR_HTTP_CODE_EXCEPTION)
            } else {
                reportShopAvailError(DateParser.ShopAvailStatus.ERROR_OTHER_EXCEPTION)
            }
        } else {
            // Only the first GraphQL error is checked; a null body or empty error list passes
            // null.
            val errExtensions = res.body()?.errors?.firstOrNull()
            if (isAdjoiningRoomsError(errExtensions)) {
                reportShopAvailError(DateParser.ShopAvailStatus.ERROR_ADJOINING_ROOM)
            } else {
                reportShopAvailError(DateParser.ShopAvailStatus.ERROR_UNAVAILABLE)
            }
        }
    } else if (res.body()?.data?.hotel?.shopAvail != null) {
        res.body()?.data?.hotel?.shopAvail?.let { shopAvail ->
            loadFoodAndBeveragePromotionFor = handleShopAvailData(shopAvail)
            shopAvail.init().also { shopAvailRes: HotelShopAvail ->
                shopAvailRes.roomTypes?.forEach { roomType: HotelRoomType ->
                    roomType.roomRates = roomType.roomRates?.filter {
                        // Rates with a null or empty guarMethodCode are dropped; a null roomRates
                        // list stays null.
                        !it.guarantee?.guarMethodCode.isNullOrEmpty()
                    }
                    // Quick booking is only offered for rates with a guarantee method outside the excluded codes
                    roomType.quickBookRate = if (!roomType.quickBookRate?.guarantee?.guarMethodCode.isNullOrEmpty() &&
                        !AppConstants.WEBVIEW_TAGS.contains(roomType.quickBookRate?.guarantee?.guarMethodCode)
                    ) {
                        roomType.quickBookRate
                    } else {
                        null
                    }
                }
                applyPromotions(shopAvailRes, clearBooleanRef)
                isCurFilterTagStatic.value = shopAvailRes
                var status = DateParser.evaluateShopAvailStatus(
                    shopAvailRes,
                    postInactivityStatus.value?.display,
                    isNewHotelStatementHidden(),
                    getRoomTypeFilter() == RoomType.ADJOINING
                )
                // Set from the evaluated status before the override below, so it can be true while
                // ERROR_UNAVAILABLE is reported.
                handleShopAvailFor.value = status == DateParser.ShopAvailStatus.OPEN
                // A logged-in account with loadFoodAndBeveragePromotionFor set and a tier that is
                // not isD48Only is forced to ERROR_UNAVAILABLE.
                if (AccountHelper.getInstance().loggedInEvent.value == true &&
                    loadFoodAndBeveragePromotionFor &&
                    !AccountHelper.getInstance().tier.isD48Only()
                ) {
                    status = DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
                }
                reportShopAvailError(status)
                if (status == DateParser.ShopAvailStatus.ERROR_OTHER_EXCEPTION ||
                    status == DateParser.ShopAvailStatus.ERROR_ADJOINING_ROOM ||
                    status == DateParser.ShopAvailStatus.ERROR_UNAVAILABLE
                ) {
                    // Because let and also are inline, this returns from handleShopAvailResponse
                    // itself, skipping the room lists, timestamp and fetchDcpPromotionsFor.
                    return
                }
                updateRoomTypeAvailability(shopAvailRes.roomTypes ?: emptyList())
                updateRoomTypeList(shopAvailRes, getRoomTypeFilter())
                // Written only if postInactivityStatus is non-null; local time carries no zone or
                // offset.
                postInactivityStatus.value?.updateAtStr = LocalDateTime
                    .now()
                    .format(DateTimeFormatter.ISO_DATE_TIME)
            }
        }
    } else {
        // Reached when no errors are reported but body, data, hotel or shopAvail is null.
        reportShopAvailError(DateParser.ShopAvailStatus.ERROR_UNAVAILABLE)
        return
    }
    fetchDcpPromotionsFor.value = true
}
