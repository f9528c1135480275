/*
 * Shows a list of items in a horizontal pager that advances one page on a fixed interval and wraps
 * from the last page back to the first, with up to five dots overlaid at the bottom. A launched
 * loop calls pageAdvance on each tick. The first page's measured size becomes an aspect ratio that
 * then sizes the whole pager box. isIndicatorSelected maps the current page onto the dot row, so
 * long lists keep a row of five dots.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun <T> AutoScrollBanner(
  items: List<T>,
  modifier: Modifier = Modifier,
  autoScrollIntervalMillis: Long = 5000L,
  showIndicators: Boolean = true,
  inactiveIndicatorColor: Color = Color.White.copy(alpha = 0.55f),
  activeIndicatorColor: Color = Color.White,
  showIndicatorBorder: Boolean = false,
  onItemClick: (T) -> Unit = {},
  itemContent: @Composable (index: Int, item: T) -> Unit,
) {
  // Returning early means the pager, items[0] and the modulo below are never reached with an empty
  // list.
  if (items.isEmpty()) return

  val pagerState = rememberPagerState(pageCount = { items.size })
  val coroutineScope = rememberCoroutineScope()
  var isUserScrolling by remember { mutableStateOf(false) }

  // 第一张图片宽高比
  var firstImageAspectRatio by remember { mutableStateOf(0f) }

  // Keyed on Unit, the loop starts once when the banner enters composition and keeps the interval,
  // items and pager state it first captured. It ends when the banner leaves composition.
  LaunchedEffect(Unit) {
    while (true) {
      delay(autoScrollIntervalMillis)
      // Launching the page animation separately lets the delay keep counting while the animation
      // runs, instead of waiting for it to finish.
      coroutineScope.launch { pageAdvance(pagerState, items) }
    }
  }

  val nestedScrollConnection = remember {
    object : NestedScrollConnection {
      /**
       * The flag is set while a scroll passes through before the pager, and cleared after the
       * scroll has been handled.
       */
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        isUserScrolling = true
        return Offset.Zero
      }

      override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
      ): Offset {
        isUserScrolling = false
        return Offset.Zero
      }
    }
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
  ) {
    Box(
      modifier = Modifier
          .fillMaxWidth()
          .then(
            if (firstImageAspectRatio > 0f) {
              Modifier.aspectRatio(firstImageAspectRatio)
            } else {
              Modifier
            }
          )
          .clip(RoundedCornerShape(12.dp))
          .nestedScroll(nestedScrollConnection),
    ) {
        HorizontalPager(
          state = pagerState,
          modifier = Modifier.fillMaxSize(),
        ) { page ->
          if (page == 0) {
            // 第一张图片：根据其尺寸记录宽高比
            Box(
              modifier = Modifier
                  .fillMaxSize()
                  .onSizeChanged { size ->
                    if (firstImageAspectRatio <= 0f && size.width > 0 && size.height > 0) {
                      // Only the first positive size is kept, so later resizes are ignored. For
                      // example, a 360×180 page gives a ratio of 2.0.
                      firstImageAspectRatio = size.width.toFloat() / size.height.toFloat()
                    }
                  },
              contentAlignment = Alignment.TopStart
            ) {
              itemContent(0, items[0])
            }
          } else {
            // pageCount is items.size, so page is already below items.size and the modulo leaves
            // it unchanged.
            itemContent(page % items.size, items[page % items.size])
          }
        }

      // A single item gets no dots.
      if (showIndicators && items.size > 1) {
        Row(
          modifier = Modifier
              .fillMaxWidth()
              .align(Alignment.BottomCenter)
              .padding(bottom = 20.dp),
          horizontalArrangement = Arrangement.Center,
        ) {
          // Keyed on the items, so the dot list follows a new list.
          val displayIndicators = remember(items) { items.take(5) }
          displayIndicators.forEachIndexed { index, _ ->
            val isSelected = isIndicatorSelected(
              index = index,
              currentPage = pagerState.currentPage,
              allItemsSize = items.size,
            )
            // With showIndicatorBorder on, unselected dots get a ring in the active color and the
            // selected dot's ring is transparent.
            val bgColor = if (isSelected) activeIndicatorColor else inactiveIndicatorColor
            val dotModifier = Modifier
                .size(5.dp)
                .background(bgColor, CircleShape)
            Box(
              modifier = if (showIndicatorBorder) {
                dotModifier.border(
                  width = 1.dp,
                  color = if (isSelected) Color.Transparent else activeIndicatorColor,
                  shape = CircleShape,
                )
              } else {
                dotModifier
              },
            )
            if (index != displayIndicators.lastIndex) {
              Spacer(modifier = Modifier.width(6.dp))
            }
          }
        }
      }
    }
  }
}

/**
 * With more than five items, pages 0 and 1 light dots 0 and 1, and the last two pages light dots 3
 * and 4. Every page in between lights the middle dot. With 8 items, page 5 lights dot 2, page 6
 * lights dot 3 and page 7 lights dot 4.
 */
private fun isIndicatorSelected(
  index: Int,
  currentPage: Int,
  allItemsSize: Int
): Boolean {
  // 不超过5张：不翻动滚动条
  if (allItemsSize <= 5) {
    // With five or fewer items, each page has its own dot at the same index.
    return index == currentPage
  }

  return when (currentPage) {
    0, 1 -> index == currentPage
    allItemsSize - 2 -> index == 3
    allItemsSize - 1 -> index == 4
    else -> index == 2
  }
}

/**
 * Moves to the next page, or from the last page back to page 0 so the banner loops. With one item
 * it animates to page 0, the page already shown.
 */
private suspend fun pageAdvance(pagerState: PagerState, allItems: List<*>) {
  if (pagerState.currentPage < allItems.lastIndex) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
  } else {
    pagerState.animateScrollToPage(0)
  }
}
