package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

fun noOp(): Unit {
}

fun emptyAction(): Unit {
    return Unit
}

// Restart entry point for the preview's recompose scope.
fun updateAppBarPreview(changed: Int, composer: Composer, changedSecond: Int): Unit {
    // Setting bit 0 makes the skip test in AppBar fail, so a restart always reruns the body. The
    // mask 0x2493 includes bit 0, and the unchanged pattern 9362 does not.
    AppBarPreview(composer, updateChangedFlags(changed or 1))
    return Unit
}

// Restart entry point for the app bar's recompose scope.
fun updateAppBar(
    title: String,
    titleTag: String,
    modifier: Modifier,
    darkIcon: Boolean,
    onBack: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    changedSecond: Int
): Unit {
    // Bit 0 is forced here for the same reason as in the preview. The caller's original changed
    // and defaults are passed on, so defaults are resolved again on restart.
    AppBar(title, titleTag, modifier, darkIcon, onBack, composer, updateChangedFlags(changed or 1), defaults)
    return Unit
}

@Composable
fun AppBar(
    title: String,
    titleTag: String,
    modifier: Modifier,
    darkIcon: Boolean,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var flags = changed
    var darkIconValue = darkIcon
    val restartComposer = composer.startRestartGroup(367973420)
    // Each parameter has its own group of bits in changed. Nonzero bits mean the caller already
    // knows whether the value changed, so the composer only compares when the group is zero.
    if ((changed and 6) == 0) {
        flags = (if (restartComposer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.changed(titleTag)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var modifierWithDefault: Modifier
    if (modifierDefault != 0) {
        // When modifier is defaulted, its group is marked as decided, and the passed value is
        // replaced with Modifier below.
        flags = flags or 0x180
        modifierWithDefault = modifier
    } else if ((changed and 0x180) == 0) {
        modifierWithDefault = modifier
        flags = flags or (if (restartComposer.changed(modifier)) 256 else 128)
    } else {
        modifierWithDefault = modifier
    }
    val darkIconDefault = defaults and 8
    if (darkIconDefault != 0) {
        // When darkIcon is defaulted, its group is marked as decided, and the value becomes true
        // below.
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (restartComposer.changed(darkIcon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (restartComposer.changedInstance(onBack)) 16384 else 8192)
    }
    // The body is skipped only when every parameter reports its unchanged value and bit 0 is
    // clear. That pattern is 2+16+128+1024+8192 = 9362.
    if (restartComposer.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        if (modifierDefault != 0) {
            modifierWithDefault = Modifier
        }
        if (darkIconDefault != 0) {
            darkIconValue = true
        }
        if (isTraceInProgress()) {
            traceEventStart(
                367973420, flags, -1,
                "cn.syvizo.android.hhonors.core.custom.AppBar (AppBar.kt:31)"
            )
        }
        // The bar is a fixed 44dp high and spans the full width, whatever modifier the caller
        // passed.
        val fillModifier = modifierWithDefault.height(Dp(44.0f)).fillMaxWidth()
        restartComposer.startReplaceGroup(-1003410150)
        restartComposer.startReplaceGroup(212064437)
        restartComposer.endReplaceGroup()
        val density: Density = restartComposer.consume(LocalDensity)
        // Remembered slots are matched by call order, so these rememberedValue calls must run in
        // the same sequence on every composition.
        var storedMeasurer = restartComposer.rememberedValue()
        if (storedMeasurer == Composer.Empty) {
            storedMeasurer = MeasurerFactory.create(density, restartComposer)
        } else {
        }
        val measurer = storedMeasurer as Measurer2
        var storedScope = restartComposer.rememberedValue()
        if (storedScope == Composer.Empty) {
            storedScope = ConstraintScopeFactory.create(restartComposer)
        } else {
        }
        val layoutScope = storedScope as ConstraintLayoutScope
        var storedMeasured = restartComposer.rememberedValue()
        if (storedMeasured == Composer.Empty) {
            storedMeasured = mutableStateOf(false)
            restartComposer.updateRememberedValue(storedMeasured)
        }
        val measured = storedMeasured as MutableState<Boolean>
        val storedConstraintSet = restartComposer.rememberedValue()
        val constraintSet: ConstraintSetForInlineDsl = if (storedConstraintSet == Composer.Empty) {
            constraintSetOf(layoutScope, restartComposer)
        } else {
            storedConstraintSet as ConstraintSetForInlineDsl
        }
        var storedLayoutSignal = restartComposer.rememberedValue()
        if (storedLayoutSignal == Composer.Empty) {
            storedLayoutSignal = MutableStateFactory.create(Unit, restartComposer)
        } else {
        }
        val layoutSignal = storedLayoutSignal as MutableState<Unit>
        // The policy is rebuilt when the measurer instance changes, or when the constant passed to
        // performMeasure differs from the remembered one.
        val measurerChanged = restartComposer.changedInstance(measurer) or restartComposer.changed(257)
        var storedPolicy = restartComposer.rememberedValue()
        val dsl: ConstraintSetForInlineDsl
        val measuredState: MutableState<Boolean>
        if (measurerChanged || storedPolicy == Composer.Empty) {
            val policy = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    list: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    val map = LinkedHashMap<Measurable, Placeable>()
                    // Reading this state inside measure subscribes measurement to it. The content
                    // writes it on every pass, so each recomposition of the content triggers a new
                    // measure.
                    layoutSignal.value
                    val performMeasure = measurer.performMeasure(
                        constraints,
                        layoutDirection,
                        constraintSet,
                        list,
                        map,
                        257
                    )
                    // This read ties measurement to the flag that invalidate flips, so a toggle
                    // forces a remeasure.
                    measured.value
                    return layout(
                        performMeasure.width,
                        performMeasure.height
                    ) {
                        measurer.performLayout(this, list, map)
                    }
                }
            }
            storedPolicy = policy
            dsl = constraintSet
            measuredState = measured
            restartComposer.updateRememberedValue(storedPolicy)
        } else {
            dsl = constraintSet
            measuredState = measured
        }
        val policy = storedPolicy as MeasurePolicy
        val invalidate: () -> Unit
        var storedToggle = restartComposer.rememberedValue()
        if (storedToggle == Composer.Empty) {
            // Flipping the flag forces a remeasure, and marking the set dirty makes it be re-read
            // during that measure.
            val toggle = {
                measuredState.value = !measuredState.value
                dsl.setKnownDirty(true)
            }
            storedToggle = toggle
            restartComposer.updateRememberedValue(storedToggle)
        } else {
        }
        invalidate = storedToggle as () -> Unit
        val measurerInstanceChanged = restartComposer.changedInstance(measurer)
        var storedSemantics = restartComposer.rememberedValue()
        if (measurerInstanceChanged || storedSemantics == Composer.Empty) {
            // This exposes the measurer as designInfoProvider through semantics. It is rebuilt
            // only when the measurer instance changes.
            val semanticsObj: SemanticsPropertyReceiver.() -> Unit = {
                designInfoProvider = measurer
            }
            storedSemantics = semanticsObj
            restartComposer.updateRememberedValue(storedSemantics)
        } else {
        }
        val semanticModifier =
            fillModifier.semantics(false, storedSemantics as SemanticsPropertyReceiver.() -> Unit)
        val useDark = darkIconValue
        MultiMeasureLayout(
            semanticModifier,
            rememberComposableLambda(1200550679, true, { composer2: Composer, innerChanged: Int ->
                if ((innerChanged and 3) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1200550679, innerChanged, -1,
                            "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                        )
                    }
                    // This write is what the measure policy's read of the same state listens for.
                    layoutSignal.value = Unit
                    // The hash is captured before reset so it can be compared with the value after
                    // the children have declared their constraints.
                    val helpersHashCode = layoutScope.helpersHashCode
                    layoutScope.reset()
                    composer2.startReplaceGroup(-1588987114)
                    val references = layoutScope.createRefs()
                    val reference = references.component1()
                    val reference1 = references.component2()
                    // One tint is chosen from darkIcon and used for both the back icon and the
                    // title text.
                    val l1 = Color(if (useDark) 4280098077L else 4294967295L)
                    val painter = painterResource(
                        cn.syvizo.android.hhonors.core.R.drawable.ic_vec_back,
                        composer2,
                        0
                    )
                    var storedConstrainBack = composer2.rememberedValue()
                    if (storedConstrainBack == Composer.Empty) {
                        // The constraint lambdas are singletons, so remembering them once is
                        // enough.
                        val c: ConstrainScope.() -> Unit = BackButtonConstraints
                        storedConstrainBack = c
                        composer2.updateRememberedValue(storedConstrainBack)
                    } else {
                    }
                    val modifier4 =
                        layoutScope.constrainAs(
                            Modifier,
                            reference,
                            storedConstrainBack as ConstrainScope.() -> Unit
                        ).size(Dp(24.0f))
                    val backButton = withTag(modifier4, "backButton")
                    // The click lambda is re-created when onBack changes, so a click always calls
                    // the latest callback.
                    val clickChanged = composer2.changed(onBack)
                    var storedClick = composer2.rememberedValue()
                    if (clickChanged || storedClick == Composer.Empty) {
                        storedClick = { onBack() }
                        composer2.updateRememberedValue(storedClick)
                    } else {
                    }
                    Image(
                        painter,
                        "Close",
                        withClick(backButton, storedClick as () -> Unit, composer2, 0),
                        null,
                        null,
                        0.0f,
                        ColorFilter.tint(l1),
                        composer2,
                        0x30,
                        56
                    )
                    val h1 = AppTextTheme.styles.titleStyle
                    val modifier5 = withTag(Modifier, titleTag)
                    var storedConstrainTitle = composer2.rememberedValue()
                    if (storedConstrainTitle == Composer.Empty) {
                        val c: ConstrainScope.() -> Unit = FillParentConstraints
                        storedConstrainTitle = c
                        composer2.updateRememberedValue(storedConstrainTitle)
                    } else {
                    }
                    val modifier6 =
                        layoutScope.constrainAs(
                            modifier5,
                            reference1,
                            storedConstrainTitle as ConstrainScope.() -> Unit
                        )
                    Text(
                        title,
                        modifier6,
                        l1,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        h1,
                        composer2,
                        0,
                        1572864,
                        65528
                    )
                    composer2.endReplaceGroup()
                    // Helpers changed during this pass: force a new measurement.
                    if (layoutScope.helpersHashCode != helpersHashCode) {
                        SideEffect(invalidate, composer2, 6)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }, restartComposer, 54),
            policy,
            restartComposer,
            48,
            0
        )
        restartComposer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // This keeps the resolved darkIcon (true when defaulted) for the restart snapshot below.
        darkIconValue = useDark
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // These snapshots capture the values as resolved in this pass for the restart lambda.
        val modifierSnapshot = modifierWithDefault
        val darkIconSnapshot = darkIconValue
        scope.updateScope { given0, given1 ->
            updateAppBar(
                title,
                titleTag,
                modifierSnapshot,
                darkIconSnapshot,
                onBack,
                changed,
                defaults,
                given0,
                given1
            )
        }
    }
}

@Composable
@Preview
fun AppBarPreview(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-544557627)
    // Any nonzero changed value runs the body.
    if (restartComposer.shouldExecute(changed != 0, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -544557627, changed, -1,
                "cn.syvizo.android.hhonors.core.custom.AppBarPreview (AppBar.kt:71)"
            )
        }
        val title = stringResource(
            cn.syvizo.android.hhonors.core.R.string.e_fapiao_history_page_title,
            restartComposer,
            0
        )
        var storedBack = restartComposer.rememberedValue()
        if (storedBack == Composer.Empty) {
            val noOp: () -> Unit = {}
            storedBack = noOp
            restartComposer.updateRememberedValue(storedBack)
        } else {
        }
        // Here defaults 4 marks modifier as defaulted. changed 27696 = 0x30+0xC00+0x6000 marks the
        // titleTag, darkIcon and onBack groups as already decided, so AppBar does not compare
        // them.
        AppBar(
            title,
            "My Invoice",
            Modifier,
            true,
            storedBack as () -> Unit,
            restartComposer,
            27696,
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { given0, given1 ->
            updateAppBarPreview(changed, given0, given1)
        }
    }
}
