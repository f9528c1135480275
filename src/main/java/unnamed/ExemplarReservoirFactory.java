package unnamed;

import java.util.Random;
import java.util.function.Supplier;

/**
 * A factory that creates a new stream from a ticker, a capacity and a random supplier on every call.
 */
public class ExemplarReservoirFactory implements SourceFactory {

    public final Ticker ticker;
    public final int capacity;
    public final Supplier<Random> rng;

    // constructor
    public ExemplarReservoirFactory(Ticker ticker, int capacity, Supplier<Random> rng) {
        this.ticker = ticker;
        this.capacity = capacity;
        this.rng = rng;
    }

    /**
     * @inheritDoc
     */
    @Override
    public SourceStream createSource() {
        // Each call builds a new SuppliedSequence, so source and frame streams are separate
        // objects despite sharing ticker, capacity and supplier.
        return new SuppliedSequence(this.ticker, this.capacity, this.rng);
    }

    /**
     * @inheritDoc
     */
    @Override
    public FrameStream createFrames() {
        return new SuppliedSequence(this.ticker, this.capacity, this.rng);
    }
}
