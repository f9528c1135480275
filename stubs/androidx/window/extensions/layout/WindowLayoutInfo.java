// Stand-in for the device maker's window extensions (androidx.window.extensions): a window's fold and
// hinge features. The app's code only names the type.
package androidx.window.extensions.layout;

public final class WindowLayoutInfo {
}
