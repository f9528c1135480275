/*
 * Holds one server alert (force upgrade, recommended upgrade, OS upgrade or plain message) and
 * turns it into a dialog that can't be dismissed, whose buttons act by alert type. Instances come
 * from either of two GraphQL alert results or from a Parcel. toMd builds the dialog through
 * DialogConfigurer, passes the type's priority to the builder, and reports the dismissal to the
 * activity's dialogQueue. The Parcel writer and CREATOR must keep the same field order.
 */
package cn.syvizo.android.hhonors.core.forceupgrade

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.graphql.home.AlertsQuery
import cn.syvizo.android.hhonors.core.graphql.home.PolicyVersionAndAlertsQuery
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.Stores
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * 弹窗提示
 */
@Keep
@StabilityInferred(parameters = 0)
data class Alert(

        val type: String?,
        val title: String?,
        val message: String?,
        val hasConfirm: Boolean?,
        val hasCancel: Boolean?,
        val confirmButtonName: String?,
        val cancelButtonName: String?,
        val confirmUrl: String?,
        val version: String?,
        val minOsVersion: String?,
        val minVersion: String?,
        val maxVersion: String?,
) : Parcelable {

    /**
     * Maps the type to a rank passed to the dialog builder: forceUpgrade 0, recommendedUpgrade 1,
     * osUpgrade 2, message 3. A null or unknown type gets Int.MAX_VALUE.
     */
    val priority: Int
        get() {
            return when (this.type) {
                TYPE_FORCE_UPGRADE -> 0
                TYPE_RECOMMENDED_UPGRADE -> 1
                TYPE_OS_UPGRADE -> 2
                TYPE_MESSAGE -> 3
                else -> Int.MAX_VALUE
            }
        }

    /**
     * 生成弹窗
     */
    fun toMd(
            mainActivity: BaseNewActivity,
            positiveCB: (Alert) -> Unit = {},
            negativeCB: () -> Unit = {}
    ): CoreMaterialDialog {
        val builder = CoreMaterialDialog.DialogBuilder(mainActivity)
        val configurer = DialogConfigurer(mainActivity, positiveCB, negativeCB)
        // The builder receives the configurer as a callback, so the button setup below runs on
        // this builder during create.
        val md = builder.create(
                configurer,
                mainActivity,
                priority,
        )
        // Every dismissal, whatever its cause, is reported to the activity's dialogQueue with this
        // dialog instance.
        md.setOnDismissListener {
            mainActivity.dialogQueue.onDialogDismissed(md)
        }
        return md
    }

    /**
     * This is an inner class so it can read the enclosing Alert's fields through this@Alert. It is
     * the function type the builder calls to configure itself.
     */
    private inner class DialogConfigurer constructor(
            private val mainActivity: BaseNewActivity,
            private val positiveCB: (Alert) -> Unit,
            private val negativeCB: () -> Unit,
    ) : (CoreMaterialDialog.DialogBuilder) -> Unit {

        override fun invoke(builder: CoreMaterialDialog.DialogBuilder) {

            // With autoDismiss off, button clicks leave the dialog open, so each click handler
            // below decides whether to dismiss. Back presses and outside touches are also blocked.
            builder.autoDismiss(false)
            builder.cancelable(false)
            builder.canceledOnTouchOutside(false)

            builder.title(this@Alert.title.orEmpty())
            builder.content(this@Alert.message.orEmpty())

            // The negative handler is attached whenever hasCancel is true, but the text and colour
            // are set only when cancelButtonName is non-blank.
            if (this@Alert.hasCancel == true) {
                if (!this@Alert.cancelButtonName.isNullOrBlank()) {
                    builder.negativeText(this@Alert.cancelButtonName.toString())
                    builder.negativeColor(ContextCompat.getColor(mainActivity, R.color.secondaryTextColor))
                }
                builder.onNegative({ dialog, _ ->
                    onNegativeClicked(dialog)
                })
            }

            // This mirrors the cancel block: the handler depends on hasConfirm, and the label
            // depends on a non-blank confirmButtonName.
            if (this@Alert.hasConfirm == true) {
                if (!this@Alert.confirmButtonName.isNullOrBlank()) {
                    builder.positiveText(this@Alert.confirmButtonName.toString())
                    builder.positiveColor(ContextCompat.getColor(mainActivity, R.color.secondaryColor))
                }
                builder.onPositive({ dialog, _ ->
                    onPositiveClicked(dialog)
                })
            }

        }

        private fun onNegativeClicked(dialog: MaterialDialog) {
            when (this@Alert.type) {
                // A declined force upgrade closes the activity and returns early, so this dialog
                // is not dismissed here and negativeCB is not called.
                TYPE_FORCE_UPGRADE -> {
                    mainActivity.finish()
                    return
                }
                TYPE_RECOMMENDED_UPGRADE -> {
                    // The key is the version string, so a null version yields the key "null". The
                    // value is the current local date-time in ISO_LOCAL_DATE_TIME form.
                    Stores.defaultStore()
                            .setString(
                                    this@Alert.version.toString(),
                                    LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                            )
                }
            }
            // This is reached for recommendedUpgrade, osUpgrade, message and unknown types.
            dialog.dismiss()
            negativeCB()
        }

        private fun onPositiveClicked(dialog: MaterialDialog) {
            when (this@Alert.type) {
                // For both upgrade types the callback gets this Alert and the dialog stays open,
                // because autoDismiss is off.
                TYPE_FORCE_UPGRADE, TYPE_RECOMMENDED_UPGRADE -> {
                    positiveCB(this@Alert)
                    return
                }
                TYPE_OS_UPGRADE -> {
                    mainActivity.finish()
                    return
                }
            }
            // Only message and unknown types reach this point. They close the dialog and never
            // call positiveCB.
            dialog.dismiss()
        }

    }

    companion object {

        /**
         * 强制升级
         */
        const val TYPE_FORCE_UPGRADE = "forceUpgrade"

        /**
         * 建议升级
         */
        const val TYPE_RECOMMENDED_UPGRADE = "recommendedUpgrade"

        /**
         * 系统升级
         */
        const val TYPE_OS_UPGRADE = "osUpgrade"

        /**
         * 消息
         */
        const val TYPE_MESSAGE = "message"

        /**
         * A null source gives null. The generated type value is turned into its raw string so it
         * matches the TYPE_ constants.
         */
        fun fromQuery(source: PolicyVersionAndAlertsQuery.Alert?): Alert? {
            return source?.run {
                Alert(
                        type()?.rawValue(),
                        title(),
                        message(),
                        hasConfirm(),
                        hasCancel(),
                        confirmButtonName(),
                        cancelButtonName(),
                        confirmUrl(),
                        version(),
                        minOsVersion(),
                        minVersion(),
                        maxVersion(),
                )
            }
        }

        /** The same as fromQuery, for an alert of the splash screen's AlertsQuery. */
        fun from(source: AlertsQuery.Alert?): Alert? {
            return source?.run {
                Alert(type(), title(), message(), hasConfirm(), hasCancel(), confirmButtonName(),
                        cancelButtonName(), confirmUrl(), version(), minOsVersion(), minVersion(), maxVersion())
            }
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them. Each nullable
         * Boolean takes a presence int and then, only if present, a value int.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Alert> = object : Parcelable.Creator<Alert> {
            override fun createFromParcel(parcel: Parcel): Alert {
                return Alert(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        when (parcel.readInt()) {
                            // A 0 means the writer saw null and wrote no value int. Reading a
                            // second int here would shift every field after it.
                            0 -> null
                            else -> parcel.readInt() != 0
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt() != 0
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Alert?> {
                // The array starts with all null entries, which the Parcelable contract allows for
                // typed arrays.
                return kotlin.arrayOfNulls(size)
            }
        }

    }

    /**
     * No special objects such as file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.title)
        dest.writeString(this.message)
        // Example: hasConfirm false writes 1 then 0, and CREATOR reads 1, then 0, giving false. A
        // null hasConfirm writes only 0.
        when (this.hasConfirm) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (this.hasConfirm) 1 else 0)
            }
        }
        when (this.hasCancel) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (this.hasCancel) 1 else 0)
            }
        }
        // The remaining strings follow in the same order as the constructor parameters, which
        // CREATOR relies on.
        dest.writeString(this.confirmButtonName)
        dest.writeString(this.cancelButtonName)
        dest.writeString(this.confirmUrl)
        dest.writeString(this.version)
        dest.writeString(this.minOsVersion)
        dest.writeString(this.minVersion)
        dest.writeString(this.maxVersion)
    }

}
