/*
 * Wraps each stream made by another source factory. Both createSource and createFrames first ask
 * the held source factory for a new stream, then hand it, together with the stored temporality, to
 * a composite wrapper.
 */
package unnamed;

/**
 * A factory that wraps the streams of another source factory.
 */
public class AggregatorFactory implements SourceFactory {

    public final AggregationTemporality temporality;
    public final SourceFactory source;

    // constructor
    public AggregatorFactory(AggregationTemporality temporality, SourceFactory source) {
        this.temporality = temporality;
        this.source = source;
    }


    /**
     * @inheritDoc
     */
    @Override
    public SourceStream createSource() {
        return new CompositeSource(this.temporality, this.source.createSource());
    }

    /**
     * @inheritDoc
     */
    @Override
    public FrameStream createFrames() {
        return new CompositeFrames(this.temporality, this.source.createFrames());
    }
}
