/*
 * An ExtractorsFactory that calls SampleReaders.create on every createExtractors call and returns
 * that array.
 */
package unnamed;

public final class ArrayProvider implements ExtractorsFactory {
    public ArrayProvider() {}

    @Override // unnamed.ExtractorsFactory
    public final SampleReader[] createExtractors() {
        return SampleReaders.create();
    }

    public ArrayProvider(int i) {}
}
