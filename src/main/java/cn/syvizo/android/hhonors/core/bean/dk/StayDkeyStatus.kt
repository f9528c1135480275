/*
 * Maps status strings found in JSON to enum constants for Gson, and keeps each string in value for
 * code that needs the text.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class StayDkeyStatus(
    val value: String,
) {
    @SerializedName(value = "accepted")
    ACCEPTED("accepted"),
    @SerializedName(value = "approved")
    APPROVED("approved"),
    @SerializedName(value = "pending")
    PENDING("pending"),
    @SerializedName(value = "provisioned")
    PROVISIONED("provisioned"),
    @SerializedName(value = "rejected")
    REJECTED("rejected"),
    @SerializedName(value = "requested")
    REQUESTED("requested"),
    /**
     * Gson matches JSON text through SerializedName, so revokeRequested maps to this constant even
     * though its name is spelled differently. A string not listed in this enum gives null.
     */
    @SerializedName(value = "revokeRequested")
    REVOKEREQUESTED("revokeRequested"),
    @SerializedName(value = "revoked")
    REVOKED("revoked")
}
