/*
 * Draws a consent screen for a list of PIPL terms on a card anchored to the bottom of a
 * full-screen background. It keeps two shared flows in step: one holds the terms with their
 * selected flags, and the other holds whether all of them are accepted. The composables only read
 * these flows and pass user actions to the top-level functions below, which write them. Continue
 * fires its callback only while the all-accepted flag is true, while cancel always fires.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fills the screen with the form background and anchors the card at the bottom, with only its top
 * corners rounded by 20dp.
 */
@Composable
fun PiplPolicyComposable(
    allChecked: MutableStateFlow<Boolean>,
    terms: MutableStateFlow<List<PiplTermData>>,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.login_form_bg)),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(androidx.compose.ui.Alignment.BottomStart),
            shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
            contentColor = Color.White,
            elevation = 3.dp
        ) {
            PiplPolicyContent(
                allChecked = allChecked,
                terms = terms,
                onContinue = onContinue,
                onCancel = onCancel
            )
        }
    }
}

@Composable
fun PiplPolicyContent(
    allChecked: MutableStateFlow<Boolean>,
    terms: MutableStateFlow<List<PiplTermData>>,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // Collecting here makes this column recompose when the flag changes, which also recolours
        // the continue button.
        val isAllChecked = allChecked.collectAsState().value
        // Keyed on both flows, so a new flow instance gets a new handler instead of one that still
        // writes to the old flows.
        val toggleAll = remember(allChecked, terms) {
            { toggleAllTerms(allChecked, terms) }
        }

        oneTickConsentForLaunch(Modifier, isAllChecked, false, 20.dp, toggleAll)

        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            // Remembered without keys, so it keeps the flows it captured on first composition; it
            // is passed to updateTermSelection as that function's callback.
            val checkAll = remember {
                { updateSelectAllState(terms, allChecked) }
            }

            Spacer(modifier = Modifier.height(16.dp))
            SingleTopTerms(stringResource(id = R.string.hh_OK), false)

            Spacer(modifier = Modifier.height(8.dp))

            val termDataList = terms.collectAsState().value
            // Forwards each change reported by the term list to updateTermSelection, with checkAll
            // as the callback it runs when every term is selected.
            val selectionChanged = remember(terms, allChecked) {
                { list: List<PiplTermData>, i: Int, data: PiplTermData ->
                    updateTermSelection(terms, allChecked, checkAll, list, i, data)
                }
            }
            PiplTermList(Modifier, termDataList, false, true, selectionChanged)

            Spacer(modifier = Modifier.height(24.dp))

            val accept = remember(allChecked, onContinue) {
                { invokeIfAccepted(allChecked, onContinue) }
            }

            // Both the colour and the click depend on the all-accepted flag, so a tap while any
            // term is unchecked does nothing.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .customClickable(accept),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = if (isAllChecked) colorResource(id = R.color.secondaryColor)
                else colorResource(id = R.color.button_disable),
                elevation = 0.dp,
                content = PiplPolicySingletons.continueButtonContent
            )
            Spacer(modifier = Modifier.height(16.dp))

            val cancel = remember(onCancel) {
                { onCancel() }
            }

            // Cancel is not gated by any selection state.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp)
                    .customClickable(cancel)
                    .semantics {
                        // Tags the node as cancel so it can be found through the semantics tree.
                        applyCancelTag(this)
                    },
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                Text(
                    text = stringResource(id = R.string.hh_Cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.secondaryColor),
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}

/**
 * Flips the flag first and then sets every term to the new value, so the terms always follow the
 * flag. For example, with one of two terms checked and the flag false, a tap checks both and sets
 * the flag true, and a second tap clears both.
 */
fun toggleAllTerms(allChecked: MutableStateFlow<Boolean>, terms: MutableStateFlow<List<PiplTermData>>) {
    allChecked.value = !allChecked.value
    terms.value = terms.value.map {
        it.copy(isSelected = allChecked.value)
    }
}

/**
 * Only ever raises the flag and never clears it; an empty list counts as all selected and sets it
 * true.
 */
fun updateSelectAllState(terms: MutableStateFlow<List<PiplTermData>>, allChecked: MutableStateFlow<Boolean>) {
    if (terms.value.all { it.isSelected }) {
        allChecked.value = true
    }
}

/**
 * Stores a copy of the reported list, clears the flag if any term is unchecked, and runs the
 * callback when all terms are checked. In this screen that callback is checkAll, so checking the
 * last term sets the flag true. An empty list skips the clearing and still runs the callback.
 */
fun updateTermSelection(
    terms: MutableStateFlow<List<PiplTermData>>,
    allChecked: MutableStateFlow<Boolean>,
    onContinue: () -> Unit,
    list: List<PiplTermData>,
    i: Int,
    data: PiplTermData
) {
    terms.value = ArrayList(list)

    if (list.isNotEmpty() && list.any { !it.isSelected }) allChecked.value = false

    if (list.all { it.isSelected })
        onContinue.invoke()
}

fun invokeIfAccepted(allChecked: MutableStateFlow<Boolean>, onContinue: () -> Unit) {
    if (allChecked.value)
        onContinue.invoke()
}

fun applyCancelTag(receiver: SemanticsPropertyReceiver) {
    SemanticsTagHelper.setTag(receiver, "cancel")
}

/**
 * Preview with the terms from PiplTermsManager, nothing accepted and callbacks that do nothing.
 */
@Preview
@Composable
fun PiplPolicyComposablePreview() {
    PiplPolicyComposable(
        allChecked = MutableStateFlow(false),
        terms = MutableStateFlow(PiplTermsManager.getPiplTerms()),
        onContinue = remember { {} },
        onCancel = remember { {} }
    )
}
