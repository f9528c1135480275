/*
 * Draws a restaurant detail screen in Jetpack Compose: an image pager (or a default picture when
 * there are no images), a back button over a top gradient, and a rounded card below holding the
 * name, description, opening hours and contact rows. SearchHotelDiningComposable places every
 * piece in one ConstraintLayout and passes the restaurant and both contact callbacks down to Card.
 * Card builds one row per valid contact detail, and ActiveButton ends each row. Every
 * email-or-phone choice in the file is an exact, case-sensitive test for the type "Email", and any
 * other type, null included, is treated as a phone. Callbacks always receive the whole information
 * string, never one of the pieces it is split into for display.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.ContactDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelRestaurantHoursOfOperation
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelRestaurantsHoursOfOperationDay
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant

/**
 * The callbacks default to empty lambdas, so a caller may pass only the restaurant; nothing here
 * keeps state beyond the pager position and the scroll position.
 */
@Composable
fun SearchHotelDiningComposable(
    restaurant: Restaurant,
    onBack: () -> Unit = {},
    onEmailClick: (String) -> Unit = {},
    onPhoneClick: (String) -> Unit = {},
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // imageColumn is used only in the no-image branch, while imagePager, imageShadow1 and
        // imageIndicator are used only in the pager branch; imageShadow2, back and content are
        // placed in both.
        val (imagePager, imageColumn, back, imageShadow2, imageShadow1, imageIndicator, content) = createRefs()
        // The indicator bottom and the card top hang off this line at 45% of the layout height.
        val anchor = createGuidelineFromTop(0.45f)
        // At most the first five images reach the pager, so a list of eight gives five pages; a
        // null list stays null here.
        val images = restaurant.images?.take(5)
        // With no images after the cap, one cropped default drawable takes the top of the screen
        // instead of the pager, the bottom gradient and the indicator.
        if (images?.size.orZero() == 0) {
            Image(
                painter = painterResource(R.drawable.ic_fab_default_image),
                contentScale = ContentScale.Crop,
                contentDescription = "default_image",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(imageColumn) {
                        top.linkTo(parent.top)
                    }
                    .testTag("defaultImage")
            )
        } else {
            // The page count is read through a lambda, so it follows the capped list; eight images
            // still give five pages.
            val pagerState = rememberPagerState(pageCount = { images?.size ?: 0 })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(Color(0xFF000000))
                    .constrainAs(imagePager) {
                        top.linkTo(parent.top)
                    }
            ) {
                // Each page loads the url at its own index, and a missing entry or url passes an
                // empty string as the model.
                AsyncImage(
                    previewPlaceholder = R.drawable.ic_fab_default_image,
                    model = images?.getOrNull(it)?.url ?: "",
                    contentScale = ContentScale.Crop,
                    contentDescription = "image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )
            }
            // This gradient runs from fully transparent at the indicator's top to black at 0xB3
            // alpha (about 70%) at the pager's bottom, because fillToConstraints stretches it
            // between those two edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(imageShadow1) {
                        top.linkTo(imageIndicator.top)
                        bottom.linkTo(imagePager.bottom)
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color(0x00000000), Color(0xB3000000))
                        )
                    )
            )
            // The indicator gets the page count and the current page from the pager state, so it
            // updates on each swipe, and its bottom rests on the 45% guideline.
            Indicator(
                Modifier.constrainAs(imageIndicator) {
                    bottom.linkTo(anchor)
                },
                pagerState.pageCount,
                pagerState.currentPage,
                true
            )
        }
        // This gradient is drawn in both branches, darkest at the parent top and fading to
        // transparent at the back button's bottom edge, so its height follows the button's height
        // plus the system bar inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(imageShadow2) {
                    top.linkTo(parent.top)
                    bottom.linkTo(back.bottom)
                    height = Dimension.fillToConstraints
                }
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color(0xB3000000), Color(0x00000000))
                    )
                )
        )
        // Modifier order matters here: the system bar inset is added outside the 44dp box, and the
        // 10dp padding inside it leaves a 24dp drawn icon; clickable comes after the padding, so
        // only that 24dp area takes taps.
        Image(
            painter = painterResource(R.drawable.ic_vec_back_circle),
            contentDescription = "back",
            modifier = Modifier
                .systemBarsPadding()
                .size(size = 44.dp)
                .padding(all = 10.dp)
                .constrainAs(back) {
                    start.linkTo(parent.start)
                }
                .clickable {
                    onBack()
                }
                .testTag("back")
        )
        // The card's top is on the guideline and its bottom on the parent, so in a 2000px-tall
        // layout it starts at 900px and is 1100px tall.
        Card(
            restaurant,
            Modifier.constrainAs(content) {
                top.linkTo(anchor)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            },
            onEmailClick,
            onPhoneClick
        )
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in; the caller's modifier carries the constraints
 * that decide the card's height.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Card(
    restaurant: Restaurant,
    modifier: Modifier,
    onEmailClick: (String) -> Unit,
    onPhoneClick: (String) -> Unit,
) {
    // The background is applied before the padding, so the rounded surface also covers the 20dp
    // top and 28dp side padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .padding(top = 20.dp)
            .padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = restaurant.name ?: "",
            style = AppTheme.textStyles.title,
            color = AppTheme.colors.titleText,
            modifier = Modifier
                .padding(start = 0.dp)
                .testTag("name")
        )
        Spacer(Modifier.height(12.dp))
        // weight(1f) gives this column all height left between the title and the closing spacer,
        // and verticalScroll lets long content scroll while the name stays fixed.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Label(stringResource(R.string.f_and_b_restaurant_description))
            Spacer(Modifier.height(4.dp))
            // The description goes through HtmlFormatter and then toString(), so only its
            // characters reach the Text; a null description becomes an empty string first.
            Text(
                text = HtmlFormatter.fromHtmlFormatted(restaurant.description ?: "", true).toString(),
                color = BodyTextColor,
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp)
                    .testTag("description")
            )
            // The hours section appears only when hoursOfOperationString() returns non-null,
            // non-empty text; the call is made again below to get the text.
            if (restaurant.hoursOfOperationString().isNullOrEmpty().not()) {
                Label(stringResource(R.string.f_and_b_restaurant_hours_of_operation))
                Spacer(Modifier.height(4.dp))
                Text(
                    text = restaurant.hoursOfOperationString() ?: "",
                    style = AppTheme.textStyles.body,
                    color = AppTheme.colors.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp)
                        .testTag("hoursOfOperation")
                )
            }
            // Only details whose isValid is true are kept; if the list is null or none pass, the
            // whole contact section, heading included, is skipped.
            val contactDetails = restaurant.contactDetails?.filter { it.isValid }
            if (contactDetails.isNullOrEmpty().not()) {
                Label(stringResource(R.string.hh_contact_info))
                contactDetails?.forEach { contactDetail ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The label resource is chosen from the type and gets an empty string as
                        // its format argument.
                        Text(
                            text = stringResource(
                                id = if (contactDetail.type == "Email") {
                                    R.string.f_and_b_restaurant_email
                                } else {
                                    R.string.f_and_b_restaurant_phone
                                },
                                ""
                            ),
                            fontSize = 12.sp,
                            color = CaptionTextColor,
                        )
                        // FlowRow wraps the number pieces and the button onto new lines once the
                        // width left beside the label runs out, with 8dp gaps across and 6dp
                        // between lines.
                        FlowRow(
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 2.dp)
                                .testTag(
                                    if (contactDetail.type == "Email") "email" else "phone"
                                ),
                            itemVerticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // Several entries are separated by full-width commas
                            (contactDetail.information ?: "").split("，").filter { it.isNotBlank() }
                                .forEach {
                                    // Splitting "111，222，" gives "111", "222" and an empty piece
                                    // that the blank filter drops, so two texts appear; ASCII
                                    // commas do not split.
                                    Text(
                                        text = it,
                                        color = BodyTextColor,
                                        fontSize = 12.sp,
                                        lineHeight = 12.sp
                                    )
                                }
                            // The button comes after all pieces, and its click sends the unsplit
                            // information, so "111，222" reaches the callback whole.
                            ActiveButton(
                                contactDetail,
                                onClick = {
                                    if (contactDetail.type == "Email") {
                                        onEmailClick.invoke(contactDetail.information ?: "")
                                    } else {
                                        onPhoneClick.invoke(contactDetail.information ?: "")
                                    }
                                })
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * The 12dp top padding on every heading is the gap between sections, because the sections have no
 * spacer before them.
 */
@Composable
fun Label(text: String) {
    Text(
        text = text,
        style = AppTheme.textStyles.label,
        color = AppTheme.colors.titleText,
        modifier = Modifier.padding(top = 12.dp)
    )
}

/**
 * Email details get a copy icon, copy text and the tag "copyButton"; any other type gets the call
 * icon, call text and "callButton".
 */
@Composable
fun ActiveButton(contactDetail: ContactDetail, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.primary,
                shape = RoundedCornerShape(size = 2.dp)
            )
            .padding(horizontal = 4.dp)
            .testTag(
                if (contactDetail.type == "Email") "copyButton" else "callButton"
            )
            .clickable {
                onClick()
            }
    ) {
        Icon(
            painter = painterResource(
                if (contactDetail.type == "Email") {
                    R.drawable.ic_vec_copy
                } else {
                    R.drawable.ic_vec_call_phone
                }
            ),
            contentDescription = "copyIcon",
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.primary
        )
        Text(
            text = stringResource(
                id = if (contactDetail.type == "Email") {
                    R.string.hh_copy
                } else R.string.stays_hotel_call
            ),
            color = AppTheme.colors.primary,
            lineHeight = 12.sp,
            style = AppTheme.textStyles.body
        )
    }
}

