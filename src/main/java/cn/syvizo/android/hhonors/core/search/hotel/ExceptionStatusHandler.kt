/*
 * Maps an exception from the shop-availability load to a ShopAvailStatus and reports it.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.lib.api.AccountTokenException
import unnamed.DateParser
import java.net.SocketException

internal fun SearchHotelDetailScreenViewModel.handleShopAvailException(it: Exception) {
    // Only SocketException and AccountTokenException get their own statuses; every other exception
    // falls to ERROR_OTHER_EXCEPTION.
    when (it) {
        is SocketException ->
            reportShopAvailError(DateParser.ShopAvailStatus.ERROR_SOCKET_EXCEPTION)

        is AccountTokenException ->
            reportShopAvailError(DateParser.ShopAvailStatus.ERROR_401)

        else ->
            reportShopAvailError(DateParser.ShopAvailStatus.ERROR_OTHER_EXCEPTION)
    }
}
