/*
 * Converts dip to pixels with the system display density, truncating toward zero; for example, 10
 * at density 2.625 gives 26.
 */
package unnamed;

import android.content.res.Resources;

public final class DensityConverter {
    public static int toPixels(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
    }
}
