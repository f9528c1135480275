/*
 * Binds a campaign hotel card in a list. The hotel arrives wrapped in a HotelItem, which the
 * companion's createItem packs into a TypedPayload, and bind() fills the images and texts from it,
 * using an empty string for any missing value. Whether the hotel has a promotion decides which of
 * two description views is shown and how the card is constrained. A click hands the hotel to the
 * delegate's clicker.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel

class CampaignHotelViewHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_home_list_latest_hotel_inner_card
) : ItemViewHolder<CampaignHotelDelegate,  ItemHomeListLatestHotelInnerCardBinding,CampaignHotelViewHolder.HotelItem>(parent, layoutId) {

    override fun bind(v: CampaignHotelDelegate, index: Int, item: HotelItem?) {

        val binding = binding
        // With no item or no hotel, bind returns early and the views keep whatever the previous
        // binding left.
        val hotel = item?.hotel ?: return

        binding.run {
            // Despite its name, this empty string is the fallback for every missing text and image
            // URL.
            val noImage = ""
            val context = getContext()
            ImageLoader.loadImage(context, hotel.coverImage?.url ?: noImage, binding.coverImage)
            binding.name.text = hotel.name ?: noImage
            // Prefix and time are joined by a space, so if both are missing the text is a single
            // space.
            binding.openTime.text = "${hotel.open?.prefix ?: noImage} ${hotel.open?.time ?: noImage}"
            binding.description.text = hotel.description ?: noImage
            ImageLoader.showImage(context, hotel.tagImage?.url ?: noImage, binding.tagImage)

            // A null or empty promotion hides the promotion and the normal description, and shows
            // the alternate description view instead.
            if (hotel.promotion.isNullOrEmpty()) {
                (binding.promotion).apply {
                    text = noImage
                    visibility = View.INVISIBLE
                }
                (binding.description).apply {
                    visibility = View.INVISIBLE
                }
                (binding.descriptionForPromotionEmpty).apply {
                    visibility = View.VISIBLE
                    text = hotel.description ?: noImage
                }
                (binding.cardLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = R.id.hotelDescForPromotionIsEmpty
                    bottomToBottom = topToTop
                }
            } else {
                (binding.promotion).apply {
                    text = hotel.promotion
                    visibility = View.VISIBLE
                }
                (binding.description).apply {
                    visibility = View.VISIBLE
                }
                (binding.descriptionForPromotionEmpty).apply {
                    visibility = View.INVISIBLE
                    text = noImage
                }
                (binding.cardLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            binding.root.setOnClickListener {
                // clicker() returns a function, which is then called with the bound hotel.
                v.clicker()(hotel)
            }
        }
    }

    companion object HotelItemFactory {
        fun createItem(hotel: CampaignHotel): TypedPayload {
            return TypedPayload(
                data = HotelItem(hotel)
            )
        }
    }

    class HotelItem(val hotel: CampaignHotel)
}
