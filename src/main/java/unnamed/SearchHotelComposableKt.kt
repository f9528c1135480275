/*
 * Builds the dining part of a hotel detail screen in Jetpack Compose: a tab row that switches
 * between room types and dining, and a dining layout with an optional promotion banner and a card
 * per restaurant. Both top-level composables collect a StateFlow of SearchHotelUIState and read
 * the same two fields, restaurantOverview and foodAndBeveragePromotion, so the dining tab appears
 * exactly when the dining layout has a section to draw. No selection is kept here: the highlighted
 * tab comes from contentTabIndex in the state, and every click only reports a tab index, promotion
 * or restaurant through a callback. The file-level opt-in lets the code use Glide's experimental
 * GlideImage composable.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package unnamed

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.FoodAndBeveragePromotion
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant
import cn.syvizo.android.hhonors.core.bean.hoteldetail.RestaurantOverview

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 酒店详情页 Tab 布局
 * */
@Composable
fun SearchHotelContentTabComposable(
    uiState: StateFlow<SearchHotelUIState>,
    onTabClick: (Int) -> Unit
) {
    // Collecting the flow as Compose state makes the tab row recompose whenever the owner emits a
    // new SearchHotelUIState, such as a changed contentTabIndex after onTabClick.
    val state by uiState.collectAsState()
    // A null overview, a null restaurant list and an empty list all count as no overview, because
    // isNullOrEmpty treats the null from the safe call as empty.
    val hasOverview = !state.restaurantOverview?.restaurants.isNullOrEmpty()
    val hasPromotion = state.foodAndBeveragePromotion != null
    // With neither restaurants nor a promotion there is nothing to switch to, so the else branch
    // draws a plain room-type title instead of two tabs.
    if (hasOverview || hasPromotion) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1, 2 and 1 split the leftover width so each tab sits about a quarter in from
            // its edge; for a 400 dp row after the tabs take 100 dp, the gaps are 75, 150 and 75
            // dp.
            Spacer(modifier = Modifier.weight(1f))
            ContentTabItem(
                text = stringResource(id = R.string.search_hotel_room_type),
                tag = "reservationTab",
                selected = state.contentTabIndex == 0,
                index = 0,
                onTabClick = onTabClick
            )
            Spacer(modifier = Modifier.weight(2f))
            ContentTabItem(
                text = stringResource(id = R.string.f_and_b_dining_tab),
                tag = "fAndBTab",
                selected = state.contentTabIndex == 1,
                index = 1,
                onTabClick = onTabClick
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    } else {
        // The 28 dp start padding stands in for the centred tab position, and the title is never
        // clickable, so onTabClick cannot fire in this branch.
        Text(
            text = stringResource(id = R.string.search_hotel_room_type),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 12.dp),
            style = AppTheme.textTheme.regular,
            color = AppTheme.colors.surface
        )
    }
}

/**
 * Preview data has a promotion and two restaurants with seven images each, so it takes the two-tab
 * branch.
 */
@Preview
@Composable
fun SearchHotelContentTabComposablePreview() {
    val state = MutableStateFlow(
        SearchHotelUIState(
            foodAndBeveragePromotion = FoodAndBeveragePromotion(
                deeplink = "https://baidu.com",
                banner = "https://img.example/cp/ca11l7y.jpeg"
            ),
            restaurantOverview = RestaurantOverview(
                restaurants = buildList {
                    // it is the restaurant index 0 or 1, handed to format on the name string.
                    repeat(2) {
                        this += Restaurant(
                            name = "钱湖阁中餐厅".format(it),
                            images = buildList {
                                repeat(7){
                                    this += HotelImage("https://img.example/cp/ca11l7y.jpeg")
                                }
                            }
                        )
                    }

                }
            )
        )
    )
    // The empty lambda ignores tab clicks, so the selected tab in the preview stays at the default
    // contentTabIndex.
    SearchHotelContentTabComposable(state) {}
}


/**
 * 餐饮布局
 * */
