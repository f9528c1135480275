// Stand-in for the vivo push SDK's message receiver (not served): receives vivo push broadcasts and
// hands them to the callbacks: extra "key_message" (a NotificationMessage the user clicked) or
// extra "reg_id" (the registration id).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra("key_message");
        if (message instanceof NotificationMessage) {
            onNotificationMessageClicked(context, (NotificationMessage) message);
        } else if (intent.hasExtra("reg_id")) {
            onReceiveRegId(context, intent.getStringExtra("reg_id"));
        }
    }

    public void onNotificationMessageClicked(Context context, NotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
