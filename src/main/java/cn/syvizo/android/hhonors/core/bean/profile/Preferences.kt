/*
 * Groups a guest's earning, benefit, personalization and term-response preferences, and can turn
 * the earning preference into a RewardChoice. writeToParcel writes the four fields in order, and
 * each field starts with an int marker where 0 means null. CREATOR.createFromParcel reads them
 * back in the same order. It uses ParcelListReader for the two lists and each nested type's
 * CREATOR for the items and the single objects. The two sides share no state but must agree field
 * by field.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.RewardChoice

@Keep
class Preferences(
    var earningprefs: Earningprefs? = null,
    val benefitprefs: List<Benefitpref>? = null,
    val personalizations: Personalizations? = null,
    var termresponses: List<PiplTermData>? = null
) : Parcelable {
    /**
     * Compares earningprefs.firstMilestone case-insensitively with the CUC value first and the
     * POINTS value second. A null earningprefs, a null or empty milestone, or a string matching
     * neither gives null, so callers must handle null even when preferences exist.
     */
    fun curEarning(): RewardChoice? {
        return if (this.earningprefs?.firstMilestone == null || this.earningprefs?.firstMilestone?.length == 0) {
            null
        } else if (this.earningprefs?.firstMilestone?.equals(
                RewardChoice.CUC.value,
                ignoreCase = true
            ) == true
        ) {
            RewardChoice.CUC
        } else if (this.earningprefs?.firstMilestone?.equals(
                RewardChoice.POINTS.value,
                ignoreCase = true
            ) == true
        ) {
            RewardChoice.POINTS
        } else {
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var is copied to a local so it can be smart-cast; the 1 marker tells the reader that
        // an Earningprefs payload follows.
        val earningprefs = this.earningprefs
        if (earningprefs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earningprefs.writeToParcel(parcel, flags)
        }
        if (this.benefitprefs == null) {
            parcel.writeInt(0)
        } else {
            // benefitprefs is a val, so it is used directly; the header must give the reader its
            // nonzero marker and count before the items.
            val benefitIterator = ParcelListWriter.writeListHeader(parcel, 1, this.benefitprefs)
            while (benefitIterator.hasNext()) {
                (benefitIterator.next() as Benefitpref).writeToParcel(parcel, flags)
            }
        }
        if (this.personalizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.personalizations.writeToParcel(parcel, flags)
        }
        val termresponses = this.termresponses
        if (termresponses == null) {
            parcel.writeInt(0)
            // This return works only because termresponses is the last field written; a field
            // added after it would be lost whenever the list is null.
            return
        }
        val termIterator = ParcelListWriter.writeListHeader(parcel, 1, termresponses)
        while (termIterator.hasNext()) {
            (termIterator.next() as PiplTermData).writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preferences> =
            object : Parcelable.Creator<Preferences> {
                override fun createFromParcel(parcel: Parcel): Preferences {
                    val earningprefs: Earningprefs? =
                        if (parcel.readInt() == 0) null else Earningprefs.CREATOR.createFromParcel(parcel)
                    // A nonzero marker is followed by a count, and readItem is called with the
                    // running index until it equals that count, so a count of 0 gives an empty
                    // list, not null.
                    val benefitprefs: ArrayList<Benefitpref>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Benefitpref>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readItem(Benefitpref.CREATOR, parcel, list, index, 1)
                        }
                        list
                    }
                    val personalizations: Personalizations? =
                        if (parcel.readInt() == 0) null else Personalizations.CREATOR.createFromParcel(parcel)
                    var termresponses: ArrayList<PiplTermData>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<PiplTermData>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readItem(PiplTermData.CREATOR, parcel, list, index, 1)
                        }
                        termresponses = list
                    }
                    return Preferences(earningprefs, benefitprefs, personalizations, termresponses)
                }

                override fun newArray(size: Int): Array<Preferences?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
