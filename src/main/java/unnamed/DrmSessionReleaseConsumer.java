/*
 * A Consumer3 that casts each accepted object to com.google.android.exoplayer2.drm.a.a_2 and calls
 * its k method.
 */
package unnamed;

public final class DrmSessionReleaseConsumer implements Consumer3 {
    public DrmSessionReleaseConsumer() {}

    @Override // unnamed.Consumer3
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.a.a_2) obj).k();
    }

    public DrmSessionReleaseConsumer(int i) {}
}
