package cn.syvizo.android.hhonors.core.dk

import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.dk.share.DkShareAcceptStay
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import unnamed.LockHelper

object DkKeyFlowHelper {

    /**
     * The subclass keeps the generic List type so Gson can deserialize it.
     */
    class DkShareAcceptStayListToken : TypeToken<List<DkShareAcceptStay>>()

    /**
     * Progress is shown on start and hidden before either action runs.
     */
    private class SimpleCallback(
        private val activity: CoreBaseActivity,
        private val onSuccessAction: () -> Unit,
        private val onErrorAction: () -> Unit,
    ) : LockHelper.LockCallback {
        override fun onStart() {
            activity.showProgress()
        }

        override fun onSuccess(lsn: String) {
            activity.hideProgress()
            onSuccessAction()
        }

        override fun onError() {
            activity.hideProgress()
            onErrorAction()
        }
    }

    /**
     * called is shared between callbacks, so only the first error across them acts. skipDialog
     * uses up that one turn without showing a dialog.
     */
    private class ConditionalRetryCallback(
        private val showProgress: Boolean,
        private val fragment: BaseFragment,
        private val alsoHide: Boolean,
        private val onSuccessAction: () -> Unit,
        private val called: Ref.BooleanRef,
        private val skipDialog: Boolean,
    ) : LockHelper.LockCallback {

        /**
         * Progress appears only when showProgress is set, and is hidden only in that case.
         */
        override fun onStart() {
            if (showProgress) {
                fragment.showProgress()
            }
        }

        override fun onSuccess(lsn: String) {
            if (showProgress) {
                fragment.hideProgress()
            }
            onSuccessAction()
        }

        override fun onError() {
            if (showProgress) {
                fragment.hideProgress()
            }
            if (called.element) {
                return
            }
            // Set before the skipDialog check, so a silent error still stops later dialogs.
            called.element = true
            if (skipDialog) {
                return
            }
            (fragment.requireActivity() as CoreBaseActivity).showMaterialDialog {
                ConditionalRetryCallback.configureRetryDialog(fragment, this)
            }
        }

        private companion object {
            private fun configureRetryDialog(fragment: BaseFragment, dialogBuilder: CoreMaterialDialog.DialogBuilder) {
                dialogBuilder.title("提示")
                dialogBuilder.content("电子房卡组件还未加载完成，请稍后点击重试。")
                dialogBuilder.positiveText(R.string.hh_OK)
                dialogBuilder.positiveColor(ContextCompat.getColor(fragment.requireActivity(), R.color.secondaryColor))
                // OK closes the dialog. Outside taps do not, so the message has to be
                // acknowledged.
                dialogBuilder.autoDismiss(true)
                dialogBuilder.canceledOnTouchOutside(false)
                dialogBuilder.onPositive { dialog, action -> handlePositiveAction(dialog, action) }
            }

            private fun handlePositiveAction(dialog: MaterialDialog, action: DialogAction) {
                // 对话框由 autoDismiss 自动关闭，无需额外处理
            }
        }
    }

    /**
     * On success, routes the stay to its screen. An error shows the retry dialog at most once per
     * shared called flag.
     */
    private class RetryDialogCallback(
        private val fragment: BaseFragment,
        private val activity: CoreBaseActivity,
        private val unity: UpcomingStayUnity,
        private val stay: UpcomingStay,
        private val forceRoute: Boolean,
        private val called: Ref.BooleanRef,
    ) : LockHelper.LockCallback {

        override fun onStart() {
            fragment.showProgress()
        }

        override fun onSuccess(lsn: String) {
            fragment.hideProgress()
            routeStayUnityToScreen(activity, unity, stay, forceRoute)
        }

        /**
         * Progress is hidden on every error, even when the dialog is suppressed.
         */
        override fun onError() {
            fragment.hideProgress()
            if (called.element) {
                return
            }
            called.element = true
            (fragment.requireActivity() as CoreBaseActivity).showMaterialDialog {
                RetryDialogCallback.configureRetryDialog(fragment, this)
            }
        }

        private companion object {
            private fun configureRetryDialog(fragment: BaseFragment, dialogBuilder: CoreMaterialDialog.DialogBuilder) {
                dialogBuilder.title("提示")
                dialogBuilder.content("电子房卡组件还未加载完成，请稍后点击重试。")
                dialogBuilder.positiveText(R.string.hh_OK)
                dialogBuilder.positiveColor(ContextCompat.getColor(fragment.requireActivity(), R.color.secondaryColor))
                dialogBuilder.autoDismiss(true)
                dialogBuilder.canceledOnTouchOutside(false)
                dialogBuilder.onPositive { dialog, action -> handlePositiveAction(dialog, action) }
            }

            private fun handlePositiveAction(dialog: MaterialDialog, action: DialogAction) {
                // 对话框由 autoDismiss 自动关闭，无需额外处理
            }
        }
    }
}
