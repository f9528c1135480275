package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The consents of the enrollment form: each personal-information (PIPL) term the service lists,
 * the program terms and the privacy statement, then the optional opt-ins, which are not offered
 * for the United States. Each tick is kept in its own flow. While not [isExpanded], only the
 * required consents are shown; [onDismissRequest] is for the host to close the form.
 */
@Composable
fun ReservationTermsCard(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    isExpanded: Boolean,
    countryCodeFlow: LiveData<String>,
    hubDataFlow: MutableStateFlow<Resource<List<PiplTermData>>>,
    privacyAgreement: MutableStateFlow<Boolean>,
    termsAgreement: MutableStateFlow<Boolean>,
    marketingOptIn: MutableStateFlow<Boolean>,
    thirdPartyOptIn: MutableStateFlow<Boolean>,
    personalizedOffers: MutableStateFlow<Boolean>,
    newsletterOptIn: MutableStateFlow<Boolean>,
    additionalTermsAgreement: MutableStateFlow<Boolean>,
) {
    val country = countryCodeFlow.observeAsState().value
    val piplTerms = hubDataFlow.collectAsState().value.data.orEmpty()
    val isUnitedStates = country == stringResource(R.string.enrollment_us)
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        piplTerms.forEachIndexed { index, term ->
            ConsentRow(term.description.orEmpty(), term.isSelected) {
                // A new list of new items, so the flow emits and the row redraws.
                hubDataFlow.value = Resource.Success(piplTerms.mapIndexed { i, item ->
                    if (i == index) item.copy().also { it.isSelected = !term.isSelected } else item
                })
            }
        }
        FlowConsentRow(stringResource(R.string.enrollment_terms_program), termsAgreement)
        FlowConsentRow(stringResource(R.string.enrollment_terms_privacy), privacyAgreement)
        FlowConsentRow(stringResource(R.string.enrollment_terms_additional), additionalTermsAgreement)
        if (isExpanded && !isUnitedStates) {
            FlowConsentRow(stringResource(R.string.enrollment_terms_marketing), marketingOptIn)
            FlowConsentRow(stringResource(R.string.enrollment_terms_third_party), thirdPartyOptIn)
            FlowConsentRow(stringResource(R.string.enrollment_terms_personalized), personalizedOffers)
            FlowConsentRow(stringResource(R.string.enrollment_terms_newsletter), newsletterOptIn)
        }
    }
}

@Composable
private fun FlowConsentRow(text: String, flow: MutableStateFlow<Boolean>) {
    val checked = flow.collectAsState().value
    ConsentRow(text, checked) { flow.value = !checked }
}

@Composable
private fun ConsentRow(text: String, checked: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(text = text, fontSize = 12.sp)
    }
}
