package cn.syvizo.android.hhonors.app

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.common.SearchDialogFragment
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import common.app.core.lib.databinding.MainBinding
import common.app.core.lib.feature.account.AccountActivity
import common.app.core.lib.feature.account.AccountSettingViewModel
import common.app.core.lib.feature.content.ContentFragment
import common.app.core.lib.feature.screen.AccountScreenContract
import common.app.core.lib.feature.search.SearchParameters
import common.app.core.lib.feature.token.AccessTokenReceiver
import common.app.core.lib.feature.util.CompareUtils
import common.app.core.lib.feature.util.ScreenUtils
import javax.inject.Inject
import k.b.h1
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AccountActivity(),
    View.OnClickListener,
    OnApplyWindowInsetsListener,
    AccountSettingViewModel.AccountListener,
    ContentFragment.ContentListener,
    FragmentManager.OnBackStackChangedListener,
    NavController.OnDestinationChangedListener,
    AccessTokenReceiver.TokenListener,
    AccountScreenContract {

    /**
     * Built on first access, from the application's component.
     */
    override val componentHolder: ComponentHolder by lazy {
        (application as MainApplication)
            .applicationComponent
            .getMainActivityComponent(MainActivityModule())
    }

    @Inject
    lateinit var mWorkManager: WorkManager

    private lateinit var animator: ObjectAnimator

    private lateinit var mBinding: MainBinding

    override fun slideSearchPlaceholderOut() {
        lifecycleScope.launch {
            // Moves the placeholder left by a full screen width, off screen. For example, a 1080
            // px wide screen gives a translationX of -1080.
            mBinding.searchPlaceHolder.animate()
                .translationX(-ScreenUtils.getScreenWidth(this@MainActivity).toFloat())
                .setDuration(
                    resources.getInteger(R.integer.anim_duration_normal).toLong()
                )
                .start()
        }
    }

    override fun hideTwoFaVerification() {
        lifecycleScope.launch {
            val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
            // The fragment is hidden, not removed, so it stays in the manager:
            // hasTwoFaVerification stays true while isTwoFaVisible turns false.
            if (fragment is TwoFaVerificationScreenFragment) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_out_left)
                    .hide(fragment)
                    .commit()
            }
        }
    }

    suspend fun renewLogout() {
        log("Renew logout 2")
        accountViewModel.logout(true)
        onLoggedOut()
    }

    override fun handleTwoFaBackPressed(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        if (fragment is TwoFaVerificationScreenFragment) {
            fragment.handleBackPressed()
            return true
        }
        return false
    }

    override fun hasTwoFaVerification(): Boolean {
        return supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG") is TwoFaVerificationScreenFragment
    }

    override fun onEnrollmentLoginFailed(hhonorsNumber: String) {
        ScreenUtils.storeText(this, "hhonorsNumber", hhonorsNumber)
        showDialog {
            // The dialog only closes through the explicit dismiss in onPositive.
            autoDismiss(false)
            title(getString(R.string.enrollment_success_but_login_failed_title))
            content(getString(R.string.enrollment_success_but_login_failed_content))
            positiveText(getString(R.string.hh_OK))
            onPositive { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun runIfLoggedIn(action: () -> Unit) {
        // A null login state counts as logged out and opens the login screen.
        if (accountViewModel.loggedIn.value != true) {
            showLogin()
        } else {
            action()
        }
    }

    override fun isTwoFaVisible(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        return fragment is TwoFaVerificationScreenFragment && fragment.isVisible
    }

    suspend fun handleRenewFailure(errorCode: Int?) {
        val userNotValid = ApiError.ErrorCode.USER_NOT_VALID.code
        // Only USER_NOT_VALID triggers a fresh login. A null code or any other code is reported as
        // a login error.
        if (errorCode == null || errorCode != userNotValid) {
            handleLoginError()
        } else {
            // Log in again with the stored credentials
            val credentials = accountViewModel.credentials
            login(credentials.first, credentials.second)
        }
    }

    override fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    override fun cancelGuestDataWork(includeOptional: Boolean, includeSearch: Boolean) {
        // Mandatory guest data work is always cancelled. Optional and search work are cancelled
        // only when their flags are set.
        mWorkManager.cancelUniqueWork("name_mandatory_guest_data")
        if (includeOptional) {
            mWorkManager.cancelUniqueWork("name_optional_guest_data")
        }
        if (includeSearch) {
            mWorkManager.cancelUniqueWork("name_search_data")
        }
    }

    override fun isIdle(): Boolean {
        return !CompareUtils.isEqual(accountViewModel.isBusy, true)
    }

    override fun signIn(
        hhonorsNumber: String,
        password: String,
        showFailedDialog: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        lifecycleScope.launch {
            val success = accountViewModel.login(hhonorsNumber, password)
            // The failure dialog is shown before the callback runs. The callback receives the
            // result whether login succeeded or failed.
            if (!success && showFailedDialog) {
                handleLoginError()
            }
            callback?.invoke(success)
        }
    }

    override fun showNoticeDialog(owner: LifecycleOwner) {
        showLifecycleDialog(owner) { }
    }

    override suspend fun onLoggedOut() {
        popToRoot(true)
        refreshAccount()
    }

    override fun onAuthError(error: Int) {
        // The two launches are independent, so the session reset and the navigation below do not
        // wait for logout to complete.
        lifecycleScope.launch(h1.c()) {
            accountViewModel.logout(true)
        }
        lifecycleScope.launch(h1.e()) {
            accountViewModel.resetSession()
            onSessionReset()
            onLoggedOut()
        }
    }

    override fun showLocationPermissionDialog(owner: LifecycleOwner) {
        showLifecycleDialog(owner) {
            title(getString(R.string.hh_loc_perms_s2_1))
            content(getString(R.string.hh_loc_perms_s2_2))
            positiveText(getString(R.string.hh_OK))
            onPositive { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        // The nav graph handles up first. The platform fallback runs only when the controller has
        // nothing to navigate up to.
        return getNavController().navigateUp() || super.navigateUpTo(upIntent)
    }

    override fun hideKeyboard() {
        currentFocus?.let {
            ScreenUtils.hideSoftInput(this, it)
        } ?: ScreenUtils.hideSoftInput(this, mBinding.root)
    }

    override fun showSearchDialog(parameters: SearchParameters?) {
        val dialogFragment = SearchDialogFragment.create(parameters)

        // The same slide pair is used for entering and for popping. Adding to the back stack lets
        // back dismiss the search and triggers onBackStackChanged.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        ).addToBackStack("Search")
            .replace(R.id.searchPlaceHolder, dialogFragment, "Search")
            .commitAllowingStateLoss()
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        log(insets.displayCutout.toString())
        val boundingRects = insets.displayCutout?.boundingRects
        // Only the first cutout rectangle's height is used. With no cutout or no rectangles the
        // top inset is set to 0.
        val height = boundingRects?.firstOrNull()?.height() ?: 0

        setTopInset(height)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onBackStackChanged() {
        // A container is made visible only when a fragment with its tag exists. An empty back
        // stack hides both containers.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Show new search & 2 fa fragment container.
            if (supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG") != null) {
                mBinding.twoFaPlaceHolder.visibility = View.VISIBLE
            }
            if (supportFragmentManager.findFragmentByTag("Search") != null) {
                mBinding.searchPlaceHolder.visibility = View.VISIBLE
            }
        } else {
            // Hide new search & 2 fa fragment container.
            lifecycleScope.launch {
                // Waits one normal animation duration so the pop animation can finish before the
                // containers are set to GONE. Hiding them at once would cut the exit animation
                // short.
                delay(
                    resources.getInteger(R.integer.anim_duration_normal).toLong()
                )
                mBinding.twoFaPlaceHolder.visibility = View.GONE
                mBinding.searchPlaceHolder.visibility = View.GONE
            }
        }

    }

}
