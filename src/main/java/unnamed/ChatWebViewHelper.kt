/*
 * Sets up a chat WebView and acts as the FileChooserHost that turns the page's file, photo and
 * video requests into AndroidX activity-result launches. registerLaunchers has to run first: it
 * registers four launchers on the current activity and sends each result back to the shared
 * ChatWebChromeClient, which was given this helper when it was created. configureWebView then
 * applies the settings and installs that chrome client. It also installs a WebViewClient that
 * sends links to outside apps and hides the loading indicator when a load ends, plus a download
 * listener. If camera permission is refused, the user sees either an explanatory dialog or one
 * that offers to open the app settings.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

/**
 * 聊天WebView辅助类
 * 处理权限、文件选择、拍照等功能
 */
class ChatWebViewHelper(private var activity: CoreBaseActivity) : FileChooserHost {
    /**
     * Built once with this helper, so the chrome client can reach the host methods below, and the
     * launcher callbacks can return results to the same instance.
     */
    private val chromeClient: ChatWebChromeClient = ChatWebChromeClient(this)
    fun getChatActivity(): CoreBaseActivity = activity

    /**
     * The WebViewClient and the download handler read this property each time they run, so they
     * use the activity set here. The launchers stay registered on whichever activity was current
     * when registerLaunchers ran.
     */
    fun setChatActivity(activity: CoreBaseActivity) {
        this.activity = activity
    }

    // ActivityResultLauncher 在 registerLaunchers() 中注册 —— AndroidX 要求在 Activity 启动前注册，
    // 否则会抛 "LifecycleOwner ... is attempting to register while current state is RESUMED"
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var pickFilesLauncher: ActivityResultLauncher<Array<String>>
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    lateinit var captureVideoLauncher: ActivityResultLauncher<Uri>

    /** 配置WebView：调试、设置、客户端及下载监听 */
    fun configureWebView(nowWebView: WebView) {
        // Remote debugging is turned on only when the app is built debuggable. This is a static
        // WebView setting, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        //如果成功请求到焦点，则该方法返回 true；否则返回 false。
        nowWebView.requestFocusFromTouch()
        nowWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        //滚动条不自动淡出
        nowWebView.isScrollbarFadingEnabled = false

        //让网页可以进行交互操作，默认都是不支持的。
        nowWebView.settings.javaScriptEnabled = true
        /**
         * 自适应屏幕，例如自适应手机屏幕大小。
         * */
        nowWebView.settings.useWideViewPort = true
        /**
         * 适应页面到 WebView 中，用在H5没有做自适应界面的情况
         * */
        nowWebView.settings.loadWithOverviewMode = true
        //设置WebView是否支持缩放
        nowWebView.settings.setSupportZoom(true)
        //设置WebView是否显示缩放按钮
        nowWebView.settings.displayZoomControls = false
        //设置WebView是否支持使用屏幕控件或手势进行缩放
        nowWebView.settings.builtInZoomControls = true
        //只读取是否支持多窗口，不修改设置
        nowWebView.settings.supportMultipleWindows()
        nowWebView.settings.allowFileAccess = true
        nowWebView.settings.setNeedInitialFocus(true)
        //支持自动打开新窗口
        nowWebView.settings.javaScriptCanOpenWindowsAutomatically = true;
        //设置编码
        nowWebView.settings.defaultTextEncodingName = "UTF-8"

        //自动加载图片
        nowWebView.settings.loadsImagesAutomatically = true
        nowWebView.settings.domStorageEnabled = true
        // Only the URL reaches onDownloadStart; the other download details are passed along but
        // not used.
        val downloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
        nowWebView.webChromeClient = chromeClient
        //链接交给外部应用打开
        nowWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(web_view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
                return true
            }

            override fun onPageFinished(web_view: WebView, url: String) {
                super.onPageFinished(web_view, url)
                // onPageFinished and both error callbacks clear the loading indicator, so it goes
                // away whichever way the load ends.
                activity.hideLoading()
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(web_view: WebView, errorCode: Int, description: String, failingUrl: String) {
                activity.hideLoading()
            }

            override fun onReceivedSslError(web_view: WebView, handler: SslErrorHandler?, error: SslError) {
                // 证书校验失败时取消加载
                handler?.cancel()
                activity.hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Passes the page-start URL to the Embrace SDK instrumentation after the default
                // handling.
                WebViewClientBytecodeEntrypoint.onPageStarted(url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

        }
        nowWebView.setDownloadListener(downloadListener)
    }

    private fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
    ) {
        // Downloads are not saved by the app; the URL is handed to whichever outside app handles
        // ACTION_VIEW for it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    /**
     * Calls from the chrome client pass through this launcher. All four host methods read lateinit
     * launchers and throw UninitializedPropertyAccessException if registerLaunchers has not run
     * yet.
     */
    override fun takePicture(uri: Uri) {
        takePictureLauncher.launch(uri)
    }

    override fun captureVideo(uri: Uri) {
        captureVideoLauncher.launch(uri)
    }

    override fun pickFiles(acceptTypes: Array<String>) {
        pickFilesLauncher.launch(acceptTypes)
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun getActivity(): Activity = activity

    /**
     * Each callback passes its result straight to chromeClient. The camera-permission callback
     * instead handles the refusal here with a dialog.
     */
    fun registerLaunchers() {
        cameraPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                // This returns true after an ordinary refusal and false once the user has chosen
                // not to be asked again. In the first case an explanation is enough; in the
                // second, only the system settings can grant the permission.
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.CAMERA
                )
                if (shouldShowRationale) {
                    activity.showCoreDialog { builder ->
                        builder.apply {
                            title(activity.getString(R.string.hh_camera_perms_s1_1))
                            content(activity.getString(R.string.hh_camera_perms_s1_3))
                        }
                    }
                } else {
                    activity.showCoreDialog { builder ->
                        builder.apply {
                            title(activity.getString(R.string.hh_camera_perms_s1_1))
                            content(activity.getString(R.string.hh_camera_perms_s1_2))
                            positiveText(activity.getString(R.string.hh_go_to_settings))
                            negativeText(activity.getString(R.string.hh_do_it_later))
                            onNegative { dialog, _ -> dialog.dismiss() }
                            // The openAppSettings extension comes from LocationPermissionHelper
                            // and is applied to the current activity.
                            onPositive { _, _ ->
                                with(LocationPermissionHelper) { activity.openAppSettings() }
                            }
                        }
                    }
                }
            }
        }
        // If the picker is cancelled, OpenMultipleDocuments returns an empty list, which reaches
        // the chrome client as an empty array.
        pickFilesLauncher = activity.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            chromeClient.onFilesChosen(uris.toTypedArray())
        }
        // success is true only when the camera saved an image to the URI that was passed to
        // takePicture.
        takePictureLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            chromeClient.onPictureTaken(success)
        }
        // The TakeVideo contract yields a thumbnail bitmap that may be null, and it is forwarded
        // as is.
        captureVideoLauncher = activity.registerForActivityResult(ActivityResultContracts.TakeVideo()) { bitmap ->
            chromeClient.onVideoTaken(bitmap)
        }
    }
}
