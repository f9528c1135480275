// Stand-in for the device maker's window extensions (androidx.window.extensions): content shown on the
// rear display.
package androidx.window.extensions.area;

import android.content.Context;
import android.view.View;
import android.view.Window;

public interface ExtensionWindowAreaPresentation {
    Context getPresentationContext();

    Window getWindow();

    void setPresentationView(View view);
}
