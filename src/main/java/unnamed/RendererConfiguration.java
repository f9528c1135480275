/*
 * Pairs an array of renderers with one track selection per index, plus optional extra info, and
 * compares two such pairings index by index. A null renderer at an index marks that slot as
 * disabled.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.e;
import androidx.annotation.Nullable;

public final class RendererConfiguration {

    @Nullable
    public final Object info;
    public final Renderer[] renderers;
    public final int rendererCount;
    public final TrackSelectionArray trackSelections;

    public RendererConfiguration(Renderer[] renderers, e[] selections, @Nullable Object obj) {
        this.renderers = renderers;
        this.trackSelections = new TrackSelectionArray(selections);
        this.info = obj;
        this.rendererCount = renderers.length;
    }

    public boolean isEquivalent(@Nullable RendererConfiguration rendererConfiguration) {
        // Configurations with different selection counts are never equivalent. The loop indexes
        // renderers by the selection count, so both arrays are expected to have the same length.
        if (rendererConfiguration == null || rendererConfiguration.trackSelections.length != this.trackSelections.length) {
            return false;
        }
        for (int i = 0; i < this.trackSelections.length; i++) {
            if (!isRendererEquivalent(rendererConfiguration, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRendererEquivalent(@Nullable RendererConfiguration rendererConfiguration, int i) {
        if (rendererConfiguration == null) {
            return false;
        }
        return Util.areEqual(this.renderers[i], rendererConfiguration.renderers[i]) && Util.areEqual(this.trackSelections.selections[i], rendererConfiguration.trackSelections.selections[i]);
    }

    public boolean isRendererEnabled(int i) {
        return this.renderers[i] != null;
    }
}
