/*
 * Composes a three-part banner inside a ConstraintLayout scope and then saves the scope's
 * resulting constraints. Each call writes the remeasure state and marks the source as Content if
 * it was still Unknown. It then resets the scope and emits three children. The first is a
 * background image, constrained by ImageConstraintsLambda. The second is a row of three icons,
 * constrained by BoxConstraintsLambda. The third is a text column, constrained by
 * EndConstraintsLambda. After the composition is applied, a side effect builds a RawConstraintSet
 * from the scope. It stores that set in the first and last states, or passes it to the holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R

internal class ConstraintContentLambda(
  private val `$remeasureRequested`: MutableState<Unit?>,
  private val `$needsRoot`: Ref<CompositionSource>,
  private val `$scope`: ConstraintLayoutScope,
  private val `$holderRef`: ConstraintSetHolder,
  private val `$firstConstraintSetState`: MutableState<RawConstraintSet?>,
  private val `$lastConstraintSetState`: MutableState<RawConstraintSet?>,
) {
  @Composable
  operator fun invoke() {
    // Set on every invocation, before the scope is reset and any child is emitted.
    `$remeasureRequested`.value = Unit
    // Only an Unknown source is changed; any other value is left as it is.
    if (`$needsRoot`.value == CompositionSource.Unknown){
      `$needsRoot`.value = CompositionSource.Content
    }
    // Clears what the previous pass registered, so createRefs and constrainAs below start fresh
    // each time.
    `$scope`.reset()
    with(`$scope`) {
      // The three references are destructured in order, so each name is bound to the matching
      // position.
      val (logo, image, textGroup) = createRefs()
      // FillBounds stretches the drawable to the full height and to the 70% width that
      // ImageConstraintsLambda gives it.
      Image(painter = painterResource(R.drawable.bg_enroll_now), contentDescription = null, modifier = Modifier.fillMaxHeight().constrainAs(image, ImageConstraintsLambda), contentScale = ContentScale.FillBounds)
      Box(Modifier.fillMaxHeight().constrainAs(logo, BoxConstraintsLambda), Alignment.Center){
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.Top){
          // SpaceEvenly spreads the three icons across the box's 60% width.
          listOf(R.drawable.ic_vec_wifi_account_logout, R.drawable.ic_vec_price_account_logout, R.drawable.ic_vec_honor_account_logout).forEach {
            Image(painterResource(it), null)
          }
        }
      }
      // Padding comes after constrainAs, so the 12dp end gap sits inside the column's pinned
      // top-end bounds.
      Column(Modifier.constrainAs(textGroup, EndConstraintsLambda).fillMaxHeight().padding(end = 12.dp), Arrangement.Top, Alignment.End){
        Spacer(Modifier.height(12.dp))
        Box(Modifier.background(colorResource(R.color.secondaryDarkColor), RoundedCornerShape(12)).padding(horizontal = 12.dp, vertical = 6.dp)){
          Text(stringResource(R.string.as_s3_0), color = colorResource(R.color.hh_white), fontSize = 12.sp)
        }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.as_s4_0), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The weighted spacer takes the leftover height, which pushes the last text toward the
        // bottom above a 12dp gap.
        Spacer(Modifier.weight(1.0f))
        Text(stringResource(R.string.as_s5_0), fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
      }
    }
    // Runs after the composition is applied, so the scope already holds every constrainAs call
    // from this pass.
    SideEffect {
      val set = 
      RawConstraintSet(`$scope`.containerObject.clone())
      // On the first run both states are null, so both get the same set; on later runs both are
      // filled, so only the holder receives the new set.
      if (`$firstConstraintSetState`.value == null
          || `$lastConstraintSetState`.value == null){
        `$firstConstraintSetState`.value = set
        `$lastConstraintSetState`.value = `$firstConstraintSetState`.value
      }else{
        `$holderRef`.setConstraintSet(set)
      }
    }
  }
}
