package cn.syvizo.android.hhonors.core.base

import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.R
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A screen of the legacy nav-graph host (AccountActivity): it reaches the host for its view models,
 * dialogs, loading state and navigation.
 */
abstract class BaseFragment2 : BaseFragment() {

    fun requireHostActivity(): AccountActivity = requireActivity() as AccountActivity

    /** The host, as the screens of the login graph name it. */
    val accountActivity: AccountActivity
        get() = requireHostActivity()

    /** The host, as the screens of the account graph name it. */
    fun hostActivity(): AccountActivity = requireHostActivity()

    val navController: NavController
        get() = findNavController()

    /** The host, which also presents the screen's loading state and dialogs. */
    val presenter: AccountActivity
        get() = requireHostActivity()

    val viewModelFactory: ViewModelProvider.Factory
        get() = requireHostActivity().viewModelFactory

    /** Where a screen starts observing its view models; it runs once the screen's view is created. */
    open fun setupObservers() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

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

    /** Asks before unsaved changes are dropped; [onDiscard] runs only when the member confirms. */
    fun showDiscardChangesDialog(onDiscard: () -> Unit): MaterialDialog = showDialog {
        content(R.string.core_discard_changes_alert)
        positiveText(R.string.core_no_label)
        negativeText(R.string.core_yes_label)
        canceledOnTouchOutside(false)
        onNegative { _, _ -> onDiscard() }
    }
}
