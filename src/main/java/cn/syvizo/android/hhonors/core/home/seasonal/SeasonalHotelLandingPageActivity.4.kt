package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import unnamed.DescriptionTextColor
import unnamed.ExpandableText
import unnamed.clickableItem
import unnamed.withTestTag

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {
    /**
     * Accessing this before it is assigned throws. Inside CardItem, the carouselIndex parameter
     * shadows this property.
     */
    lateinit var carouselIndex: MutableIntState

    // Card for one hotel: cover image or video carousel, tag, opening time, VR link,
    // name, promotion, description and booking button.
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun CardItem(
        hotel: CampaignHotel,
        activity: SeasonalHotelLandingPageActivity,
        carouselState: LazyListState,
        carouselIndex: Int,
        sizeCarousel: Int,
        onIndexChange: (Int) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("hotelCard"),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // 酒店图片
            Box(contentAlignment = Alignment.TopStart) {
                // Carousel media takes priority over the cover image. A null or empty carousel
                // falls back to the static cover.
                when {
                    !hotel.carousel.isNullOrEmpty() -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.8f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The pager receives the shared list state and the current index. Page
                        // changes are reported back through onIndexChange rather than stored here.
                        activity.VideoAndCoverPager(
                            Modifier
                                .fillMaxSize()
                                .withTestTag("hotelVideo"), carouselState, carouselIndex, sizeCarousel, onIndexChange,
                            hotel.carousel
                        )
                    }


                    else ->  {
                        // A missing cover URL becomes an empty model for Glide rather than null.
                        GlideImage(
                            model = hotel.coverImage?.url ?: "",
                            contentDescription = "Image",
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("hotelCover")
                                .aspectRatio(1.8f),
                            contentScale = ContentScale.Crop
                        )
                        // Same 1.8 aspect ratio as the cover, so the overlay lines up exactly with
                        // the image. The stops darken the top and bottom edges and leave the
                        // middle clear, behind the white opening-time text and the VR icon. This
                        // overlay is drawn only in the cover branch, not over the carousel.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.8f)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Black.copy(alpha = 0.5f),
                                            Color.Black.copy(alpha = 0.25f),
                                            Color.Black.copy(alpha = 0.1f),
                                            Color.Transparent,
                                            Color.Transparent,
                                            Color.Transparent,
                                            Color.Black.copy(alpha = 0.1f),
                                            Color.Black.copy(alpha = 0.25f),
                                            Color.Black.copy(alpha = 0.5f)
                                        )
                                    )
                                )
                        )
                    }
                }
                // 大小标
                if (!hotel.tagImage?.url.isNullOrEmpty()) GlideImage(
                    model = hotel.tagImage?.url ?: "",
                    contentDescription = "New",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .width(120.dp)
                        .height(40.dp)
                        .align(Alignment.TopStart)
                )
                // 出现时间
                Text(
                    "${hotel.open?.prefix ?: ""} ${hotel.open?.time ?: ""}",
                    modifier = Modifier
                        .semantics { }
                        .padding(top = 19.dp, end = 12.dp)
                        .align(Alignment.TopEnd),
                    color = Color.White,
                    fontSize = 10.sp,
                    maxLines = 1
                )
                // Vr image
                val vrImageUrl = hotel.vr?.icon?.url
                val vrLinkUrl = hotel.vr?.link
                // The VR icon appears only when both the icon URL and the link are non-empty. The
                // check also smart-casts vrLinkUrl to non-null for openVrView.
                if (!vrImageUrl.isNullOrEmpty() && !vrLinkUrl.isNullOrEmpty()) {
                    GlideImage(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = 8.dp)
                            .size(24.dp)
                            .withTestTag("linkIcon")
                            .clickableItem { openVrView(activity, vrLinkUrl) },
                        model = vrImageUrl,
                        contentDescription = "ConfigIcon",
                    )
                }
            }
            // A null name shows as an empty line. Long names are cut to one line with an ellipsis.
            Text(
                text = hotel.name ?: "",
                modifier = Modifier
                    .padding(start = 12.dp, top = 9.dp, end = 12.dp)
                    .fillMaxWidth()
                    .semantics { },
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The whole promotion block, including its padding, is skipped when the promotion is
            // null or empty. The Text below uses hotel.promotion directly because of this check.
            if (!hotel.promotion.isNullOrEmpty()) Box(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp
                ), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = hotel.promotion,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF007293),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .semantics { }
                        .fillMaxWidth(),
                )
            }
            // 描述及预定
            Spacer(modifier = Modifier.height(6.dp))
            // Bottom alignment keeps the booking button level with the last line of the
            // description as it expands. The description's weight(1f) gives it whatever width the
            // button leaves.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                ExpandableText(
                    text = hotel.description ?: "",
                    style = TextStyle(color = DescriptionTextColor, fontSize = 10.sp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                        .semantics { }

                )
                // Click handling is applied before padding, so the padded area inside the rounded
                // background is also tappable.
                Text(
                    activity.getString(R.string.hh_home_list_latest_hotel_btn),
                    modifier = Modifier
                        .background(
                            color = Color(0xFF002F61),
                            shape = RoundedCornerShape(4.dp),
                        )
                        .clickableItem { onHotelClick2(activity, hotel) }
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .semantics { },
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
            // Fixed gap below each card, which separates consecutive cards.
            Spacer(modifier = Modifier.height(14.dp))
        }

    }

}
