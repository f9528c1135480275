/*
 * Draws the app bar's back arrow and title inside a ConstraintLayout scope. It is a content lambda
 * that drives the Composer directly and produces the same layout as AppBar. Each run assigns
 * stateSignal, marks the composition source, resets the scope and creates two references. It then
 * places the tinted arrow with BackButtonConstraints and the title with FillParentConstraints.
 * Remembered slots hold the constraint lambdas, the click handler and a side effect. After
 * composition that effect turns the scope's container into a RawConstraintSet: the first time it
 * seeds setState and setSnapshot, and later sets go to holder.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

// Content of the app bar for the constraint-set-tracking layout variant.
class AppBarContent(
    private val stateSignal: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val holder: ConstraintSetHolder,
    private val setState: MutableState<RawConstraintSet?>,
    private val setSnapshot: MutableState<RawConstraintSet?>,
    private val darkIcon: Boolean,
    private val onBack: () -> Unit,
    private val titleTag: String,
    private val title: String,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping; in every other case the content is composed again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            stateSignal.value = Unit
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting the scope first means the references created below start afresh on each
            // run, rather than being added after those from the previous composition.
            scope.reset()
            composer.startReplaceGroup(-1588987114)
            val references = scope.createRefs()
            val reference = references.component1()
            val reference1 = references.component2()
            // Chooses the same dark or light tint that AppBar uses, and it colours both the arrow
            // and the title.
            val l1 = Color(if (darkIcon) 4280098077L else 4294967295L)
            val painter = painterResource(
                cn.syvizo.android.hhonors.core.R.drawable.ic_vec_back,
                composer,
                0
            )
            // Remembered slots are read by position, so the four rememberedValue calls must stay
            // in this order; the constraint object never changes, so it is stored once and reused.
            var storedConstrainBack = composer.rememberedValue()
            if (storedConstrainBack == Composer.Empty) {
                val c: ConstrainScope.() -> Unit = BackButtonConstraints
                storedConstrainBack = c
                composer.updateRememberedValue(storedConstrainBack)
            } else {
            }
            val modifier =
                scope.constrainAs(
                    Modifier,
                    reference,
                    storedConstrainBack as ConstrainScope.() -> Unit
                ).size(Dp(24.0f))
            val backButton = withTag(modifier, "backButton")
            // The click lambda is rebuilt only when onBack differs from the last composition, so
            // an unchanged handler keeps the same lambda instance.
            val clickChanged = composer.changed(onBack)
            var storedClick = composer.rememberedValue()
            if (clickChanged || storedClick == Composer.Empty) {
                storedClick = { onBack() }
                composer.updateRememberedValue(storedClick)
            } else {
            }
            Image(
                painter,
                "Close",
                withClick(backButton, storedClick as () -> Unit, composer, 0),
                null,
                null,
                0.0f,
                ColorFilter.tint(l1),
                composer,
                0x30,
                56
            )
            val h1 = AppTextTheme.styles.titleStyle
            val modifier1 = withTag(Modifier, titleTag)
            var storedConstrainTitle = composer.rememberedValue()
            if (storedConstrainTitle == Composer.Empty) {
                val c: ConstrainScope.() -> Unit = FillParentConstraints
                storedConstrainTitle = c
                composer.updateRememberedValue(storedConstrainTitle)
            } else {
            }
            val modifier2 =
                scope.constrainAs(
                    modifier1,
                    reference1,
                    storedConstrainTitle as ConstrainScope.() -> Unit
                )
            Text(
                title,
                modifier2,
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
                composer,
                0,
                1572864,
                65528
            )
            composer.endReplaceGroup()
            // The effect captures scope and holder, so a new effect is stored whenever either
            // instance changes.
            val effectChanged = composer.changedInstance(scope) or composer.changedInstance(holder)
            var storedEffect = composer.rememberedValue()
            if (effectChanged || storedEffect == Composer.Empty) {
                // Store the first constraint set, pass later ones on to the holder.
                val effect: () -> Unit = {
                    val set = RawConstraintSet(scope.containerObject.clone())
                    val current = setState.value
                    val snapshot = setSnapshot.value
                    if (current != null && snapshot != null) {
                        holder.submit(set)
                    } else {
                        // This branch runs when either state is still null, as on the first run.
                        // Both states end up holding the same set, so the next run finds both
                        // filled and submits to holder instead; if only one was null, both are
                        // overwritten.
                        setState.value = set
                        setSnapshot.value = setState.value
                    }
                }
                storedEffect = effect
                composer.updateRememberedValue(storedEffect)
            } else {
            }
            // SideEffect runs the stored lambda after each composition that is applied, so the
            // constraint set is read only once this composition has been committed.
            SideEffect(storedEffect as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
