/*
 * Hosts the captcha web page in a full-screen dialog and bridges it to native callbacks. onCreate
 * sizes the window to fill the screen and anchors it to the bottom, then settingWebView enables
 * JavaScript, registers a bridge object as "AndroidInterface" and loads either the "customUri"
 * option or the bundled asset page. After each page load the page is told to fetch its config,
 * which is the params map as JSON. The page reports success, errors, height and init back through
 * the bridge, which forwards them to the CaptchaCompletionListener. verifyResult sends the native
 * verdict into the page and closes the dialog on success, and the "cancelable" option governs
 * back-key, outside-touch and root-tap cancellation.
 */
package com.aliyun.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.OnClickBytecodeEntrypoint;
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;
import androidx.annotation.NonNull;

public class CaptchaWebViewDialog extends Dialog {
   private Context activity;
   /**
    * The map object passed in by the caller; onError may change its traceId, and getCaptchaConfig
    * serializes whatever it holds at call time.
    */
   final Map<String, String> mParams;

   /**
    * May be null; only "customUri" (non-empty String) and "cancelable" (Boolean) are read.
    */
   final Map<String, Object> options;

   private static final String TAG = "CaptchaWebViewDialog";
   CaptchaCompletionListener captchaCompletionListener;
   private final String TRACE_ID_KEY = "traceId";

   /**
    * Key read from the page's error payload to pass a certify id back to the caller.
    */
   private final String USER_CERTIFY_ID_KEY = "UserCertifyId";
   WebView webView;


   /**
    * CaptchaCompletionListener是一个回调接口，用于处理验证码操作的完成和错误事件。
    */
   public interface CaptchaCompletionListener {
      /**
       * 当验证码操作完成时调用的方法。
       *
       * @param data 验证码操作的结果数据。
       */
      void onCaptchaCompleted(String data);

      /**
       * 当验证码操作发生错误时调用的方法。
       *
       * @param error 错误信息。
       */
      void onCaptchaError(String error);
   }

   /**
    * Only stores its arguments; the view is built in onCreate, which runs when the dialog is first
    * shown.
    */
   public CaptchaWebViewDialog(Context context, Map<String, String> params, Map<String, Object> options, CaptchaCompletionListener listener) {
      super(context, R.style.full_Screen_dialog);
      this.activity = context;
      this.mParams = params;
      this.options = options;
      this.captchaCompletionListener = listener;
   }

   /**
    * Receives the value of an evaluated script and logs it whenever it is non-null.
    */
   public static void logJavaScriptError(String error) {
      if (error != null) {
         String errorMessage = "Error calling JavaScript: " + error;
         xLogger.d(errorMessage);
      }
   }

   /**
    * Dismisses only while showing, so the second of the two close paths after a success (bridge
    * onSuccess and verifyResult) does nothing.
    */
   final void close() {
      if (isShowing()) {
         dismiss();

      }
   }

   final void handleInitComplete() {
      xLogger.d("阿里云验证码初始化完成");

   }

   /**
    * Sends getResultFromNative('{"captchaResult":true}') for a pass; any exception, including a
    * WebView not yet created by onCreate, is only logged.
    */
   private void setVerifyResult(boolean isFlag) {
      try {

         JSONObject result = new JSONObject();
         result.put("captchaResult", isFlag);
         String script = String.format("getResultFromNative('%s');", result.toString());
         webView.evaluateJavascript(script, CaptchaWebViewDialog::logJavaScriptError);
      } catch (Exception e) {
         xLogger.e("Error converting result to JSON: " + e.getMessage());
      }
   }

   /**
    * WebView 高度回调，目前不做处理。
    *
    * @param height WebView 的高度，即 WebView 动态高度。
    */
   final void setWebViewHeight(int height) {


   }

   /**
    * 设置 WebView 设置项。
    *
    * @param webView WebView 实例。
    */
   private void setWebViewSettings(WebView webView) {
      WebSettings settings = webView.getSettings();
      // JavaScript must be on for the page and the AndroidInterface bridge to run.
      settings.setJavaScriptEnabled(true);
      settings.setUseWideViewPort(true);
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      settings.setLoadWithOverviewMode(true);
      settings.setDomStorageEnabled(true);
      settings.setAllowContentAccess(true);
      settings.setAllowFileAccess(true);
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      // Set an initial scale
      webView.setInitialScale(100);
   }

