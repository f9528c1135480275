/*
 * Factory whose create builds a fresh PlayerImpl from its three arguments on every call; the int
 * constructor ignores its argument.
 */
package unnamed;

public final class PlayerFactory implements MediaSourceFactories.MediaSourceFactory {
    public PlayerFactory() {}

    @Override
    public final TimeMetric create(MeterProvider meterProvider, InstrumentRegistry instrumentRegistry, MetricStorage metricStorage) {
        return new PlayerImpl(meterProvider, instrumentRegistry, metricStorage);
    }

    public PlayerFactory(int i) {}
}