@Composable
fun SearchHotelDiningLayoutComposable(
    uiState: StateFlow<SearchHotelUIState>,
    onPromotionClick: (FoodAndBeveragePromotion) -> Unit = {},
    onRestaurantClick: (Restaurant) -> Unit = {},
) {
    // Reads the same state as the tab row, so a new emission redraws both sections.
    val state by uiState.collectAsState()
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The discount label and banner are drawn only for a non-null promotion, and the promotion
        // object itself is passed on so the click hands it back unchanged.
        state.foodAndBeveragePromotion?.let {
            DiningLabel(
                iconRes = R.drawable.ic_vec_tag_discount,
                text = stringResource(id = R.string.f_and_b_discount_section),
                tag = "discountLabel"
            )
            DiscountItem(it, onPromotionClick)
        }

        // takeIf turns an empty list into null, so an empty restaurant list draws no heading,
        // matching the hasOverview check in the tab row.
        state.restaurantOverview?.restaurants?.takeIf { it.isNotEmpty() }?.let {
            DiningLabel(
                iconRes = R.drawable.ic_vec_tag_dining,
                text = stringResource(id = R.string.f_and_b_restaurant_section),
                tag = "diningLabel"
            )
            // Each restaurant becomes one card in list order; they sit in a plain Column, so all
            // of them are composed at once, not lazily.
            it.forEach { restaurant ->
                RestaurantItem(restaurant, onRestaurantClick)
            }
        }
    }
}


/**
 * Restaurants in this preview have no images, which shows the default-image branch of
 * RestaurantItem.
 */
@Preview
@Composable
fun SearchHotelDiningLayoutComposablePreview() {
    val state = MutableStateFlow(
        SearchHotelUIState(
            foodAndBeveragePromotion = FoodAndBeveragePromotion(
                deeplink = "https://baidu.com",
                banner = "https://img.example/cp/ca11l7y.jpeg"
            ), restaurantOverview = RestaurantOverview(
                restaurants = buildList {
                    repeat(2) {
                        this += Restaurant(
                            name = "钱湖阁中餐厅".format(it)
                        )
                    }

                }
            )
        )
    )
    SearchHotelDiningLayoutComposable(state, {}, {})
}

/**
 * A tab is one label whose style depends on selected, plus a 52 dp underline drawn only when
 * selected; the click reports the fixed index it was given, not the selected state.
 */
@Composable
fun ContentTabItem(
    text: String,
    tag: String,
    selected: Boolean,
    index: Int,
    onTabClick: (Int) -> Unit
) {
    // clickableAction and testTag sit on the whole column, so the label and the space for the
    // underline are one target under one tag.
    Column(
        modifier = Modifier
            .clickableAction { onTabClick(index) }
            .testTag(tag),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = text,
            style = if (selected) AppTheme.textTheme.selected else AppTheme.textTheme.regular,
            color = AppTheme.colors.surface
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Unselected tabs get no underline and so are 2 dp shorter, which the row's vertical
        // centring absorbs.
        if (selected) {
            Divider(
                modifier = Modifier.width(52.dp),
                thickness = 2.dp,
                color = AppTheme.colors.primary
            )
        }
    }
}


/**
 * 酒店详情页 酒店折扣展示
 * */
@Composable
fun DiscountItem(data: FoodAndBeveragePromotion, onPromotionClick: (FoodAndBeveragePromotion) -> Unit) {
    // The card wraps the banner in 16 dp side and 10 dp vertical margins with 6 dp rounded
    // corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
        elevation = 4.dp,
        shape = RoundedCornerShape(6.dp),
        backgroundColor = AppTheme.colors.onPrimary

    ) {
        // The banner URL is handed to Glide unchanged, with no failure placeholder here, and a 2.5
        // ratio fixes height from width: a 360 dp wide banner is 144 dp tall; only the image, not
        // the card margin, reacts to clicks.
        GlideImage(
            model = data.banner,
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.5f)
                .testTag("hotelCover")
                .clickableAction { onPromotionClick(data) },
            contentScale = ContentScale.Crop
        )
    }
}


