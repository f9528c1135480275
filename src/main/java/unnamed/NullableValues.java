/*
 * Static helpers that return a value unchanged or return null, typed generically so they fit any
 * reference type.
 */
package unnamed;

@BuildTarget
@CompatibilityMarker
public final class NullableValues {
    @ParametricNullable
    public static <T> T identity(@NullableObject T t) {
        return t;
    }

    @ParametricNullable
    public static <T> T nullValue() {
        return null;
    }
}
