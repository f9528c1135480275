package unnamed;

import io.opentelemetry.context.propagation.ContextPropagators;

import java.util.Objects;
import androidx.annotation.Nullable;

/**
 * A generic builder for a {@link Telemetry} instance.
 *
 */
public final class TelemetryBuilder {
  public static final boolean EXTENDED_API_AVAILABLE;

  static {
    // Class.forName also initializes the class. If the class is absent, the extended API stays
    // off.
    boolean available;
    try {
      Class.forName("io.opentelemetry.api.incubator.ExtendedOpenTelemetry");
      available = true;
    } catch (ClassNotFoundException e) {
      available = false;
    }
    EXTENDED_API_AVAILABLE = available;
  }

  @Nullable public TracingProvider tracerProvider;
  @Nullable public MetricsProvider meterProvider;
  @Nullable public LoggingProvider loggerProvider;
  public ContextPropagators propagators;
  @Nullable public Object configurator;

  /**
   * Constructs a builder that uses the default {@link ContextPropagators}.
   */
  public TelemetryBuilder() {
    propagators = DefaultPropagators.create();
  }

  /**
   * Sets the {@link TracingProvider}.
   *
   * <p>If not set, a default-built provider is used.
   */
  public TelemetryBuilder setTracerProvider(TracingProvider tracerProvider) {
    this.tracerProvider = tracerProvider;
    return this;
  }

  /**
   * Sets the {@link MetricsProvider}.
   *
   * <p>If not set, a default-built provider is used.
   */
  public TelemetryBuilder setMeterProvider(MetricsProvider meterProvider) {
    this.meterProvider = meterProvider;
    return this;
  }

  /**
   * Sets the {@link LoggingProvider}.
   *
   * <p>If not set, a default-built provider is used.
   */
  public TelemetryBuilder setLoggerProvider(LoggingProvider loggerProvider) {
    this.loggerProvider = loggerProvider;
    return this;
  }

  /** Sets the {@link ContextPropagators}. */
  public TelemetryBuilder setPropagators(ContextPropagators propagators) {
    this.propagators = Objects.requireNonNull(propagators);
    return this;
  }

  /**
   * Sets a {@link TelemetryConfigurator} for configuring the returned
   * {@link Telemetry}.
   *
   * <p>Only applied when the extended API is available.
   */
  public TelemetryBuilder setConfigurator(TelemetryConfigurator configurator) {
    this.configurator = Objects.requireNonNull(configurator);
    return this;
  }

  /**
   * Builds a {@link Telemetry} from the current state of this
   * builder.
   *
   * <p>This method does not register the instance globally.
   */
  public Telemetry create() {
    // Each unset provider gets a fresh default on every create call, so two calls never share
    // defaults.
    TracingProvider tracerProvider =
        this.tracerProvider == null
            ? TracingProvider.builder().build()
            : this.tracerProvider;
    MetricsProvider meterProvider = this.meterProvider == null ? MetricsProvider.builder().build() : this.meterProvider;
    LoggingProvider loggerProvider =
        this.loggerProvider == null
            ? LoggingProvider.builder().build()
            : this.loggerProvider;

    Telemetry openTelemetry =
        new Telemetry(
            tracerProvider,
            meterProvider,
            loggerProvider,
            propagators);

    // configurator may still be null here. When the extended API is absent, it is ignored
    // entirely.
    if (EXTENDED_API_AVAILABLE) {
      return ExtendedTelemetry.wrap(
          openTelemetry, configurator);
    }
    return openTelemetry;
  }

  /**
   * Builds a {@link Telemetry} from the current state of this builder
   * and registers it globally.
   */
  public Telemetry build() {
    Telemetry openTelemetry = create();
    // Registration happens only after create succeeds, so a failed build leaves the global
    // instance untouched.
    GlobalTelemetry.set(openTelemetry);
    return openTelemetry;
  }
}
