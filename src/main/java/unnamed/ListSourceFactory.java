package unnamed;

import java.util.List;

/**
 * A source factory that creates streams from a ticker and a list of values.
 */
public class ListSourceFactory implements SourceFactory {

    public final Ticker ticker;
    public final List<Double> values;

    // constructor
    public ListSourceFactory(Ticker ticker, List<Double> values) {
        this.ticker = ticker;
        this.values = values;
    }

    /**
     * @inheritDoc
     */
    @Override
    public SourceStream createSource() {
        // Each call builds a separate histogram, but all of them receive the same list reference.
        return new ExplicitBucketHistogram(this.ticker, this.values);
    }

    /**
     * @inheritDoc
     */
    @Override
    public FrameStream createFrames() {
        return new ExplicitBucketHistogram(this.ticker, this.values);
    }
}
