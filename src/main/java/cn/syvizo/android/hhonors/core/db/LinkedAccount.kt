/*
 * Holds one linked account as a mutable, parcelable record in which every field is optional and
 * defaults to null.
 */
package cn.syvizo.android.hhonors.core.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LinkedAccount(
    var id: String? = null,
    var platform: String? = null,
    var optIn: Boolean? = null,
    var createdAt: String? = null,
    var validatedAt: String? = null
) : Parcelable
