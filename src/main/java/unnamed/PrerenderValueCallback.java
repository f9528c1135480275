/*
 * Adapts a PrerenderOperationCallback to a ValueCallback. Whatever value arrives, including null,
 * is ignored, and onPrerenderActivated is called.
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderOperationCallback;

public final class PrerenderValueCallback implements ValueCallback {
    public final PrerenderOperationCallback callback;

    public PrerenderValueCallback(PrerenderOperationCallback prerenderOperationCallback) {
        this.callback = prerenderOperationCallback;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        this.callback.onPrerenderActivated();
    }
}
