/*
 * Glide listener attached to the video cover requests. Both callbacks return false, so Glide still
 * delivers the image or the error to the target itself.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Drawable> {


    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }


    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Every argument is forwarded to onImageReady, whose return value is ignored.
        onImageReady(resource, model, target, dataSource, isFirstResource)
        return false
    }

    fun onImageReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }

}
