/*
 * A registry factory that casts the spec to ServiceRequest and builds the key through
 * ServiceKeys.createKey.
 */
package unnamed;

public final class SpecFactory implements ServiceRegistry.Factory {
    public SpecFactory() {}

    @Override
    public final KeyObject create(KeySpec spec, EcCurveType curveType) {
        return ServiceKeys.createKey((ServiceRequest) spec, curveType);
    }

    public SpecFactory(int i) {}
}
