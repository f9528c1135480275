/*
 * Factory whose create call builds a new HistogramBase from the three objects it receives, in the
 * same order, and keeps no state.
 */
package unnamed;

public final class ExtractorFactory implements MediaSourceFactories.MediaSourceFactory {
  public ExtractorFactory() {
  }

  @Override public final TimeMetric create(MeterProvider shortcut, InstrumentRegistry onFirstObserver,
      MetricStorage onLastObserverUnregister) {
    return new HistogramBase(shortcut, onFirstObserver, onLastObserverUnregister);
  }

  public ExtractorFactory(int i) {
  }
}
