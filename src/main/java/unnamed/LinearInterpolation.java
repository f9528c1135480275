package unnamed;

/**
 * Linear mapping helper.
 *
 */
public final class LinearInterpolation {

    /**
     * Shifts {@code x} by {@code a}, scales it by {@code b} and adds {@code c}.
     *
     * @param x the input value
     * @param a the offset subtracted from x
     * @param b the multiplier
     * @param c the value added at the end
     * @return (x - a) * b + c
     */
    public static double interpolate(double x, double a, double b, double c) {
        // For example, x=5, a=2, b=3, c=1 gives 10. No clamping is done; with b=0 the result is
        // always c.
        return (x - a) * b + c;
    }

}
