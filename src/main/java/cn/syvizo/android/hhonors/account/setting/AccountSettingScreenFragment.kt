package cn.syvizo.android.hhonors.account.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import unnamed.FragmentAccountSettingScreenBinding
import app.shared.core.common.ui.navigation.AccountNavDirections
import androidx.biometric.BiometricManager
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.Tracker
import java.util.Calendar
import kotlinx.coroutines.launch

class AccountSettingScreenFragment : BaseFragment2(){

    /**
     * Re-read on every access by casting the host activity to MainActivity; a host of any other
     * type throws ClassCastException.
     */
    private val viewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel
    /**
     * Resolved on first use from the host activity's app component, then reused; onViewCreated
     * loads it and the logout listener logs it out.
     */
    private val account :Tracker.AccountTracker by lazy {
        hostActivity().appComponent().getAccount()
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : FragmentAccountSettingScreenBinding

    /**
     * A non-null result counts as logged in, so null gives false and hides the subscription,
     * logout and fingerprint rows.
     */
    private val loginStateObserver = Observer<ProfileResult?> {
        updateVisibility(it is ProfileResult)
    }

    /**
     * Joins the package's version name and version code, so name 1.0 with code 7 becomes "1.0
     * (7)", then places that text into the account_setting_version string.
     */
    private fun getVersionText(): String {
        val versionNameView = StringBuilder()
        versionNameView.append(packageInfo().versionName)
        versionNameView.append(" (")
        versionNameView.append(packageInfo().versionCode)
        versionNameView.append(')')
        return getString(R.string.account_setting_version, versionNameView.toString())
    }

    /**
     * The fingerprint row needs both a logged-in user and a weak-biometric check that returns
     * BIOMETRIC_SUCCESS; calling this with no argument hides all three rows.
     */
    private fun updateVisibility(isLoggedIn : Boolean = false){
        mBinding.subscriptionSettingView.isVisible = isLoggedIn
        mBinding.logOutButton.isVisible = isLoggedIn
        mBinding.touchIdSettingView.isVisible = isLoggedIn && BiometricManager.from(hostActivity()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAccountSettingScreenBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //返回
        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        //登出
        mBinding.logOutButton.setOnClickListener(LogOutClickListener(this))
        //订阅设置
        mBinding.subscriptionSettingView.setOnClickListener {
            val activity = hostActivity()
            activity.performAction {
                // Opens the address held in the subscription_setting_url string with whatever app
                // handles ACTION_VIEW.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.subscription_setting_url))))
            }
        }
        //用户声明
        mBinding.statementSettingView.setOnClickListener(StatementSettingClickListener(this))
        //指纹解锁
        mBinding.touchIdSettingView.setOnClickListener(TouchIdSettingClickListener(this))
        //语言设置
        mBinding.languageSettingView.setOnClickListener(LanguageSettingClickListener(this))
        //联列帐号
        mBinding.linkedAccountSettingView.setOnClickListener (LinkedAccountSettingClickListener(this))
        //电子发票
        mBinding.invoiceSettingView.setOnClickListener (InvoiceSettingClickListener(this))
        //个人信息
        mBinding.personalInfoSettingView.setOnClickListener (PersonalInfoSettingClickListener(this))
        //开发者设置
        mBinding.developerSettingView.setOnClickListener {
            // Unlike the other rows, this navigation is not wrapped in performAction, and the let
            // receiver goes unused.
            hostActivity().let {
                val action = AccountNavDirections.actionToDeveloperSetting()
                val navController = findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
        mBinding.versionText.text = getVersionText()
        // The year comes from the device calendar when the view is created, so the text is rebuilt
        // each time the view is.
        mBinding.copyrightText.text = getString(R.string.account_privacy_desc2,Calendar.getInstance()[Calendar.YEAR])

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed while the
        // fragment stays on the back stack.
        viewModel.profileResult.observe(viewLifecycleOwner, loginStateObserver)
        account.load()

    }

    // 语言设置
    class LanguageSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        /**
         * Each navigation row follows this shape: build the direction, take the fragment's
         * NavController and pass both to NavGraphIds.navigateBlock inside performAction.
         */
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToLanguageSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }
    // 联列帐号
    class LinkedAccountSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToLinkedAccountSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }
    // 电子发票
    class InvoiceSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToInvoiceSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }
    // 个人信息
    class PersonalInfoSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToPersonalInfoSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }

    // 登出：显示加载，请求登出，成功后隐藏登录后才可见的入口
    class LogOutClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        /**
         * The request runs in the activity's lifecycleScope, so it can outlive this fragment's
         * view; loading is hidden on both branches before the success or failure handler runs.
         */
        override fun onClick(v: View?) {
            fragment.hostActivity().let {
                it.performAction {
                    it.lifecycleScope.launch {
                        it.showLoading()
                        if(fragment.viewModel.requestLogOut()){
                            it.hideLoading()
                            it.onLoggedOut()
                            // Hides the login-only rows right away instead of waiting for
                            // profileResult to change.
                            fragment.updateVisibility(isLoggedIn = false)
                        }else{
                            it.hideLoading()
                            fragment.hostActivity().onLogOutFailed(fragment)
                        }
                    }
                }
            }
            // Runs on every click, outside the coroutine, so it neither waits for requestLogOut
            // nor depends on its result.
            fragment.account.logOut()
        }
    }
    // 用户声明
    class StatementSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToStatementSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }
    // 指纹解锁
    class TouchIdSettingClickListener(private val fragment :AccountSettingScreenFragment) : View.OnClickListener{
        override fun onClick(v: View?) {
            fragment.hostActivity().performAction {
                val action = AccountNavDirections.actionToTouchIdSetting()
                val navController = fragment.findNavController()
                NavGraphIds.navigateBlock(navController, action)
            }
        }
    }

}
