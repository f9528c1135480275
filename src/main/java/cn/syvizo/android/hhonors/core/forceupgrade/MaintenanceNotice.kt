/*
 * Turns a notice record into a dialog that blocks the host activity. toMd builds the dialog with
 * configureDialog as its setup step and a priority taken from type, then reports each dismissal
 * back to the activity's dialog queue. configureDialog sets the text and the optional buttons.
 * Each button handler branches on type: a force upgrade can only end by finishing the activity or
 * by running the confirm callback, a declined recommended upgrade records when it was declined,
 * and other types dismiss and call back. Every field is nullable, so a partial record still
 * produces a dialog.
 */
package cn.syvizo.android.hhonors.core.forceupgrade

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.KeyValueStorage
import unnamed.PrefsHolder

@Keep
@Parcelize
data class MaintenanceNotice(
    val type: String? = null,
    val title: String? = null,
    val message: String? = null,
    val hasConfirm: Boolean? = null,
    val hasCancel: Boolean? = null,
    val confirmButtonName: String? = null,
    val cancelButtonName: String? = null,
    val confirmUrl: String? = null,
    val version: String? = null,
    val minOsVersion: String? = null,
    val minVersion: String? = null,
    val maxVersion: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val published: Boolean? = null,
    val enableStore: Boolean? = null
) : Parcelable {

    /**
     * Both callbacks default to doing nothing, so callers pass only the ones they need. positiveCB
     * receives this notice and negativeCB takes no arguments.
     */
    fun toMd(
        mainActivity: CoreBaseActivity,
        positiveCB: (maintenanceNotice: MaintenanceNotice) -> Unit = ::noOpForNotice,
        negativeCB: () -> Unit = ::noOp
    ): CoreMaterialDialog {
        // The setup lambda runs with the builder as its receiver, so `this` inside it is the
        // builder and `this@MaintenanceNotice` is the notice.
        return CoreMaterialDialog.DialogBuilder(mainActivity)
            .create({ configureDialog(this@MaintenanceNotice, mainActivity, negativeCB, positiveCB, this) }, mainActivity, priority)
            .also { dialog ->
                dialog.setOnDismissListener {
                    // Whatever closes the dialog, the activity's dialog queue is told about this
                    // exact dialog instance.
                    mainActivity.dialogQueue.onDialogDismissed(dialog)
                }
            }
    }

    /**
     * This rank is passed to create: forceUpgrade gives 0, recommendedUpgrade 1, osUpgrade 2 and
     * message 3. Any other type, including null and TYPE_UNKNOWN, gets Int.MAX_VALUE.
     */
    private val priority: Int
        get() = when (type) {
            TYPE_FORCE_UPGRADE -> 0
            TYPE_RECOMMENDED_UPGRADE -> 1
            TYPE_OS_UPGRADE -> 2
            TYPE_MESSAGE -> 3
            else -> Int.MAX_VALUE
        }

    companion object {
        const val TYPE_FORCE_UPGRADE = "forceUpgrade"
        const val TYPE_RECOMMENDED_UPGRADE = "recommendedUpgrade"
        const val TYPE_MESSAGE = "message"  // 通用消息
        const val TYPE_UNKNOWN = "UNKNOWN"
        const val TYPE_OS_UPGRADE = "osUpgrade"

        private fun noOp() {}
        private fun noOpForNotice(maintenanceNotice: MaintenanceNotice) {}

        private fun configureDialog(
            self: MaintenanceNotice,
            activity: CoreBaseActivity,
            negativeCB: () -> Unit,
            positiveCB: (maintenanceNotice: MaintenanceNotice) -> Unit,
            dialog: CoreMaterialDialog.DialogBuilder
        ) {
            // The dialog can only be closed through its buttons
            when (self.type) {
                // Both branches apply the same three settings, so no type can be closed by the
                // back button or by a tap outside the dialog.
                TYPE_OS_UPGRADE,
                TYPE_FORCE_UPGRADE, TYPE_RECOMMENDED_UPGRADE -> {
                    dialog.autoDismiss(false)
                    dialog.cancelable(false)
                    dialog.canceledOnTouchOutside(false)
                }

                else                                             -> {
                    dialog.autoDismiss(false)
                    dialog.cancelable(false)
                    dialog.canceledOnTouchOutside(false)
                }
            }

            // Calling toString on a null title or message gives the text "null", not an empty
            // string.
            dialog.title(self.title.toString())

            dialog.content(self.message.toString())

            // hasCancel must be exactly true, and null counts as false. The handler is registered
            // even when the button name is blank; only the label and the color are skipped.
            if (BooleanUtils.isTrue(self.hasCancel)) {
                if (!self.cancelButtonName.isNullOrBlank()) {
                    dialog.negativeText(self.cancelButtonName.toString())
                    dialog.negativeColor(ContextCompat.getColor(activity, R.color.secondaryTextColor))
                }
                dialog.onNegative { d, _ ->
                    when (self.type) {
                        // Declining a force upgrade finishes the activity without dismissing the
                        // dialog or calling negativeCB.
                        TYPE_FORCE_UPGRADE -> {
                            activity.finish()
                        }

                        TYPE_OS_UPGRADE    -> {
                            d.dismiss()
                            negativeCB()
                        }

                        // Stores the decline time as ISO local date-time text, keyed by the
                        // version string. For example, version "5.2.0" maps to the current time,
                        // and a null version uses the key "null".
                        TYPE_RECOMMENDED_UPGRADE -> {
                            (PrefsHolder.storage as KeyValueStorage).setString(
                                self.version.toString(),
                                LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                            )
                            d.dismiss()
                            negativeCB()
                        }

                        else               -> {
                            d.dismiss()
                            negativeCB()
                        }
                    }
                }
            }

            if (BooleanUtils.isTrue(self.hasConfirm)) {
                if (!self.confirmButtonName.isNullOrBlank()) {
                    dialog.positiveText(self.confirmButtonName.toString())
                    dialog.positiveColor(ContextCompat.getColor(activity, R.color.main_color))
                }
                dialog.onPositive { d, _ ->
                    when (self.type) {
                        // Neither a force upgrade nor a recommended upgrade dismisses here, and
                        // with autoDismiss off the dialog stays open after positiveCB runs.
                        TYPE_FORCE_UPGRADE -> {
                            positiveCB(self)
                        }

                        // For an OS upgrade, confirm closes the activity, while cancel dismisses
                        // the dialog and continues.
                        TYPE_OS_UPGRADE    -> {
                            activity.finish()
                        }

                        TYPE_RECOMMENDED_UPGRADE -> {
                            positiveCB(self)
                        }

                        else               -> {
                            // Other types run the callback first and then dismiss, which triggers
                            // the queue listener.
                            positiveCB(self)
                            d.dismiss()
                        }
                    }
                }
            }

        }

    }
}
