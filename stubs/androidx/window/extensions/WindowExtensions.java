// Stand-in for the device maker's window extensions (androidx.window.extensions, shipped on some devices only).
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
