/*
 * Renders a location-search landing screen from a StateFlow of SearchLocationUiState: a fixed
 * nearby row, then the search history list, then a grid of popular cities, all inside one
 * vertically scrolling column. The public screen composable collects the flow and hands each list
 * and click callback down to a private section composable. A section is skipped when its list is
 * null and draws nothing when its list is empty. Clicks are only forwarded to the caller's
 * lambdas; nothing here changes state. A soft shadow is drawn over the top edge once the column
 * has scrolled.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.autocomplete.StructuredFormatting

import kotlin.math.ceil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
private fun PopularLayout(popular: List<Prediction>, onPopularClick: (Prediction) -> Unit) {
    // Returning before the label keeps an empty list from showing a bare header, and it also
    // avoids the size arithmetic below: with zero items rowCount is 0 and gridHeight would be 30*0
    // + 16*(0-1) = -16.
    if (popular.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Label(text = stringResource(id = R.string.hh_popular_cities))

        Spacer(modifier = Modifier.height(16.dp))

        // Multiplying by 1f forces float division so ceil rounds a partial row up. For example, 5
        // items over 4 columns is 1.25, which gives 2 rows and a grid height of 30*2 + 16*1 = 76.
        // Integer division would give 1 row and clip the fifth item.
        val rowCount =
            ceil(popular.size * 1f / SEARCH_LOCATION_POPULAR_GRID_COLUMN_COUNT).toInt()
        // Fixed height covering all rows plus the spacing between them
        val gridHeight =
            (SEARCH_LOCATION_POPULAR_ITEM_HEIGHT * rowCount) + (SEARCH_LOCATION_POPULAR_ITEM_VERTICAL_MARGIN * (rowCount - 1))

        // The grid sits inside the parent's verticalScroll column, where it would get unbounded
        // height. Compose rejects a lazy list measured that way, so the explicit height is
        // required. The computed height only matches the content while PopularItem stays exactly
        // SEARCH_LOCATION_POPULAR_ITEM_HEIGHT tall.
        LazyVerticalGrid(
            columns = GridCells.Fixed(SEARCH_LOCATION_POPULAR_GRID_COLUMN_COUNT),
            modifier = Modifier
                .fillMaxWidth()
                .height(gridHeight.dp),
            verticalArrangement = Arrangement.spacedBy(SEARCH_LOCATION_POPULAR_ITEM_VERTICAL_MARGIN.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            content = {
                items(popular) {
                    PopularItem(
                        prediction = it,
                        onPopularClick = onPopularClick
                    )
                }
            }
        )
    }
}

/**
 * These are plain Int dp values. PopularLayout uses them both to compute the grid height and to
 * space the grid itself, so each change affects both.
 */
private val SEARCH_LOCATION_POPULAR_ITEM_HEIGHT = 30
private val SEARCH_LOCATION_POPULAR_ITEM_VERTICAL_MARGIN = 16
/**
 * This count drives both GridCells.Fixed and the rowCount calculation. Keeping one constant keeps
 * the computed height in step with the real number of rows.
 */
private val SEARCH_LOCATION_POPULAR_GRID_COLUMN_COUNT = 4

/**
 * Draws one clickable fixed-size tile for a popular city. Its main text is centred, and an empty
 * string is used when structuredFormatting or mainText is null. The click passes the same
 * Prediction back to the caller.
 */
@Composable
private fun PopularItem(prediction: Prediction, onPopularClick: (Prediction) -> Unit) {
    // The 30.dp height repeats SEARCH_LOCATION_POPULAR_ITEM_HEIGHT. If the two differ, the fixed
    // grid height in PopularLayout will either clip rows or leave a gap.
    Box(
        modifier = Modifier
            .width(76.dp)
            .height(30.dp)
            .background(
                colorResource(id = R.color.hh_reservation_form_item_bg),
                RoundedCornerShape(4.dp)
            )
            .clickable { onPopularClick(prediction) }
            .withTestTag("popularCityItem"),
        contentAlignment = Alignment.Center
    ) {
        AdaptiveText(
            prediction.structuredFormatting?.mainText ?: "",
            Modifier.padding(horizontal = 4.dp),
            TextAlign.Center,
            AppTextTheme.typography.popularItem,
            colorResource(id = R.color.hh_black),
            2
        )
    }
}

