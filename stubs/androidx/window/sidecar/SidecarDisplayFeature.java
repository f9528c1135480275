// Stand-in for the device maker's older window extensions (androidx.window.sidecar): a fold or hinge.
// The app's code only names the type.
package androidx.window.sidecar;

public final class SidecarDisplayFeature {
}
