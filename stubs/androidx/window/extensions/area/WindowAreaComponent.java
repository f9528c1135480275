// Stand-in for the device maker's window extensions (androidx.window.extensions): rear display sessions.
package androidx.window.extensions.area;

public interface WindowAreaComponent {
    void endRearDisplaySession();

    void endRearDisplayPresentationSession();
}
