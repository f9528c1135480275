/*
 * Acts as both the Aggregation and its AggregatorFactory for dropping: every createAggregator call
 * returns the shared DropAggregator.INSTANCE whatever the descriptor, temporality and exemplar
 * filter, and isCompatible accepts every descriptor.
 */
package unnamed;

public final class DropAggregationFactory implements Aggregation, AggregatorFactory {
    /**
     * Shared instance returned by getInstance, built through the int constructor, which ignores
     * its argument.
     */
    public static final Aggregation INSTANCE = new DropAggregationFactory(0);

    public DropAggregationFactory() {
    }

    @Override
    public <T extends SpanData2> Aggregator<T> createAggregator(MeterProvider descriptor, AggregationTemporality aggregationTemporality, ExemplarFilter exemplarFilter) {
        return (Aggregator<T>) (Aggregator) DropAggregator.INSTANCE;
    }

    @Override
    public boolean isCompatible(MeterProvider descriptor) {
        return true;
    }

    @Override
    public String toString() {
        return "DropAggregation";
    }

    public static Aggregation getInstance() {
        return INSTANCE;
    }

    public DropAggregationFactory(int i) {
    }
}
