/*
 * Phone kinds, each carrying a lowercase string that matches its Gson @SerializedName. Parcels
 * store the constant name, not this value, so renaming a constant breaks reading older parcels.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ReservationStayPhoneType(val value: String) {
    /**
     * business
     */
    @SerializedName("business")
    BUSINESS("business"),

    /**
     * fax
     */
    @SerializedName("fax")
    FAX("fax"),

    /**
     * home
     */
    @SerializedName("home")
    HOME("home"),

    /**
     * mobile
     */
    @SerializedName("mobile")
    MOBILE("mobile"),

    /**
     * travel
     */
    @SerializedName("travel")
    TRAVEL("travel");

}
