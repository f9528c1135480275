package unnamed;

import android.view.View;

/**
 * A focus listener of a data binding layout: passes each focus change on to its binding with the
 * id of the view's listener.
 */
public final class FocusChangeCallback implements View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public FocusChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1);
    }
}
