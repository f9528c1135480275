/*
 * Adapter for a Tink internal callback. It casts the key argument to KeySerialization and
 * delegates to KeyFactory3.parseKey with the second argument.
 */
package unnamed;

public final class SerializationAdapter implements com.google.crypto.tink.internal.a.b {
    public SerializationAdapter() {}

    @Override
    public final Context3 a(KeyProto protoKey, EcCurveType parentWriteAccess) {
        return KeyFactory3.parseKey((KeySerialization) protoKey, parentWriteAccess);
    }

    public SerializationAdapter(int i) {}
}
