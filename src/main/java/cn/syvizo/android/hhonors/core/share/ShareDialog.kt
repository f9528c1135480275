package cn.syvizo.android.hhonors.core.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.R
import unnamed.WeChatHelper

/**
 * The share sheet: shares a page to WeChat, to a friend (as the mini-program page when a
 * mini-program path is given) or to Moments, with the given picture as its thumbnail.
 */
class ShareDialog : BottomSheetDialogFragment() {

    /** Hears whether the share request reached WeChat. */
    interface ShareListener {
        fun onShared(success: Boolean)
    }

    private var listener: ShareListener? = null

    fun setListener(listener: ShareListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.string.share_to_wechat_session, padding) { share(SCENE_SESSION) })
            addView(option(R.string.share_to_wechat_timeline, padding) { share(SCENE_TIMELINE) })
        }
    }

    private fun option(textRes: Int, padding: Int, onClick: () -> Unit): TextView =
        TextView(requireContext()).apply {
            setText(textRes)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }

    private fun share(scene: Int) {
        val args = requireArguments()
        val url = args.getString(ARG_URL).orEmpty()
        val title = args.getString(ARG_TITLE).orEmpty()
        val description = args.getString(ARG_DESCRIPTION).orEmpty()
        val path = args.getString(ARG_PATH)
        val drawableResId = args.getInt(ARG_DRAWABLE_RES, 0)
        val drawableUrl = args.getString(ARG_DRAWABLE_URL)
        val send = { bitmap: Bitmap? ->
            val helper = WeChatHelper.getInstance()
            val sent = if (path != null && scene == SCENE_SESSION) {
                helper.shareMiniProgram(url, bitmap, title, description, path)
            } else {
                helper.shareWebpage(url, bitmap, title, description, scene)
            }
            listener?.onShared(sent)
            dismissAllowingStateLoss()
        }
        // Without a picture of its own or a placeholder, the page is shared without a thumbnail.
        if (drawableUrl.isNullOrEmpty() && drawableResId == 0) {
            send(null)
        } else {
            WeChatHelper.loadImage(requireContext(), drawableUrl, drawableResId, send)
        }
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_PATH = "path"
        private const val ARG_DRAWABLE_RES = "drawableResId"
        private const val ARG_DRAWABLE_URL = "drawableUrl"
        private const val SCENE_SESSION = 0
        private const val SCENE_TIMELINE = 1

        fun create(url: String, title: String, description: String, drawableResId: Int?, drawableUrl: String?): ShareDialog =
            ShareDialog().apply {
                arguments = bundleOf(
                    ARG_URL to url, ARG_TITLE to title, ARG_DESCRIPTION to description,
                    ARG_DRAWABLE_RES to (drawableResId ?: 0), ARG_DRAWABLE_URL to drawableUrl
                )
            }

        fun createWithPath(
            url: String, title: String, description: String, path: String,
            drawableResId: Int?, drawableUrl: String?
        ): ShareDialog = create(url, title, description, drawableResId, drawableUrl).apply {
            requireArguments().putString(ARG_PATH, path)
        }
    }
}
