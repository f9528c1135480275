/*
 * Lists certificate types, and Gson maps the JSON string confupgrade to CONFUPGRADE.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CertType(val value: String) {
    @SerializedName("confupgrade") CONFUPGRADE("confupgrade")
}
