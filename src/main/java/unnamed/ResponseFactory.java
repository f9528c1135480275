/*
 * create casts the Context3 to ServiceRequest and passes it, with the curve type, to
 * ResponseBuilder.create.
 */
package unnamed;

public final class ResponseFactory implements ServiceRegistry.Factory {
    public ResponseFactory() {}

    @Override
    public final KeyProto create(Context3 context3, EcCurveType ecCurveType) {
        return ResponseBuilder.create((ServiceRequest) context3, ecCurveType);
    }

    public ResponseFactory(int i) {}
}
