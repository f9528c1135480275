package cn.syvizo.android.hhonors.app

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import b.n.b.a.b_2
import client.app.shared.lib.core.account.AccountActivity
import client.app.shared.lib.core.account.AccountSettingViewModel
import client.app.shared.lib.core.auth.AccessTokenReceiver
import client.app.shared.lib.core.common.ScreenHost
import client.app.shared.lib.core.contract.AccountScreenContract
import client.app.shared.lib.core.navigation.navigateToHotelDetail
import client.app.shared.lib.core.navigation.navigateToSearchResults
import client.app.shared.lib.core.search.SearchParameters
import client.app.shared.lib.databinding.MainBinding
import cn.syvizo.android.hhonors.R
import com.adobe.marketing.mobile.Griffon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener,
        AccountSettingViewModel.Listener, ScreenHost.Callback, FragmentManager.OnBackStackChangedListener, NavController.OnDestinationChangedListener,
        AccessTokenReceiver.Listener, AccountScreenContract {

    private lateinit var mBinding: MainBinding

    private val navigationJob = Job()
    /**
     * Show and hide share this one slot, so each can cancel the other.
     */
    private var animator: ObjectAnimator? = null

    private fun hideWarning(animationEnd: () -> Unit = {}) {
        // Any running show or hide is cancelled first so two animators never drive translationY at
        // once.
        animator?.cancel()
        // Only a negative translationY is hidden. Otherwise nothing animates and animationEnd
        // never runs.
        if (mBinding.reloader.translationY < 0) {
            // The start offset depends on whether the navigation bar is visible, so a hide starts
            // from where showWarning left the view.
            val transY = if (mBinding.navigation.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
            animator = ObjectAnimator.ofFloat(mBinding.reloader, "translationY", transY, resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat())
            animator?.apply {
                duration = resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = b_2()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        animationEnd()
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                start()
            }
        }
    }

    private fun showWarning() {
        animator?.cancel()
        // Only a positive translationY is shown, so repeated calls while shown do nothing.
        if (mBinding.reloader.translationY > 0) {
            val transY = if (mBinding.navigation.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
            animator = ObjectAnimator.ofFloat(mBinding.reloader, "translationY", resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat(), transY)
            animator?.apply {
                duration = resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = b_2()
                start()
            }
        }
    }

    // Closes the current dialog and dialog fragment
    private fun dismissDialogs() {
        hideSearchPlaceHolder()
        getCurrentDialog()?.dismiss()
        getCurrentDialogFragment()?.dismiss()
    }

    private fun endAdobeSession() {
        Griffon.endSession()
    }

    private fun navigateToSearch(parameters: SearchParameters) {
        getSearchDialogViewModel().setSearchParameters(parameters)
        getSearchDialogViewModel().applySearchParameters(parameters)
        getNavController().navigateToSearchResults()
    }

    private fun routeToHotelOrSearch(parameters: SearchParameters) {
        val id = parameters.getDestinationHotelId()
        // Hotel detail needs both the HOTEL type and a non-null id; anything else goes to the
        // search results list.
        if (parameters.getSearchType() == SearchParameters.SearchType.HOTEL && id is String) {
            getSearchDialogViewModel().setSearchParameters(parameters)
            getSearchDialogViewModel().applySearchParameters(parameters)
            getNavController().navigateToHotelDetail(id, parameters)
        } else {
            navigateToSearch(parameters)
        }
    }

    private fun handleClick(view: View?) {
        when (view?.id) {
            R.id.reloader -> {
                // The warning is hidden before the reload starts, so it does not stay over the
                // screen during the reload.
                hideWarning()
                reload(true)
            }
            R.id.networkChecker -> checkNetwork()
            R.id.chat -> showChatDialog()
        }
    }

    private fun resetAndRoute(parameters: SearchParameters?) {
        dismissDialogs()

        // Hotel detail is popped before search results because it can sit above them; the second
        // check then sees the results screen.
        if (getNavController().currentDestination?.id == R.id.searchHotelDetailScreen) {
            getNavController().popBackStack(R.id.searchHotelDetailScreen, true)
        }

        if (getNavController().currentDestination?.id == R.id.searchResultsScreen) {
            getNavController().popBackStack(R.id.searchResultsScreen, true)
        }

        if (getNavGraphId() == R.id.navGraphHome) {
            logDebug("dp4")
            // On the splash screen or search dialog nothing is routed, and the parameters are
            // dropped.
            if (getNavController().currentDestination?.id == R.id.splashScreen || getNavController().currentDestination?.id == R.id.searchDialog) {
                logDebug("dp40")
            } else {
                logDebug("dp41")
                if (getNavController().currentDestination?.id != R.id.homeScreen) {
                    logDebug("dp411")
                    logDebug("dp" + getNavController().currentDestination?.label)
                    popToHome(false)
                }
                // Null parameters open an empty search dialog instead of routing.
                parameters?.let {
                    logDebug("dp42")
                    routeToHotelOrSearch(it)
                } ?: run {
                    logDebug("dp43")
                    showSearchDialog(null)
                }
            }
        } else {
            logDebug("dp3")
            // The launch runs under navigationJob, so cancelling that job also drops this delayed
            // logout-and-route before it fires.
            lifecycleScope.launch(navigationJob) {
                delay(300L)
                logoutAndNavigate()
                if (parameters is SearchParameters) {
                    handleEvent(this@MainActivity, parameters)
                } else {
                    showSearchDialog(null)
                }
            }
        }
    }

    private fun registerTokenReceiver() {
        // The same getSharedViewModel() receiver is unregistered in unregisterTokenReceiver, so
        // the two calls must stay paired.
        val intent = getSharedViewModel()
        val filter = IntentFilter("ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION")
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(intent, filter)
    }

    private fun observeConnection() {
        getActivityViewModel().getConnected().observe(this) { connected ->
            lifecycleScope.launch {
                val nowId = getNavController().currentDestination?.id
                if (connected) {
                    // A restored connection hides the warning everywhere except the splash screen,
                    // including when there is no destination yet.
                    if (nowId == null || nowId != R.id.splashScreen) {
                        hideNetworkWarningThen {}
                    }
                } else {
                    // When the connection drops on the splash screen, the app moves on to home;
                    // elsewhere, delayed jobs restart only if no dialog is open.
                    if (nowId != null && nowId == R.id.splashScreen) {
                        getActivityViewModel().navigate(R.id.splashScreen, R.id.homeScreen, this@MainActivity)
                    } else {
                        if (getCurrentDialog() == null) {
                            restartDelayedJobs()
                        }
                    }
                }
            }
        }
    }

    private fun setChatBtnVisibility(show: Boolean) {
        mBinding.chat.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        mBinding.chat.setOnClickListener(this)
        mBinding.reloader.setOnClickListener(this)
        mBinding.networkChecker.setOnClickListener(this)
    }

    private fun handleDeepLink(incomingIntent: Intent) {
        val alinkUri = incomingIntent.data
        if (alinkUri != null) {
            val deepLinkAction = alinkUri.toString()
            // Only links with this scheme and host start a session, and the whole URI string is
            // passed on.
            if (deepLinkAction.startsWith("hilton://adobe")) {
                Griffon.startSession(deepLinkAction)
            }
        }
    }

    private fun setBlockerVisible(isVisible: Boolean) {
        // The change is posted to the main dispatcher, so callers off the main thread can use it,
        // but it takes effect later.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.blocker.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun unregisterTokenReceiver() {
        unregisterReceiver(getSharedViewModel())
    }

    // The title is shown only in modal mode and when it is not blank
    private fun showLoading2(modal: Boolean = false, title: String? = null) {
        mBinding.loadingTitleText.visibility = if (modal && !title.isNullOrBlank()) View.VISIBLE else View.GONE
        mBinding.loadingTitleText.text = title
        // Modal loading is fully opaque with a background, non-modal is 0.92 alpha, and resource 0
        // removes the background.
        mBinding.loading.alpha = if (modal) 1.0f else 0.92f
        mBinding.loading.setBackgroundResource(if (modal) R.color.loading_bg else 0)
    }

}
