/*
 * Maps the status-reason strings Gson reads to constants, and the camelCase memberRequest keeps
 * its case in both SerializedName and value.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Allowable values: [deceased, memberRequest, merge, other]
 */
@Keep
enum class GuestStatusReason(val value: String) {

    @SerializedName("deceased") DECEASED("deceased"),

    @SerializedName("memberRequest") MEMBERREQUEST("memberRequest"),

    @SerializedName("merge") MERGE("merge"),

    @SerializedName("other") OTHER("other");
}
