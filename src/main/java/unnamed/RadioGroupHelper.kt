/*
 * Draws a two-segment toggle that keeps its selected index, 0 or 1, in remembered Compose state
 * and reports each tap to the caller. For each segment, HLargeSwitch draws a CheckedButton or a
 * NonSelectedButton depending on that state. Each button's click runs one of the four helper
 * functions, which writes the index into the state and then calls the callback. The callback also
 * fires when the tapped segment is already selected, so callers can receive the same index twice
 * in a row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Writes index 0 into the state before calling the callback, so the recomposed switch and the
 * caller agree on the selection; wired to the start segment while it is selected.
 */
fun selectStart(mutableState:MutableState<Int>, function:( Int )->Unit) {
  val selected:Int = 0
  mutableState.value = selected
  function( selected )
}

/**
 * Same effect as selectStart: the state becomes 0 and 0 is reported; wired to the start segment
 * while it is unselected.
 */
fun resetStart(mutableState:MutableState<Int>, function:( Int )->Unit) {
  val selected:Int = 0
  mutableState.value = selected
  function( selected )
}

/**
 * Sets the state to 1 and reports 1; wired to the end segment while it is already selected.
 */
fun selectEnd(mutableState:MutableState<Int>, function:( Int )->Unit) {
  val selected:Int = 1
  mutableState.value = selected
  function( selected )
}

/**
 * Sets the state to 1 and reports 1; wired to the end segment while it is unselected.
 */
fun resetEnd(mutableState:MutableState<Int>, function:( Int )->Unit) {
  val selected:Int = 1
  mutableState.value = selected
  function( selected )
}

// Two-segment switch; reports the selected index (0 or 1) through itemSelected.
@Composable fun HLargeSwitch(segment1Text:String, segment1TestTag:String, segment2Text:String, segment2TestTag:String, itemSelected:( Int )->Unit) {
  // Survives recomposition but starts at 0, so the first segment shows as selected until a tap
  // changes it; no parameter sets or resets it.
  val startStateSelected:MutableState<Int> = remember { mutableStateOf(0) }
  Row(modifier = Modifier
    .height(36.dp)
    .background(Color(0xFFEEEEEE), RoundedCornerShape(6.dp))
    .padding(2.dp)) {
    // For state 0 or 1, exactly one of the two checks matches, giving one checked and one
    // unselected button; both use weight 1 to split the row's width evenly.
    if (startStateSelected.value == 0) {
      CheckedButton(Modifier.weight(1f), segment1Text, segment1TestTag, { selectStart(startStateSelected, itemSelected) })
    }
    else {
      NonSelectedButton(Modifier.weight(1f), segment1Text, segment1TestTag, { resetStart(startStateSelected, itemSelected) })
    }
    Spacer(Modifier.width(1.dp))
    if (startStateSelected.value == 1) {
      CheckedButton(Modifier.weight(1f), segment2Text, segment2TestTag, { selectEnd(startStateSelected, itemSelected) })
    }
    else {
      NonSelectedButton(Modifier.weight(1f), segment2Text, segment2TestTag, { resetEnd(startStateSelected, itemSelected) })
    }
  }
}

@Preview @Composable fun HLargeSwitchPreview() {
  HLargeSwitch("1", "1", "2", "2", {})
}

/**
 * Selected look: white rounded background over a shadow, with dark text; the caller's modifier is
 * extended rather than replaced.
 */
@Composable fun CheckedButton(modifier:Modifier = Modifier, text:String, testTag:String, onClick:( )->Unit) {
  Box(modifier = appClickable(
      test2Instrument(
        coloredShadow(modifier.fillMaxHeight(), Color(0x66000000), 0.0.dp, 4.0.dp, 0.0.dp, 0.0.dp, 0.0.dp)
          .background(Color(0xFFFFFFFF), RoundedCornerShape(4.0.dp)),
        testTag)) { onClick( ) },
    contentAlignment = Alignment.Center) {
    Text(text = text, color = Color(0xFF111111), style = AppTheme.typography.body)
  }
}

/**
 * Unselected look: no background of its own, so the row's grey shows through, with lighter grey
 * text.
 */
@Composable fun NonSelectedButton(modifier:Modifier = Modifier, text:String, testTag:String, onClick:( )->Unit) {
  Box(modifier = appClickable(test2Instrument(modifier.fillMaxHeight(), testTag)) { onClick( ) },
    contentAlignment = Alignment.Center) {
    Text(text = text, color = Color(0xFF666666), style = AppTheme.typography.body)
  }
}
