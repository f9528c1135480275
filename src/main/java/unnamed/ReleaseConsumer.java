/*
 * Consumer3 that calls m() on each DrmSessionEventListener.EventDispatcher it receives; any other
 * argument fails the cast.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class ReleaseConsumer implements Consumer3 {
	public ReleaseConsumer() {
	}

	@Override
	public final void accept(Object eventDispatcher) {
		((DrmSessionEventListener.EventDispatcher)eventDispatcher).m();
	}

	public ReleaseConsumer(int unused) {
	}
}
