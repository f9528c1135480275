// Stand-in for the device maker's window extensions (androidx.window.extensions): tells listeners about
// a window's fold and hinge features.
package androidx.window.extensions.layout;

import android.content.Context;
import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> listener);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> listener);
}
