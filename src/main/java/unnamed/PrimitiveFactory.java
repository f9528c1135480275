/*
 * Transformer that casts an AbstractBase to SourceKey and returns the Context3 that
 * SourceKeyPrimitives.create builds from it.
 */
package unnamed;

public final class PrimitiveFactory implements Transformers.Transformer {
    public PrimitiveFactory() {}

    @Override
    public final Context3 create(AbstractBase abstractBase) {
        return SourceKeyPrimitives.create((SourceKey) abstractBase);
    }

    public PrimitiveFactory(int i) {}
}
