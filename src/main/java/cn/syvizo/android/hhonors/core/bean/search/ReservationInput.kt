/*
 * Holds the fields of one reservation request and flattens them into an Android Parcel and back.
 * writeToParcel writes every field in a fixed order. Each nullable non-string value is preceded by
 * an int flag, 0 for null and 1 for present, and each list is preceded by its size.
 * CREATOR.createFromParcel reads the same sequence in the same order, so any field added, removed
 * or reordered on one side must be changed on the other. Nested inputs such as the guarantee,
 * guest and room stays write themselves into the same parcel between these markers, so a change in
 * their layout shifts every field after them.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import kotlinx.parcelize.parcelableCreator

@Keep
public class ReservationInput(
    /** 相邻房间预订 */
    val adjoiningRoomBooking: Boolean? = null,
    var clientAccounts: List<ReservationClientAccountInput>? = null,
    val fromId: String? = null,
    /** 保证 */
    val guarantee: ReservationResGuaranteeInput? = null,
    val guest: ReservationStayGuestInput? = null,
    var requests: ReservationStayRequestsInput? = null,
    val roomStays: List<ReservationRoomStayInput>,
    /** 发送确认 */
    val sendConfirmation: Boolean? = null,
    val arrivalDate: String,
    val departureDate: String,
    /** 物业代码 */
    val propCode: String? = null,
    var termResponses: List<PiplTermResponsesInput>? = null
) : Parcelable {
    /**
     * Returns 0 because none of the written values are flagged as special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes two ints, a presence flag and then 1 or 0. For example, false
        // writes 1,0, true writes 1,1 and null writes only 0.
        if (adjoiningRoomBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (adjoiningRoomBooking) 1 else 0)
        }
        if (clientAccounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. An empty
            // list writes 1,0 and reads back as an empty list rather than null.
            parcel.writeInt(clientAccounts!!.size)
            clientAccounts!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeString accepts null itself, so the string fields carry no separate presence
        // flag.
        parcel.writeString(fromId)
        if (guarantee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guarantee.writeToParcel(parcel, flags)
        }
        if (guest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guest.writeToParcel(parcel, flags)
        }
        if (requests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requests!!.writeToParcel(parcel, flags)
        }
        // roomStays cannot be null, so only its size is written, with no presence flag; zero rooms
        // writes a single 0.
        parcel.writeInt(roomStays.size)
        roomStays.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (sendConfirmation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sendConfirmation) 1 else 0)
        }
        // Both dates are non-null here, and the reader asserts them back as non-null.
        parcel.writeString(arrivalDate)
        parcel.writeString(departureDate)
        parcel.writeString(propCode)
        // termResponses is a var, so it is read through `!!` at each use rather than smart-cast
        // after the null check.
        if (termResponses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termResponses!!.size)
            termResponses!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReservationInput> = object :
            Parcelable.Creator<ReservationInput> {
            override fun createFromParcel(parcel: Parcel): ReservationInput {
                // The named arguments appear in the same order as the writes. Kotlin evaluates
                // arguments in the order they are written, so each read consumes the parcel in
                // sequence.
                return ReservationInput(
                    adjoiningRoomBooking = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    clientAccounts = when (parcel.readInt()) {
                        0 -> null
                        else -> mutableListOf<ReservationClientAccountInput>().apply {
                            // parcelableCreator looks up the creator of the element type. The loop
                            // then builds one element per count read just before it.
                            repeat(times = parcel.readInt()) { add(parcelableCreator<ReservationClientAccountInput>().createFromParcel(parcel)) }
                        }
                    },
                    fromId = parcel.readString(),
                    guarantee = when (parcel.readInt()) {
                        0 -> null
                        else -> ReservationResGuaranteeInput.CREATOR.createFromParcel(parcel)
                    },
                    guest = when (parcel.readInt()) {
                        0 -> null
                        else -> ReservationStayGuestInput.CREATOR.createFromParcel(parcel)
                    },
                    requests = when (parcel.readInt()) {
                        0 -> null
                        else -> ReservationStayRequestsInput.CREATOR.createFromParcel(parcel)
                    },
                    roomStays = mutableListOf<ReservationRoomStayInput>().apply {
                        repeat(times = parcel.readInt()) { add(parcelableCreator<ReservationRoomStayInput>().createFromParcel(parcel)) }
                    },
                    sendConfirmation = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    arrivalDate = parcel.readString()!!,
                    departureDate = parcel.readString()!!,
                    propCode = parcel.readString(),
                    termResponses = when (parcel.readInt()) {
                        0 -> null
                        else -> mutableListOf<PiplTermResponsesInput>().apply {
                            repeat(times = parcel.readInt()) { add(PiplTermResponsesInput.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<ReservationInput?> = arrayOfNulls(size = size)
        }
    }
}
