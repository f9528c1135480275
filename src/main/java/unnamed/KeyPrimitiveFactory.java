/*
 * Transform function that casts each key to PrimitiveKey and wraps it in a new KeyPrimitive on
 * every call.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyPrimitiveFactory implements Transformers2.TransformFunction {
    public KeyPrimitiveFactory() {
    }

    @Override
    public final Object convert(KeyProto keyProto) throws GeneralSecurityException {
        PrimitiveKey primitiveKey = (PrimitiveKey) keyProto;
        return new KeyPrimitive(primitiveKey);
    }

    public KeyPrimitiveFactory(int i) {
    }
}
