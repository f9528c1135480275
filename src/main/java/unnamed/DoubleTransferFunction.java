/*
 * Wraps a static double-to-double routine from Compose's ColorSpaces as a DoubleFunction. It
 * passes the input straight through and returns the routine's result.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class DoubleTransferFunction implements DoubleFunction {
    public DoubleTransferFunction() {}

    @Override
    public final double invoke(double arg0) {
        return ColorSpaces.e(arg0);
    }

    public DoubleTransferFunction(int i) {}
}
