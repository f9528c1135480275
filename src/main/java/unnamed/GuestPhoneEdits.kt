package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType

/** The guest's stored phones; null without a guest or personal info. */
val Guest?.phones: List<GuestPhone>?
    get() = this?.personalinfo?.phones

/**
 * Adds a mobile phone to the stored guest unless the same code and number are stored already;
 * true when it was added. A default phone takes the preference from the others.
 */
fun GuestProfileStore.addPhones(countryCode: String, number: String, isDefault: Boolean): Boolean {
    val current = loadGuest()?.personalinfo?.phones ?: return false
    val code = countryCode.replace("+", "").trim()
    if (findPhoneByNumber(code, number.trim()) != null) return false
    val others = if (isDefault) current.map { it.withPreferred(false) } else current
    setPhones(others + GuestPhone(phoneType = GuestPhoneType.MOBILE, phoneCountry = code, phoneNumber = number.trim(), preferred = isDefault))
    return true
}

/**
 * Writes code, number and preference to the stored phone with [id] (a new mobile phone when [id]
 * is null or unknown); true when anything changed.
 */
fun GuestProfileStore.savePhone(id: Int?, countryCode: String, number: String, isDefault: Boolean): Boolean {
    val current = loadGuest()?.personalinfo?.phones ?: return false
    val code = countryCode.replace("+", "").trim()
    val existing = current.firstOrNull { id != null && it.phoneId == id }
        ?: return addPhones(code, number, isDefault)
    if (existing.phoneCountry == code && existing.phoneNumber == number.trim() && existing.preferred == isDefault) return false
    setPhones(current.map {
        when {
            it === existing && it.phoneCountry == code && it.phoneNumber == number.trim() -> it.withPreferred(isDefault)
            it === existing -> GuestPhone(
                phoneId = it.phoneId,
                phoneType = it.phoneType,
                phoneCountry = code,
                phoneNumber = number.trim(),
                preferred = isDefault,
                validated = it.validated,
                phoneExtension = it.phoneExtension,
            )
            isDefault -> it.withPreferred(false)
            else -> it
        }
    })
    return true
}

private fun GuestPhone.withPreferred(preferred: Boolean): GuestPhone = GuestPhone(
    phoneId = phoneId,
    phoneType = phoneType,
    phoneCountry = phoneCountry,
    phoneNumber = phoneNumber,
    phoneNumberMasked = phoneNumberMasked,
    preferred = preferred,
    validated = validated,
    phoneExtension = phoneExtension,
)

private const val VERIFICATION_ITEM_KEY = "string_verification_item"

/**
 * Keeps the item that a pending two-factor verification is for (null clears it), so the
 * verification can be read back after the screen changes.
 */
fun GuestProfileStore.setVerificationItem(item: cn.syvizo.android.hhonors.core.twofa.VerificationItem?) {
    if (item == null) remove(VERIFICATION_ITEM_KEY)
    else putString(VERIFICATION_ITEM_KEY, com.google.gson.Gson().toJson(item))
}
