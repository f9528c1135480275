// Stand-in for the device maker's window extensions (androidx.window.extensions). This device has none:
// asking for them fails the way a stub extension library does, with UnsupportedOperationException.
package androidx.window.extensions;

public final class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("no window extensions on this device");
    }
}
