/*
 * Glide request listener that moves the splash on once the ad image settles. A loaded image with
 * ad data starts the ad's countdown, while a failure or missing data goes straight to the main
 * screen.
 */
package cn.syvizo.android.hhonors.core.splash

import android.graphics.drawable.Drawable
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.startup.MarketingData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MarketingImageListener(
    private val activity: SplashScreenActivity,
    private val adsActivity: MarketingActivity,
    private val data: MarketingData?
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Both exits to the main screen pass fromImageLoadFailed, so the stored view counter is
        // left unchanged.
        if (data == null) {
            activity.navigateToMain(adsActivity, fromImageLoadFailed = true)
        } else {
            activity.showAd(data, adsActivity)
        }
        // Returning false lets Glide still set the image or the error into the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        activity.navigateToMain(adsActivity, fromImageLoadFailed = true)
        return false
    }
}
