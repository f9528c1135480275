package cn.syvizo.android.hhonors.core.extension

/** A missing flag counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
