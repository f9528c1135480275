/*
 * Holds compile-time constants for the HLS source module's release build: DEBUG is false, and the
 * deprecated legacy name and the current library name are identical.
 */
package unnamed;

public final class HlsBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String LEGACY_MODULE_NAME = "com.google.android.exoplayer2.source.hls";
    public static final String LIBRARY_MODULE_NAME = "com.google.android.exoplayer2.source.hls";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String VERSION_SUFFIX = "";
}
