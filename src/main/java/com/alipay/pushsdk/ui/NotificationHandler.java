/*
 * Builds and posts one push notification per call, and cancels notifications by id. For rich
 * messages (push style 2), the image and icon URLs are downloaded to app files storage, and the
 * calling thread blocks until each download reports back. The downloaded files are then decoded,
 * scaled down and placed in a custom big content view. Notify ids come from a counter persisted in
 * PushPreferences, and each id is also the request code of the notification's click and delete
 * PendingIntents. The image fields carry state from prepareImageInfo to generateBigContentView
 * within one showNotification call.
 */
package com.alipay.pushsdk.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallbackAdapter;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.IntentUtils;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.rome.O;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

/**
 *  通知栏消息的展示与取消处理类
 *
 */
public class NotificationHandler {

    /**
     * Target display widths in dp for the big image and the icon, converted to pixels to choose
     * the decode sample size.
     */
    private static final int DEFAULT_IMAGE_SCALE = 225;
    private static final int DEFAULT_ICON_SCALE = 38;

    private static final String MPS_IMAGE_DIR = "mps/image/";
    private static final String TAG = "NotificationHandler";

    /**
     * Set by prepareImageInfo and read by generateBigContentView; an info object is only
     * meaningful when its matching has-flag is true.
     */
    private boolean hasMsgIcon;

    private ImageInfo msgIconInfo;

    private boolean hasMsgImage;
    private ImageInfo msgImageInfo;

    /**
     * Shared across instances; formats the time shown in the big view, e.g. 09:05.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    /**
     * Decodes the file at path into an RGB_565 bitmap reduced to roughly viewSize dp wide. Returns
     * null for an empty path, a missing file or an undecodable image.
     */
    private Bitmap decodeImage2Bitmap(Context context, String path, int viewSize) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        Bitmap bitmap = null;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // The first pass reads only the dimensions into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width = dip2px(context, viewSize);
            // Integer ratio of image width to target width. E.g. density 2.0 and 225 dp give 450
            // px, so an 1800 px wide image gets 4. A ratio of 0 (image narrower than the target)
            // leaves the sample size unset, so the image decodes at full size.
            int inSampleSize = options.outWidth / width;
            if (inSampleSize > 0) {
                options.inSampleSize = inSampleSize;
            }

