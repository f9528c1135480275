/*
 * Pairs a ResponseStatus with an ErrorFragment, either of which may be null, and moves both
 * through a Parcel. Each field is written behind an int flag, 0 for null and 1 for present. The
 * status is stored by its constant name and the error by its own writeToParcel, and CREATOR reads
 * them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import cn.syvizo.android.hhonors.core.graphql.type.ResponseStatus

@Keep
@StabilityInferred(parameters = 0)
class CreateGuest2FATotp(
    val data: ResponseStatus? = null,
    val error: ErrorFragment? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateGuest2FATotp> = object : Parcelable.Creator<CreateGuest2FATotp> {
            override fun createFromParcel(parcel: Parcel): CreateGuest2FATotp {
                return CreateGuest2FATotp(
                    if (parcel.readInt() == 0) null else ResponseStatus.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<CreateGuest2FATotp?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            data == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeString(data.name)
            }
        }
        when {
            error == null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                error.writeToParcel(dest, flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
