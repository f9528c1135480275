/*
 * Shows a consent dialog in Compose that fills the bottom 72% of the screen and has a fixed title,
 * a scrolling body and a footer pinned at the bottom. The body text comes from a string resource.
 * toAnnotatedPolicyText converts its "click" annotations into tagged ranges, and the tap handler
 * reads those tags back and passes their values to onPolicyLinkClick. The three StateHolder inputs
 * are passed as holders to newSupportPolicy. That section appears only when the terms list is
 * non-empty. Agreeing hands the caller a lambda that animates the body to its end, and the scroll
 * only happens if the caller invokes it.
 */
package unnamed

import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Turns the "click" annotation spans of a string resource into bold, colored ranges tagged with their value.
fun toAnnotatedPolicyText(text: CharSequence, linkColor: Color): AnnotatedString {
    // toString() drops the styling but keeps the same characters, so span offsets read from text
    // remain valid indexes into plainText.
    val plainText = text.toString()
    // When getText returns text without spans, the result carries no annotations, so taps on the
    // body never reach onPolicyLinkClick.
    if (text !is Spanned) {
        return AnnotatedString(plainText)
    }

    return buildAnnotatedString {
        append(plainText)
        // The query covers the whole length, so it returns every Annotation span. Only spans with
        // key "click" are styled and tagged, and any other key is skipped.
        text.getSpans(0, text.length, Annotation::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (span.key == "click") {
                val url = span.value
                // The "click" tag must match the tag queried in the ClickableText onClick handler.
                // The span value becomes the annotation item that is passed to onPolicyLinkClick.
                addStringAnnotation("click", url, start, end)
                addStyle(
                    SpanStyle(
                        color = linkColor,
                        fontWeight = FontWeight.Bold
                    ),
                    start = start,
                    end = end
                )
            }
        }
    }
}

@Composable
fun NewSupportPolicyDialogContent(
    piplTermsDeferred: StateHolder<List<PiplTermData>>,
    showGdprDeferred: StateHolder<Boolean>,
    gdprCheckedDeferred: StateHolder<Boolean>,
    onPolicyLinkClick: (String) -> Unit,
    onAgreeClick: (() -> Unit) -> Unit,
    onDisagreeClick: () -> Unit
) {
    val context = LocalContext.current
    val linkColor = colorResource(id = R.color.text_primary)
    val textColor = colorResource(id = R.color.text_black)
    // Because remember has no keys here, the resource text is read once and kept for as long as
    // this composable stays in the composition.
    val policyText = remember {
        context.resources.getText(R.string.policy_alert_content1)
    }
    // The remember is keyed on linkColor as well as policyText, so a different resolved color
    // rebuilds the styled string.
    val annotatedStr = remember(policyText, linkColor) {
        toAnnotatedPolicyText(policyText, linkColor)
    }
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    val piplTerms = piplTermsDeferred.value
    val showGdprSwitchOfferings = piplTerms.isEmpty()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The parent Box is full size and transparent, and bottom alignment places this panel at
        // the bottom of it. Only the top corners are rounded, so the panel sits flush against the
        // bottom edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.72f)
                .background(
                    colorResource(id = R.color.dialog_bg),
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            Text(
                text = stringResource(R.string.new_policy_alert_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 20.dp)
                    .testTag("title"),
                color = ThemeColors.surface,
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
            // weight(1f) gives the scroll area whatever height is left after the title and the
            // footer, so long text scrolls while the buttons stay visible. scrollState is the same
            // state that scrollToBottom animates.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A tap queries "click" annotations over the zero-width range at the tapped offset
                // and uses the first match. Taps outside an annotated range do nothing.
                ClickableText(
                    text = annotatedStr,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .testTag("policyDec"),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    ),
                    onClick = { offset ->
                        annotatedStr.getStringAnnotations("click", offset, offset)
                            .firstOrNull()
                            ?.let { annotation ->
                                onPolicyLinkClick(annotation.item)
                            }
                    }
                )

                if (showGdprSwitchOfferings.not()) {
                    // The holders themselves are passed rather than their current values, so
                    // newSupportPolicy works with the same state objects the caller supplied.
                    newSupportPolicy(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                        termsState = piplTermsDeferred,
                        tickConsentState = showGdprDeferred,
                        privacyNoticeState = gdprCheckedDeferred
                    )
                }

            }

            Surface(elevation = 12.dp) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // onAgreeClick receives the scroll lambda as its argument. Pressing the button
                    // only notifies the caller, and scrolling happens only if that callback runs
                    // the lambda.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp)
                            .testTag("accept"),
                        shape = RoundedCornerShape(4.dp),
                        onClick = {
                            onAgreeClick { scrollToBottom(scope, scrollState) }
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.secondary, contentColor = Color.White),
                        content = { Text(text = stringResource(id = R.string.usage_tips_confirm)) }
                    )

                    // Modifier order matters here. The outer padding comes before customClickable
                    // and stays outside the touch area. The 13.dp padding after it lies inside,
                    // which enlarges the tappable region around the text.
                    Text(
                        text = stringResource(id = R.string.policy_alert_disagree),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                            .testTag("reject")
                            .customClickable { onDisagreeClick() }
                            .padding(13.dp),
                        color = ThemeColors.secondaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                }

            }
        }
    }
}

/**
 * animateScrollTo is a suspend function, so it runs in the composition-bound scope and is
 * cancelled if the dialog leaves the composition. When the content fits without scrolling,
 * maxValue is 0 and nothing moves.
 */
private fun scrollToBottom(scope: CoroutineScope, state: ScrollState) {
    scope.launch {
        state.animateScrollTo(state.maxValue)
    }
}

/**
 * The preview reads its terms from PiplTermsManager.getPiplTerms(). The terms section therefore
 * appears only if that list is non-empty, and all callbacks are no-ops, so the agree lambda is
 * never invoked.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNewSupportPolicyDialogContent() {
    NewSupportPolicyDialogContent(
        piplTermsDeferred = remember { StateFactory.create(PiplTermsManager.getPiplTerms()) },
        showGdprDeferred = remember { StateFactory.create(false) },
        gdprCheckedDeferred = remember { StateFactory.create(false) },
        onPolicyLinkClick = {},
        onAgreeClick = {},
        onDisagreeClick = {}
    )
}
