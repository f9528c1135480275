/*
 * Holds two optional lists, active and eligible, and copies them into and out of a Parcel.
 * writeToParcel writes each list as a presence flag, then its size, then each element through that
 * element's own writeToParcel. CREATOR reads back the same fields in the same order, so the two
 * methods must change together. A null list writes a single 0 and comes back null. An empty list
 * writes 1 then 0 and comes back as an empty ArrayList, not null.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import cn.syvizo.android.hhonors.core.bean.profile.Eligible
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
class CreateCampaignRegistrationMutationData1(
    @Nullable
    val active: List<Active>? = null,
    @Nullable
    val eligible: List<Eligible>? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 1/0 flag comes first so the reader can tell a null list from an empty one, which a
        // size alone could not show.
        if (active != null) {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read; two
            // items write 1, 2, then two element records.
            dest.writeInt(active.size)
            for (item in active) {
                item.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // Writing eligible only starts after every active element is written, so its flag sits
        // right after the last active record.
        if (eligible != null) {
            dest.writeInt(1)
            dest.writeInt(eligible.size)
            for (item in eligible) {
                item.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @NonNull
        @JvmField val CREATOR = object : Parcelable.Creator<CreateCampaignRegistrationMutationData1> {
            override fun createFromParcel(parcel: Parcel): CreateCampaignRegistrationMutationData1 {
                // This mirrors writeToParcel step for step; reading eligible's data before all of
                // active's would misplace every later read.
                val active = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is presized to the read count, and a size of 0 yields an empty list
                    // with no element reads.
                    ArrayList<Active>(size).apply {
                        for (i in 0 until size) {
                            // Each Active record uses up exactly the bytes its own writer wrote,
                            // which is what puts the next read on the right field.
                            add(Active.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                val eligible = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Eligible>(size).apply {
                        for (i in 0 until size) {
                            add(Eligible.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
                return CreateCampaignRegistrationMutationData1(
                    active,
                    eligible
                )
            }

            // Returns an array of the given length with every slot null, for callers that read
            // arrays of this type from a Parcel.
            override fun newArray(size: Int): Array<CreateCampaignRegistrationMutationData1?> = arrayOfNulls(size)
        }
    }
}
