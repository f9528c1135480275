/*
 * Supplies extractor arrays by delegating each createExtractors call to DefaultExtractors.create;
 * the int constructor ignores its argument.
 */
package unnamed;

/** Default {@link ExtractorsFactory} implementation. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
    public DefaultExtractorsFactory() {}

    @Override
    public final SampleReader[] createExtractors() {
        return DefaultExtractors.create();
    }

    public DefaultExtractorsFactory(int i) {}
}
