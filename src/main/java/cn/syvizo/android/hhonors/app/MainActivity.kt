package cn.syvizo.android.hhonors.app

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.work.WorkManager
import shared.common.lib.main.core.screen.AccountScreenContract
import shared.common.lib.main.core.dialog.DialogActions
import shared.common.lib.main.core.token.AccessTokenReceiver
import shared.common.lib.main.core.account.AccountActivity
import shared.common.lib.main.core.account.AccountSettingViewModel
import shared.common.lib.main.databinding.MainBinding
import shared.common.lib.main.core.routing.ComponentHolder
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import di.annotation.FieldInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener, AccountSettingViewModel.Listener, DialogActions.Listener, FragmentManager.OnBackStackChangedListener, NavController.OnDestinationChangedListener, AccessTokenReceiver.Listener, AccountScreenContract {
    private var splashAnimator: ObjectAnimator? = null
    private var navGraphId = R.id.navGraphHome
    private lateinit var binding: MainBinding
    /**
     * Resolved on first access, which must come after the layout holding R.id.navController is
     * set.
     */
    private val mainViewModel: NavController by lazy {
        Navigation.findNavController(this, R.id.navController)
    }
    private var animator: ObjectAnimator? = null
    /**
     * Separate supervisor jobs let each group be cancelled alone, and one failing child does not
     * cancel its siblings.
     */
    private val job = SupervisorJob()
    private val backgroundJob = SupervisorJob()
    private val cancelJob = SupervisorJob()
    private val navigationJob = SupervisorJob()
    @FieldInjection
    lateinit var workManager: WorkManager

    /**
     * Each tap first cancels any tab switch still waiting, so only the last tap within the 300 ms
     * delay takes effect.
     */
    private val bottomNavListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        navigationJob.cancelChildren()
        when (item.itemId) {
            R.id.nav_home -> {
                val currentDest = getNavController().currentDestination
                // Tapping the tab whose screen is already shown leaves the back stack as is.
                if (currentDest?.id != R.id.homeScreen) {
                    // Children are parented to navigationJob, so the cancelChildren call above can
                    // stop them.
                    lifecycleScope.launch(navigationJob) {
                        delay(300)
                        popBackStack(true)
                        selectHomeTab()
                    }
                }
            }
            R.id.nav_stays -> {
                val currentDest = getNavController().currentDestination
                if (currentDest?.id != R.id.staysScreen) {
                    lifecycleScope.launch(navigationJob) {
                        delay(300)
                        popBackStack(true)
                        selectStaysTab()
                    }
                }
            }
            R.id.nav_support -> {
                lifecycleScope.launch(navigationJob) {
                    // Index 3 is taken as the support item; reordering the menu changes which icon
                    // is swapped.
                    binding.navigation.menu.getItem(3).setIcon(R.drawable.ic_vec_nav_support_active)
                    delay(300)
                    showChatDialog()
                    getRouter().getSupportNavigator().onSupportSelected()
                }
                // The support tab only opens the chat dialog and does not become the selected item
                return@OnNavigationItemSelectedListener false
            }
            R.id.nav_account -> {
                val currentDest = getNavController().currentDestination
                if (currentDest?.id != R.id.accountScreen) {
                    lifecycleScope.launch(navigationJob) {
                        delay(300)
                        popBackStack(true)
                        selectAccountTab()
                    }
                }
            }
            else -> return@OnNavigationItemSelectedListener false
        }
        // True marks the item selected even when no switch was launched because its screen was
        // already current.
        true
    }
    private val bottomNavHelper: AccessTokenReceiver by lazy { AccessTokenReceiver(this) }

    private val lazyNavController by lazy {
        ViewModelProvider(this, getViewModelFactory()).get(TwoFaVerificationScreenViewModel::class.java)
    }
    private val lazyHome by lazy {
        ViewModelProvider(this, getViewModelFactory()).get(SearchDialogViewModel::class.java)
    }
    private val componentHolder by lazy { ComponentHolder(getComponentContext()) }

    companion object {
        @JvmField
        var clickGuardToken = 4255210810L
    }

    /**
     * 每次变动都会重置倒数
     */
    private fun restartDelayedJobs() {
        cancelJob.cancelChildren()
        // A restart between reveal and hide leaves the warning shown until the new run hides it.
        lifecycleScope.launch(cancelJob) {
            delay(resources.getInteger(R.integer.job_cancel_delay).toLong())
            revealNetworkWarning()
            delay(resources.getInteger(R.integer.anim_interval).toLong())
            hideNetworkWarningThen()
        }
    }

    /**
     * Runs under the scope's own job rather than cancelJob, so restartDelayedJobs does not stop
     * it.
     */
    private fun startIntervalJob() = lifecycleScope.launch(Dispatchers.Main) {
        showWarning()
        delay(resources.getInteger(R.integer.anim_interval).toLong())
        hideWarning {}
    }

}
