/*
 * Watches for the android.media.AUDIO_BECOMING_NOISY broadcast while enabled.
 * setReceiverRegistered registers or unregisters a single receiver on the application context.
 * Each matching broadcast is re-posted to the given Handler, and the listener runs only if the
 * registrar is still registered at that moment. The registered flag is the state both classes
 * share.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class NoisyAudioRegistrar {
    public final Context appContext;
    public final NoisyReceiver receiver;
    public boolean registered;

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        public final Handler handler;
        public final NoisyListener listener;

        public NoisyReceiver(Handler handler, NoisyListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String noisyAction = "android.media.AUDIO_BECOMING_NOISY";
            if (noisyAction.equals(intent.getAction())) {
                // Posting moves the listener call onto the handler's thread instead of running it
                // inside onReceive.
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            // A broadcast already queued when setReceiverRegistered(false) runs is dropped here,
            // because the flag is read at run time on the handler thread.
            if (registered) {
                this.listener.onNoisy();
            }
        }
    }

    public interface NoisyListener {
        void onNoisy();
    }

    public NoisyAudioRegistrar(Context context, Handler handler, NoisyListener noisyListener) {
        // Registration uses the application context, so the receiver does not depend on the
        // lifetime of the context passed in.
        this.appContext = context.getApplicationContext();
        this.receiver = new NoisyReceiver(handler, noisyListener);
    }

    public static boolean isRegistered(NoisyAudioRegistrar noisyAudioRegistrar) {
        return noisyAudioRegistrar.registered;
    }

    public void setReceiverRegistered(boolean enabled) {
        // Repeated calls with the same value do nothing: true followed by true registers once, and
        // false before any true never unregisters.
        boolean registered = this.registered;
        if (enabled && !registered) {
            this.appContext.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && registered) {
            this.appContext.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }
}
