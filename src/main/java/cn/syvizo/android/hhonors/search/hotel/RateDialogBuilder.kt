/*
 * Configures the confirmation dialog shown for a room rate. The caller gives the title, message
 * and negative-button text as resource ids, and the positive button is always the confirm text. It
 * also holds the listener, rate, view and room type, which the button callbacks read back from it.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.view.View

import cn.syvizo.android.hhonors.search.AppResourceIds

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery

internal class RateDialogBuilder(
    val listener: RoomActionListener,
    titleResId: Int,
    messageResId: Int,
    negativeResId: Int,
    val rate: ShopAvailQuery.RoomRate,
    val view: View,
    val roomType: ShopAvailQuery.RoomType,
) : Function1<CoreMaterialDialog.DialogBuilder, Unit> {

    private val title = titleResId
    private val message = messageResId
    private val negative = negativeResId

    override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {
        configureDialog(builder)
    }

    fun configureDialog(builder: CoreMaterialDialog.DialogBuilder): Unit = with(builder) {
        title(title)
        content(message)
        positiveText(AppResourceIds.StringResources.CONFIRM)
        negativeText(negative)
        negativeColorRes(AppResourceIds.ColorResources.NEGATIVE_TEXT)
        // Touching outside does not close the dialog. autoDismiss closes it when either button is
        // pressed.
        canceledOnTouchOutside(false)
        autoDismiss(true)
        onPositive(ConfirmPositiveCallback(this@RateDialogBuilder))
        onNegative(NegativeCallback(this@RateDialogBuilder))
    }

 }
