package cn.syvizo.android.hhonors.app

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import b.n.b.a.b_2
import c.a.a.a.g.d0.AccountScreenContract
import c.a.a.a.g.f.FragmentContract
import c.a.a.a.g.f0.AccessTokenReceiver
import c.a.a.a.g.k0.BiometricHelper
import c.a.a.a.g.r.NavGraphIds
import c.a.a.a.g.y.AccountActivity
import c.a.a.a.g.y.AccountSettingViewModel
import c.a.a.a.k.LoginNavGraphArgs
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment.TwoFaItem
import k.b.j2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AccountActivity(),
    View.OnClickListener,
    OnApplyWindowInsetsListener,
    AccountSettingViewModel.Callback,
    FragmentContract.Host,
    FragmentManager.OnBackStackChangedListener,
    NavController.OnDestinationChangedListener,
    AccessTokenReceiver.Listener,
    AccountScreenContract {

    private val cancelJob = j2()

    // Slides the network warning out of view, then runs the action
    suspend fun hideNetworkWarningThen(action: () -> Unit) = withContext(cancelJob) {
        // Cancelling a running animator also fires its onAnimationEnd, so a hide in progress runs
        // its action early, and a show in progress calls setLoading(true) before this hide starts.
        splashAnimator?.cancel()

        // The shown offset depends on whether the navigation bar is visible. It must match the end
        // value used in showNetworkWarning, or the slide starts from the wrong place.
        val startY = if (mBinding.navigation.isVisible) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
        // Animates only while the warning is shifted to a negative translationY. Otherwise no
        // animator starts, and setLoading(false) and action are not called.
        if (mBinding.networkChecker.translationY < 0) {
            splashAnimator = ObjectAnimator.ofFloat(
                mBinding.networkChecker,
                "translationY",
                startY,
                resources.getDimensionPixelSize(R.dimen.warning_translateY_hide)
                    .toFloat()
            ).apply {
                duration =
                    resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = b_2()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The action runs only after the slide finishes, or when the animator is
                    // cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        setLoading(false)
                        action()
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

    override fun showChatDialog() {
        showDialog {
            autoDismiss(false)
            content(getString(R.string.open_external_browser_for_chat))
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            negativeColor(ContextCompat.getColor(context, R.color.primaryColor))
            // Each way of closing the dialog puts the support tab (menu item 3) back to its
            // inactive icon.
            dismissListener(DialogInterface.OnDismissListener {
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            })
            onPositive { _, _ ->
                val url = getString(R.string.arguments_url_chat)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // If no app can open the chat URL, the error is ignored and the icon is still
                // reset.
                try {
                    this@MainActivity.startActivity(intent, null)
                } catch (e: Exception) {
                }
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            }
            onNegative { _, _ ->
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            }
        }

        // The chat is tracked when the dialog is shown, whether or not the user confirms.
        getComponent().analytics().trackChat()
    }

    /**
     * Returns true at most once per pending prompt. Any failed precondition, including being on
     * the splash screen, drops the pending flag.
     */
    override fun checkPendingPrompt(needCheck: Boolean): Boolean =

        if (mainViewModel.isLoggedIn() && mainViewModel.isPromptPending() && BiometricHelper.isAvailable(this) && getCurrentDestinationId() != R.id.splashScreen && !mainViewModel.isPromptShown()) {
            // With needCheck set and no confirmation, the pending flag is kept so a later call can
            // still return true.
            if (needCheck && !mainViewModel.isPromptConfirmed()) {
                false
            } else {
                mainViewModel.setPromptPending(false)
                true
            }
        } else {
            mainViewModel.setPromptPending(false)
            false
        }

    /**
     * This holds the graph last entered through navigateToEnrollment or navigateToLoginFlow. The
     * other navigations leave it unchanged.
     */
    private var navGraphId = R.id.navGraphHome

    override fun navigateToEnrollment(options: NavOptions) {
        getNavController().navigate(R.id.navGraphEnrollment, null, options, null)
        navGraphId = R.id.navGraphEnrollment
    }

    override fun navigateToLogin(options: NavOptions) {
        // isTouchIdEnabled is compared to true, so a null result counts as disabled. When
        // biometrics apply, the alert replaces the navigation.
        if (mainViewModel.isTouchIdEnabled() == true && BiometricHelper.isAvailable(this)) {
            showTouchIdAlert(1)
        } else {
            getNavController().navigate(R.id.loginScreen, null, options, null)
        }
    }

    override fun navigateToLoginFlow(
        options: NavOptions,
        skipToEnrollment: Boolean
    ) {
        getNavController().navigate(
            R.id.navGraphLogin,
            LoginNavGraphArgs(
                skipToEnrollment,
                mainViewModel.isTouchIdEnabled() == true && BiometricHelper.isAvailable(this)
            ).toBundle(), options, null
        )
        navGraphId = R.id.navGraphLogin
    }

    override fun navigateToPhoneValidation(username: String, password: String) {
        getNavController().navigate(
            R.id.firstTimePhoneValidationScreen,
            bundleOf("username" to username, "password" to password),
            NavGraphIds.defaultNavOptions(),
            null
        )
    }

    override fun showLocationPermissionDialog(owner: LifecycleOwner) {
        showLifecycleDialog(owner) {
            title(getString(R.string.hh_loc_perms_s4_1))
            content(getString(R.string.hh_loc_perms_s4_2))
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ ->
                openAppSettings()
            }
        }
    }

    // region TwoFactorAuthentication
    override fun showTwoFaFragment() {
        lifecycleScope.launch {
            // This only re-shows an existing hidden fragment. It never creates one.
            val prevFrag = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
            if (prevFrag is TwoFaVerificationScreenFragment) {
                logDebug("frag found ")
                if (prevFrag.isHidden) {
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, 0)
                        .show(prevFrag)
                        .commit()
                }
            }
        }
    }

    override fun showTwoFaVerification(
        item: TwoFaItem,
        totpCb: (code: String) -> Unit,
        giveUpCb: () -> Unit
    ) {
        var prevFrag = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        // An existing fragment is refreshed in place, so the new item and callbacks passed here
        // are not used.
        if (prevFrag is TwoFaVerificationScreenFragment) {
            prevFrag.refresh()
        } else {
            prevFrag = TwoFaVerificationScreenFragment.newInstance(
                item,
                totpCb,
                giveUpCb,
                when (item.getMediaType().ordinal) {
                    0 -> R.id.emailScreenFragment
                    1 -> R.id.mobileScreenFragment
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Added to the back stack so Back removes it. It uses commitAllowingStateLoss so it
            // does not throw after state is saved, though the change can then be lost on restore.
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                .addToBackStack("2_Fa_Verification_NAME")
                .replace(
                    R.id.twoFaPlaceHolder,
                    prevFrag,
                    "2_Fa_Verification_TAG"
                )
                .commitAllowingStateLoss()
        }
    }
    // endregion

    override suspend fun selectHomeTab() = withContext(Dispatchers.Main) {
        // The tab is checked before navigating, so the bottom bar matches the home graph.
        val item: MenuItem = mBinding.navigation.menu.getItem(0)
        item.isChecked = true
        getNavController().navigate(R.id.navGraphHome)
    }

    // region NetworkWarning
    override fun showNavigationBar() {
        lifecycleScope.launch {
            if (!mBinding.navigation.isVisible) {
                mBinding.navigation.isVisible = true
            }
        }
    }

    // Slides the network warning into view
    suspend fun showNetworkWarning() = withContext(cancelJob) {
        splashAnimator?.cancel()

        val end = if (mBinding.navigation.isVisible) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
        // The warning always starts from the hidden offset, even if it is already shown.
        splashAnimator = ObjectAnimator.ofFloat(
            mBinding.networkChecker,
            "translationY",
            resources.getDimensionPixelSize(R.dimen.warning_translateY_hide)
                .toFloat(),
            end
        ).apply {
            duration = resources.getInteger(R.integer.anim_duration_long).toLong()
            interpolator = b_2()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Loading is set to true only when the slide ends or is cancelled.
                    setLoading(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }
    // endregion
}
