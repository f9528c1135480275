/*
 * Builds a constraint layout by hand from a remembered Measurer2, a scope, an inline-DSL
 * constraint set and two states, all wired into a MultiMeasureLayout. The content lays out a
 * background image, an icon row and a text column against three constraint objects. The measure
 * policy has the measurer size these children and then place them. Each composition writes
 * remeasureState, and the policy reads that state, so measuring follows recomposition. When the
 * scope's helper hash changes during a composition, a side effect flips remeasureRequested and
 * marks the constraint set dirty. Reading that flag in measure then triggers another pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import cn.syvizo.android.hhonors.core.R

internal object EnrollBottomSingletons {
  
  /**
   * Holds the content as a composable value, created once with the object.
   */
  val lambda: @Composable () -> Unit = { EnrollBottomContent() }

  @Composable
  fun EnrollBottomContent() {
    val density = LocalDensity.current
    // Remembered without keys, so the measurer keeps the density from the first composition.
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Toggled rather than set, so every request changes the value even when two requests happen in
    // a row.
    val remeasureRequested = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // neverEqualPolicy makes each write of Unit count as a change, although the value never
    // differs.
    val remeasureState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Rebuilt only when the measurer or the constant changes; the constant is passed on as
    // optimizationLevel.
    val measurePolicy = remember(measurer, 257) { EnrollBottomMeasurePolicy(remeasureState, measurer, constraintSet, 257, remeasureRequested) }
    // Remembered, so SideEffect always gets the same lambda instance.
    val root = remember<() -> Unit> {
      {
        remeasureRequested.value = !remeasureRequested.value
        // Marks the constraint set so that the next measure uses the recomposed constraints.
        constraintSet.knownDirty = true
      }
    }
    // The semantics modifier exposes the measurer as designInfoProvider on this layout node.
    MultiMeasureLayout(
      modifier = Modifier.semantics { designInfoProvider = measurer },
      content = {
        remeasureState.value = Unit
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
          val (logo, image, textGroup) = createRefs()
          // The background fills the height and stretches to 70% of the parent's width.
          Image(painter = painterResource(R.drawable.bg_enroll_now), contentDescription = null, modifier = Modifier.fillMaxHeight().constrainAs(image, ImageConstraintsLambda), contentScale = ContentScale.FillBounds)
          Box(Modifier.fillMaxHeight().constrainAs(logo, BoxConstraintsLambda), Alignment.Center){
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.Top){
              listOf(R.drawable.ic_vec_wifi_account_logout, R.drawable.ic_vec_price_account_logout, R.drawable.ic_vec_honor_account_logout).forEach {
                Image(painterResource(it), null)
              }
            }
          }
          // Pinned top-end, with the 12dp padding inside the constrained bounds.
          Column(Modifier.constrainAs(textGroup, EndConstraintsLambda).fillMaxHeight().padding(end = 12.dp), Arrangement.Top, Alignment.End){
            Spacer(Modifier.height(12.dp))
            Box(Modifier.background(colorResource(R.color.secondaryDarkColor), RoundedCornerShape(12)).padding(horizontal = 12.dp, vertical = 6.dp)){
              Text(stringResource(R.string.as_s3_0), color = colorResource(R.color.hh_white), fontSize = 12.sp)
            }
            Spacer(Modifier.height(12.dp))
            Text(stringResource(R.string.as_s4_0), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Takes the remaining height and pushes the last text down toward the bottom spacer.
            Spacer(Modifier.weight(1.0f))
            Text(stringResource(R.string.as_s5_0), fontSize = 14.sp)
            Spacer(Modifier.height(12.dp))
          }
        }
        // Helpers changed during this composition: ask for a new measure pass.
        if (scope.helpersHashCode != helpersHashCode) {
          // Deferred until the composition is applied, so the toggle and dirty flag only take
          // effect after this pass.
          SideEffect(root)
        }
      },
      measurePolicy = measurePolicy
    )
  }
}

/**
 * Sizes and places the children in a single pass through a shared map. performMeasure gets an
 * empty map that performLayout reads back when placing.
 */
internal class EnrollBottomMeasurePolicy(
  private val remeasureState: MutableState<Unit>,
  private val measurer: Measurer2,
  private val constraintSet: ConstraintSetForInlineDsl,
  private val optimizationLevel: Int,
  private val remeasureRequested: MutableState<Boolean>,
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Created fresh for each pass; LinkedHashMap keeps the order in which entries are added.
    val placeableMap = LinkedHashMap<Measurable, Placeable>()
    // Reading the states subscribes this measure pass to their changes.
    remeasureState.value
    // The returned size becomes the layout's size, and the children are measured against the
    // incoming constraints and the layout direction.
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel)
    remeasureRequested.value
    return layout(layoutSize.width, layoutSize.height) {
      // The placement scope is named as the receiver: under the suppressed visibility checks an
      // implicit one resolves to the measurer.
      val placementScope = this
      // Uses the same measurables and map that were passed to performMeasure above.
      with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
  }
}