   /**
    * 设置 WebView 控件。
    */
   private void settingWebView() {
      // Must run after setContentView in onCreate, otherwise the view lookup finds nothing.
      webView = findViewById(R.id.web_view);
      // 设置 WebView 设置项
      setWebViewSettings(webView);
      // 设置 WebView 背景透明
      webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
      // 设置 WebView 垂直滚动条不可见
      webView.setVerticalScrollBarEnabled(false);

      // 获取 WebView 的布局参数
      ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
      // 设置 WebView 布局参数
      webView.setLayoutParams(layoutParams);

      // 添加 JavascriptInterface
      webView.addJavascriptInterface(new Object() {
         // Bridge methods are called by the WebView on a background thread rather than the main
         // thread.
         @android.webkit.JavascriptInterface
         public void onInitComplete(String jsonData) {
            handleInitComplete();
         }

         @android.webkit.JavascriptInterface
         public String getCaptchaConfig() {
            // Serialized at call time, so a traceId suffix added by onError shows up on the next
            // fetch.
            return new JSONObject(mParams).toString();
         }

         @android.webkit.JavascriptInterface
         public void setHeight(String jsonData) {
            try {
               JSONObject data = new JSONObject(jsonData);
               // Converts the page's CSS pixels to device pixels by densityDpi/160; for example,
               // height 300 at 480 dpi gives 300 × 3 = 900, and 970 is passed on after the 20 + 50
               // margin.
               int heightPx = (int) (data.getInt("height") * (getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
               setWebViewHeight(heightPx + 20 + 50);
            } catch (Exception e) {
               ErrorReporter.report(e);
               e.printStackTrace();
            }
         }


         // Forwards the payload's "code" as the result, and close runs even when parsing fails.
         @android.webkit.JavascriptInterface
         public void onSuccess(String jsonData) {
            try {
               JSONObject data = new JSONObject(jsonData);
               String code = data.getString("code");
               xLogger.d("onTK2Success_msg:" + code);
               if (captchaCompletionListener != null) {
                  captchaCompletionListener.onCaptchaCompleted(code);
               }


            } catch (JSONException e) {
               ErrorReporter.report(e);
               e.printStackTrace();
            }
            close();
         }

         @android.webkit.JavascriptInterface
         public void onError(String jsonData) {
            xLogger.d("onTK2Error:" + jsonData);
            try {
               JSONObject data = new JSONObject(jsonData);
               int errorCode = data.getInt("retCode");
               String errorMsg = data.getString("message");
               String certifyId = "";
               if (data.has(USER_CERTIFY_ID_KEY)) {
                  certifyId = data.getString(USER_CERTIFY_ID_KEY);
               }
               if (errorCode >= 0) {
                  // For code 7 the traceId gets an "H5" suffix, e.g. "abc" becomes "abcH5"; the
                  // contains check stops the suffix being added twice on repeated errors.
                  if (errorCode == 7) {
                     if (mParams.containsKey(TRACE_ID_KEY)) {
                        String traceId = mParams.get(TRACE_ID_KEY);
                        if (traceId != null && !traceId.contains("H5")) {
                           mParams.put(TRACE_ID_KEY, traceId + "H5");
                        }
                     }
                  }
                  handleSDKError(String.valueOf(errorCode), "5", errorMsg, certifyId);
                  return;
               }
               handleSDKError(String.valueOf(errorCode), "3", "", "");
            } catch (JSONException e) {
               ErrorReporter.report(e);
               handleSDKError("1006", "Z1006", e.getMessage(), "");
            }
         }

         // Wraps the parts in Captcha.generateResult JSON before handing them to the listener.
         private void handleSDKError(String code, String retCode, String message, String certifyId) {
            if (captchaCompletionListener != null) {
               captchaCompletionListener.onCaptchaError(Captcha.generateResult(code, retCode, message, certifyId));
            }
         }
      }, "AndroidInterface");


      webView.setWebViewClient(new WebViewClient() {

         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load and has the page pull its config through the bridge and
            // apply it.
            view.evaluateJavascript("javascript:AndroidInterface.setCaptchaConfig(AndroidInterface.getCaptchaConfig());", null);
         }

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            WebViewClientBytecodeEntrypoint.onPageStarted(url);
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every navigation itself.
            return false;
         }

      });
      // The custom URL is used only when it is a non-empty String; any other value falls back to
      // the bundled asset page, and a loadUrl exception is reported as 1003.
      if (this.options != null && this.options.containsKey("customUri") && this.options.get("customUri") != null) {
         if (this.options.get("customUri") instanceof String && !TextUtils.isEmpty((CharSequence) this.options.get("customUri"))) {
            String url = (String) this.options.get("customUri");
            try {
               webView.loadUrl(url);
            } catch (Exception e) {
               if (captchaCompletionListener != null) {
                  String error = Captcha.generateResult("1003", "z1003", "customUri is not String", null);
                  captchaCompletionListener.onCaptchaError(error);
               }
            }
         } else {
            webView.loadUrl("file:///android_asset/captcha_index.html");
         }
      } else {
         webView.loadUrl("file:///android_asset/captcha_index.html");
      }

   }

   /**
    * 获取背景颜色的Drawable对象。
    *
    * @return 背景颜色的Drawable对象。
    */
   public Drawable getBackGroundDrawable() {
      // Returning null keeps the theme's window background, because onCreate sets a background
      // only when this is non-null.
      return null;
   }

