/*
 * Shows a PDF from a URL in the launch intent, with an app bar, a loading overlay and a download
 * button. start puts the url and ctyhocn extras on the intent. onCreate reads them lazily, sets
 * the Compose content and logs a screen-view event with ctyhocn. The screen keeps one state flag,
 * isPdfVisible, which PdfView's onVisible callback sets. That flag hides the loading view and
 * reveals the divider and download button. If the viewer calls onLeave, an error dialog is shown
 * and its callback finishes the activity.
 */
package cn.syvizo.android.hhonors.core.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.R
import unnamed.AppBar
import unnamed.HButton
import unnamed.ComposeLoadingView
import unnamed.ContentDivider
import unnamed.CoreApp
import unnamed.PdfView
import unnamed.ThemeColors

class PdfScreenActivity : CoreBaseActivity() {
    /**
     * Read lazily on first use, after the activity has its intent; it is null when the extra is
     * missing.
     */
    private val url: String? by lazy {
        intent?.extras?.getString(URL_KEY)
    }

    private val ctyhocn: String? by lazy {
        intent?.extras?.getString(CTYHOCN_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // A null url is turned into an empty string before it reaches PdfView.
                PdfScreen(
                    url = url.orEmpty(),
                    onBack = {
                        finish()
                    },
                    onLeave = {
                        showErrorDialog {
                            finish()
                        }
                    },
                    onOpenDownload = { pdfUrl ->
                        CoreApp.instance().eventTracker.trackPdfDownloadClick(ctyhocn)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl)))
                    },
                )
            }
        }
        // This runs on every onCreate, so a recreated activity logs the screen view again.
        CoreApp.instance().eventTracker.trackPdfScreenView(ctyhocn)
    }

    @Composable
    fun PdfScreen(
        url: String,
        onBack: () -> Unit,
        onLeave: () -> Unit,
        onOpenDownload: (String) -> Unit,
    ) {
        // Held with remember, not saved state, so after recreation it starts false again and the
        // loading view shows until onVisible fires once more.
        var isPdfVisible by remember { mutableStateOf(false) }

        Column(
            Modifier
                .background(ThemeColors.palette.pageBackground)
                .systemBarsPadding(),
            Arrangement.Top,
            Alignment.CenterHorizontally,
        ) {
            AppBar(
                title = stringResource(R.string.e_fapiao_history_pdf_page_title),
                titleTag = "pdfAppBarTitle",
                onBack = onBack,
            )
            Spacer(Modifier.height(14.dp))

            // weight(1f) gives this box all the height left by the bar, spacers and button, which
            // keeps the button near the bottom.
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                PdfView(
                    pdfUrl = url,
                    modifier = Modifier.fillMaxSize(),
                    onVisible = {
                        isPdfVisible = true
                    },
                    onLeave = onLeave,
                )
                // Box stacks later children on top, so the loading view covers the PdfView until
                // it reports visible.
                if (!isPdfVisible) {
                    ComposeLoadingView(modifier = Modifier.fillMaxSize())
                }
            }

            // The divider and button only appear once the PDF is visible.
            if (isPdfVisible) {
                ContentDivider()
                Spacer(modifier = Modifier.height(32.dp))
                // The click passes the same url back to the activity, which opens it with an
                // external ACTION_VIEW intent.
                HButton(
                    text = stringResource(R.string.e_fapiao_history_pdf_page_download),
                    testTag = "downloadButton",
                    contentColor = Color.White,
                    backgroundColor = Color(0xFF104C97),
                    onClick = {
                        onOpenDownload(url)
                    },
                )
            }
            Spacer(Modifier.height(40.dp))
        }
    }

    @Preview
    @Composable
    fun PdfScreenPreview() {
        PdfScreen(
            url = "https://einvoice.example/VATFP/vat/einvoiceFile/test.pdf",
            onBack = { /* No-op for preview */ },
            onLeave = { /* No-op for preview */ },
            onOpenDownload = {}
        )
    }

    companion object {
        const val URL_KEY = "url"
        const val CTYHOCN_KEY = "ctyhocn"

        /**
         * Either value may be null; putExtra then stores null, and the lazy getters above read it
         * back as null.
         */
        fun start(context: Context, url: String?, ctyhocn: String?) {
            val intent = Intent(context, PdfScreenActivity::class.java)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(CTYHOCN_KEY, ctyhocn)
            context.startActivity(intent)
        }
    }
}
