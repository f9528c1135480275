/*
 * Exposes the framework MediaBrowserService through static helpers that take plain Object and cast
 * it. createBrowserService builds a MediaBrowserServiceImpl that forwards onGetRoot and
 * onLoadChildren to a ServiceCallbacks, translating framework types to and from the callback's own
 * types. Children arrive as Parcel lists, which ResultSender turns back into
 * MediaBrowser.MediaItem objects before sending them to the framework Result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(21)
public class MediaBrowserServiceCompatApi21 {

    /**
     * A null BrowserRootInfo from onGetRoot2 makes onGetRoot return null; onLoadChildren2 answers
     * through the ResultSender it receives.
     */
    public interface ServiceCallbacks {
        BrowserRootInfo onGetRoot2(String str, int i, Bundle bundle);

        void onLoadChildren2(String str, ResultSender<List<Parcel>> resultSender);
    }

    /**
     * Root ID and extras, copied into a framework BrowserRoot by onGetRoot.
     */
    public static class BrowserRootInfo {
        public final Bundle extras;
        public final String rootId;

        public BrowserRootInfo(String str, Bundle bundle) {
            this.rootId = str;
            this.extras = bundle;
        }
    }

    public static class MediaBrowserServiceImpl extends MediaBrowserService {
        public final ServiceCallbacks callbacks;

        public MediaBrowserServiceImpl(Context context, ServiceCallbacks serviceCallbacks) {
            // createBrowserService builds this service with new rather than through the system, so
            // attachBaseContext is what gives it a Context.
            attachBaseContext(context);
            this.callbacks = serviceCallbacks;
        }

        @Override
        public MediaBrowserService.BrowserRoot onGetRoot(String str, int i, Bundle bundle) {
            Bundle bundle2;
            MediaSessionCompat.ensureClassLoader(bundle);
            ServiceCallbacks serviceCallbacks = this.callbacks;
            // The callback gets a copy of the hints, or null when none were sent, so changes it
            // makes do not reach the caller's Bundle.
            if (bundle == null) {
                bundle2 = null;
            } else {
                bundle2 = new Bundle(bundle);
            }
            BrowserRootInfo onGetRoot2 = serviceCallbacks.onGetRoot2(str, i, bundle2);
            if (onGetRoot2 == null) {
                return null;
            }
            return new MediaBrowserService.BrowserRoot(onGetRoot2.rootId, onGetRoot2.extras);
        }

        @Override
        public void onLoadChildren(String str, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
            this.callbacks.onLoadChildren2(str, new ResultSender<>(result));
        }
    }

    public static class ResultSender<T> {
        public MediaBrowserService.Result result;

        public ResultSender(MediaBrowserService.Result result) {
            this.result = result;
        }

        public void detach() {
            this.result.detach();
        }

        /**
         * Returns null for a null list. Otherwise each Parcel is rewound to position 0 so it is
         * read from the start, converted with MediaItem.CREATOR and then recycled, so callers must
         * not reuse the input parcels.
         */
        public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> list) {
            if (list == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return arrayList;
        }

        /**
         * A List is treated as Parcels and converted by toMediaItems, and a lone Parcel becomes
         * one MediaItem; any other value, null included, sends null.
         */
        public void sendResult(T t) {
            if (t instanceof List) {
                this.result.sendResult(toMediaItems((List) t));
            } else if (t instanceof Parcel) {
                Parcel parcel = (Parcel) t;
                parcel.setDataPosition(0);
                this.result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            } else {
                this.result.sendResult(null);
            }
        }
    }

    public static Object createBrowserService(Context context, ServiceCallbacks serviceCallbacks) {
        return new MediaBrowserServiceImpl(context, serviceCallbacks);
    }

    /**
     * These helpers cast obj to MediaBrowserService, so any other object fails with
     * ClassCastException.
     */
    public static void notifyChildren(Object obj, String str) {
        ((MediaBrowserService) obj).notifyChildrenChanged(str);
    }

    public static IBinder onBind2(Object obj, Intent intent) {
        return ((MediaBrowserService) obj).onBind(intent);
    }

    public static void onCreate2(Object obj) {
        ((MediaBrowserService) obj).onCreate();
    }

    /**
     * obj2 must be a MediaSession.Token.
     */
    public static void setSessionToken2(Object obj, Object obj2) {
        ((MediaBrowserService) obj).setSessionToken((MediaSession.Token) obj2);
    }
}
