/*
 * Parcelable client account for a reservation; clientId and clientType are required, while
 * clientName defaults to null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ReservationClientAccountInput(
    val clientId: String,
    val clientName: String? = null,
    val clientType: ReservationClientType
) : Parcelable
