/*
 * AutoValue-backed series of MetricSample values with an aggregation temporality; instances come
 * from create or from the shared EMPTY.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collection;
import java.util.Collections;

@AutoValue
@TypeAnnotation6
public abstract class MetricSeries implements Series {
    /**
     * Shared instance with cumulative temporality and no samples, returned by empty.
     */
    public static final MetricSeries EMPTY = new AutoValueMetricSeries(AggregationTemporality.CUMULATIVE, Collections.EMPTY_LIST);

    public static MetricSeries create(AggregationTemporality temporality, Collection<MetricSample> samples) {
        // The collection is handed to the AutoValue class as given.
        return new AutoValueMetricSeries(temporality, samples);
    }

    public static MetricSeries empty() {
        return EMPTY;
    }
}
