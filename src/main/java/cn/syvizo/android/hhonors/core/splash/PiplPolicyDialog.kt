/*
 * Compose dialog that lists terms and shares the accepted and terms flows with the composable.
 * Continuing runs the accept callback with this dialog and then dismisses it, while cancelling
 * only dismisses. The terms and callback are set through Factory.create before the dialog is
 * shown.
 */
package cn.syvizo.android.hhonors.core.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData

import unnamed.PiplPolicyComposable
import kotlinx.coroutines.flow.MutableStateFlow

class PiplPolicyDialog : BaseDialogFragment() {

	/**
	 * 确认条款后需要触发的回调
	 * */
	private var acceptCallback: ((PiplPolicyDialog) -> Unit)? = null

	private var accepted = MutableStateFlow(false)

	private var terms: MutableStateFlow<List<PiplTermData>> = MutableStateFlow(emptyList())

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// With no terms there is nothing to confirm, so the dialog closes itself and returns an
		// empty view.
		if (terms.value.isEmpty()) {
			dismissAllowingStateLoss()
			return ComposeView(requireContext())
		}

		// 全部重置为没有勾选状态
		terms.value.forEach { it.isSelected = false }

		return ComposeView(requireContext()).apply {
			setContent {
				PiplPolicyComposable(
					allChecked = accepted,
					terms = terms,
					onContinue = {
						acceptCallback?.invoke(this@PiplPolicyDialog)
						dismissAllowingStateLoss()
					},
					onCancel = { dismissAllowingStateLoss() },
				)
			}
		}
	}

	companion object Factory {
		const val tag: String = "PiplPolicyDialog"
		/**
		 * The terms go into the existing flow rather than replacing it, so the view is built from
		 * this same flow instance.
		 */
		fun create(terms: List<PiplTermData>, acceptCb: (PiplPolicyDialog) -> Unit): PiplPolicyDialog {
			val dialog = PiplPolicyDialog().also {
				it.terms.value = terms
				it.acceptCallback = acceptCb
			}
			return dialog
		}
	}
}
