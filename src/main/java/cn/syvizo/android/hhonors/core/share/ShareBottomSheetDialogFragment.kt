package cn.syvizo.android.hhonors.core.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.WeChatHelper

/**
 * The share sheet with a listener: shares a page to a WeChat friend (as the mini-program page
 * [ARG_LANDING_PATH] when the listener's shareType is [SHARE_TYPE_MINI_PROGRAM] and a path is
 * given, else as a web page) or to Moments (always as a web page), and tells the listener which
 * button was tapped.
 */
class ShareBottomSheetDialogFragment : BottomSheetDialogFragment() {

    enum class ShareButton { FRIENDS, MOMENTS }

    interface ShareListener {
        /** Query parameters added to the shared URL. */
        fun extraParams(): Map<String, String>

        fun onShareButtonClicked(shareButton: ShareButton)

        /** [SHARE_TYPE_MINI_PROGRAM] shares to friends as the mini-program page; any other value as a web page. */
        fun shareType(): Int
    }

    var listener: ShareListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.string.share_to_wechat_session, padding) { share(ShareButton.FRIENDS) })
            addView(option(R.string.share_to_wechat_timeline, padding) { share(ShareButton.MOMENTS) })
        }
    }

    private fun option(textRes: Int, padding: Int, onClick: () -> Unit): TextView =
        TextView(requireContext()).apply {
            setText(textRes)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }

    private fun share(button: ShareButton) {
        listener?.onShareButtonClicked(button)
        val args = requireArguments()
        val url = Uri.parse(args.getString(ARG_URL).orEmpty()).buildUpon().apply {
            listener?.extraParams()?.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build().toString()
        val title = args.getString(ARG_TITLE).orEmpty()
        val description = args.getString(ARG_DESCRIPTION).orEmpty()
        val path = args.getString(ARG_LANDING_PATH).orEmpty()
        val send = { bitmap: Bitmap? ->
            val helper = WeChatHelper.getInstance()
            if (button == ShareButton.FRIENDS && listener?.shareType() == SHARE_TYPE_MINI_PROGRAM && path.isNotEmpty()) {
                helper.shareMiniProgram(url, bitmap, title, description, path)
            } else {
                helper.shareWebpage(url, bitmap, title, description, if (button == ShareButton.FRIENDS) SCENE_SESSION else SCENE_TIMELINE)
            }
            dismissAllowingStateLoss()
        }
        val imageBytes = args.getByteArray(ARG_IMAGE_BYTES)
        val imageUrl = args.getString(ARG_IMAGE_URL)
        when {
            imageBytes != null -> send(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size))
            imageUrl.isNullOrEmpty() -> send(null)
            else -> WeChatHelper.loadImage(requireContext(), imageUrl, R.drawable.ic_share, send)
        }
    }

    companion object {
        const val TAG = "Share"
        const val SHARE_TYPE_MINI_PROGRAM = 1
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_LANDING_PATH = "landingPath"
        private const val ARG_IMAGE_BYTES = "imageBytes"
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val SCENE_SESSION = 0
        private const val SCENE_TIMELINE = 1

        fun newInstance(
            shareUrl: String,
            description: String,
            title: String,
            shareUrlLandingPage: String,
            imageBytes: ByteArray?,
            imageUrl: String,
            listener: ShareListener?,
        ): ShareBottomSheetDialogFragment = ShareBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                ARG_URL to shareUrl, ARG_TITLE to title, ARG_DESCRIPTION to description,
                ARG_LANDING_PATH to shareUrlLandingPage, ARG_IMAGE_BYTES to imageBytes, ARG_IMAGE_URL to imageUrl
            )
            this.listener = listener
        }
    }
}

/**
 * Shows the share sheet with [shareButtonListener]; a share sheet already showing is closed first,
 * so only one is shown.
 */
fun FragmentActivity.showShareDialogWithListener(
    shareUrl: String,
    description: String,
    title: String,
    shareUrlLandingPage: String,
    imageBytes: ByteArray?,
    imageUrl: String,
    shareButtonListener: ShareBottomSheetDialogFragment.ShareListener?,
) {
    supportFragmentManager.findFragmentByTag(ShareBottomSheetDialogFragment.TAG)?.let {
        if (it.isAdded || it.isVisible) {
            (it as DialogFragment).dismissAllowingStateLoss()
        }
    }
    ShareBottomSheetDialogFragment.newInstance(
        shareUrl, description, title, shareUrlLandingPage, imageBytes, imageUrl, shareButtonListener
    ).show(supportFragmentManager, ShareBottomSheetDialogFragment.TAG)
}
