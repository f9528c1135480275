/*
 * Shows a non-cancelable dialog with a title, HTML content and a confirm button, which is the only
 * way to close it. The binding is inflated lazily from the constructor context, and its container
 * becomes the fragment's view. Once the view exists, the content and a translucent black
 * background are applied.
 */
package cn.syvizo.android.hhonors.core.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.NormalDetailDialogBinding

@StabilityInferred(parameters = 0)
class NormalDetailDialog(
    context: Context,
    private val title: String? = "",
    private val content: String? = "",
    private val linkEnable: Boolean = false,
) : BaseDialogFragment() {

    /**
     * Inflated without a parent, so onCreateView returns its container directly. Every later
     * access reuses the same instance.
     */
    val binding: NormalDetailDialogBinding by lazy {
        NormalDetailDialogBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private fun bindContent() {
        binding.titleView.text = title
        setHtmlText(binding.contentView, content ?: "")
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    fun setupBackground() {
        binding.container.setBackgroundColor(requireContext().getColor(R.color.black))
        // mutate() keeps the alpha change on this drawable rather than on shared drawable state.
        // 0.4 × 255 = 102.0 gives an alpha of 102.
        binding.container.background.mutate().alpha = (0.4f * 255).toInt()
    }

    fun setHtmlText(textView: TextView, htmlText: String) {
        val result = Html.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.text = result
        // Links in the HTML respond to clicks only with a movement method, so with linkEnable off
        // they stay styled text.
        if (linkEnable) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DetailDialog(requireActivity(), R.style.NewFeatureDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DetailDialog also ignores back presses, so together these leave the confirm button as
        // the only way out.
        isCancelable = false
        bindContent()
        setupBackground()
    }

    class DetailDialog : Dialog {
        constructor(activity: FragmentActivity, theme: Int) : super(activity, theme)

        constructor(context: Context, theme: Int) : super(context, theme)

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // do nothing
        }
    }
}
