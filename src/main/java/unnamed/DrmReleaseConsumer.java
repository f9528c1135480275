/*
 * Consumer that casts each accepted value to a_2 and calls i() on it; other types throw
 * ClassCastException.
 */
package unnamed;

public final class DrmReleaseConsumer implements Consumer3 {
    public DrmReleaseConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ((com.google.android.exoplayer2.drm.a.a_2)value).i();
    }

    public DrmReleaseConsumer(int i) {
    }
}
