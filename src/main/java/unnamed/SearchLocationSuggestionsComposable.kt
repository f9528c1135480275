/*
 * Renders the suggestion area of a location search screen from a StateFlow of
 * SearchLocationUiState. SearchLocationSuggestionsComposable collects the state and branches on
 * its suggestions value. A failure shows ErrorLayout with a network-error image. A success with a
 * non-empty list goes to HistoryLayout, which draws each Prediction through SuggestionItem, while
 * a null or empty list shows ErrorLayout with the no-result text. StabilityMarker.Empty draws
 * nothing, and any other value shows a spinner. The listener is handed down unchanged to every
 * item, and three previews feed fixed states into the same entry point.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.autocomplete.StructuredFormatting

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Centers an image above a message. iconRes defaults to the no-result drawable, so only the
 * failure branch passes a different icon. The "errorLayout" test tag lets UI tests find this
 * state.
 */
@Composable
fun ErrorLayout(message: String, iconRes: Int = R.drawable.search_no_result) {
  Box(modifier = Modifier
    .fillMaxSize()
    .testTag("errorLayout"), contentAlignment = Alignment.Center) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = Modifier.size(width = 155.dp, height = 100.dp)
      )
      Spacer(modifier = Modifier.height(20.dp))
      Text(text = message, color = Color(0xFF475675), style = AppTextTheme.typography.body)
    }
  }
}

/**
 * Every Prediction is composed at once inside a scrolling Column, so the whole list is built even
 * when most of it is off screen.
 */
@Composable
fun HistoryLayout(list: List<Prediction>, listener: (Prediction) -> Unit) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    list.forEach {
      SuggestionItem(it, listener)
    }
  }
}

@Composable
fun SearchLocationSuggestionsComposable(stateHolder: StateFlow<SearchLocationUiState>,
    listener: (Prediction) -> Unit) {
  // collectAsState keeps a subscription for as long as this composable stays in the composition,
  // and each new emission recomposes the function with the latest value.
  val uiState = stateHolder.collectAsState().value
  val suggestions = uiState.suggestions

  Row(modifier = Modifier
    .fillMaxSize()
    .imePadding()
    .background(AppTextTheme.colors.background),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top) {
    // FailException is checked first, then Success. Generic types are erased at runtime, so the
    // check is written as Success<*> and the element type cannot be verified.
    when (suggestions) {
      is FailException -> {
        ErrorLayout(stringResource(id = R.string.hh_general_error_content_2),
          R.drawable.ic_stay_net_error)
      }
      is Success<*> -> {
        // The cast to List<Prediction>? is unchecked. A list holding other element types only
        // fails later, when its items are used.
        val list = suggestions.data as List<Prediction>?
        if (!list.isNullOrEmpty()) {
          HistoryLayout(list, listener)
        } else {
          ErrorLayout(stringResource(id = R.string.sls_s5_0))
        }
      }
      else -> {
        when (suggestions) {
          // Empty leaves only the background showing. Every other state that is neither a failure
          // nor a success shows the spinner tagged "loadingIndicator".
          StabilityMarker.Empty -> {}
          else -> {
            Spacer(modifier = Modifier.height(36.dp))
            CircularProgressIndicator(modifier = Modifier
              .size(40.dp)
              .testTag("loadingIndicator"), color = Color(0xFF737373), strokeWidth = 1.dp)
          }
        }
      }
    }
  }
}

@Composable
@Preview
fun SearchLocationSuggestionsComposableLoadingPreview() {
  // Resource.loading is cast so that it matches the list-typed suggestions field of
  // SearchLocationUiState.
  val stateHolder = MutableStateFlow(SearchLocationUiState(suggestions = Resource.loading as Resource<List<Prediction>>))
  SearchLocationSuggestionsComposable(stateHolder, {})
}

@Composable
@Preview
fun SearchLocationSuggestionsComposableNoDataPreview() {
  val stateHolder = MutableStateFlow(SearchLocationUiState(suggestions = Success(emptyList())))
  SearchLocationSuggestionsComposable(stateHolder, {})
}

@Composable
@Preview
fun SearchLocationSuggestionsComposablePreview() {
  // The third item's repeated main text gives a very long line, and the last item has an empty
  // secondary text, so the preview shows how items handle both cases.
  val stateHolder = MutableStateFlow(SearchLocationUiState(suggestions = Success(listOf(
    Prediction(structuredFormatting = StructuredFormatting(mainText = "浦星公路", secondaryText = "上海, 中国"), description = "浦星公路, 上海, 中国", type = "address"),
    Prediction(structuredFormatting = StructuredFormatting(mainText = "北海道", secondaryText = "日本"), description = "北海道, 日本", type = "geocode"),
    Prediction(structuredFormatting = StructuredFormatting(mainText = "上海浦东国际机场上海浦东国际机场上海浦东国际机场上海浦东国际机场上海浦东国际机场", secondaryText = "上海, 中国"), description = "上海浦东国际机场, 上海, 中国", type = "airport"),
    Prediction(structuredFormatting = StructuredFormatting(mainText = "上海迪士尼度假区", secondaryText = "上海, 中国"), description = "上海迪士尼度假区, 上海, 中国", type = "pointOfInterest"),
    Prediction(structuredFormatting = StructuredFormatting(mainText = "示例宾馆", secondaryText = "东京, 日本"), description = "示例宾馆, 东京, 日本", type = "property"),
    Prediction(structuredFormatting = StructuredFormatting(mainText = "日本", secondaryText = ""), description = "日本", type = "property"),
  ))))
  SearchLocationSuggestionsComposable(stateHolder, {})
}
