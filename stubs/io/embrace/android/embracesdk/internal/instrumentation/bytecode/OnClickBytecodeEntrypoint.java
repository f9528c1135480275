// Stand-in for the Embrace monitoring SDK (not served): records the clicked view.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode;

import android.view.View;
import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickBytecodeEntrypoint {
    private OnClickBytecodeEntrypoint() {
    }

    public static void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(null, view);
    }
}
