package unnamed;

/**
 * A source factory that returns empty streams.
 */
public class EmptySourceFactory implements SourceFactory {

    public EmptySourceFactory() {}

    /**
     * @inheritDoc
     */
    @Override
    public SourceStream createSource() {
        // Both methods return the same EmptyValues.EMPTY reference on every call, so callers must
        // not expect distinct instances.
        return EmptyValues.EMPTY;
    }

    /**
     * @inheritDoc
     */
    @Override
    public FrameStream createFrames() {
        return EmptyValues.EMPTY;
    }

    public EmptySourceFactory(int i) {}
}
