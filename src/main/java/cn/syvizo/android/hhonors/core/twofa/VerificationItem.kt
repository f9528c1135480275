package cn.syvizo.android.hhonors.core.twofa

import android.os.Parcelable
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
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
    /** The phone row whose change this verification is for, when there is one. */
    val phoneItem: MobileScreenViewModel.PhoneItem? = null,
) : Parcelable
