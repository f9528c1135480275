/*
 * Parcelable page content made of a title, a sharing link, a list of KeyVisual items and a list of
 * SCLPTab items. Each list is written through ParcelListWriter behind a presence flag.
 * SCLPDateCreator reverses the sequence: two strings, then for each list a flag, a count and the
 * elements read by ParcelListReader. Because the two lists share one layout back to back,
 * keyVisuals must be fully consumed before the tabs flag is read.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker

@Keep
@TypeMarker
data class SCLPDate(
    val title: String? = null,
    val sharingLink: String? = null,
    val keyVisuals: List<KeyVisual>? = null,
    val tabs: List<SCLPTab>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(sharingLink)
        if (keyVisuals == null) {
            dest.writeInt(0)
        } else {
            // Writes the presence flag and the list header, then yields the items to write
            val iterator: Iterator<*> = ParcelListWriter.writeListStart(dest, 1, keyVisuals)
            while (iterator.hasNext()) {
                val keyVisual: KeyVisual = iterator.next() as KeyVisual
                keyVisual.writeToParcel(dest, flags)
            }
        }
        // Same layout as keyVisuals, so a null tabs writes just the 0 flag.
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            val iterator: Iterator<*> = ParcelListWriter.writeListStart(dest, 1, tabs)
            while (iterator.hasNext()) {
                val tab: SCLPTab = iterator.next() as SCLPTab
                tab.writeToParcel(dest, flags)
            }
        }
    }

    class SCLPDateCreator : Parcelable.Creator<SCLPDate> {
        override fun createFromParcel(parcel: Parcel): SCLPDate {
            val title = parcel.readString()
            val sharingLink = parcel.readString()
            var keyVisuals: ArrayList<KeyVisual>? = null
            // For example, a flag of 1 followed by a count of 2 yields a two-element list. A flag
            // of 0 leaves keyVisuals null and moves straight on to the tabs flag.
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                keyVisuals = ArrayList(count)
                var index = 0
                while (index != count) {
                    // Each call adds one element and returns the index to continue from, and the
                    // loop stops only when that index equals count.
                    index = ParcelListReader.readElement(KeyVisual.CREATOR, parcel, keyVisuals, index, 1)
                }
            }
            var tabs: ArrayList<SCLPTab>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                tabs = ArrayList(count)
                var index = 0
                while (index != count) {
                    index = ParcelListReader.readElement(SCLPTab.CREATOR, parcel, tabs, index, 1)
                }
            }
            return SCLPDate(
                title, sharingLink, keyVisuals, tabs
            )
        }

        override fun newArray(size: Int): Array<SCLPDate?> {
            return newSCLPDateArray(size)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator.newArray
         * expects.
         */
        fun newSCLPDateArray(size: Int): Array<SCLPDate?> {
            return arrayOfNulls<SCLPDate>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCLPDate> = SCLPDateCreator()
    }
}
