/*
 * A bottom-of-flow dialog that lets the user share a digital room key link by email, by SMS, or by
 * copying it through WeChatHelper.shareText. The caller must set shareId and upcomingStay before
 * the view is created; otherwise only the close button is wired and the dialog dismisses itself.
 * Each share handler builds a message from the hotel name and shareLink, then launches it. It then
 * invokes onShared, dismisses, and reports a share type code to dkTracker. Both the close button
 * and a system cancel invoke onCancelListener.
 */
package cn.syvizo.android.hhonors.core.dk.share

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import unnamed.DkShareTypeDialogBinding
import unnamed.ServiceLocatorInstance
import unnamed.WeChatHelper
import unnamed.setClickListener
import unnamed.dkTracker

/**
 * 电子房卡分享Dialog
 */
class DkShareTypeDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "DkShareTypeDialogFragment"

        /**
         * The arguments bundle stays empty; shareId, upcomingStay and the callbacks are plain
         * properties set after construction, so they are not kept in arguments.
         */
        fun newInstance() = DkShareTypeDialogFragment().apply {
            arguments = bundleOf()
        }

        /**
         * Used only by showFailureDialog: share title, a failure message and an OK button tinted
         * with the secondary color.
         */
        private fun configureFailureDialog(builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(R.string.share)
            builder.positiveColor(
                ContextCompat.getColor(
                    builder.context,
                    R.color.secondaryColor
                )
            )
            builder.content(R.string.share_failed)
            builder.positiveText(R.string.hh_OK)
        }
    }

    private lateinit var binding: DkShareTypeDialogBinding

    var onCancelListener: (() -> Unit)? = null
    var onShared: (() -> Unit)? = null

    /**
     * Checked together with shareId in setupListeners; both must be non-null or the dialog closes.
     */
    var upcomingStay: UpcomingStay? = null
    var shareId: String? = null

    val shareTitle: String
        get() = "[示例旅行俱乐部] 电子房卡分享"

    /**
     * DkShare域名前缀，正式环境为prd
     */
    private fun generateDkShareDomainPrefix(): String {
        // Returns the dks path when the base address contains "prd", otherwise the dkst path;
        // shareId is appended by shareLink.
        val pipe = "https://app.example/"
        if (pipe.contains("prd")) {
            return "link.example/dks/?shareId="
        } else {
            return "link.example/dkst/?shareId="
        }
    }

    /**
     * Computed once on first access, so later changes to shareId do not change it. Share handlers
     * only run after setupListeners has confirmed shareId is non-null.
     */
    val shareLink by lazy {
        generateDkShareDomainPrefix() + shareId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; binding is lateinit and must be set here before setupListeners
        // reads it.
        binding = DkShareTypeDialogBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun setupListeners() {
        // 关闭按钮
        binding.closeButton.setClickListener(this::onCloseClick)

        // Close is wired before this check, so an early dismiss still leaves it working.
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state is
        // saved.
        if (shareId == null || upcomingStay == null) {
            dismissAllowingStateLoss()
            return
        }

        // 分享方式
        binding.shareEmailButton.setOnClickListener { this.onEmailShareClick(it) }
        binding.shareSmsButton.setOnClickListener { this.onSmsShareClick(it) }
        binding.copyLinkButton.setOnClickListener { this.onCopyLinkClick(it) }
    }

    // The back key or a tap outside cancels the dialog; the fragment's own dismiss handling then
    // removes it.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only for a system cancel; the close button calls the same listener itself in
        // onCloseClick.
        onCancelListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        onCancelListener?.invoke()
    }

    private fun onEmailShareClick(view: View) {
        sendEmail(null, null, "[示例旅行俱乐部] 电子房卡分享", buildEmailBody(shareLink))
        onShared?.invoke()
        dismissAllowingStateLoss()

        // Share type codes passed to the tracker here: 2 for email, 1 for SMS, 0 for copy link.
        ServiceLocatorInstance.getInstance().dkTracker.trackShareType(upcomingStay, 2)
    }

    private fun onSmsShareClick(view: View) {
        sendSms(buildSmsBody(shareLink))
        onShared?.invoke()
        dismissAllowingStateLoss()

        ServiceLocatorInstance.getInstance().dkTracker.trackShareType(upcomingStay, 1)
    }

    private fun onCopyLinkClick(view: View) {
        val copied = WeChatHelper.getInstance().shareText(buildCopyBody(shareLink), "[示例旅行俱乐部] 电子房卡分享")
        // On failure the error dialog is shown by the host activity. onShared and the dismiss
        // below still run either way.
        if (!copied) {
            showFailureDialog()
        }
        onShared?.invoke()
        dismissAllowingStateLoss()

        ServiceLocatorInstance.getInstance().dkTracker.trackShareType(upcomingStay, 0)
    }

    /**
     * A missing stay, hotel or name leaves an empty string in place of the hotel name.
     */
    fun buildEmailBody(dkShareWebLink: String): String {
        val hotelName = upcomingStay?.hotel?.name
        return "[示例旅行俱乐部] 我分享了" + (hotelName ?: "") + "的电子房卡给您，请使用手机点击查看：" + dkShareWebLink + " 链接8小时内有效。祝您入住愉快！"
    }

    fun buildSmsBody(dkShareWebLink: String): String {
        val hotelName = upcomingStay?.hotel?.name
        return "[示例旅行俱乐部] 我分享了" + (hotelName ?: "") + "的电子房卡给您，点击查看：" + dkShareWebLink + " 链接8小时内有效。祝您入住愉快！"
    }

    fun buildCopyBody(dkShareWebLink: String): String {
        val hotelName = upcomingStay?.hotel?.name
        return "[示例旅行俱乐部] 我分享了" + (hotelName ?: "") + "的电子房卡给您，请复制链接到手机浏览器里打开：" + dkShareWebLink + " 链接8小时内有效。祝您入住愉快！"
    }

    fun sendEmail(
        addresses: Array<String>?,
        ccs: Array<String>?,
        title: String,
        body: String
    ) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")// 只有邮件应用才能处理这个意向，隐式意向。有且只能为“mailto:”
            // The callers here pass null for both arrays, leaving recipients to the mail app.
            intent.putExtra(Intent.EXTRA_EMAIL, addresses)
            intent.putExtra(Intent.EXTRA_CC, ccs)
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            // If no app can take the intent, startActivity throws and the catch lets the caller go
            // on to onShared and dismiss.
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun sendSms(body: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW);
            intent.putExtra("sms_body", body);
            // This MIME type with the sms_body extra opens a messaging app with the text
            // prefilled.
            intent.type = "vnd.android-dir/mms-sms";
            startActivity(intent);
        } catch (e: Exception) {
        }
    }

    /**
     * The cast requires the host activity to be a CoreBaseActivity.
     */
    fun showFailureDialog() {
        (requireActivity() as CoreBaseActivity).showMaterialDialog { configureFailureDialog(it) }
    }
}
