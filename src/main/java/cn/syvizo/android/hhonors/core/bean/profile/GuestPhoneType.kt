package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Phone type: business (Business phone number.) fax (Fax phone number.) home (Home phone number.) mobile (Mobile phone number.)
 *
 * Allowable values: [business, fax, home, mobile]
 */
@Keep
enum class GuestPhoneType(val value: String) {

    @SerializedName("business") BUSINESS("business"),

    @SerializedName("fax") FAX("fax"),

    @SerializedName("home") HOME("home"),

    @SerializedName("mobile") MOBILE("mobile");
}
