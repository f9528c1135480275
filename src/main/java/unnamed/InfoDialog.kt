/*
 * Shows a dialog with a title and HTML content, and a close icon that dismisses it. onCreate
 * attaches the lazily inflated layout, fills its views, then sizes the window to full width and
 * most of the screen height.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.OnClickBytecodeEntrypoint

/**
 * Generic dialog for displaying title and html content
 */

class InfoDialog(
    context: Context,
    private val title: String,
    private val content: String,
) : Dialog(context), View.OnClickListener {

    /**
     * Inflated on first use with no parent, so onCreate's setContentView is what attaches it.
     */
    private val binding by lazy {
        inflateBinding(context)
    }

    companion object {
        private fun inflateBinding(context: Context): DialogActiveCampaignTermsBinding {
            return DialogActiveCampaignTermsBinding.inflate(LayoutInflater.from(context), null, false)
        }
    }

    fun toSpannedHtml(source: String?): Spanned? {
        // Returns null for both null and empty input, so callers must handle a missing result.
        return if (TextUtils.isEmpty(source)) {
            null
        } else {
            Html.fromHtml(source, 0)
        }
    }

    private fun configureWindow() {
        window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Sets the window height to 70% of the screen height; for example, 1000 px becomes 700.
                height = (context.resources.displayMetrics.heightPixels * 0.7).toInt()
            }
            setGravity(Gravity.CENTER)

            // Clears the window background so only the inflated layout's own drawing shows.
            setBackgroundDrawable(null)
        }
    }

    private fun bindContent() {
        binding.titleText.text = title
        binding.contentText.text = HtmlFormatter.fromHtml(content)
        binding.closeImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Reports the click to the instrumentation entry point before the dialog closes.
        OnClickBytecodeEntrypoint.onClick(v)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Runs after setContentView, so the inflated views and the window both exist.
        bindContent()
        configureWindow()
    }
}
