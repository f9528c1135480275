/*
 * Always throws IllegalArgumentException with a message stating that maximum is below minimum,
 * including both numbers.
 */
package unnamed;

public final class RangeValidator {
    public static void throwEmptyRange(int maximum, int minimum) {
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
    }
}
