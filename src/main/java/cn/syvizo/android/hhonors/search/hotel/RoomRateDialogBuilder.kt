/*
 * Configures the dialog that tells the user a rate is unavailable. It has a fixed title and
 * message and a single OK button, whose callback continues room selection using the stored
 * listener, view, room type and rate.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.view.View

import cn.syvizo.android.hhonors.search.AppResourceIds

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery

internal class RoomRateDialogBuilder(
    val listener: RoomActionListener,
    val view: View,
    val roomType: ShopAvailQuery.RoomType,
    val rate: ShopAvailQuery.RoomRate
) : Function1<CoreMaterialDialog.DialogBuilder, Unit> {

    override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
        configureDialog(builder)
    }

    fun configureDialog(builder: CoreMaterialDialog.DialogBuilder): Unit = with(builder) {
        title(AppResourceIds.StringResources.RATE_UNAVAILABLE_TITLE)
        content(AppResourceIds.StringResources.RATE_UNAVAILABLE_MESSAGE)
        positiveText(AppResourceIds.StringResources.OK)
        // Only OK closes this dialog: touching outside does nothing, and it has no negative
        // button.
        canceledOnTouchOutside(false)
        autoDismiss(true)
        onPositive(RoomRatePositiveCallback(this@RoomRateDialogBuilder))
    }

 }
