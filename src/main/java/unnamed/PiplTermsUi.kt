package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData

/**
 * The "agree to all" row above the PIPL terms: a tick box and its label. A tap anywhere on the row
 * calls onClickedStateChange; the caller flips the state. While showError is set, a hint that all
 * terms must be accepted shows under the row, indented by errorPadding.
 */
@Composable
fun oneTickConsentForLaunch(
    modifier: Modifier,
    tickConsent: Boolean,
    showError: Boolean,
    errorPadding: Dp,
    onClickedStateChange: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .customClickable(onClickedStateChange)
                .padding(horizontal = errorPadding, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TermCheckbox(tickConsent, onClickedStateChange)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.pipl_consent_all),
                color = colorResource(id = R.color.text_primary),
                fontSize = 16.sp,
            )
        }
        if (showError) {
            Text(
                text = stringResource(id = R.string.pipl_consent_required),
                modifier = Modifier.padding(start = errorPadding, end = errorPadding, bottom = 4.dp),
                color = colorResource(id = R.color.hh_error),
                fontSize = 12.sp,
            )
        }
    }
}

/** A line of text above the terms; in the error colour while showError is set. */
@Composable
fun SingleTopTerms(text: String, showError: Boolean) {
    Text(
        text = text,
        color = if (showError) colorResource(id = R.color.hh_error) else colorResource(id = R.color.text_primary),
        fontSize = 14.sp,
    )
}

/**
 * One row per term: a tick box and the term's description. Tapping a row stores the flipped
 * selection in a copy of the list and hands the copy, the row's index and the changed term to
 * onTermSelected. While showError is set, terms not yet selected show in the error colour. In a
 * dialog (showDialog) the rows use the dialog's smaller text.
 */
@Composable
fun PiplTermList(
    padding: Modifier,
    dataList: List<PiplTermData>,
    showError: Boolean,
    showDialog: Boolean,
    onTermSelected: (List<PiplTermData>, Int, PiplTermData) -> Unit,
) {
    Column(modifier = padding.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        dataList.forEachIndexed { index, term ->
            val select = {
                val changed = term.copy(isSelected = !term.isSelected)
                val list = dataList.toMutableList().also { it[index] = changed }
                onTermSelected(list, index, changed)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .customClickable(select)
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TermCheckbox(term.isSelected, select)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = term.description.orEmpty(),
                    color = if (showError && !term.isSelected) colorResource(id = R.color.hh_error)
                    else colorResource(id = R.color.text_primary),
                    fontSize = if (showDialog) 14.sp else 16.sp,
                )
            }
        }
    }
}

@Composable
private fun TermCheckbox(checked: Boolean, onClick: () -> Unit) {
    Checkbox(
        checked = checked,
        onCheckedChange = { onClick() },
        colors = CheckboxDefaults.colors(checkedColor = colorResource(id = R.color.secondaryColor)),
    )
}

/** Pieces of the PIPL policy dialog that do not change. */
object PiplPolicySingletons {
    /** The continue button's label, centred in white on the button's colour. */
    val continueButtonContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(id = R.string.pipl_continue),
                color = Color.White,
                fontSize = 16.sp,
            )
        }
    }
}
