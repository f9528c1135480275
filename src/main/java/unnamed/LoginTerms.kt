package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity

/**
 * The sign-in screen's consent line: the program terms and the privacy statement, each opening
 * its page when tapped.
 */
@Composable
fun loginTermItems(): List<TermItem> {
    val context = LocalContext.current
    val linkColor = colorResource(id = R.color.secondaryColor)
    val textColor = colorResource(id = R.color.hh_black)
    val termsTitle = stringResource(id = R.string.arguments_title_terms)
    val termsUrl = stringResource(id = R.string.arguments_url_terms)
    val privacyTitle = stringResource(id = R.string.arguments_title_global_privacy_statement)
    val privacyUrl = stringResource(id = R.string.arguments_url_privacy_policy)
    return listOf(
        TermItem(stringResource(id = R.string.login_terms_prefix), textColor),
        TermItem(termsTitle, linkColor) { WebViewScreenActivity.start(context, termsTitle, termsUrl) },
        TermItem(stringResource(id = R.string.login_terms_and), textColor),
        TermItem(privacyTitle, linkColor) { WebViewScreenActivity.start(context, privacyTitle, privacyUrl) },
        TermItem(stringResource(id = R.string.login_terms_suffix), textColor),
    )
}
