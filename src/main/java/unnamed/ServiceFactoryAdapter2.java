/*
 * Factory that casts the context to ServiceRequest and passes it with the curve type to
 * ServiceFactories.create; the int constructor ignores its argument.
 */
package unnamed;

public final class ServiceFactoryAdapter2 implements ServiceRegistry.Factory {
    public ServiceFactoryAdapter2() {
    }

    @Override
    public final KeyProto create(Context3 context, EcCurveType curveType) {
        return ServiceFactories.create((ServiceRequest) context, curveType);
    }

    public ServiceFactoryAdapter2(int i) {
    }
}
