/*
 * ExtractorsFactory whose createExtractors returns the array from SampleReaders.newInstances on
 * every call.
 */
package unnamed;

public final class SpecProvider implements ExtractorsFactory {
    public SpecProvider() {}

    @Override
    public final SampleReader[] createExtractors() {
        return SampleReaders.newInstances();
    }

    public SpecProvider(int i) {}
}
