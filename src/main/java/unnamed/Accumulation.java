package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collection;
import java.util.Collections;

/**
 * A grouping of data points.
 *
 * @param <T> the type of data points in this accumulated data.
 */
@Immutable
@AutoValue
public abstract class Accumulation<T extends PointData>  implements PointDataContainer<T> {
  /**
   * One shared empty instance; empty() hands out this same object for every point type.
   */
  public static final Accumulation<BasicPointData> EMPTY =
      new AutoValue_Accumulation<>(
          Collections.emptyList(), /* isMonotonic= */ false, AggregationTemporality.CUMULATIVE);

  /** Returns an {@link Accumulation} containing the provided {@code points}. */
  public static <T extends PointData> Accumulation<T> of(
      boolean isMonotonic,
      AggregationTemporality aggregationTemporality,
      Collection<T> points) {
    // AutoValue rejects null points or temporality with a NullPointerException.
    return new AutoValue_Accumulation<>(points, isMonotonic, aggregationTemporality);
  }

  /** Returns an empty {@link Accumulation}. */
  @SuppressWarnings("unchecked")
  public static <T extends PointData> Accumulation<T> empty() {
    // The unchecked cast holds because the list is empty, so no wrongly typed point can be read
    // from it.
    return (Accumulation<T>) (Accumulation) EMPTY;
  }
}
