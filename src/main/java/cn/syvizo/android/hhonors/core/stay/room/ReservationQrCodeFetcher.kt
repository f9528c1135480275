/*
 * Requests a stay's reservation QR data by id, sending "0" when stayId is null; a missing
 * response, body or data yields null.
 */
package cn.syvizo.android.hhonors.core.stay.room

import cn.syvizo.android.hhonors.core.bean.stay.ReservationQrCodeData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.GraphQlQueries

suspend fun reservationQrCodeFetcher(stay: UpcomingStay): ReservationQrCodeData? =
    GraphQlQueries.getInstance().getReservationQrCode((stay.stayId
        ?: 0L).toString())?.body()?.data
