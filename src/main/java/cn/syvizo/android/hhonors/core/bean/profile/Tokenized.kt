/*
 * Pairs an optional token with optional GraphQL error details and parcels both. The nested details
 * are marked with an int flag so the reader knows whether to build them.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrorDetails
import kotlinx.parcelize.parcelableCreator

@Keep
data class Tokenized(
    val token: String? = null,
    val extensions: GraphQLErrorDetails? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        // 0 means absent and 1 means present, and createFromParcel checks this same int before it
        // reads any GraphQLErrorDetails fields.
        if (extensions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extensions.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tokenized> = object : Parcelable.Creator<Tokenized> {
            // parcelableCreator looks up the CREATOR of GraphQLErrorDetails; reads must follow the
            // token, then flag, then details order used by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Tokenized(
                token = parcel.readString(),
                extensions = if (parcel.readInt() == 0) null else parcelableCreator<GraphQLErrorDetails>().createFromParcel(
                    parcel
                )
            )

            override fun newArray(size: Int) = arrayOfNulls<Tokenized>(size)
        }
    }
}
