/*
 * Holds one marketing activity record and writes it to a Parcel so it can pass between Android
 * components. MarketingActivityCreator reads the fields back in the same order. Each nullable
 * object field is written as a 0 or 1 presence int before its value, so the writer and the creator
 * must always change together.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.graphql.type.MarketingActivityChannelType
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class MarketingActivity(
    val id: String,
    val name: String? = null,
    val activityType: ActivityType? = null,
    val data: Any? = null,
    val channel: MarketingActivityChannelType? = null,
    val published: Boolean? = null,
    val campaignName: String? = null,
    val campaignInternalTrackingCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel exactly. data goes through writeValue, so
     * it must hold a type that Parcel supports, or the call throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(name)
        if (activityType == null) writeInt(0) else {
            writeInt(1)
            activityType.writeToParcel(dest, flags)
        }
        writeValue(data)
        if (channel == null) writeInt(0) else {
            writeInt(1)
            // The enum is stored by its constant name, and the reader restores it with valueOf.
            writeString(channel.name)
        }
        if (published == null) writeInt(0) else ParcelBooleanWriter.write(dest, 1, published)
        writeString(campaignName)
        writeString(campaignInternalTrackingCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingActivity> = MarketingActivityCreator()
    }
}
