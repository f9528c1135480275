/*
 * Holds the parts of a campaign landing page and moves them across a Parcel field by field in
 * declaration order. Strings go straight through writeString and readString. The nullable
 * Booleans, the nested CampaignLandingContent and the footer and header lists each write an int
 * marker first, with 0 meaning null. Nested objects and list items serialize themselves, and
 * CampaignLandingCreator rebuilds them through their own CREATOR objects. Nothing in the stream
 * names a field, so writeToParcel and createFromParcel must handle the same fields in the same
 * order, or every later value is misread.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker

/**
 * Not a data class, so instances compare by identity and have no generated copy.
 */
@Keep
@TypeMarker
class CampaignLanding(
    
    val campaignName: String? = null,
    
    val campaignType: String? = null,
    
    val channel: String? = null,
    
    val code: String? = null,
    
    val containFaq: Boolean? = null,
    
    val containTC: Boolean? = null,
    
    val content: CampaignLandingContent? = null,
    
    val enableSearching: Boolean? = null,
    
    val endDate: String? = null,
    
    val faq: String? = null,
    
    val footer: List<CampaignLandingFooter>? = null,
    
    val header: List<CampaignLandingHeader>? = null,
    
    val name: String? = null,
    
    val order: String? = null,
    
    val startDate: String? = null,
    
    val termsAndConditions: String? = null,
    
    val trackingCode: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel,
     * because the two are tied only by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CampaignLanding: campaignName (String?, nullable)
        dest.writeString(campaignName)
        // CampaignLanding: campaignType (String?, nullable)
        dest.writeString(campaignType)
        // CampaignLanding: channel (String?, nullable)
        dest.writeString(channel)
        // CampaignLanding: code (String?, nullable)
        dest.writeString(code)
        // CampaignLanding: containFaq (Boolean?, nullable)
        val containFaq = this.containFaq
        // The value is copied into a local so the null check smart-casts it to Boolean. Null
        // writes 0; otherwise ParcelBooleanWriter gets flag 1 and the value. The reader expects a
        // nonzero marker followed by an int that is nonzero for true.
        if (containFaq == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeBoolean(dest, 1, containFaq)
        }
        // CampaignLanding: containTC (Boolean?, nullable)
        val containTC = this.containTC
        // Same null encoding as containFaq, decoded by the same two-int pattern in the reader.
        if (containTC == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeBoolean(dest, 1, containTC)
        }
        // CampaignLanding: content (CampaignLandingContent?, nullable)
        val content = this.content
        // Unlike the Boolean fields, the marker 1 is written here directly. The nested object then
        // writes its own fields into the same parcel, and CampaignLandingContent.CREATOR reads
        // them back.
        if (content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content.writeToParcel(dest, flags)
        }
        // CampaignLanding: enableSearching (Boolean?, nullable)
        val enableSearching = this.enableSearching
        // Encoded the same way as containFaq.
        if (enableSearching == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeBoolean(dest, 1, enableSearching)
        }
        // CampaignLanding: endDate (String?, nullable)
        dest.writeString(endDate)
        // CampaignLanding: faq (String?, nullable)
        dest.writeString(faq)
        // CampaignLanding: footer (List<CampaignLandingFooter>?, nullable)
        val footer = this.footer
        // Null becomes one 0. Otherwise the list goes to ParcelListWriter with flag 1, and each
        // CampaignLandingFooter its iterator supplies writes itself. The reader expects a nonzero
        // marker and a count before the items.
        if (footer == null) {
            dest.writeInt(0)
        } else {
            val __footerFlag = 1
            val __footerWriter = ParcelListWriter.writeSizeAndIterate(dest, __footerFlag, footer)
            while (__footerWriter.hasNext()) {
                val item = __footerWriter.next() as CampaignLandingFooter
                item.writeToParcel(dest, flags)
            }
        }
        // CampaignLanding: header (List<CampaignLandingHeader>?, nullable)
        val header = this.header
        // Same list layout as footer, with CampaignLandingHeader items.
        if (header == null) {
            dest.writeInt(0)
        } else {
            val __headerFlag = 1
            val __headerWriter = ParcelListWriter.writeSizeAndIterate(dest, __headerFlag, header)
            while (__headerWriter.hasNext()) {
                val item = __headerWriter.next() as CampaignLandingHeader
                item.writeToParcel(dest, flags)
            }
        }
        // CampaignLanding: name (String?, nullable)
        dest.writeString(name)
        // CampaignLanding: order (String?, nullable)
        dest.writeString(order)
        // CampaignLanding: startDate (String?, nullable)
        dest.writeString(startDate)
        // CampaignLanding: termsAndConditions (String?, nullable)
        dest.writeString(termsAndConditions)
        // CampaignLanding: trackingCode (String?, nullable)
        dest.writeString(trackingCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLanding> = CampaignLandingCreator()
    }

    class CampaignLandingCreator : Parcelable.Creator<CampaignLanding> {
        /**
         * Reads each field in exactly the order writeToParcel wrote it. A reorder on either side
         * shifts every following read.
         */
        override fun createFromParcel(parcel: Parcel): CampaignLanding {
            val _campaignName = parcel.readString()
            val _campaignType = parcel.readString()
            val _channel = parcel.readString()
            val _code = parcel.readString()
            // For the ints 1 then 0 this yields false. A lone 0 yields null and consumes no second
            // int.
            val _containFaq = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            }
            val _containTC = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            }
            // The nested creator consumes its fields from the parcel only when the marker is
            // nonzero.
            val _content = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CampaignLandingContent.CREATOR.createFromParcel(parcel)
                }
            }
            val _enableSearching = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            }
            val _endDate = parcel.readString()
            val _faq = parcel.readString()
            // Reads the count after the marker and fills a presized list, calling readNext with
            // the returned index until it equals the count.
            val _footer = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val __listSize: Int = parcel.readInt()
                    val __list = ArrayList<CampaignLandingFooter>(__listSize)
                    var i = 0
                    while (i != __listSize) {
                        i = ParcelListReader.readNext(CampaignLandingFooter.CREATOR, parcel, __list, i, 1)
                    }
                    __list
                }
            }
            val _header = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val __listSize: Int = parcel.readInt()
                    val __list = ArrayList<CampaignLandingHeader>(__listSize)
                    var i = 0
                    while (i != __listSize) {
                        i = ParcelListReader.readNext(CampaignLandingHeader.CREATOR, parcel, __list, i, 1)
                    }
                    __list
                }
            }
            val _name = parcel.readString()
            val _order = parcel.readString()
            val _startDate = parcel.readString()
            val _termsAndConditions = parcel.readString()
            val _trackingCode = parcel.readString()
            // Arguments are positional and follow the constructor's declaration order, which
            // matches the read order above.
            return CampaignLanding(
                _campaignName, _campaignType, _channel, _code, _containFaq, _containTC, _content, _enableSearching,
                _endDate, _faq, _footer, _header, _name, _order, _startDate, _termsAndConditions, _trackingCode
            )
        }

        /**
         * Builds an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CampaignLanding?> {
            return arrayOfNulls<CampaignLanding?>(size)
        }
    }
}
