/*
 * Collects enrollment form inputs and copies them field by field into and out of a Parcel. Nested
 * input objects are preceded by a 1 or 0 presence int, strings are written directly, Booleans
 * become 1 or 0 ints, and the term responses list uses a presence int plus ParcelListWriter.
 * EnrollInputCreator reads the same fifteen values in the same order, so adding, removing or
 * reordering a field means editing writeToParcel and createFromParcel together.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

/**
 * Several properties are var and can change after construction; a parcel captures their values
 * only at the moment writeToParcel runs.
 */
@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class EnrollInput(

	val address: EnrollAddressInput? = null,

	val phone: EnrollPhoneInput? = null,

	val password: String? = null,

	val email: EnrollEmailInput? = null,

	val name: EnrollNameInput? = null,

	val cnName: EnrollNameInput? = null,

	var code: String? = null,

	val preferredLanguage: String? = null,

	var formId: String? = null,

	val hiltonMarketing: Boolean = false,

	var personalizedOffers: Boolean = false,

	val grandVacations: Boolean = false,

	var thirdParty: Boolean = false,

	val enrollSourceCode: String? = null,

	var termResponses: List<PiplTermResponsesInput>? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EnrollInput> = EnrollInputCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if ( address == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if ( phone == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }
        // password has no presence flag because writeString encodes null itself.
        parcel.writeString(password)
        if ( email == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }
        if ( name == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
        // name and cnName share the EnrollNameInput type and creator, so only their position in
        // the stream tells them apart.
        if ( cnName == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cnName.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(preferredLanguage)
        parcel.writeString(formId)
        // Each Boolean takes one int, and on reading any nonzero value counts as true. For
        // example, 1 restores true and 0 restores false.
        parcel.writeInt(if (hiltonMarketing) 1 else 0)
        parcel.writeInt(if (personalizedOffers) 1 else 0)
        parcel.writeInt(if (grandVacations) 1 else 0)
        parcel.writeInt(if (thirdParty) 1 else 0)
        parcel.writeString(enrollSourceCode)
        // This is copied to a local because termResponses is a var property, which Kotlin will not
        // smart-cast to non-null inside the else branch.
        val termResponses = this.termResponses
        if ( termResponses == null ) {
            parcel.writeInt(0)
        } else {
            for (termResponsesElement in ParcelListWriter.write(parcel, 1, termResponses)) {
                (termResponsesElement as PiplTermResponsesInput).writeToParcel(parcel, flags)
            }
        }
    }

    class EnrollInputCreator : Parcelable.Creator<EnrollInput> {

        override fun createFromParcel(parcel: Parcel): EnrollInput {
            // Kotlin evaluates arguments in the order written at the call site, so the order of
            // these named arguments sequences the reads and must mirror writeToParcel.
            return EnrollInput(address = if ( parcel.readInt() == 0 ) null else EnrollAddressInput.CREATOR.createFromParcel(parcel)
, phone = if ( parcel.readInt() == 0 ) null else EnrollPhoneInput.CREATOR.createFromParcel(parcel)
, password = parcel.readString()
, email = if ( parcel.readInt() == 0 ) null else EnrollEmailInput.CREATOR.createFromParcel(parcel)
, name = if ( parcel.readInt() == 0 ) null else EnrollNameInput.CREATOR.createFromParcel(parcel)
, cnName = if ( parcel.readInt() == 0 ) null else EnrollNameInput.CREATOR.createFromParcel(parcel)
, code = parcel.readString()
, preferredLanguage = parcel.readString()
, formId = parcel.readString()
, hiltonMarketing = parcel.readInt() != 0
, personalizedOffers = parcel.readInt() != 0
, grandVacations = parcel.readInt() != 0
, thirdParty = parcel.readInt() != 0
, enrollSourceCode = parcel.readString()
, termResponses = if ( parcel.readInt() == 0 ) null else {
                // A count of 2 reads two PiplTermResponsesInput elements; a count of 0 gives an
                // empty list rather than null.
                val count = parcel.readInt()
                val list = ArrayList<PiplTermResponsesInput>(count)
                var i = 0
                // Each call reads one element into the list and returns the next index
                while (i != count) {
                    i = ParcelListReader.readInto(PiplTermResponsesInput.CREATOR, parcel, list, i, 1)
                }
                list
            })
        }

        override fun newArray(size: Int): Array<EnrollInput?> {
            return arrayOfNulls(size)
        }
    }
}