/**
 * The preview passes no images, so it shows the default-image branch; its second contact has the
 * lowercase type "phone", which falls into the non-Email branch.
 */
@Preview
@Composable
fun SearchHotelDiningComposablePreview() {
    val contactDetails = listOf(
        ContactDetail("dining@hotel.example", "Email"),
        ContactDetail("000-000-0000", "phone")
    )
    val hoursOfOperation = HotelRestaurantHoursOfOperation(
        mutableListOf(
            HotelRestaurantsHoursOfOperationDay("11:00 AM", "06:30 AM"),
            HotelRestaurantsHoursOfOperationDay("09:30 PM", "12:00 PM")
        ),
        mutableListOf(
            HotelRestaurantsHoursOfOperationDay("11:00 AM", "06:30 AM"),
            HotelRestaurantsHoursOfOperationDay("09:30 PM", "12:00 PM")
        )
    )
    SearchHotelDiningComposable(
        Restaurant(
            name = "示例中餐厅",
            description = "\u9910\u5385\u4e8e2012\u5e7412\u670812\u65e5\u5f00\u4e1a\uff0c\u957f\u4e8e\u6c5f\u6d59\u83dc\u7cfb\uff0c\u5728\u6d59\u6c5f\u963f\u5df4\u963f\u5df4\u963f\u5df4\u5df4\u7238\u7238\u7238\u7238\u7238\u7238\uff0c\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u3002\u5927\u53d1\u53d1\u53d1\u987a\u4e30\u53d1\u5230\u4ed8\u521a\u53d1\u5b8c\u7ed9\u5a03\u5bcc\u7ef4\u5b89\u53d1\u3002\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u963f\u5df4\u3002\u5927\u53d1\u53d1\u7fa4\u53d1\u3002",
            images = null,
            contactDetails = contactDetails,
            hoursOfOperation = hoursOfOperation
        )
    )
}
