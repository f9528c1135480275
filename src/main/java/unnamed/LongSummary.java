/*
 * AutoValue summary of long values; create stores count, finiteCount and the list unchanged and
 * adds the elements for the total.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@ImmutableValue
public abstract class LongSummary implements Summary2 {
  /** Create a summary instance from the values provided. */
  public static Summary2 create(int count, int finiteCount, List<Long> elements) {
    // The total wraps on long overflow, and a null element throws NullPointerException when
    // unboxed; [2, 3] gives 5.
    return new AutoValue_LongSummary(
        count,
        finiteCount,
        elements,
        elements.stream()
            .mapToLong(LongSummary::unboxLong)
            .sum());
  }

  public static long unboxLong(Long value) {
    return value;
  }
}
