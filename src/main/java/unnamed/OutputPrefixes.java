/*
 * Static helpers that reduce a KeyTemplate to its KeyData2, then either serialize that data to
 * bytes or translate its output prefix into the KeyTemplate enum. keyDataOf is the shared first
 * step, so prefixOf and serialize read the same data.
 */
package unnamed;

import com.google.crypto.tink.internal.MutableSerializationRegistry;

import java.security.GeneralSecurityException;

public final class OutputPrefixes {
    public static KeyTemplate.OutputPrefixType prefixOf(KeyTemplate keyTemplate) throws GeneralSecurityException {
        return toPrefix(keyDataOf(keyTemplate).getOutputPrefixType());
    }

    public static byte[] serialize(KeyTemplate keyTemplate) throws GeneralSecurityException {
        return keyDataOf(keyTemplate).toByteArray();
    }

    public static KeyData2 keyDataOf(KeyTemplate keyTemplate) throws GeneralSecurityException {
        BaseCheck parameters = keyTemplate.getParameters();
        // Legacy parameters already carry their key data, so the registry is skipped for them.
        if (parameters instanceof LegacyKeyData) {
            return ((LegacyKeyData) parameters).legacyKey.keyData;
        }
        // All other parameters are serialized through the global MutableSerializationRegistry,
        // whose failures surface as GeneralSecurityException.
        return MutableSerializationRegistry.globalInstance().serializeParameters(parameters, KeyHandle2.class).keyData;
    }

    public static KeyTemplate.OutputPrefixType toPrefix(OutputPrefix outputPrefix) throws GeneralSecurityException {
        // Maps each of the four known prefixes to the constant of the same name.
        switch (outputPrefix) {
            case TINK:
                return KeyTemplate.OutputPrefixType.TINK;
            case LEGACY:
                return KeyTemplate.OutputPrefixType.LEGACY;
            case RAW:
                return KeyTemplate.OutputPrefixType.RAW;
            case CRUNCHY:
                return KeyTemplate.OutputPrefixType.CRUNCHY;
            default:
                // Any other value raises a security exception through the helper, and the null
                // return follows that call.
                SecurityThrower.throwSecurity("Unknown output prefix type");
                return null;
        }
    }
}
