/*
 * Binds a stay's digital key theme onto a set of views. dkUiConfig.first is the description opened
 * from an info icon and text, and a non-empty dkUiConfig.second both enables the switch and serves
 * as the theme background image URL. applyThemeViews binds the description first, then sets the
 * themed or plain look from currentDkThemeEnable, and the switch buttons call toggleDkTheme, which
 * flips that flag and binds again. In themed mode the image load completes the binding:
 * ThemeLoadListener shows the shadow and switch on success, and on failure turns the theme off and
 * rebinds the plain look. An unlock error hides both the description and the switch.
 */
package cn.syvizo.android.hhonors.core.dk

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.AppContainer
import unnamed.ImageLoader
import unnamed.ServiceLocatorInstance
import unnamed.trackBackgroundStory

private typealias ThemeSwitchAction = () -> Unit

/**
 * DK Theme UI 控制工具
 */
object DkThemeUi {

    private fun invokeOnImageClick(action: ThemeSwitchAction, view: View) {
        action()
    }

    private fun invokeOnTextClick(action: ThemeSwitchAction, view: View) {
        action()
    }

    private class ThemeLoadListener(
        private val unity: UpcomingStayUnity,
        private val activity: AppCompatActivity,
        private val dkBg: ImageView,
        private val dkThemeBg: ImageView,
        private val themeDescriptionImg: ImageView,
        private val themeDescriptionText: TextView,
        private val themeSwitchImg: ImageView,
        private val themeSwitchText: TextView,
        private val dkBgShadow: View,
        private val keyView: View,
        private val isUnlockError: Boolean,
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Turning the theme off before rebinding sends applyThemeViews into the plain branch,
            // so a failed image does not start another load. Returning true tells Glide the
            // failure is already handled.
            unity.currentDkThemeEnable = false
            applyThemeViews(
                activity,
                unity,
                dkBg,
                dkThemeBg,
                themeDescriptionImg,
                themeDescriptionText,
                themeSwitchImg,
                themeSwitchText,
                dkBgShadow,
                keyView,
            )
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // When the image is ready, the key view hides and the shadow, switch and description
            // appear. Returning false lets Glide put the drawable into dkThemeBg.
            dkBgShadow.visibility = View.VISIBLE
            keyView.visibility = View.GONE
            themeSwitchText.visibility = View.VISIBLE
            themeSwitchImg.visibility = View.VISIBLE
            applyThemeDescription(activity, unity, themeDescriptionImg, themeDescriptionText, isUnlockError)
            return false
        }
    }

    /**
     * Runs the action first, then sends a tracking event with the first item's hotel code, or an
     * empty string when there is none.
     */
    private fun onStayTextClick(function: () -> Unit, upcomingStayUnity: UpcomingStayUnity?, view: View) {
        function()
        // 埋点
        ServiceLocatorInstance.getInstance().tracker.trackBackgroundStory(upcomingStayUnity?.items?.firstOrNull()?.hotel?.ctyhocn ?: "")
    }

    private fun onStayImageClick(function: () -> Unit, upcomingStayUnity: UpcomingStayUnity?, view: View) {
        function()
        // 埋点
        ServiceLocatorInstance.getInstance().tracker.trackBackgroundStory(upcomingStayUnity?.items?.firstOrNull()?.hotel?.ctyhocn ?: "")
    }

    /**
     * 绑定主题描述
     */
    private fun applyThemeDescription(
        activity: AppCompatActivity,
        unity: UpcomingStayUnity?,
        themeDescriptionImg: ImageView,
        themeDescriptionText: TextView,
        isUnlockError: Boolean,
    ) {
        // An unlock error hides the description and attaches no click listeners.
        if (isUnlockError) {
            themeDescriptionImg.visibility = View.GONE
            themeDescriptionText.visibility = View.GONE
        } else {
            val themeDesc = unity?.dkUiConfig?.first
            if (!themeDesc.isNullOrEmpty()) {
                themeDescriptionImg.visibility = View.VISIBLE
                themeDescriptionText.visibility = View.VISIBLE
            } else {
                themeDescriptionImg.visibility = View.GONE
                themeDescriptionText.visibility = View.GONE
                // Returning before the listeners are set leaves any listeners from an earlier bind
                // on the now hidden views.
                return
            }

            // The image and the text both open the same bottom sheet.
            fun onStayClick() {
                showDkThemeDialog(unity, activity)
            }

            // 设置点击事件
            themeDescriptionImg.setOnClickListener { view ->
                onStayImageClick(::onStayClick, unity, view)
            }

            themeDescriptionText.setOnClickListener { view ->
                onStayTextClick(::onStayClick, unity, view)
            }
        }
    }

    private fun showDkThemeDialog(unity: UpcomingStayUnity?, activity: AppCompatActivity) {
        // The description is read again when clicked, so it reflects the unity's dkUiConfig at
        // that moment.
        DkThemeInfoBottomSheetDialogFragment.newInstance(unity?.dkUiConfig?.first).showNow(
            activity.supportFragmentManager,
            DkThemeInfoBottomSheetDialogFragment.TAG,
        )
    }

    /**
     * 绑定主题背景、描述与切换按钮
     */
    fun applyThemeViews(
        context: AppCompatActivity,
        upcomingStayUnity: UpcomingStayUnity?,
        dkBg: ImageView,
        dkThemeBg: ImageView,
        themeDescriptionImg: ImageView,
        themeDescriptionText: TextView,
        themeSwitchImg: ImageView,
        themeSwitchText: TextView,
        dkBgShadow: View,
        keyView: View,
        isUnlockError: Boolean = false,
    ) {
        // 先绑定描述
        applyThemeDescription(context, upcomingStayUnity, themeDescriptionImg, themeDescriptionText, isUnlockError)

        // Checked after the description call, which has already hidden the description views in
        // this case.
        if (isUnlockError) {
            themeSwitchImg.visibility = View.GONE
            themeSwitchText.visibility = View.GONE
            return
        }
        val themeSwitchTextDesc = upcomingStayUnity?.dkUiConfig?.second
        // The switch exists only when dkUiConfig.second is non-empty, and the same value is used
        // as the image URL below.
        if (!themeSwitchTextDesc.isNullOrEmpty()) {
            if (upcomingStayUnity?.currentDkThemeEnable == true) {
                // In themed mode the switch and description stay hidden while the image loads, and
                // ThemeLoadListener.onResourceReady shows them. The switch text and icon are set
                // now so they are ready when they appear.
                dkThemeBg.visibility = View.VISIBLE
                dkBgShadow.visibility = View.GONE
                keyView.visibility = View.VISIBLE
                themeSwitchText.visibility = View.GONE
                themeSwitchImg.visibility = View.GONE
                // These calls override whatever applyThemeDescription set above, so the order of
                // the two steps matters.
                themeDescriptionImg.visibility = View.GONE
                themeDescriptionText.visibility = View.GONE

                themeSwitchText.text = context.getString(R.string.hh_dk_tile_theme_1)
                themeSwitchImg.background = ContextCompat.getDrawable(context, R.drawable.ic_dk_theme_1)

                // The non-empty check above means this URL is never the fallback value.
                val url = upcomingStayUnity.dkUiConfig?.second ?: ""
                ImageLoader.loadImage(context, url, ThemeLoadListener(upcomingStayUnity, context, dkBg, dkThemeBg, themeDescriptionImg, themeDescriptionText, themeSwitchImg, themeSwitchText, dkBgShadow, keyView, isUnlockError), dkThemeBg)
            } else {
                dkThemeBg.visibility = View.GONE
                dkBgShadow.visibility = View.GONE
                keyView.visibility = View.VISIBLE
                themeSwitchText.visibility = View.VISIBLE
                themeSwitchImg.visibility = View.VISIBLE
                themeSwitchText.text = context.getString(R.string.hh_dk_tile_theme_2)
                themeSwitchImg.background = ContextCompat.getDrawable(context, R.drawable.ic_dk_theme_2)
                // INVISIBLE keeps the description's space in the plain layout, unlike GONE.
                themeDescriptionImg.visibility = View.INVISIBLE
                themeDescriptionText.visibility = View.INVISIBLE
            }

            fun onSwitchClick() {
                toggleDkTheme(upcomingStayUnity, context, dkBg, dkThemeBg, themeDescriptionImg, themeDescriptionText, themeSwitchImg, themeSwitchText, dkBgShadow, keyView)
            }

            // The listeners are set on every bind and replace the previous ones, so a click always
            // uses the views and unity of the latest bind.
            themeSwitchImg.setOnClickListener { view -> invokeOnImageClick(::onSwitchClick, view) }
            themeSwitchText.setOnClickListener { view -> invokeOnTextClick(::onSwitchClick, view) }
        } else {
            themeSwitchImg.visibility = View.GONE
            themeSwitchText.visibility = View.GONE
        }
    }

    private fun toggleDkTheme(
        unity: UpcomingStayUnity?,
        activity: AppCompatActivity,
        dkBg: ImageView,
        dkThemeBg: ImageView,
        themeDescriptionImg: ImageView,
        themeDescriptionText: TextView,
        themeSwitchImg: ImageView,
        themeSwitchText: TextView,
        dkBgShadow: View,
        keyView: View,
    ) {
        // A null unity stays null. The rebind then reads no dkUiConfig and hides the switch.
        unity?.currentDkThemeEnable = !(unity?.currentDkThemeEnable ?: false)
        applyThemeViews(activity, unity, dkBg, dkThemeBg, themeDescriptionImg, themeDescriptionText, themeSwitchImg, themeSwitchText, dkBgShadow, keyView)
    }
}
