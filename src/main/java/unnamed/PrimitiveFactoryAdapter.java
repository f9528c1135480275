/*
 * Its a method casts the key to ProtoKey and passes it to KeyManagerHelper.createPrimitive; other
 * key types throw ClassCastException.
 */
package unnamed;

public final class PrimitiveFactoryAdapter implements com.google.crypto.tink.internal.a.b {

    public PrimitiveFactoryAdapter() {}

    @Override
    public final Primitive a(KeyProto keyProto, KeyAccess keyAccess) {
        return KeyManagerHelper.createPrimitive((ProtoKey)keyProto, keyAccess);
    }

    public PrimitiveFactoryAdapter(int i) {}
}
