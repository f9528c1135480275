/*
 * Shows the account settings screen. An inflated view layout supplies the back button and the
 * loading view, and a Compose area inside it draws a fixed list of seven setting cards. Each card
 * is a title and icon pair from the companion object. SettingItem renders that pair, and
 * onItemClicked matches the same pair to open a screen, a dialog or a web page. Two cards can show
 * a red dot driven by observed app state. Logging out runs an account sync behind the loading
 * view, clears the session and sets a result for the caller before finishing.
 */
package cn.syvizo.android.hhonors.core.account.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.livedata.observeAsState
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.AboutUsActivity
import cn.syvizo.android.hhonors.core.account.about.FaqInAppRatingDialogFragment
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.splash.DeepLinkStore
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.AccountSettingBinding
import unnamed.AppContainer
import androidx.compose.foundation.clickable
import unnamed.setClickListener
import androidx.compose.ui.semantics.testTag

class AccountSettingScreenActivity : CoreBaseActivity() {
    /**
     * Assigned in onCreate before any card can be clicked; the log-out branch of onItemClicked
     * reads its loadingView from the companion object.
     */
    private lateinit var mBinding: AccountSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and set as the content view first, so
        // composeLayout exists before the Compose list is placed into it.
        mBinding = AccountSettingBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
            backIv.setClickListener { finish() }
            composeLayout.z = 0f
            composeLayout.setContent {
                MyList()
            }
        }
        AppContainer.get().navigator.init()
    }

    @Composable
    fun MyList() {
        // The order of this list is the on-screen order of the cards from top to bottom; it is
        // rebuilt on each recomposition but holds the same companion pairs, so the equality checks
        // in SettingItem and onItemClicked still match.
        val dataList = listOf(
            ACCOUNT_PROFILE_ITEM,
            GENERAL_SETTING_ITEM,
            ABOUT_US_ITEM,
            IN_APP_RATING_ITEM,
            PRIVACY_ITEM,
            THIRD_PARTY_PRIVACY_ITEM,
            LOG_OUT_ITEM
        )
        // 使用Column布局创建列表
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            dataList.forEach { item ->
                Card(
                    modifier = Modifier
                        .semantics { setItemLayoutSemantics() }
                        .fillMaxWidth()
                        .clickable {
                            // Clickable comes before padding in the modifier chain, so the touch
                            // area includes the 8 dp vertical gap, while clip and background only
                            // cover the inner area.
                            onItemClicked(item, this@AccountSettingScreenActivity)
                        }
                        .padding(vertical = 8.dp) // 控制每个卡片的上下间距
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White),
                ) {
                    SettingItem(item)
                }
            }
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun SettingItem(item: Pair<String, Int>) {
    // Every row except log-out ends with a weight(1f) spacer that takes all spare width, so
    // Arrangement.Center only has an effect on the log-out row, which has neither icon nor arrow
    // and so shows its red title centred.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The log-out icon id is -1, so this guard keeps it from reaching painterResource.
        if(item != LOG_OUT_ITEM) {
            Image(painter = painterResource(id = item.second),
                contentDescription = "icon", colorFilter = ColorFilter.tint(Color.Black)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        // 标题部分
        Text(
            text = item.first,
            modifier = Modifier.semantics { setItemNameSemantics() },
            color = if(item == LOG_OUT_ITEM) colorResource(R.color.hh_error) else Color.Black,
            fontSize = 14.sp
        )
        val loadingState by DeepLinkStore.getInstance().loadingState
        // observeAsState yields null until the LiveData emits; the check below compares with true,
        // so null hides the dot.
        val needShowPhone by AccountHelper.instance.chinaPhoneStaysCheck.observeAsState()

        // Red dot rule: the profile card gets one when the phone check is true, the about-us card
        // when loadingState is true, and no other card ever does. Example: needShowPhone null and
        // loadingState true puts a dot on about us only.
        if ((item == ACCOUNT_PROFILE_ITEM && needShowPhone == true) || (item == ABOUT_US_ITEM && loadingState)) {
            Box(
                modifier = Modifier.padding(start = 2.dp, end = 0.dp, top = 0.dp, bottom = 14.dp)
            ) {
                // The 14 dp bottom padding on the Box pushes the 8 dp dot upward relative to the
                // vertically centred title.
                GlideImage(
                    model = R.drawable.bg_tab_badge_red, // 红点图片资源
                    contentDescription = "redDot", // 用于辅助功能服务的描述
                    modifier = Modifier
                        .size(8.dp) // 设置图片大小
                        .align(Alignment.TopStart) // 设置位于Box的顶部起始位置
                )
            }
        }


        if(item != LOG_OUT_ITEM) {
            Spacer(modifier = Modifier.weight(1f))
            Image(painter = painterResource(id = R.drawable.ic_right), contentDescription = "right",
                modifier = Modifier
                    .width(5.dp)
                    .height(9.dp), colorFilter = ColorFilter.tint(Color.Black))
        }

    }
}


    /**
     * These test tags let UI tests find each card and its title; every card shares one tag and
     * every title shares another.
     */
    private fun SemanticsPropertyReceiver.setItemLayoutSemantics() {
        testTag = "itemLayout"
    }

    private fun SemanticsPropertyReceiver.setItemNameSemantics() {
        testTag = "itemName"
    }



    companion object {
        /**
         * Items are matched by Pair equality, so any pair with the same title and icon id takes
         * the same branch; a pair not listed here does nothing.
         */
        private fun onItemClicked(item: Pair<String, Int>, activity: AccountSettingScreenActivity) {
            when (item) {
                ACCOUNT_PROFILE_ITEM -> {
                    // The callback is set before launching so the profile screen's result reaches
                    // it. It finishes this screen only when the returned extras hold
                    // LOG_OUT_UPDATE_PASSWORD_KEY as true; a missing intent or missing extras
                    // compares as null and keeps the screen open.
                    activity.activityResultCallback = { result: ActivityResult ->
                        val data = result.data
                        if (data?.extras?.getBoolean(LOG_OUT_UPDATE_PASSWORD_KEY) == true) {
                            activity.finish()
                        }
                    }
                    activity.startActivityLauncher.launch(ProfileScreenActivity.createIntent(activity))
                }

                GENERAL_SETTING_ITEM -> {
                    AccountGeneralSettingScreenActivity.launcher.start(activity)
                }

                ABOUT_US_ITEM -> {
                    AboutUsActivity.start(activity)
                }

                IN_APP_RATING_ITEM -> {
                    AppContainer.get().navigator.signOut()
                    FaqInAppRatingDialogFragment.createInstance().showNow(activity.supportFragmentManager, "FaqInAppRatingDialogFragment")
                }

                PRIVACY_ITEM -> {
                    // The card's own title is passed as the web page title.
                    WebViewScreenActivity.start(
                        activity,
                        PRIVACY_ITEM.first,
                        "https://terms.example/static/terms/privacy/#china"
                    )
                }

                THIRD_PARTY_PRIVACY_ITEM -> {
                    WebViewScreenActivity.start(
                        activity,
                        THIRD_PARTY_PRIVACY_ITEM.first,
                        "https://terms.example/static/terms/privacy/#china"
                    )
                }

                LOG_OUT_ITEM -> {
                    // Inside the coroutine the steps run in order: the loading view stays up while
                    // syncAccount(true) runs, then the session is cleared, and RESULT_OK with
                    // LOG_OUT_TO_HOME_KEY set to true is set for the caller before finish.
                    activity.lifecycleScope.launch {
                        activity.mBinding.loadingView.showLoading()
                        AccountHelper.instance.syncAccount(true)
                        activity.mBinding.loadingView.hideLoading()
                        AppContainer.get().navigator.clearSession()
                        val returnIntent = Intent()
                        returnIntent.putExtra(LOG_OUT_TO_HOME_KEY, true)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                    // launch does not wait for its block, so this call can run before the sync and
                    // the session clearing have finished.
                    AppContainer.get().navigator.onLogOutClicked()
                }
            }
        }

        /**
         * Starts the screen with a plain explicit intent carrying no extras; intent() builds the
         * same intent without starting it.
         */
        fun start(context: Context) {
            context.startActivity(intent(context))
        }

        fun intent(context: Context): Intent {
            return Intent(context, AccountSettingScreenActivity::class.java)
        }

        /**
         * Extras keys: the first is read from the profile screen's result, and the second is
         * written into this screen's own result on log-out.
         */
        const val LOG_OUT_UPDATE_PASSWORD_KEY = "KEY_LOG_OUT_UPDATE_PASSWORD"
        const val LOG_OUT_TO_HOME_KEY = "KEY_LOG_OUT_TO_HOME"
        /**
         * Each pair holds the card title and its drawable icon; the title is also passed as the
         * page title for the two web view items.
         */
        val ACCOUNT_PROFILE_ITEM = Pair("账户和个人信息", R.drawable.ic_setting_profile)
        val GENERAL_SETTING_ITEM = Pair("通用设置", R.drawable.ic_setting_general_setting)
        val ABOUT_US_ITEM = Pair("关于我们", R.drawable.ic_setting_about_us)
        val IN_APP_RATING_ITEM = Pair("鼓励一下", R.drawable.ic_setting_in_app_rating)
        val PRIVACY_ITEM = Pair("个人信息收集清单", R.drawable.ic_setting_pll)
        val THIRD_PARTY_PRIVACY_ITEM = Pair("第三方信息收集清单", R.drawable.ic_setting_pll_3rd)
        /**
         * The -1 is never used as a drawable, since SettingItem skips the icon for this item.
         */
        val LOG_OUT_ITEM = Pair("登出", -1)
    }
}
