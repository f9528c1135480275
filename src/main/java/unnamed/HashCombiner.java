/*
 * Adds offset to the list's hashCode and multiplies by multiplier. For example, hash 2, offset 3
 * and multiplier 5 give 25.
 */
package unnamed;

import java.util.List;

/** Utilities for hashing collections. */
public final class HashCombiner {

  public static int combineHash(List<?> list, int offset, int multiplier) {
    int hashCode = list.hashCode();
    return (hashCode + offset) * multiplier;
  }
}