            // The second pass decodes the pixels with the chosen sample size.
            options.inJustDecodeBounds = false;
            is = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(is, null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Converts dp to pixels using the screen density, rounding to nearest; e.g. 38 dp at density
     * 3.0 gives (int)(114.5) = 114.
     */
    private int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 下载图片
     * @param downloadInfo
     * @param cdl
     */
    private void downloadImage(final Context context, final ImageInfo downloadInfo, final CountDownLatch cdl) {
        // Starts an asynchronous download to downloadInfo.path. Every outcome counts the latch
        // down once, but only success marks the info as downloaded.
        DownloadManager downloadManager = new DownloadManager(context);
        DownloadRequest request = new DownloadRequest(downloadInfo.url);
        request.setPath(downloadInfo.path);
        request.setTransportCallback(new TransportCallbackAdapter() {
            @Override
            public void onPostExecute(Request req, Response response) {
                downloadInfo.downloaded = true;
                cdl.countDown();
            };

            @Override
            public void onCancelled(Request req) {
                cdl.countDown();
            }

            @Override
            public void onFailed(Request req, int errorCode, String errorMessage) {
                cdl.countDown();
            }

        });
        downloadManager.addDownload(request);
    }

    /**
     * Returns null for push style 0 or below, so no custom big view is set. Any positive style
     * gets the title, time, app icon and optional content, and style 2 adds the downloaded image
     * and icon.
     */
    private RemoteViews generateBigContentView(Context context, int pushStyle, String title,
                                                      String content, int smallIcon) {

        RemoteViews bigRv = null;
        // 创建自定义大视图的RemoteViews
        if (pushStyle > 0) {
            bigRv = new RemoteViews(context.getPackageName(), O.layout.notification_custom_big_content_view);
            bigRv.setTextViewText(O.id.tv_msg_title, title);
            bigRv.setTextViewText(O.id.tv_msg_time, getTimeText());

            if (smallIcon > 0) {
                bigRv.setImageViewResource(O.id.iv_app_icon, smallIcon);
            }

            boolean hasContent = !TextUtils.isEmpty(content);
            if (hasContent) {
                bigRv.setTextViewText(O.id.tv_msg_content, content);
            }

            // The content view is hidden rather than left empty when there is no text.
            bigRv.setViewVisibility(O.id.tv_msg_content, hasContent ? View.VISIBLE : View.GONE);
            // 启用富媒体
            if (pushStyle == 2) {
                // An image is shown only if it was requested, downloaded and decoded; any failure
                // hides the view instead.
                boolean hasImage = hasMsgImage && msgImageInfo.downloaded;
                if (hasImage) {
                    Bitmap bitmap = decodeImage2Bitmap(context, msgImageInfo.path, DEFAULT_IMAGE_SCALE);
                    hasImage = bitmap != null;
                    if (hasImage) {
                        bigRv.setImageViewBitmap(O.id.iv_msg_image, bitmap);
                    }

                }
                bigRv.setViewVisibility(O.id.iv_msg_image, hasImage ? View.VISIBLE : View.GONE);

                boolean hasIcon = hasMsgIcon && msgIconInfo.downloaded;
                if (hasIcon) {
                    Bitmap bitmap = decodeImage2Bitmap(context, msgIconInfo.path, DEFAULT_ICON_SCALE);
                    hasIcon = bitmap != null;
                    if (hasIcon) {
                        bigRv.setImageViewBitmap(O.id.iv_msg_icon, bitmap);
                    }

                }
                bigRv.setViewVisibility(O.id.iv_msg_icon, hasIcon ? View.VISIBLE : View.GONE);
            }
        }
        return bigRv;
    }

    /**
     * 获取下载路径
     * @param context
     * @param url
     * @return
     */
    private String generateDownloadPath(Context context, String url) {
        // 图片文件路径
        String filePath = url.substring(url.lastIndexOf("/"));
        // The name taken from the URL starts at its last slash; e.g. a URL ending in /b.png yields
        // /b.png, stored as mps/image/b.png under the files dir.
        File parent = context.getFilesDir();
        File file = new File(parent, MPS_IMAGE_DIR + filePath);
        // An existing file of the same name is deleted first so the download starts fresh. Two
        // URLs with the same last segment map to one path.
        if (file.exists()) {
            boolean del = file.delete();
            LogUtil.d(TAG, "file [" + file + "] already exists, delete = " + del);
        }
        return file.getAbsolutePath();
    }

    /**
     * Builds the notification on the mpaas_default channel. The title, text and icon are set only
     * when present, and the big view only when one was built.
     */
    private Notification generateNotification(Context context, String title, String content,
                                                     int smallIcon, RemoteViews bigRv, PendingIntent contentIntent,
                                                     PendingIntent deleteIntent) {

        Notification.Builder builder = new Notification.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        if (!TextUtils.isEmpty(content)) {
            builder.setContentText(content);
        }

        if (smallIcon > 0) {
            builder.setSmallIcon(smallIcon);
        }

        builder.setChannelId("mpaas_default");
        if (bigRv != null) {
            builder.setCustomBigContentView(bigRv);
        }

        // Auto-cancel removes the notification when it is tapped; the content intent fires on tap
        // and the delete intent on dismissal.
        builder.setAutoCancel(true).setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent).setDeleteIntent(deleteIntent);

        return builder.build();
    }

