/*
 * Immutable pair of a string label and a long value.
 */
package unnamed;

public final class LabelledValue {
    public final long value;
    public final String label;

    public LabelledValue(String label, long value) {
        this.label = label;
        this.value = value;
    }
}
