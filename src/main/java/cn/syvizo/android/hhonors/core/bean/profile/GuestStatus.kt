/*
 * Maps each lowercase status string that Gson reads through SerializedName to a constant, and
 * value keeps that same string for code that needs the wire form.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Guest status
 *
 * Allowable values: [active, closed, ghost, inactive, pending]
 */
@Keep
enum class GuestStatus(val value: String) {

    @SerializedName("active") ACTIVE("active"),

    @SerializedName("closed") CLOSED("closed"),

    @SerializedName("ghost") GHOST("ghost"),

    @SerializedName("inactive") INACTIVE("inactive"),

    @SerializedName("pending") PENDING("pending");
}