    /**
     * 获取当前时间字符串
     * @return
     */
    private String getTimeText() {
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Creates download entries for the non-empty URLs (0 to 2), starts them all, then blocks on a
     * latch sized to their count. The await has no timeout, so the caller waits until every
     * download has reported success, failure or cancellation. An interrupt ends the wait early and
     * leaves unfinished infos marked not downloaded.
     */
    private void prepareImageInfo(Context context, String imageUrl, String iconUrl) {
        ArrayList<ImageInfo> downloadInfos = new ArrayList<ImageInfo>();
        this.hasMsgImage = !TextUtils.isEmpty(imageUrl);
        if (hasMsgImage) {
            String path = generateDownloadPath(context, imageUrl);
            msgImageInfo = new ImageInfo(imageUrl, path);
            downloadInfos.add(msgImageInfo);
        }

        this.hasMsgIcon = !TextUtils.isEmpty(iconUrl);
        if (hasMsgIcon) {
            String path = generateDownloadPath(context, iconUrl);
            msgIconInfo = new ImageInfo(iconUrl, path);
            downloadInfos.add(msgIconInfo);
        }

        if (downloadInfos.size() > 0) {
            CountDownLatch cdl = new CountDownLatch(downloadInfos.size());
            for (ImageInfo downloadInfo : downloadInfos) {
                downloadImage(context, downloadInfo, cdl);
            }

            try {
                cdl.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消notifyId对应的Notification
     * @param context
     * @param notifyId
     */
    public void cancelNotification(Context context, int notifyId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notifyId);
            LogUtil.d(TAG, "cancel notifyId: " + notifyId);
        }
    }

    /**
     * 显示Notification，返回相应的notifyId
     * @param context
     * @param message
     * @return
     */
    public int showNotification(Context context, MPPushMsg message) {

        String title = message.getTitle();
        String content = message.getContent();
        String smallIconUrl = message.getIconUrl();
        String imageUrl = message.getImageUrl();

        int pushStyle = message.getPushStyle();

        int smallIcon = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The application's launcher icon doubles as the small icon. It is 0 if the package
            // lookup fails, in which case no small icon or big-view icon is set.
            smallIcon = appInfo.icon;
        } catch (PackageManager.NameNotFoundException e1) {
            smallIcon = 0;
        }

        // Images are fetched only for style 2, matching the only branch of generateBigContentView
        // that reads them.
        if (pushStyle == 2) {
            prepareImageInfo(context, imageUrl, smallIconUrl);
        }

        RemoteViews bigContentView = generateBigContentView(context, pushStyle, title, content,
                smallIcon);

        // Takes the next id from the persisted counter: a stored 0 starts at 10000, otherwise the
        // value increments, e.g. 10004 becomes 10005.
        int notifyId =  PushPreferences.getInstance(context).getInt("notifyId");;
        if (notifyId == 0)
            notifyId = 10000 ;
        else
            notifyId+=1;
        // Using the notify id as request code keeps each notification's PendingIntents distinct
        // from earlier ones. Both intents are immutable and can fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId,
                IntentHelper.createUserClickIntent(context, message),
                IntentUtils.immutable(PendingIntent.FLAG_ONE_SHOT));

        PendingIntent deleteIntent = PendingIntent.getActivity(context, notifyId,
                IntentHelper.createUserIgnoreIntent(context, message),
                IntentUtils.immutable(PendingIntent.FLAG_ONE_SHOT));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning 0 tells the caller nothing was shown. The counter is not advanced, so the same
        // id is tried next time.
        if (manager == null) {
            return 0;
        }

        Notification notification = generateNotification(context, title, content, smallIcon,
                bigContentView, contentIntent, deleteIntent);

        manager.notify(notifyId, notification);
        // The counter is saved only after the notification is posted.
        PushPreferences.getInstance(context).putInt("notifyId", notifyId);

        return notifyId;
    }

    /**
     *  消息展示相关图片的下载信息类
     *
     */
    public static class ImageInfo {
        /**
         * Remote URL and local target path; downloaded is set to true only by the download success
         * callback.
         */
        String url;
        String path;
        boolean downloaded;

        public ImageInfo(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }
}
