/*
 * Implements a.b: its method a casts the KeyProto to SerializedKeyProto and returns
 * KeyDecoder.decode on it with the given curve type.
 */
package unnamed;

public final class ProtoKeyParser implements com.google.crypto.tink.internal.a.b {
    public ProtoKeyParser() {}

    @Override
    public final Context3 a(KeyProto o, EcCurveType ecCurveType) {
        return KeyDecoder.decode((SerializedKeyProto) o, ecCurveType);
    }

    public ProtoKeyParser(int i) {}
}
