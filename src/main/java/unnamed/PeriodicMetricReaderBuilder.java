package unnamed;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Builder for a periodic metric reader. */
public final class PeriodicMetricReaderBuilder {

  public static final long MIN_INTERVAL_NANOS = 1L;

  public final rl9 exporter;
  /**
   * Defaults to 60 seconds between reads, which is 60,000,000,000 ns.
   */
  public long intervalNanos = 60000000000L;
  @oha public ScheduledExecutorService executor;

  /**
   * Creates a new {@link PeriodicMetricReaderBuilder} with default values.
   *
   * @param exporter the exporter.
   */
  public PeriodicMetricReaderBuilder(rl9 exporter) {
    this.exporter = exporter;
  }

  /** Sets the executor used for scheduling. Optional. */
  public PeriodicMetricReaderBuilder setExecutor(ScheduledExecutorService executor) {
    Objects.requireNonNull(executor, "executor");
    this.executor = executor;
    return this;
  }

  /**
   * Sets the interval between reads.
   *
   * @param interval The interval, which must be positive.
   * @param unit The unit of the time.
   * @return this.
   */
  public PeriodicMetricReaderBuilder setInterval(long interval, TimeUnit unit) {
    Objects.requireNonNull(unit, "unit");
    // The check runs before conversion. A very large value in a coarse unit saturates at
    // Long.MAX_VALUE in toNanos instead of overflowing.
    Preconditions2.checkArgument(interval > 0, "interval must be positive");
    this.intervalNanos = unit.toNanos(interval);
    return this;
  }

  /**
   * Sets the interval between reads.
   *
   * @param interval The interval, which must be positive.
   * @return this.
   */
  public PeriodicMetricReaderBuilder setIntervalDuration(Duration interval) {
    Objects.requireNonNull(interval, "interval");
    // A Duration shorter than 1 ns converts to 0 and is rejected. Duration.toNanos throws
    // ArithmeticException if the result overflows a long.
    return setInterval(interval.toNanos(), TimeUnit.NANOSECONDS);
  }

  /**
   * Builds a new reader, creating a single-threaded scheduler when no executor was set.
   *
   * @return a new reader with this builder's settings.
   */
  public dib build() {
    ScheduledExecutorService executor = this.executor;
    if (executor == null) {
      // The scheduler created here has exactly one thread. An executor supplied by the caller is
      // used unchanged.
      executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory("PeriodicMetricReader"));
    }
    return new dib(exporter, intervalNanos, executor);
  }
}
