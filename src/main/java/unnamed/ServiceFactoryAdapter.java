/*
 * Factory whose create casts the Context3 argument to ServiceRequest and passes it, together with
 * the curve type, to EciesKeyManager.createKey.
 */
package unnamed;

public final class ServiceFactoryAdapter implements ServiceRegistry.Factory {
    public ServiceFactoryAdapter() {
    }

    public ServiceFactoryAdapter(int i) {
    }

    @Override
    public final KeyProto create(Context3 serviceRequest, EcCurveType ecCurveType) {
        return EciesKeyManager.createKey((ServiceRequest) serviceRequest, ecCurveType);
    }
}
