/*
 * Three sampling modes; allModes builds a new array on each call, and the int constructor argument
 * is discarded.
 */
package unnamed;

public enum SamplingMode {
    DROP(0),
    RECORD_ONLY(0),
    RECORD_AND_SAMPLE(0);

    SamplingMode() {
    }

    public static SamplingMode[] allModes() {
        return new SamplingMode[]{DROP, RECORD_ONLY, RECORD_AND_SAMPLE};
    }

    SamplingMode(int value) {
    }
}
