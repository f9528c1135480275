/*
 * Wraps the WeChat open SDK behind one shared helper. It registers an IWXAPI under an app id, then
 * builds launch, payment and share requests, passes each to sendReq and returns that call's
 * boolean. register must run before any other request method, because appId and wxApi are lateinit
 * and throw until they are set. Share thumbnails go through compressBitmap to fit under a size
 * cap, and the companion loads images with Glide, falling back to a placeholder resource.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import kotlin.math.sqrt

class WeChatHelper {
    private lateinit var appId: String
    lateinit var wxApi: IWXAPI

    /**
     * Stores the id, creates the API bound to it and registers the app; calling again replaces
     * wxApi.
     */
    fun register(context: Context, appId: String) {
        this.appId = appId
        wxApi = WXAPIFactory.createWXAPI(context, appId, true)
        wxApi.registerApp(appId)
    }

    /**
     * Asks PackageManager for the com.tencent.mm package; the NameNotFoundException thrown when it
     * is absent maps to false.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 1)
            true
        } catch (unused: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Only the two launch methods check for installation first, using the application from
     * AppLifecycleState; they send nothing when that check fails.
     */
    fun launchMiniProgram(path: String): Boolean {
        if (!isWeChatInstalled(AppLifecycleState.getApplication())) {
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "WECHAT_MINI_PROGRAM_ID"
        req.path = path
        req.miniprogramType = 0
        return wxApi.sendReq(req)
    }

    /**
     * Same as launchMiniProgram, except that the target user name is a parameter with a fixed
     * default.
     */
    fun launchMiniProgramWithId(path: String, originalId: String = "WECHAT_OFFICIAL_MINI_PROGRAM_ID"): Boolean {
        if (!isWeChatInstalled(AppLifecycleState.getApplication())) {
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = originalId
        req.path = path
        if ("stable".contains("qa")) {
            req.miniprogramType = 2
        } else {
            req.miniprogramType = 0
        }
        return wxApi.sendReq(req)
    }

    /**
     * Combines the caller's fields with the appId stored by register; packageValue and signType
     * are fixed strings.
     */
    fun pay(partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String): Boolean {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.signType = "MD5"
        req.sign = sign

        return wxApi.sendReq(req)
    }

    /**
     * A bitmap, if given, becomes a thumbnail of at most 32 KB; scene is passed through unchanged.
     */
    fun shareWebpage(url: String, bitmap: Bitmap?, title: String, description: String, scene: Int = 1): Boolean {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        bitmap?.let {
            msg.thumbData = compressBitmap(bitmap, 32)
        }

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = scene

        return wxApi.sendReq(req)
    }

    /**
     * Sends the full bitmap as the image and a compressed copy of it as the thumbnail.
     */
    fun shareImage(bitmap: Bitmap, scene: Int = 1): Boolean {
        val img = WXImageObject(bitmap)

        val msg = WXMediaMessage()
        msg.mediaObject = img
        msg.thumbData = compressBitmap(bitmap, 32)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = scene

        return wxApi.sendReq(req)
    }

    /**
     * Always targets WXSceneSession, and the thumbnail cap here is 128 KB.
     */
    fun shareMiniProgram(url: String, bitmap: Bitmap?, title: String, description: String, path: String): Boolean {
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = url
        miniProgram.userName = "WECHAT_OFFICIAL_MINI_PROGRAM_ID"
        miniProgram.path = path
        if ("stable".contains("qa")) {
            miniProgram.miniprogramType = 2
        } else {
            miniProgram.miniprogramType = 0
        }

        val msg = WXMediaMessage()
        msg.title = title
        msg.description = description
        msg.mediaObject = miniProgram

        bitmap?.let {
            msg.thumbData = compressBitmap(bitmap, 128)
        }

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        return wxApi.sendReq(req)
    }

    fun shareText(content: String, description: String): Boolean {
        val textObj = WXTextObject()
        textObj.text = content

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = description

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        return wxApi.sendReq(req)
    }

    //  图片压缩
    private fun compressBitmap(bitmap: Bitmap, maxSizeKB: Int): ByteArray {
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
        val expectByte = maxSizeKB * 1024
        // Byte size tracks pixel count, so each side is scaled by the square root of the size
        // ratio. Example: a 32 KB cap is 32768 bytes, and a 131072-byte PNG gives sqrt(0.25) =
        // 0.5, which halves each side. An 8192-byte PNG gives 2, which doubles each side.
        val ratio = sqrt(expectByte.toFloat() / os.toByteArray().size)
        val mats = Matrix()
        mats.setScale(ratio, ratio)

        var resulBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mats, true)
        os.reset()

        resulBitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
        // While the result is still over the cap, each pass shrinks both sides to 80% and
        // re-encodes as JPEG. The bytes returned come from the last encoding, which is PNG if the
        // first rescale already fit.
        while (os.toByteArray().size > expectByte) {
            mats.setScale(0.8f, 0.8f)

            resulBitmap =
                Bitmap.createBitmap(resulBitmap, 0, 0, resulBitmap.width, resulBitmap.height, mats, true);
            os.reset();
            resulBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);

        }
        return os.toByteArray()
    }

    /**
     * On failure the callback gets the error drawable as a bitmap, or null when there is none.
     */
    class BitmapTarget(val callback: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) = Unit                // 资源被清除时调用

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback(errorDrawable?.toBitmap())
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }
    }

    companion object {
        private var instance: WeChatHelper? = null

        @JvmStatic
        fun getInstance(): WeChatHelper {
            // Creates the helper on the first call and returns that same object afterward, so
            // every caller shares register's state.
            return instance ?: WeChatHelper().also { instance = it }
        }

        //加载图片
        @JvmStatic
        fun loadImage(context: Context, imageUrl: String?, placeHolderResId: Int, cb: ((Bitmap?) -> Unit)) {
            // A null result falls back to the placeholder; if that resource gives no drawable, cb
            // is never called.
            loadImageFromUrl(context, imageUrl) {
                if (it != null) {
                    cb(it)
                } else {
                    ContextCompat.getDrawable(context, placeHolderResId)?.let { placeHolder ->
                        cb(placeHolder.toBitmap())
                    }
                }
            }
        }

        @JvmStatic
        private fun loadImageFromUrl(context: Context, imageUrl: String?, cb: ((Bitmap?) -> Unit)) {
            // A null or empty URL reports null at once without Glide, so the caller gets the
            // placeholder.
            if (imageUrl.isNullOrEmpty()) {
                cb(null)
            } else {
                Glide.with(context).asBitmap().load(imageUrl).into(BitmapTarget(cb))
            }
        }
    }
}
