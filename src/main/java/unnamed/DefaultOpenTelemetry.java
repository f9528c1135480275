/*
 * Implements OpenTelemetryApi and holds only a set of context propagators. The tracer provider and
 * sampler come from DefaultTracerProvider.getInstance and DefaultSampler.getInstance on every
 * call. DEFAULT is a shared instance built with DefaultPropagators. create builds a new instance
 * around propagators the caller supplies.
 */
package unnamed;

import io.opentelemetry.context.propagation.ContextPropagators;

@Experimental
public final class DefaultOpenTelemetry implements OpenTelemetryApi {
    /**
     * Built when the class is initialized, so DefaultPropagators.getInstance must already be
     * usable at that point.
     */
    public static final OpenTelemetryApi DEFAULT = new DefaultOpenTelemetry(DefaultPropagators.getInstance());
    public final ContextPropagators propagators;

    public static OpenTelemetryApi getDefault() {
        return DEFAULT;
    }

    public static OpenTelemetryApi create(ContextPropagators contextPropagators) {
        return new DefaultOpenTelemetry(contextPropagators);
    }

    public DefaultOpenTelemetry(ContextPropagators propagators) {
        this.propagators = propagators;
    }

    @Override // unnamed.OpenTelemetryApi
    public TracerProviderApi getTracerProvider() {
        return DefaultTracerProvider.getInstance();
    }

    @Override // unnamed.OpenTelemetryApi
    public ContextPropagators getPropagators() {
        return this.propagators;
    }

    @Override // unnamed.OpenTelemetryApi
    public TelemetrySampler getSampler() {
        return DefaultSampler.getInstance();
    }

    @Override
    public String toString() {
        return "DefaultOpenTelemetry{propagators=" + this.propagators + "}";
    }
}
