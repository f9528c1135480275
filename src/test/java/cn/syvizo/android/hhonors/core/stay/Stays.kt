package cn.syvizo.android.hhonors.core.stay

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import kotlinx.coroutines.runBlocking
import unnamed.AccountHelper
import unnamed.GraphQlQueries
import unnamed.getGuestId

/**
 * The signed-in member's stays and reservations as the app's own API client fetches them, for tests that start a
 * stay screen with its start helper and hand it what its caller (the stays tab, the past stays list) hands it.
 */
object Stays {
    private val api get() = GraphQlQueries.instance
    private fun guestId() = AccountHelper.getInstance().accountInfo.getGuestId()

    /** The upcoming stays (rooms) of reservation [confNumber]. */
    fun upcoming(confNumber: String): List<UpcomingStay> =
        runBlocking { api.getUpcomingStays(guestId())!!.body()!!.data!!.upcomingStays.orEmpty() }.filter { it.confNumber == confNumber }

    /** The past stays (rooms) of reservation [confNumber]. */
    fun past(confNumber: String): List<PastStay> =
        runBlocking { api.getPastStay(guestId(), false)!!.body()!!.data!!.guestStays.orEmpty() }.filter { it.confNumber == confNumber }

    /** The invoice previews of past stay [stay], as the past stays list fetches them before the preview. */
    fun previews(stay: PastStay): List<EFapiaoPreviewData> =
        runBlocking { api.checkPreviewInvoiceAndFolioExists(listOfNotNull(stay.stayId), stay.confNumber.orEmpty(), stay.arrivalDate.orEmpty()).body()!!.data!!.previewInvoice.orEmpty() }

    /** Reservation [confNumber], as the stays tab's booking card loads it. */
    fun reservation(confNumber: String): Reservation =
        runBlocking { api.queryReservation(confNumber, guestId(), "").body()!!.data!!.reservation!! }

    /** A result launcher of [host], as the screens that start others for a result hold one. */
    fun launcher(host: ComponentActivity): ActivityResultLauncher<Intent> =
        host.activityResultRegistry.register("stays-test", ActivityResultContracts.StartActivityForResult()) {}
}
