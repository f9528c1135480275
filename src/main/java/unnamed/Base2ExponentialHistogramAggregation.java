/*
 * A configuration value naming a bucket limit, a scale limit and whether min and max are recorded.
 * createAggregator turns these settings into an ExponentialHistogram aggregator, and
 * supportsInstrument limits which instrument types may use it.
 */
package unnamed;

/** An aggregation that summarizes measurements as a base-2 exponential histogram. */
public final class Base2ExponentialHistogramAggregation implements Aggregation, AggregationInternal {

  public static final int DEFAULT_MAX_BUCKETS = 160;

  public static final int DEFAULT_MAX_SCALE = 20;

  /**
   * Shared by every getDefault call, so callers of getDefault all get the same object; create
   * always builds a new one.
   */
  public static final Aggregation DEFAULT_INSTANCE =
      new Base2ExponentialHistogramAggregation(
          DEFAULT_MAX_BUCKETS, DEFAULT_MAX_SCALE, /* recordMinMax= */ true);

  public final int maxBuckets;
  public final int maxScale;
  public final boolean recordMinMax;

  /**
   * No range checks are made, so zero or negative limits are stored as given and reach the
   * aggregator unchanged.
   */
  public Base2ExponentialHistogramAggregation(int maxBuckets, int maxScale, boolean recordMinMax) {
    this.maxBuckets = maxBuckets;
    this.maxScale = maxScale;
    this.recordMinMax = recordMinMax;
  }

  /** Returns a {@link Base2ExponentialHistogramAggregation} instance. */
  public static Aggregation create(int maxBuckets, int maxScale, boolean recordMinMax) {
    return new Base2ExponentialHistogramAggregation(maxBuckets, maxScale, recordMinMax);
  }

  /** Returns a singleton instance of {@link Base2ExponentialHistogramAggregation}. */
  public static Aggregation getDefault() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public <T extends SpanData2> Aggregator<T> createAggregator(
      MeterProvider descriptor,
      AggregationTemporality aggregationTemporality,
      ExemplarFilter exemplarFilter) {
    // Each call builds a fresh factory chain and reads the processor count again, so aggregators
    // never share a reservoir factory.
    return new ExponentialHistogram(
        new AggregatorFactory(
            aggregationTemporality,
            new ExemplarReservoirFactory(
                SystemTicker.INSTANCE,
                Runtime.getRuntime().availableProcessors(),
                RandomSupplier.platformDefault())),
        this.maxBuckets,
        this.maxScale,
        this.recordMinMax,
        exemplarFilter);
  }

  @Override
  public boolean supportsInstrument(MeterProvider metricDescriptor) {
    // Only HISTOGRAM and COUNTER return true; every other type falls through the switch to false.
    switch (metricDescriptor.getType()) {
      case HISTOGRAM:
      case COUNTER:
        return true;
    }
    return false;
  }

  @Override
  public String toString() {
    // With the defaults this gives
    // Base2ExponentialHistogramAggregation{maxBuckets=160,maxScale=20,recordMinMax=true}.
    return "Base2ExponentialHistogramAggregation{"
        + "maxBuckets="
        + maxBuckets
        + ","
        + "maxScale="
        + maxScale
        + ","
        + "recordMinMax="
        + recordMinMax
        + "}";
  }
}
