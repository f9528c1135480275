/*
 * A sample reservoir with one cell per histogram bucket. n boundaries give n + 1 cells, and
 * BucketIndexer chooses a measurement's cell from the boundary array through
 * DoubleUnboxer.findBucket. Long measurements reach the same selection path as doubles.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;

import java.util.List;

public class ExplicitBucketHistogram extends FixedSizeSampleReservoir {

    public static class BucketIndexer implements SampleCellSelector {
        public final double[] boundaries;

        @Override
        public int selectCell(SampleCell[] bucketCounters, double value, Attributes attributes, Context context) {
            return DoubleUnboxer.findBucket(this.boundaries, value);
        }

        @Override
        public int selectCellForLong(SampleCell[] bucketCounters, long value, Attributes attributes, Context context) {
            // The long is widened to double here, so values beyond 2^53 may lose precision before
            // the bucket lookup.
            return selectCell(bucketCounters, value, attributes, context);
        }

        @Override
        public void reset() {
        }

        public BucketIndexer(List<Double> boundaries) {
            this.boundaries = DoubleUnboxer.toArray(boundaries);
        }
    }

    public ExplicitBucketHistogram(ClockSource clock, List<Double> boundaries) {
        // For example, boundaries [0, 10, 100] size the reservoir with 4 cells.
        super(clock, boundaries.size() + 1, new BucketIndexer(boundaries));
    }

    @Override
    public void offerLongMeasurement(long value, Attributes attributes, Context context) {
        super.offerMeasurement(value, attributes, context);
    }
}
