/*
 * Registry factory that casts its context to ServiceRequest and passes it with the curve type to
 * KeyProtos.fromRequest.
 */
package unnamed;

public final class ServiceFactory3 implements KeyProtoRegistry.Factory {
    public ServiceFactory3() {}

    @Override
    public final KeyProto create(Context3 unused, EcCurveType type) {
        return KeyProtos.fromRequest((ServiceRequest) unused, type);
    }

    public ServiceFactory3(int i) {}
}
