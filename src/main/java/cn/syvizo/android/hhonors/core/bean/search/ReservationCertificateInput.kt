/*
 * Parcelable certificate input for a reservation; totalPoints is required, while certNumber may be
 * null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ReservationCertificateInput(
    val certNumber: String? = null,
    val totalPoints: Long
) : Parcelable