/**
 * 餐厅美食
 * */
@Composable
fun RestaurantItem(restaurant: Restaurant, onRestaurantClick: (Restaurant) -> Unit = {}) {

    // The click modifier is on the card, so taps on the pager area and the name row both report
    // the restaurant.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
            .clickableAction { onRestaurantClick(restaurant) },
        elevation = 4.dp,
        shape = RoundedCornerShape(6.dp),
        backgroundColor = AppTheme.colors.onPrimary
    ) {

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // At most the first five images are shown; a list of seven gives five pager pages, and
            // a null list stays null.
            val imgs = restaurant.images?.take(5)
            // The fallback image shows when the capped count, taken through orZeroInt, is zero;
            // the pager's page count uses the same expression, so the two branches agree on the
            // number.
            if (imgs?.size.orZeroInt() == 0) {
                Image(
                    painter = painterResource(id = R.drawable.ic_fab_default_image_2),
                    contentDescription = "default_image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.8f)
                        .testTag("defaultImage"),
                    contentScale = ContentScale.Crop
                )
            } else {
                // ConstraintLayout lets the gradient and the page indicator overlay the pager
                // instead of stacking under it.
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val (pager, blackGradient, indicator) = createRefs()
                    // The page count lambda reads the capped list, so pages never exceed five even
                    // when the restaurant has more images.
                    val pagerState = rememberPagerState(pageCount = { imgs?.size.orZeroInt() })
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.8f)
                            .background(Color(0xFF000000))
                            .constrainAs(pager) {
                                // Each page loads its URL after toFullyPic, and a failed load
                                // shows the placeholder drawable while the black pager background
                                // shows behind it.
                                top.linkTo(parent.top)
                            }) { index ->
                        GlideImage(
                            model = imgs?.get(index)?.url?.toFullyPic(),
                            contentDescription = "Image",
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("image$index"),
                            contentScale = ContentScale.Crop,
                            failure = placeholder(R.drawable.ic_hilton_placeholder)
                        )
                    }
                    // The guideline halfway down the layout is where the dark gradient starts.
                    val topGuideline = createGuidelineFromTop(0.5f)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(blackGradient) {
                                // Top at the guideline, bottom at the pager bottom and
                                // fillToConstraints make the gradient cover exactly the lower half
                                // of the pager, fading from transparent to dark so the indicator
                                // stays readable.
                                top.linkTo(topGuideline)
                                bottom.linkTo(pager.bottom)
                                height = Dimension.fillToConstraints
                            }
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0), Color(0xB3000000)
                                    )
                                )
                            )
                    )
                    // The indicator is pinned 12 dp from the right and 8 dp above the pager
                    // bottom, and is given the page count and current page, so it redraws as the
                    // user swipes.
                    PagerIndicator(
                        Modifier.constrainAs(indicator) {
                            end.linkTo(parent.end, margin = 12.dp)
                            bottom.linkTo(pager.bottom, margin = 8.dp)
                        },
                        pagerState.pageCount,
                        pagerState.currentPage,
                    )
                }
            }

            // The name row sits below both image branches; a null name is shown as an empty
            // string.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("restaurantName"),
                    text = restaurant.name.orEmpty(),
                    style = AppTheme.textTheme.regular,
                    color = AppTheme.colors.surface
                )
            }

        }
    }
}

/**
 * Section heading with a 20 dp tinted icon and text; the tag passed in lets tests tell the
 * discount and dining headings apart.
 */
@Composable
fun DiningLabel(iconRes: Int, text: String, tag: String) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 6.dp)
            .testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The empty content description leaves the icon without its own accessibility label, so
        // the text beside it carries the meaning.
        Icon(
            modifier = Modifier.size(20.dp).testTag("singleChoice"),
            painter = painterResource(id = iconRes),
            contentDescription = "",
            tint = AppTheme.colors.surface
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The label uses diningLabelTextColor, not the surface colour used for the icon tint.
        Text(
            text = text,
            style = AppTheme.textTheme.selected,
            color = diningLabelTextColor
        )
    }
}
