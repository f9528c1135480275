/*
 * Draws a card with a consent tickbox above a list of terms, reading all state from StateHolder
 * values. A tap on the tickbox goes to toggleAllSelection and a term tap goes to selectTerm. Both
 * write new values into the holders, and the card shows them when it next reads those holders. The
 * tickbox and the terms are kept in step: ticking selects every term, and selecting terms one by
 * one sets the tick when all are selected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun newSupportPolicy(
    modifier: Modifier = Modifier,
    termsState: StateHolder<List<PiplTermData>>,
    tickConsentState: StateHolder<Boolean>,
    privacyNoticeState: StateHolder<Boolean>
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        val termList = termsState.value
        val tickConsent = tickConsentState.value
        val privacyNotice = privacyNoticeState.value

        // Whether every term is currently selected
        val showTermsState = remember(termList, privacyNotice) {
            mutableStateOf(termList.all { it.isSelected })
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            oneTickConsentForLaunch(
                Modifier,
                tickConsent = tickConsent,
                showError = privacyNotice && !showTermsState.value,
                errorPadding = 16.dp,
                onClickedStateChange = {
                    toggleAllSelection(
                        tickConsentState,
                        termList,
                        termsState
                    )
                }
            )
            PiplTermList(
                padding = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                dataList = termList,
                showError = privacyNotice,
                showDialog = true,
                onTermSelected = { list, position, data ->
                    selectTerm(
                        termsState,
                        tickConsentState,
                        list,
                        position,
                        data
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Flips the tick first and then copies each term with isSelected set to the new tick value, so the
 * order matters: going from false to true marks every term selected. An empty list stays empty.
 */
fun toggleAllSelection(
    tickConsentState: StateHolder<Boolean>,
    termList: List<PiplTermData>,
    termsState: StateHolder<List<PiplTermData>>
) {
    tickConsentState.apply {
        val new = !value
        value = new
    }
    termsState.apply {
        value = mutableListOf<PiplTermData>().apply {
            termList.forEach {
                // Reads the holder after the flip above, so each term gets the new value, not the
                // old one.
                add(it.copy(isSelected = tickConsentState.value))
            }
        }
    }
}

/**
 * Stores a mutable copy of the list passed back from PiplTermList, then sets the tick to whether
 * every stored term is selected. The tick is computed after the write because it reads
 * termsState.value. An empty list sets the tick to true.
 */
fun selectTerm(
    termsState: StateHolder<List<PiplTermData>>,
    tickConsentState: StateHolder<Boolean>,
    termList: List<PiplTermData>,
    position: Int,
    data: PiplTermData
) {
    termsState.apply {
        value = termList.toMutableList()
        tickConsentState.apply {
            value = termsState.value.all { it.isSelected }
        }
    }
}

@Preview
@Composable
fun newSupportPolicyPreview() {
    // remember keeps the same holders across recompositions, so the preview's state survives
    // redraws.
    val termsState = remember {
        StateFactory.create(PiplTermsManager.getPiplTerms())
    }
    val tickConsentState = remember {
        StateFactory.create(false)
    }
    val privacyNoticeState = remember {
        StateFactory.create(false)
    }

    newSupportPolicy(
        modifier = Modifier.fillMaxWidth(),
        termsState = termsState,
        tickConsentState = tickConsentState,
        privacyNoticeState = privacyNoticeState
    )
}
