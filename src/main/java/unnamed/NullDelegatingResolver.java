/*
 * Implements create by passing the meter provider, instrument registry and metric storage
 * unchanged to a TimeMetrics.Factory reference.
 */
package unnamed;

public final class NullDelegatingResolver implements MediaSourceFactories.MediaSourceFactory {
    public NullDelegatingResolver() {}

    @Override
    public final TimeMetric create(MeterProvider meterProvider, InstrumentRegistry instrumentRegistry, MetricStorage metricStorage) {
        return ((TimeMetrics.Factory) null).create(meterProvider, instrumentRegistry, metricStorage);
    }

    public NullDelegatingResolver(int i) {}
}
