/*
 * Holds the data for one app alert (its type, texts, button settings, and version and date bounds)
 * and turns it into a CoreMaterialDialog for a BaseNewActivity. toMd reads type to decide what
 * each button does and which priority the dialog gets. It also reports the dialog's dismissal back
 * to the activity's dialog manager. Parcelable is implemented by hand: writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and the two nullable Booleans
 * are encoded as a presence flag followed by a value.
 */
package cn.syvizo.android.hhonors.core.forceupgrade

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog

import unnamed.isTrue

import og.d_2

import storage.AppPreferences

import tj.g_2

import uj.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * fields; Keep stops code shrinking from removing or renaming the class.
 */
@d_2
@Keep
data class AppAlert(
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
    val endDate: String? = null
) : Parcelable {

    /**
     * Both callbacks default to no-ops, so callers pass only the ones they need; positiveCB
     * receives this alert, so the caller can read any of its fields, such as confirmUrl.
     */
    fun toMd(
        mainActivity: BaseNewActivity,
        positiveCB: (AppAlert) -> Unit = {},
        negativeCB: () -> Unit = {}
    ): CoreMaterialDialog {
        return CoreMaterialDialog.Builder(mainActivity)
            .build({
                // Every type, including null and unknown ones, gets the same settings: back press
                // and outside touch can't close the dialog, and a button press doesn't close it by
                // itself, so each button handler below decides whether to dismiss.
                when (type) {
                    TYPE_FORCE_UPGRADE -> {
                        autoDismiss(false).cancelable(false).canceledOnTouchOutside(false)
                    }
                    TYPE_RECOMMENDED_UPGRADE -> {
                        autoDismiss(false).cancelable(false).canceledOnTouchOutside(false)
                    }
                    else -> {
                        autoDismiss(false).cancelable(false).canceledOnTouchOutside(false)
                    }
                }

                // A null field shows as empty text.
                title(this@AppAlert.title.orEmpty())
                content(message.orEmpty())
                // The handler is attached even when the label is null or blank; in that case only
                // the text and colour are skipped.
                if (hasCancel.isTrue()) {
                    if (!cancelButtonName.isNullOrBlank()) {
                        negativeText(cancelButtonName.toString())
                        negativeColor(
                            ContextCompat.getColor(
                                mainActivity,
                                R.color.secondaryTextColor
                            )
                        )
                    }
                    // A force upgrade can't be declined: the negative button closes the whole
                    // activity without dismissing the dialog or calling negativeCB.
                    onNegative { materialDialog, _ ->
                        when (type) {
                            TYPE_FORCE_UPGRADE -> {
                                mainActivity.finish()
                            }
                            TYPE_OS_UPGRADE -> {
                                materialDialog.dismiss()
                                negativeCB()
                            }
                            TYPE_RECOMMENDED_UPGRADE -> {
                                // Remember when the recommended upgrade to this version was declined
                                AppPreferences.edit().setString(
                                    version.toString(),
                                    g_2.z0().r(c_2.n)
                                ).commit()
                                materialDialog.dismiss()
                                negativeCB()
                            }
                            else -> {
                                materialDialog.dismiss()
                                negativeCB()
                            }
                        }
                    }
                }
                if (hasConfirm.isTrue()) {
                    if (!confirmButtonName.isNullOrBlank()) {
                        positiveText(confirmButtonName.toString())
                        positiveColor(
                            ContextCompat.getColor(
                                mainActivity,
                                R.color.secondaryColor
                            )
                        )
                    }
                    // Force and recommended upgrades leave the dialog open after positiveCB, so it
                    // stays on screen unless the caller moves on. An OS upgrade's confirm closes
                    // the activity instead of calling positiveCB. Any other type runs positiveCB
                    // and then dismisses.
                    onPositive { materialDialog, _ ->
                        when (type) {
                            TYPE_FORCE_UPGRADE -> {
                                positiveCB(this@AppAlert)
                            }
                            TYPE_OS_UPGRADE -> {
                                mainActivity.finish()
                            }
                            TYPE_RECOMMENDED_UPGRADE -> {
                                positiveCB(this@AppAlert)
                            }
                            else -> {
                                positiveCB(this@AppAlert)
                                materialDialog.dismiss()
                            }
                        }
                    }
                }
            }, mainActivity, priority)
            .apply {
                // Every dismissal is reported to the activity's dialog manager, whichever handler
                // or other path caused it.
                setOnDismissListener {
                    mainActivity.getDialogManager().onDialogDismissed(this)
                }
            }
    }

    /**
     * This rank is passed to the builder: forceUpgrade gives 0, recommendedUpgrade 1, osUpgrade 2
     * and message 3, while null, TYPE_UNKNOWN or any other string gives Int.MAX_VALUE.
     */
    private val priority
        get() = when (type) {
            TYPE_FORCE_UPGRADE -> {
                0
            }
            TYPE_RECOMMENDED_UPGRADE -> {
                1
            }
            TYPE_OS_UPGRADE -> {
                2
            }
            TYPE_MESSAGE -> {
                3
            }
            else -> {
                Int.MAX_VALUE
            }
        }

    companion object {

        /**
         * These are the values compared against type; TYPE_UNKNOWN has no branch of its own in
         * toMd or priority, so it takes the else paths there.
         */
        const val TYPE_OS_UPGRADE = "osUpgrade"
        const val TYPE_FORCE_UPGRADE = "forceUpgrade"
        const val TYPE_RECOMMENDED_UPGRADE = "recommendedUpgrade"
        const val TYPE_MESSAGE = "message"
        const val TYPE_UNKNOWN = "UNKNOWN"

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppAlert> =
            object : Parcelable.Creator<AppAlert> {

                override fun newArray(pc: Int): Array<AppAlert?> {
                    return arrayOfNulls(pc)
                }

                // Fields are read in exactly the order writeToParcel writes them; for each
                // Boolean, a first int of 0 means null and no second int follows, otherwise the
                // second int is the value.
                override fun createFromParcel(parcel: Parcel): AppAlert {
                    return AppAlert(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt() != 0
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            }
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(message)
        // For example, hasConfirm = false writes 1 then 0, true writes 1 then 1, and null writes a
        // single 0; createFromParcel depends on this to know whether a second int follows.
        if (hasConfirm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasConfirm) 1 else 0)
        }
        if (hasCancel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCancel) 1 else 0)
        }
        parcel.writeString(confirmButtonName)
        parcel.writeString(cancelButtonName)
        parcel.writeString(confirmUrl)
        parcel.writeString(version)
        parcel.writeString(minOsVersion)
        parcel.writeString(minVersion)
        parcel.writeString(maxVersion)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }
}
