/*
 * Pairs a key parameter spec with its key material. create accepts the pair only when the
 * material's byte length equals parameters.keySizeBytes. Equality compares the parameters with
 * equals and the material with equalsSecretBytes. The format and parameters views both return the
 * same spec object.
 */
package unnamed;

import java.security.GeneralSecurityException;
import androidx.annotation.Nullable;

@InternalSupport
public final class KeyMaterial2 extends BaseKey {
    public final KeyParameterSpec parameters;
    public final KeyMaterial keyBytes;

    /**
     * Unlike create, the constructor does not check the key size.
     */
    public KeyMaterial2(KeyParameterSpec parameters, KeyMaterial keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }

    @AccessRestricted(allowedOnPath = ".*Test\\.java", allowlistAnnotations = {CompileTimeOnlyAnnotation.class}, explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with @AccessesPartialKey", link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public static KeyMaterial2 create(KeyParameterSpec parameters, KeyMaterial keyBytes) throws GeneralSecurityException {
        // For example, a 32-byte size with 16 bytes of material goes to SecurityErrors.raise; the
        // null return after it is reached only if raise does not throw.
        if (parameters.keySizeBytes == keyBytes.bytes.array.length) {
            return new KeyMaterial2(parameters, keyBytes);
        }
        SecurityErrors.raise("Key size mismatch");
        return null;
    }

    @Override
    public boolean isEqualTo(KeyProto key) {
        // A key of any other type, and null, compares unequal.
        if (!(key instanceof KeyMaterial2)) {
            return false;
        }
        KeyMaterial2 other = (KeyMaterial2) key;
        return other.parameters.equals(this.parameters) && other.keyBytes.equalsSecretBytes(this.keyBytes);
    }

    @Override
    @Nullable
    public Integer getIdRequirement() {
        // Always null: this key has no id requirement.
        return null;
    }

    @Override
    public BaseCheck getFormat() {
        return this.parameters;
    }

    @Override
    public AbstractMarker getParametersView() {
        return this.parameters;
    }

    @AccessRestricted(allowedOnPath = ".*Test\\.java", allowlistAnnotations = {CompileTimeOnlyAnnotation.class}, explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with @AccessesPartialKey", link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public KeyMaterial getKeyBytes() {
        return this.keyBytes;
    }

    public KeyParameterSpec getParameters() {
        return this.parameters;
    }
}
