/*
 * Describes one guest on a stay, built from the sibling address, email, phone and name input
 * types, and parcels the whole tree by calling each child's own writeToParcel and CREATOR. Lists
 * are written as a count followed by their elements, and nullable lists and objects get a presence
 * flag first. The reader repeats exactly the same sequence. Because the children share one parcel,
 * a change in a child's layout shifts everything this class reads after it.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@Keep
@ParcelableBean
class ReservationStayGuestInput(
    val addresses: List<ReservationStayAddressInput>,
    val emails: List<ReservationStayEmailInput>? = null,
    var guestId: Long? = null,
    var hhonorsNumber: String? = null,
    var name: ReservationStandardNameInput? = null,
    val phones: List<ReservationStayPhoneInput>? = null,
    var tier: ReservationTier? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // addresses is non-null, so it gets no presence flag: only the size, then each address
        // inline, and an empty list writes just 0.
        parcel.writeInt(addresses.size)
        for (item in addresses) {
            item.writeToParcel(parcel, flags)
        }
        if (emails == null) {
            parcel.writeInt(0)
        } else {
            // A present nullable list writes two ints before its items, so a list of two emails
            // begins 1, 2, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(emails.size)
            for (item in emails) {
                item.writeToParcel(parcel, flags)
            }
        }
        val guestId = this.guestId
        if (guestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(guestId)
        }
        // hhonorsNumber relies on writeString's own null handling rather than a presence flag.
        parcel.writeString(hhonorsNumber)
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // name is a mutable property, so Kotlin cannot smart-cast it after the null check, and
            // the safe call is needed for this to compile.
            name?.writeToParcel(parcel, flags)
        }
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phones.size)
            for (item in phones) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (tier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(tier?.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayGuestInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayGuestInput {
            // repeat reads each count once, and each createFromParcel call then consumes exactly
            // one child's fields, leaving the parcel positioned at the next child.
            return ReservationStayGuestInput(
                mutableListOf<ReservationStayAddressInput>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(ReservationStayAddressInput.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<ReservationStayEmailInput>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(ReservationStayEmailInput.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ReservationStandardNameInput.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<ReservationStayPhoneInput>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(ReservationStayPhoneInput.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // tier is restored through valueOf on its stored name, which throws
                    // IllegalArgumentException if no constant has that name.
                    ReservationTier.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<ReservationStayGuestInput?> {
            return arrayOfNulls(size)
        }
    }
}
