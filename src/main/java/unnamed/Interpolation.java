/*
 * Linear map, for example value 5, start 2, scale 3, offset 1 gives (5-2)*3+1 = 10.
 */
package unnamed;

public final class Interpolation {
    public static float interpolate(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }
}