   /**
    * Passed to setSystemUiVisibility in onCreate; 0 requests no special system UI flags.
    */
   public int getSystemUiVisibility() {
      return 0;
   }

   /**
    * 处理返回键事件
    * 重写 onBackPressed() 方法，如果 cancelable 为 true，
    * 则调用回调函数的 onCaptchaError() 方法。
    */
   @Override
   public void onBackPressed() {
      // Dialog's own handling dismisses only when cancelable; the 1005 error is sent only when the
      // "cancelable" option is true, so without the option back dismisses with no callback.
      super.onBackPressed();
      if (this.options != null && this.options.containsKey("cancelable") && this.options.get("cancelable") instanceof Boolean && (Boolean) this.options.get("cancelable")) {
         if (captchaCompletionListener != null) {
            captchaCompletionListener.onCaptchaError(Captcha.generateResult("1005", "Z1005", "user cancel", null));
         }

      }
      xLogger.d("onBackPressed");
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);

      // 获取 Window 对象
      Window window = getWindow();
      // 设置布局文件
      setContentView(R.layout.captcha_layout);
      // 获取 Window 的装饰 View
      View decorView = window.getDecorView();
      // 设置装饰 View 的系统 UI 可见性
      decorView.setSystemUiVisibility(getSystemUiVisibility());
      // 添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 标志，表示窗口将绘制系统栏的背景
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // 设置状态栏颜色为透明色
      window.setStatusBarColor(Color.TRANSPARENT);
      // 如果提供了背景，则设置背景
      if (getBackGroundDrawable() != null) {
         // 设置背景
         window.setBackgroundDrawable(getBackGroundDrawable());
      }
      // 设置窗口的布局参数
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // 获取窗口的布局参数
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // 设置窗口宽度为匹配父容器
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      // 设置窗口高度为匹配父容器
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      // 设置导航栏颜色为透明
      window.setNavigationBarColor(Color.TRANSPARENT);
      // 设置窗口类型为应用面板
      window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
      // 设置窗口的显示模式
      layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      // 设置窗口的重力位置
      layoutParams.gravity = Gravity.BOTTOM;
      // 设置窗口布局参数
      window.setAttributes(layoutParams);
      // 设置 WebView 控件
      settingWebView();
      // 如果存在 "cancelable" 参数，则根据其值设置对话框的可取消性
      if (this.options != null && this.options.containsKey("cancelable") && this.options.get("cancelable") instanceof Boolean) {
         // One flag governs both the back key and outside touches.
         this.setCancelable((Boolean) this.options.get("cancelable"));
         this.setCanceledOnTouchOutside((Boolean) this.options.get("cancelable"));
      }

      // 找到对话框的根布局，并设置点击事件
      View constraintLayout = this.findViewById(R.id.constraintLayout);
      // Taps on the root layout cancel only when "cancelable" is true, reporting 1005 first;
      // cancel dismisses, which triggers Captcha's dismiss listener.
      constraintLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

            // Passes the click to an instrumentation hook before handling it.
            OnClickBytecodeEntrypoint.onClick(view);

            if (CaptchaWebViewDialog.this.options != null && CaptchaWebViewDialog.this.options.containsKey("cancelable") && CaptchaWebViewDialog.this.options.get("cancelable") instanceof Boolean && (Boolean) CaptchaWebViewDialog.this.options.get("cancelable")) {
               if (captchaCompletionListener != null) {
                  captchaCompletionListener.onCaptchaError(Captcha.generateResult("1005", "Z1005", "user cancel", null));
               }
               cancel();
            }
         }
      });
   }

   @Override
   public void onRestoreInstanceState(@NonNull Bundle bundle) {
      super.onRestoreInstanceState(bundle);
      xLogger.i("onRestoreInstanceState");

   }

   @Override
   public Bundle onSaveInstanceState() {

      return super.onSaveInstanceState();
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      xLogger.i("onWindowFocusChanged: " + hasFocus);

   }


   /**
    * 验证码验证结果。
    *
    * @param isFlag 验证结果，true表示滑块已滑动到正确位置，false表示滑块未滑动到正确位置。
    */
   public void verifyResult(boolean isFlag) {
      // 在主线程中更新UI
      //当 isFlag 为 true 时，表示滑块已滑动到正确位置，
      // 并创建一个 Handler 对象在主线程中执行关闭操作，以便更新UI。
      /**
       * {@link Handler#post(Runnable)} 方法用于将 Runnable 对象添加到消息队列中，
       * 以便在主线程中执行。
       *
       * 在这里，Runnable 对象的 run 方法在 isFlag 为 true 时调用 {@link #close()} 方法，
       * 用于关闭对话框。
       */
      new Handler(Looper.getMainLooper()).post(() -> {
         // The close is queued on the main looper, while setVerifyResult below runs at once, so
         // the page receives the verdict before the dialog is dismissed.
         if (isFlag) {
            close();
         }
      });
      setVerifyResult(isFlag);
   }

}
