package cn.syvizo.android.hhonors.core.base

import android.content.pm.PackageInfo
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A screen of the legacy nav-graph host (AccountActivity): it reaches the host for its view models,
 * dialogs, loading state and navigation.
 */
abstract class BaseFragment2 : BaseFragment() {

    fun requireHostActivity(): AccountActivity = requireActivity() as AccountActivity

    /** The host, which also presents the screen's loading state and dialogs. */
    val presenter: AccountActivity
        get() = requireHostActivity()

    val viewModelFactory: ViewModelProvider.Factory
        get() = requireHostActivity().viewModelFactory

    fun packageInfo(): PackageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)

    fun logDebug(message: String) {
        Log.d(javaClass.simpleName, message)
    }

    /** Runs [block] after [delayMillis], unless the screen's view is gone by then. */
    fun runDelayed(delayMillis: Long = 300L, block: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
    }

    /** A back press on this screen: the keyboard is closed first, then [block] runs. */
    fun performBack(block: () -> Unit) {
        requireHostActivity().hideKeyboard()
        block()
    }

    fun showDialog(configure: MaterialDialog.Builder.() -> Unit): MaterialDialog =
        requireHostActivity().showDialog(configure)
}
