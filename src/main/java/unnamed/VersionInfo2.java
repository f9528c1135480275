/*
 * Holds one constant version string.
 */
package unnamed;

public final class VersionInfo2 {
    public static final String VERSION = "1.61.0";
}
