package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.model.Country

/** The masks of SensitiveDataMasker, called on the text or context they apply to. */
fun CharSequence?.maskEmail(): CharSequence = SensitiveDataMasker.maskEmail(this)

fun CharSequence?.maskAccountNumber(): CharSequence = SensitiveDataMasker.maskAccountNumber(this)

/** A phone number masked as account numbers are: its country prefix and last four digits shown. */
fun CharSequence?.maskPhone(): CharSequence = SensitiveDataMasker.maskAccountNumber(this)

fun CharSequence?.maskMobile(): CharSequence = maskPhone()

fun Context.getPhoneSymbolForCode(countryCode: String?): String = SensitiveDataMasker.getPhoneSymbolForCode(this, countryCode)

fun Context.getPhoneCountrySymbol(country: Country): String = SensitiveDataMasker.getPhoneCountrySymbol(this, country)
