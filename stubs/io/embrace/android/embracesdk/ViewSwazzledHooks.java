// Stand-in for the Embrace monitoring SDK (not served): the click hook records the clicked view.
package io.embrace.android.embracesdk;

import android.view.View;

public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {
    }

    public static final class OnClickListener {
        private OnClickListener() {
        }

        public static void _preOnClick(View.OnClickListener listener, View view) {
            Embrace.getInstance().addBreadcrumb("click " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
        }
    }
}
