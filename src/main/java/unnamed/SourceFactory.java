package unnamed;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

/**
 * A factory for creating source streams.
 */
public interface SourceFactory {

    /**
     * Creates a factory whose streams are built from a ticker and a list of values.
     *
     * @param ticker the ticker to use.
     * @param values the list of values.
     * @return a factory backed by the list.
     */
    static SourceFactory ofList(Ticker ticker, List<Double> values) {
        // The factory keeps this list reference; nothing here copies the list.
        return new ListSourceFactory(ticker, values);
    }

    /**
     * Creates an empty source factory.
     *
     * @return an empty source factory.
     */
    static SourceFactory empty() {
        // The int constructor ignores its argument, so this behaves like the no-argument form.
        return new EmptySourceFactory(0);
    }

    /**
     * Creates a source factory that wraps the streams of another source factory.
     *
     * @param temporality the temporality of the aggregation.
     * @param source      the source factory whose streams are wrapped.
     * @return a source factory that wraps the streams of another source factory.
     */
    static SourceFactory aggregate(AggregationTemporality temporality, SourceFactory source) {
        // The wrapped factory is asked for a stream on every create call, and every wrapper gets
        // this same temporality.
        return new AggregatorFactory(temporality, source);
    }

    /**
     * Creates a source factory whose streams are built from a ticker, a capacity and a random supplier.
     *
     * @param ticker   a ticker that will accompany the source.
     * @param capacity the capacity passed to every created stream.
     * @param rng      the supplier of random number generators.
     * @return a source factory that creates a new stream on every call.
     */
    static SourceFactory exemplar(Ticker ticker, int capacity, Supplier<Random> rng) {
        // Every stream receives the same supplier; whether each gets its own Random depends on
        // that supplier.
        return new ExemplarReservoirFactory(ticker, capacity, rng);
    }

    /**
     * Creates a source stream.
     *
     * @return a source stream.
     */
    SourceStream createSource();

    /**
     * Creates a frame stream.
     *
     * @return a frame stream.
     */
    FrameStream createFrames();
}
