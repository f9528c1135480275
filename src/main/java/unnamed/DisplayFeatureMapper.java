/*
 * Function that casts its argument to SidecarDisplayFeature and returns what
 * SidecarFeatureConverter.convert gives for it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    public DisplayFeatureMapper() {}

    @Override
    public final Object invoke(final Object p1) {
        return SidecarFeatureConverter.convert((SidecarDisplayFeature)p1);
    }

    /**
     * The int argument is ignored, so this acts like the no-argument constructor.
     */
    public DisplayFeatureMapper(int ignored) {}
}
