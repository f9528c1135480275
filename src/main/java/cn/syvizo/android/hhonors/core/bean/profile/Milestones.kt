/*
 * Serializes two nullable night counts and an optional list of tiers into a Parcel. Each nullable
 * Int is preceded by a 0/1 presence flag. The tier list gets a flag, then its size, then each Tier
 * written inline rather than as a tagged parcelable. The creator mirrors this exact order, so the
 * writer and reader must always change together.
 */
package cn.syvizo.android.hhonors.core.bean.profile

@androidx.annotation.Keep
class Milestones(
    val applicableNights: Int? = null,
    val maxNights: Int? = null,
    val tiers: List<Tier>? = null
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // For example, applicableNights = 12 writes 1 then 12, while null writes only 0. A null
        // therefore takes one int and a value takes two.
        if (applicableNights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(applicableNights)
        }
        if (maxNights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxNights)
        }
        if (tiers == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then the size, then each tier in place
            dest.writeInt(1)
            dest.writeInt(tiers.size)
            for (tier in tiers) {
                tier.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Milestones> {
            override fun createFromParcel(parcel: android.os.Parcel): Milestones = Milestones(
                applicableNights = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                maxNights = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                tiers = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // The loop reads exactly size tiers. An empty list is written as flag 1
                        // and size 0, and it comes back as an empty list rather than null. Correct
                        // reading depends on Tier's creator consuming exactly what
                        // Tier.writeToParcel wrote.
                        val size = parcel.readInt()
                        val list = ArrayList<Tier>(size)
                        var index = 0
                        while (index != size) {
                            list.add(Tier.CREATOR.createFromParcel(parcel))
                            index++
                        }
                        list
                    }
                }
            )

            override fun newArray(size: Int): Array<Milestones?> = arrayOfNulls(size)
        }
    }
}
