/*
 * TransformFunction that casts the incoming KeyProto to ProtoKeyValue and returns
 * ProtoKeyPrimitives.create's result; any GeneralSecurityException from that call reaches the
 * caller.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ProtoKeyPrimitiveFunction implements Transformers2.TransformFunction {
    public ProtoKeyPrimitiveFunction() {}

    @Override
    public final Object createPrimitive(KeyProto keyProto) throws GeneralSecurityException {
        return ProtoKeyPrimitives.create((ProtoKeyValue) keyProto);
    }

    public ProtoKeyPrimitiveFunction(int i) {}
}
