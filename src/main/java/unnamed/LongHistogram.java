/*
 * Defines a long-valued histogram instrument and its builder for the OpenTelemetry incubator
 * metrics API. The builder forwards its configuration to an instrument builder held by its base
 * class. Both build and buildBase end in buildHistogram, which hands the static factory
 * newHistogram to that instrument builder so it can construct the histogram from the provider,
 * registry and storage it supplies.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.incubator.metrics.ExtendedLongHistogram;
import io.opentelemetry.api.incubator.metrics.ExtendedLongHistogramBuilder;

import java.util.List;

public final class LongHistogram
        extends HistogramBase
        implements ExtendedLongHistogram {
    public LongHistogram(
            MeterProvider provider,
            InstrumentRegistry registry,
            MetricStorage histogramBase) {
        super(provider, registry, histogramBase);
    }

    public static final class LongHistogramBuilder
            extends HistogramBaseBuilder
            implements ExtendedLongHistogramBuilder {
        public LongHistogramBuilder(
                InstrumentRegistry registry,
                String instrumentName,
                String description,
                String unit,
                InstrumentConfig.InstrumentConfigBuilder configBuilder) {
            super(registry, instrumentName, description, unit, configBuilder);
        }

        /**
         * Stores the keys on the underlying instrument builder and returns this builder so calls
         * can be chained.
         */
        public io.opentelemetry.api.incubator.metrics.ExtendedLongHistogramBuilder setAttributeKeys(
                List<AttributeKey<?>> attributeKeys) {
            super.instrumentBuilder.setAttributeKeys(attributeKeys);
            return this;
        }

        @Override
        public LongHistogramInstrument build() {
            return buildHistogram();
        }

        /**
         * Returns the same buildHistogram result as build, so either entry point yields a
         * LongHistogram.
         */
        @Override
        public HistogramBase buildBase() {
            return buildHistogram();
        }

        public LongHistogram buildHistogram() {
            // The cast relies on buildInstrument returning what the factory produced, and
            // newHistogram only ever creates a LongHistogram.
            return (LongHistogram) super.instrumentBuilder.buildInstrument(LongHistogramBuilder::newHistogram);
        }

        public static LongHistogram newHistogram(
                MeterProvider provider,
                InstrumentRegistry registry,
                MetricStorage storage) {
            return new LongHistogram(provider, registry, storage);
        }

    }

}