/**
 * Draws a section header: grey label text with optional trailing content on the same line, then a
 * 4dp gap and a thin divider.
 */
@Composable
private fun Label(text: String, suffix: (@Composable RowScope.() -> Unit)? = null) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text take all leftover width, which pushes any suffix to the end
            // edge of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.hh_lightGrey),
                style = AppTextTheme.typography.labelText
            )
            // With no suffix, the row holds only the text.
            if (suffix != null) {
                Row(content = suffix)
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .background(colorResource(id = R.color.line))
        )
    }
}

/**
 * Shows the history section with a clear button in its header, followed by one SuggestionItem per
 * entry in list order.
 */
@Composable
private fun HistoryLayout(
    histories: List<Prediction>,
    onHistoryClick: (Prediction) -> Unit,
    onClearHistoryClick: () -> Unit
) {
    if (histories.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The suffix slot holds the clear icon. Tapping it only calls onClearHistoryClick.
        // Removing the entries, and so hiding this section, depends on the caller emitting new
        // state.
        Label(text = stringResource(id = R.string.hh_historical_search), suffix = {
            Image(
                painter = painterResource(id = R.drawable.icon_delete_active),
                contentDescription = "Close",
                modifier = Modifier
                    .size(28.dp)
                    .padding(4.dp)
                    .withTestTag("clearHistoryButton")
                    .customClickable {
                        onClearHistoryClick()
                    }
            )
        })

        // A plain forEach composes every entry at once rather than lazily. This works because the
        // surrounding column already scrolls.
        histories.forEach {
            SuggestionItem(
                prediction = it,
                onSuggestionClick = onHistoryClick
            )
        }
    }
}

/**
 * Draws one suggestion row: an icon chosen by prediction type, the main text, optional secondary
 * text, and a bottom divider. The whole column is clickable and reports the prediction to
 * onSuggestionClick.
 */
@Composable
fun SuggestionItem(prediction: Prediction, onSuggestionClick: (Prediction) -> Unit) {
    // The type string selects both the icon and its test tag. Any type not listed falls into the
    // city icon with tag "geo". For example, the preview's "address" and "geocode" entries both
    // show the city icon.
    val (iconRes, iconTag) = when (prediction.type) {
        "pointOfInterest" -> Pair(R.drawable.ic_vec_location_poi, "poi")
        "inputKeyword" -> Pair(R.drawable.ic_vec_location_input_keyword, "inputKeyword")
        "airport" -> Pair(R.drawable.ic_vec_location_airport, "airport")
        "property" -> Pair(R.drawable.ic_vec_location_hotel, "property")
        else -> Pair(R.drawable.ic_vec_location_city, "geo")
    }

    Column(
        modifier = Modifier
            .clickable { onSuggestionClick(prediction) }
            .withTestTag("historyItem")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 54.dp)
                .padding(horizontal = 0.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = iconTag,
                modifier = Modifier
                    .size(20.dp)
                    .withTestTag(iconTag)
            )

            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = prediction.structuredFormatting?.mainText ?: "",
                    modifier = Modifier.withTestTag("name"),
                    color = colorResource(id = R.color.hh_black),
                    style = AppTextTheme.typography.suggestionTitle
                )

                // The spacer and secondary line appear only when the text is non-null and
                // non-empty. The preview entry "日本" with secondaryText "" shows just its main
                // text.
                val secondaryText = prediction.structuredFormatting?.secondaryText
                if (!secondaryText.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = secondaryText,
                        modifier = Modifier.withTestTag("desc"),
                        color = colorResource(id = R.color.hh_grey),
                        style = AppTextTheme.typography.suggestionDesc
                    )
                }
            }
        }

        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .background(colorResource(id = R.color.hh_black12))
        )
    }
}

/**
 * Draws the always-present nearby row: a pin icon and a label, both clickable through
 * onNearbyClick. It reads no state.
 */
@Composable
private fun NearbyLayout(onNearbyClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 20.dp,
                vertical = 14.dp
            )
            .customClickable { onNearbyClick() }
            .withTestTag("nearbyLayout"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same string resource serves as both the icon's content description and the visible
        // label.
        Image(
            painter = painterResource(id = R.drawable.ic_vec_map_pin),
            contentDescription = stringResource(id = R.string.sls_s2_0),
            modifier = Modifier.size(20.dp)
        )

        Spacer(modifier = Modifier.width(6.dp))

        Text(
            text = stringResource(id = R.string.sls_s2_0),
            color = colorResource(id = R.color.secondaryColor),
            style = AppTextTheme.typography.nearbyText
        )

    }
}

