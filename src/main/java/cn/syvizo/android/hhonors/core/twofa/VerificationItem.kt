package cn.syvizo.android.hhonors.core.twofa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.VerificationType

/**
 * Parcelize generates the Parcelable code, so items can travel in a Bundle or Intent extras.
 */
@Parcelize
data class VerificationItem(
    val type: VerificationType,
    val id: Int,
    val value: String,
) : Parcelable
