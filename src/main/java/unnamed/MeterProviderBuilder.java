/*
 * Collects views, metric readers, producers, a clock, a resource, an aggregation temporality and
 * meter configuration, then passes them to a new MeterProvider in build. Each setter returns this
 * for chaining, and several reject null with a NullPointerException naming the argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class MeterProviderBuilder {
    public static final AggregationTemporality DEFAULT_AGGREGATION_TEMPORALITY = AggregationTemporality.create(DefaultTemporalitySelector.INSTANCE);
    public final List<RegisteredView> views = new ArrayList<>();
    /**
     * Keyed by object identity: registering the same reader object again replaces its
     * SizeProvider, while distinct but equal readers are both kept.
     */
    public final IdentityHashMap<MetricReader, SizeProvider> readers = new IdentityHashMap<>();
    public final List<MetricProducer> producers = new ArrayList<>();
    public Ticker clock = SystemTicker.INSTANCE;
    public InstrumentationScope resource = InstrumentationScope.getDefault();
    /**
     * Starts from the default selector shared through DEFAULT_AGGREGATION_TEMPORALITY.
     */
    public AggregationTemporality aggregationTemporality = DEFAULT_AGGREGATION_TEMPORALITY;
    public ConfiguratorBuilder<MeterConfig> configuratorBuilder = MeterConfig.configuratorBuilder();

    public final MeterProviderBuilder registerMetricProducer(MetricProducer producer) {
        this.producers.add(producer);
        return this;
    }

    public final MeterProviderBuilder addMeterConfigCondition(Predicate<InstrumentationScopeSource> predicate, MeterConfig config) {
        this.configuratorBuilder.addCondition(predicate, config);
        return this;
    }

    public final MeterProviderBuilder registerMetricReader(MetricReader reader) {
        // A reader registered without a SizeProvider gets a DefaultTimeoutPolicy.
        this.readers.put(reader, new DefaultTimeoutPolicy(0));
        return this;
    }

    public final MeterProviderBuilder registerMetricReader(MetricReader reader, SizeProvider sizeProvider) {
        this.readers.put(reader, sizeProvider);
        return this;
    }

    public final MeterProviderBuilder registerView(InstrumentSelector selector, MetricView view) {
        Objects.requireNonNull(selector, "selector");
        Objects.requireNonNull(view, "view");
        List<RegisteredView> list = this.views;
        AttributesProcessor processor = view.getAttributesProcessor();
        int limit = view.getCardinalityLimit();
        // The processor, cardinality limit and call site are captured now, at registration, not at
        // build.
        CallSite current = CallSite.getCurrent();
        list.add(new SimpleRegisteredView(selector, view, processor, limit, current));
        return this;
    }

    public final MeterProviderBuilder setClock(Ticker ticker) {
        Objects.requireNonNull(ticker, "clock");
        this.clock = ticker;
        return this;
    }

    public final MeterProviderBuilder addResource(InstrumentationScope instrumentationScope) {
        Objects.requireNonNull(instrumentationScope, "resource");
        // Merges into the current resource, unlike setResource, which replaces it.
        this.resource = this.resource.merge(instrumentationScope);
        return this;
    }

    public final MeterProviderBuilder setAggregationTemporality(TemporalitySelector selector) {
        this.aggregationTemporality = AggregationTemporality.create(selector);
        return this;
    }

    public final MeterProviderBuilder setMeterConfigurator(Configurator<MeterConfig> configurator) {
        // Replaces the builder outright, discarding conditions added earlier through
        // addMeterConfigCondition, so call this before adding conditions.
        this.configuratorBuilder = configurator.toBuilder();
        return this;
    }

    public final MeterProvider build() {
        // Each build call builds the configurator again from its current conditions.
        return new MeterProvider(this.views, this.readers, this.producers, this.clock, this.resource, this.aggregationTemporality, this.configuratorBuilder.build());
    }

    public final MeterProviderBuilder setResource(InstrumentationScope instrumentationScope) {
        Objects.requireNonNull(instrumentationScope, "resource");
        this.resource = instrumentationScope;
        return this;
    }
}