/**
 * Entry point of the screen. It collects the UI state, lays out the three sections in a scrolling
 * column, and overlays a top shadow while the column is scrolled. The four callbacks are passed
 * straight to the matching section.
 */
@Composable
fun SearchLocationScreenComposable(
    viewModel: StateFlow<SearchLocationUiState>,
    onNearbyClick: () -> Unit,
    onHistoryClick: (Prediction) -> Unit,
    onClearHistoryClick: () -> Unit,
    onPopularClick: (Prediction) -> Unit,
) {
    // collectAsState recomposes this function each time the flow emits a new
    // SearchLocationUiState.
    val state = viewModel.collectAsState()
    val scrollState = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips at the top edge, not on
    // every pixel of scrolling.
    val showDivider by remember { derivedStateOf { scrollState.value > 0 } }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Sections appear in a fixed order: nearby first, then history, then popular.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .background(AppTextTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NearbyLayout(onNearbyClick = onNearbyClick)
            // A null list skips the section here. An empty list is handled by the section's own
            // early return.
            state.value.histories?.let {
                HistoryLayout(
                    histories = it,
                    onHistoryClick = onHistoryClick,
                    onClearHistoryClick = onClearHistoryClick
                )
            }
            state.value.popular?.let {
                PopularLayout(
                    popular = it,
                    onPopularClick = onPopularClick
                )
            }
        }

        // Box stacks later children on top, so this 4dp gradient is drawn over the scrolled
        // content. It fades from a faint translucent black to fully transparent.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x14000000),
                                Color(0x00000000)
                            )
                        )
                    )
            )
        }
    }

}

/**
 * Previews the screen with six history entries and five popular cities. The history types cover
 * four of the five icon branches; none uses "inputKeyword". The five popular items fill one full
 * row of four plus a second row with one tile.
 */
@Composable
@Preview
fun SearchLocationScreenComposablePreview() {
    val historiesData = listOf(
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "浦星公路",
                secondaryText = "上海, 中国"
            ),
            description = "浦星公路, 上海, 中国",
            type = "address"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "北海道",
                secondaryText = "日本"
            ),
            description = "北海道, 日本",
            type = "geocode"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "上海浦东国际机场",
                secondaryText = "上海, 中国"
            ),
            description = "上海浦东国际机场, 上海, 中国",
            type = "airport"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "上海迪士尼度假区",
                secondaryText = "上海, 中国"
            ),
            description = "上海迪士尼度假区, 上海, 中国",
            type = "pointOfInterest"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "东京康莱德酒店",
                secondaryText = "东京, 日本"
            ),
            description = "东京康莱德酒店, 东京, 日本",
            type = "property"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "日本",
                secondaryText = ""
            ),
            description = "日本",
            type = "geocode"
        )
    )

    val popularsData = listOf(
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "北京",
                secondaryText = "中国"
            ),
            description = "北京, 中国",
            type = "geocode"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "香港",
                secondaryText = "中国"
            ),
            description = "香港, 中国",
            type = "geocode"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "台北",
                secondaryText = "中国"
            ),
            description = "台北, 中国",
            type = "geocode"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "新加坡",
                secondaryText = "新加坡"
            ),
            description = "新加坡, 新加坡",
            type = "geocode"
        ),
        Prediction(
            structuredFormatting = StructuredFormatting(
                mainText = "布宜诺斯艾利斯",
                secondaryText = "阿根廷"
            ),
            description = "布宜诺斯艾利斯, 阿根廷",
            type = "geocode"
        )
    )

    // Wrapping the state in a MutableStateFlow gives the screen the StateFlow type it expects.
    // Nothing emits afterwards, so the preview shows this single state.
    val viewModel = MutableStateFlow(SearchLocationUiState(histories = historiesData, popular = popularsData))
    SearchLocationScreenComposable(
        viewModel = viewModel,
        onNearbyClick = {},
        onHistoryClick = {},
        onClearHistoryClick = {},
        onPopularClick =  {}
    )
}
