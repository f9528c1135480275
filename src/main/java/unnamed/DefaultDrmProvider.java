/*
 * Passes each scheme UUID to com.google.android.exoplayer2.drm.f.r and returns its result; the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.UUID;

public final class DefaultDrmProvider implements com.google.android.exoplayer2.drm.e.g {
    public DefaultDrmProvider() {}

    @Override
    public final com.google.android.exoplayer2.drm.e a(UUID uuid) {
        return com.google.android.exoplayer2.drm.f.r(uuid);
    }

    public DefaultDrmProvider(int i) {}
}
