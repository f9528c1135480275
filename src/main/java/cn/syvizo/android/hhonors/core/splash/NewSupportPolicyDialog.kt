/*
 * Compose dialog that asks the user to accept policy terms; the outcome is decided only when the
 * dialog closes. The buttons and the secondary tips dialog set confirmed or browseRequested and
 * then dismiss, and onDismiss reads those flags. Accepting caches the terms and runs the accept
 * callback, browsing runs the browse callback, and any other close finishes the host activity.
 * Accepting is refused while terms exist and scrolledToBottom is still false. Build it through
 * Factory.create so the terms and callbacks are set before it is shown.
 */
package cn.syvizo.android.hhonors.core.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity

import unnamed.NewSupportPolicyDialogContent
import unnamed.PiplTermsManager
import unnamed.StateFactory
import unnamed.StateHolder
import unnamed.UsageTipsDialog

class NewSupportPolicyDialog : BaseDialogFragment() {

	/**
	 * 以下两个回调由外部设置
	 * */
	/**
	 * 接受协议之后需要触发的回调
	 * */
	private var acceptCallback: (() -> Unit)? = null

	/**
	 * 查看其他地址时，Dialog 关闭执行的回调
	 * */
	private var browseCallback: (() -> Unit)? = null

	/**
	 * 是否做了接受隐私的操作
	 * */
	private var confirmed = false
	private var browseRequested = false

	/**
	 * 是否下划到底
	 * */
	val scrolledToBottom: StateHolder<Boolean> = StateFactory.create(false)

	/**
	 * 是否显示滚动提示遮罩
	 * */
	val scrollHintShown: StateHolder<Boolean> = StateFactory.create(false)

	private val showContent = mutableStateOf(false)

	private var terms: List<PiplTermData> = emptyList()

	/**
	 * If there are terms and the user has not scrolled to the bottom, this shows the scroll hint
	 * and lets the caller react instead of accepting. With no terms, it accepts at once.
	 */
	private fun tryAccept(onNeedScrollToBottom: (() -> Unit)? = null) {
		if (terms.isNotEmpty() && !scrolledToBottom.value) {
			scrollHintShown.value = true
			onNeedScrollToBottom?.invoke()
			return
		}
		confirmed = true
		dismiss()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			setContent {
				// Captures terms on first composition and keeps that value across recompositions.
				val termsState = remember { StateFactory.create(terms) }

				// 条款完全同意的状态
				val termsAllAccepted = termsState.value.isEmpty()
				// With no terms there is nothing to scroll through, so the scroll requirement
				// counts as met.
				if (termsAllAccepted) {
					scrolledToBottom.value = true
				}

				NewSupportPolicyDialogContent(
					piplTermsDeferred = termsState,
					showGdprDeferred = scrolledToBottom,
					gdprCheckedDeferred = scrollHintShown,
					onPolicyLinkClick = ::openPolicyPage,
					onAgreeClick = { tryAccept(it) },
					onDisagreeClick = { showContent.value = true },
				)

				UsageTipsDialog(
					showDialog = showContent,
					onConfirm = {
						showContent.value = false
						tryAccept()
					},
					onBrowse = {
						showContent.value = false
						browseRequested = true
						dismiss()
					},
				)
			}
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// confirmed is checked before browseRequested. If neither flag was set, for example when
		// the dialog is closed by other means, the activity is finished.
		when {
			confirmed -> {
				PiplTermsManager.cacheTerms(terms)
				acceptCallback?.invoke()
			}

			browseRequested -> browseCallback?.invoke()
			else -> requireActivity().finish()
		}
	}

	private fun openPolicyPage(clickId: String) {
		// Any other click id opens nothing.
		if (clickId == "terms") {
			WebViewScreenActivity.start(requireActivity(), getString(R.string.arguments_title_site_usage_agreement), getString(R.string.arguments_url_site_usage_agreement))
		} else if (clickId == "privacy") {
			WebViewScreenActivity.start(requireActivity(), getString(R.string.arguments_title_global_privacy_statement), "https://terms.example/static/terms/privacy/")
		}
	}

	companion object Factory {
		const val tag: String = "NewPolicyAlert"

		fun create(
			terms: List<PiplTermData> = emptyList(),
			acceptCb: () -> Unit,
			browseCb: () -> Unit = {},
		): NewSupportPolicyDialog {
			val dialog = NewSupportPolicyDialog().also {
				it.terms = terms
				it.acceptCallback = acceptCb
				it.browseCallback = browseCb
			}
			return dialog
		}
	}
}
