/*
 * Serializes captcha verification requests so that each one waits until the previous dialog is
 * dismissed. verify checks the params and requires an Activity context, then queues a
 * DialogRequest and posts processNextDialog to a main-looper handler. processNextDialog polls a
 * request only while no dialog is marked showing, and showDialog builds a CaptchaWebViewDialog
 * whose dismiss listener clears the flag and posts the next poll. State lives in the single
 * instance returned by getCaptcha. A lifecycle callback calls release when the Activity from the
 * latest verify call is destroyed.
 */
package com.aliyun.captcha;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public class Captcha {
   /**
    * Keys that verify requires in params, each with a non-blank value; the same params map is
    * later serialized as the page's configuration.
    */
   public static final String USER_USER_ID_KEY = "userUserId";
   public static final String USER_ID_KEY = "userId";
   public static final String SCENE_ID_KEY = "SceneId";

   public static final String TRACE_ID_KEY = "traceId";

   /**
    * Cached Application, filled lazily by getApplication and reused on later calls.
    */
   Application mContext;

   private CaptchaWebViewDialog dialog = null;

   /**
    * Set before a dialog is built and cleared on dismiss or on a failed show; processNextDialog
    * returns early while it is true, so queued requests wait their turn.
    */
   private boolean isDialogShowing = false;

   /**
    * Reset to false for each new dialog and set to true once a success or failure callback has
    * fired for it.
    */
   private boolean isCallBack;

   /**
    * Activity from the most recent verify call, held weakly so this instance does not keep it
    * alive; onActivityDestroyed compares it by identity.
    */
   private WeakReference<Activity> weakActivity;

   /**
    * Pending requests; verify adds and processNextDialog polls while holding this queue's monitor.
    */
   private Queue<DialogRequest> dialogQueue = new LinkedList<>();

   /**
    * Bound to the main looper, so queued dialog work runs on the UI thread whichever thread posts
    * it.
    */
   private Handler handler = new Handler(Looper.getMainLooper());


   /**
    * Runs once, when SingletonHolder is first initialized, and registers lifecycle callbacks on
    * the Application found reflectively.
    */
   private Captcha() {
      getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

   }

   /**
    * Fails fast on the first key that is missing, null or whitespace-only; for example, a userId
    * of " " trims to empty and returns false.
    */
   private boolean areKeysWithNonEmptyValuesPresent(Map<String, String> map) {
      String[] keys = {USER_ID_KEY, SCENE_ID_KEY, USER_USER_ID_KEY, TRACE_ID_KEY};
      for (String key : keys) {
         if (!map.containsKey(key) || map.get(key) == null || map.get(key).trim().isEmpty()) {
            return false;
         }
      }
      return true;
   }

   private VerificationCallback callback;

   /**
    * Arguments of one verify call, held in the queue until a dialog can be shown for them.
    */
   public static class DialogRequest {
      Context context;
      @Nullable
      Map<String, String> params;
      Map<String, Object> options;
      VerificationCallback callback;

      public DialogRequest(Context context, @Nullable Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
         this.context = context;
         this.params = params;
         this.options = options;
         this.callback = callback;
      }
   }

   public static class SingletonHolder {
      /**
       * Created on first access to the holder class, i.e. the first getCaptcha call; JVM class
       * initialization runs this constructor only once.
       */
      private static final Captcha INSTANCE = new Captcha();

      private SingletonHolder() {
      }
   }

   /**
    * 验证回调接口。
    */
   public interface VerificationCallback {
      /**
       * 验证失败时的回调方法。
       *
       * @param errorMessage 错误消息。
       */
      void onFailure(String errorMessage);

      /**
       * 验证成功时的回调方法。
       *
       * @param result 验证结果。
       */
      void onSuccess(String result);
   }

   public static void onDialogDismiss(DialogInterface dialogInterface) {

   }

   /**
    * Returns a JSON string such as {"code":"1003","retCode":"Z1003","message":"x"}; certifyId is
    * added only when non-null, and a JSONException yields null after being reported.
    */
   public static String generateResult(String code, String retCode, String message, String certifyId) {
      JSONObject result = new JSONObject();
      try {
         result.put("code", code);
         result.put("retCode", retCode);
         result.put("message", message);
         if (certifyId != null) {
            result.put("certifyId", certifyId);
         }
      } catch (JSONException e) {
         ErrorReporter.report(e);
         return null;
      }
      return result.toString();
   }


   private Application getApplication() {
      try {
         if (mContext != null) {
            return mContext;
         }
         // Reads the process Application through the framework's ActivityThread; any exception
         // returns null and leaves mContext unset, so a later call tries again.
         Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
         Object currentActivityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
         Application application = (Application) activityThreadClass.getMethod("getApplication").invoke(currentActivityThread);
         mContext = application;
         return application;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * 获取Captcha实例。
    *
    * @return Captcha实例。
    */
   public static Captcha getCaptcha() {
      return SingletonHolder.INSTANCE;
   }

   /**
    * innerDismissDialog() 方法用于在内部关闭对话框。
    */
   private void innerDismissDialog() {
      // Dismissal fires the listener set in showDialog, which advances the queue.
      if (dialog != null && dialog.isShowing()) {
         xLogger.e("dialog.isShowing():" + dialog.isShowing());
         dialog.dismiss();
      } else {
         xLogger.e("dialog is hide");
      }
   }

   private void processNextDialog() {
      // A dialog is already up; its dismiss listener posts another call, so the queued request is
      // not lost.
      if (isDialogShowing) {
         return;
      }
      // Uses the same monitor as verify, so polling cannot interleave with an add.
      synchronized (dialogQueue) {
         if (!dialogQueue.isEmpty()) {
            DialogRequest request = dialogQueue.poll();
            if (request != null) {
               showDialog(request.context, request.params, request.options, request.callback);
            }
         }
      }
   }

   private void showDialog(Context context, @Nullable Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
      // Marked before the dialog exists so a processNextDialog posted meanwhile cannot start a
      // second dialog.
      isDialogShowing = true;
      this.callback = callback;
      isCallBack = false;
      dialog = new CaptchaWebViewDialog(context, params, options, new CaptchaWebViewDialog.CaptchaCompletionListener() {
         @Override
         public void onCaptchaCompleted(String result) {
            // Tells the current dialog the check passed, which queues its close and sends
            // captchaResult true to the page before the caller hears of success.
            verifyResult(true);
            // Results arriving after dismissal has cleared the flag are dropped instead of
            // reaching the caller.
            if (callback != null && isDialogShowing) {
               callback.onSuccess(result);
               isCallBack = true;
            }
         }

         @Override
         public void onCaptchaError(String error) {
            if (callback != null && isDialogShowing) {
               callback.onFailure(error);
               isCallBack = true;
            }
         }
      });
      // Clears the flag and posts the next poll rather than calling it directly, so the next
      // dialog starts after this dismissal has finished.
      dialog.setOnDismissListener((DialogInterface di) -> {
         xLogger.i("onDismissListener");
         isDialogShowing = false;
         handler.post(() -> {
            processNextDialog();
         });
      });
      dialog.setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(DialogInterface dialog) {
         }
      });
      try {
         dialog.show();
      } catch (Exception e) {
         xLogger.i("e:" + e.toString());
         isDialogShowing = false;
         dialog = null;
         if (callback != null) {
            callback.onFailure(generateResult("1004", "Z1004", "Dialog show error", null));
         }
      }
   }

   public void dismissDialog() {
      // Posted so callers on any thread dismiss on the main looper.
      handler.post(() -> {
         innerDismissDialog();
      });
   }

   /**
    * Drops the dialog reference, discards queued requests, resets the flag and removes every
    * pending post, including queued processNextDialog calls.
    */
   public void release() {
      if (dialog != null) {
         dialog = null;
      }
      dialogQueue.clear();
      isDialogShowing = false;
      handler.removeCallbacksAndMessages(null);
   }

   /**
    * Validation failures are reported synchronously with code 1003 (params) or 1002 (context), and
    * nothing is queued; for example, params without traceId give retCode Z1003.
    */
   @MainThread
   public void verify(Context context, @Nullable Map<String, String> params, Map<String, Object> options, VerificationCallback callback) {
      if (params == null) {
         callback.onFailure(generateResult("1003", "Z1003", "params Can't be null.", null));
         return;
      }
      if (!areKeysWithNonEmptyValuesPresent(params)) {
         callback.onFailure(generateResult("1003", "Z1003", "Invalid parameters: userId|SceneId|userUserId|traceId  must be non-empty strings.", null));
         return;
      }
      // A Dialog window needs an Activity context, so other contexts are refused here.
      if (context instanceof Activity) {
         weakActivity = new WeakReference<>((Activity) context);
      } else {
         xLogger.e("Context is not an instance of Activity");
         callback.onFailure(generateResult("1002", "Z1002", "Context is not an instance of Activity", null));
         return;
      }
      synchronized (dialogQueue) {
         DialogRequest newRequest = new DialogRequest(context, params, options, callback);
         dialogQueue.add(newRequest);
         // Posted even while a dialog is showing; processNextDialog then returns early, and the
         // request waits for the dismiss listener.
         handler.post(() -> {
            processNextDialog();
         });
      }

   }

   /**
    * Only onActivityDestroyed acts; the other callbacks are empty.
    */
   Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      private int activityReferences = 0;
      private boolean isActivityChangingConfigurations = false;


      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {

      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {
         xLogger.d("onActivityDestroyed" + activity.getClass());
         // Only the Activity from the latest verify triggers release; destroying any other
         // Activity leaves queue and dialog state untouched.
         if (weakActivity != null && weakActivity.get() != null && weakActivity.get() == activity) {
            xLogger.d("onActivityDestroyed ==" + activity.getClass());
            release();
         }
      }
   };

   /**
    * Verifies the captcha.
    *
    * @param context  用户的上下文。
    * @param callback 验证回调。
    */
   @MainThread
   public void verify(Context context, @Nullable Map<String, String> params, VerificationCallback callback) {
      // Passes null options, so the dialog loads the bundled page and keeps Dialog's default
      // cancel behaviour.
      verify(context, params, null, callback);
   }

   /**
    * 验证码验证结果。
    *
    * @param isFlag 验证结果，true表示滑块已滑动到正确位置，false表示滑块未滑动到正确位置。
    */
   public void verifyResult(boolean isFlag) {
      // Before the first dialog or after release the reference is null, and the result is only
      // logged.
      if (dialog != null) {
         dialog.verifyResult(isFlag);
      } else {
         xLogger.e("Dialog is not initialized.");
      }
   }
}
