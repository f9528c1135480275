/*
 * Holds one phone entry as a Parcelable value and maps it to the profile screen's phone item by
 * copying each field by name; only isLinkedAccount can change after construction.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.os.Parcelable

import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so all fourteen fields,
 * including the mutable one, cross a parcel boundary.
 */
@Parcelize
data class BindMobileItem(
    val id: Int,
    val countryCode: String,
    val number: String,
    val phoneNumberMasked: String?,
    val isPreferred: Boolean = false,
    val isValidated: Boolean = false,
    val originCountryCode: String? = null,
    val originNumber: String? = null,
    val phoneType: String? = null,
    var isLinkedAccount: Boolean = false,
    val isValid: Boolean = true,
    val isDuplicated: Boolean = false,
    val isNew: Boolean = false,
    val isEditing: Boolean = false

) : Parcelable {

    /**
     * Any new property is carried over only if it is also passed here.
     */
    fun asMobileScreenItem() = MobileScreenViewModel.PhoneItem(
        id = id,
        countryCode = countryCode,
        number = number,
        phoneNumberMasked = phoneNumberMasked,
        isPreferred = isPreferred,
        isValidated = isValidated,
        originCountryCode = originCountryCode,
        originNumber = originNumber,
        phoneType = phoneType,
        isLinkedAccount = isLinkedAccount,
        isValid = isValid,
        isDuplicated = isDuplicated,
        isNew = isNew,
        isEditing = isEditing
    )
}
