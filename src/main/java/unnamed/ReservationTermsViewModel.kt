package unnamed

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The booking form's consent line: whether the guest has ticked it, and its texts and links
 * (program terms, privacy statement, site usage policies). One per form screen, shared by the
 * signed-in and signed-out forms.
 */
class ReservationTermsViewModel(application: Application) : AndroidViewModel(application) {
    val termsChecked = MutableStateFlow(false)

    val prefix: String = application.getString(R.string.login_terms_prefix)
    val termsLabel: String = application.getString(R.string.arguments_title_terms)
    val privacyLabel: String = application.getString(R.string.arguments_title_global_privacy_statement)
    val andText: String = application.getString(R.string.login_terms_and)
    val policiesLabel: String = application.getString(R.string.arguments_title_site_usage_agreement)
    val termsLink: String = application.getString(R.string.arguments_url_terms)

    /** The title the program terms page opens under. */
    val termsLabelLink: String = termsLabel
    val privacyLink: String = application.getString(R.string.arguments_url_privacy_policy)
    val policiesLink: String = application.getString(R.string.arguments_url_site_usage_agreement)
}

/** The consent state of this booking form screen. */
fun ReservationFormScreenActivity.reservationViewModel(): ReservationTermsViewModel =
    ViewModelProvider(this)[ReservationTermsViewModel::class.java]

/** The region whose bookings need the personal-information (PIPL) consents. */
private const val PIPL_REGION = "中国大陆"

/**
 * Whether every consent the booking needs is given: the consent line, and, for a booking in the
 * PIPL region [deposit], each personal-information term listed in [showPiplTerms]. A missing part
 * switches on its hint ([showEnrollTC] for the consent line, [showPayTC] for the PIPL terms) and
 * is told in a toast. Both forms ([isLogin] or not) ask the same consents.
 */
fun ReservationFormScreenActivity.checkAllTermsSelected(
    deposit: String,
    isLogin: Boolean,
    showEnrollTC: StateHolder<Boolean>,
    showPayTC: StateHolder<Boolean>,
    showPiplTerms: StateHolder<Resource<List<PiplTermData>>>,
): Boolean {
    val termsAccepted = reservationViewModel().termsChecked.value
    val piplAccepted = deposit != PIPL_REGION || showPiplTerms.value.data.orEmpty().all { it.isSelected }
    showEnrollTC.value = !termsAccepted
    showPayTC.value = !piplAccepted
    viewModel.isTermsChecked = termsAccepted
    viewModel.isPiplAccepted = piplAccepted
    if (!termsAccepted || !piplAccepted) {
        Toast.makeText(this, R.string.enrollment_terms_required, Toast.LENGTH_SHORT).show()
    }
    return termsAccepted && piplAccepted
}

/**
 * The consent line with its checkbox: [prefix], the program terms, the privacy statement,
 * [andText] and the policies, each label opening its page in the web view. Ticking writes the
 * host's [ReservationTermsViewModel.termsChecked], which [globalChecked] shows.
 */
@Composable
fun ReservationTermsCard(
    modifier: Modifier,
    hostActivityProvider: () -> ReservationFormScreenActivity,
    globalChecked: Boolean,
    prefix: String,
    termsLabel: String,
    privacyLabel: String,
    andText: String,
    policiesLabel: String,
    termsLink: String,
    termsLabelLink: String,
    privacyLink: String,
    policiesLink: String,
) {
    val linkColor = colorResource(R.color.secondaryColor)
    val text = buildAnnotatedString {
        append(prefix)
        fun link(tag: String, label: String) {
            pushStringAnnotation(tag, label)
            withStyle(SpanStyle(color = linkColor)) { append(label) }
            pop()
        }
        link(termsLink, termsLabel)
        append(", ")
        link(privacyLink, privacyLabel)
        append(andText)
        link(policiesLink, policiesLabel)
    }
    Row(modifier = modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = globalChecked, onCheckedChange = {
            hostActivityProvider().reservationViewModel().termsChecked.value = it
        })
        ClickableText(text = text, style = TextStyle(fontSize = 12.sp)) { offset ->
            val annotation = text.getStringAnnotations(offset, offset).firstOrNull() ?: return@ClickableText
            val title = if (annotation.tag == termsLink) termsLabelLink else annotation.item
            WebViewScreenActivity.start(hostActivityProvider() as Activity, title, annotation.tag)
        }
    }
}

/**
 * The signed-in form's consents: each personal-information term the service lists (for the PIPL
 * region), then the consent line, with the hints that checkAllTermsSelected switches on.
 */
@Composable
fun ReservationLoggedInTerms(modifier: Modifier, hostActivityProvider: () -> ReservationFormScreenActivity) {
    val activity = hostActivityProvider()
    val terms = activity.reservationViewModel()
    val formViewModel = activity.viewModel
    val checked = terms.termsChecked.collectAsState().value
    val piplTerms = formViewModel.piplTermsFlow.value.data.orEmpty()
    val errorColor = colorResource(R.color.hh_error)
    Column(modifier = modifier) {
        piplTerms.forEachIndexed { index, term ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = term.isSelected, onCheckedChange = { selected ->
                    // A new list of new items, so the state changes and the row redraws.
                    formViewModel.piplTermsFlow.value = Resource.Success(piplTerms.mapIndexed { i, item ->
                        if (i == index) item.copy().also { it.isSelected = selected } else item
                    })
                })
                Text(text = term.description.orEmpty(), fontSize = 12.sp)
            }
        }
        if (formViewModel.paymentFlow.value) {
            Text(text = activity.getString(R.string.enrollment_terms_required), color = errorColor, fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp))
        }
        ReservationTermsCard(
            modifier = Modifier.fillMaxWidth(),
            hostActivityProvider = hostActivityProvider,
            globalChecked = checked,
            prefix = terms.prefix,
            termsLabel = terms.termsLabel,
            privacyLabel = terms.privacyLabel,
            andText = terms.andText,
            policiesLabel = terms.policiesLabel,
            termsLink = terms.termsLink,
            termsLabelLink = terms.termsLabelLink,
            privacyLink = terms.privacyLink,
            policiesLink = terms.policiesLink,
        )
        if (formViewModel.enrollFlow.value && !checked) {
            Text(text = activity.getString(R.string.enrollment_terms_required), color = errorColor, fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
