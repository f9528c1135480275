/*
 * Pairs a set of key parameters with the key material they describe. The factory method refuses a
 * pairing whose declared key size differs from the secret's byte length. Equality needs an object
 * of the same class whose parameters are equal and whose material matches by sameAs. The request
 * and builder accessors both hand back the parameters object itself, and the material getter
 * carries the same restricted-use marking as the factory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyWithMaterial extends BaseRequestFactory {
    public final KeyMaterial keyMaterial;
    public final KeyParameters parameters;

    public KeyWithMaterial(KeyParameters p, KeyMaterial keyMaterial) {
        super(0);
        this.parameters = p;
        this.keyMaterial = keyMaterial;
    }

    @RestrictedUse(allowedOnPath = ".*Test\\.java", allowlistAnnotations = PartialKeyAccess.class, explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with @AccessesPartialKey", link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public static KeyWithMaterial create(KeyParameters p, KeyMaterial km) throws GeneralSecurityException {
        // Example: parameters declaring 32 bytes with a 16-byte secret take this branch and raise
        // a security error with the message "Key size mismatch".
        if (p.keySize() != km.secret.bytes.length) {
            SecurityThrower.throwSecurity("Key size mismatch");
            return null;
        }
        return new KeyWithMaterial(p, km);
    }

    @Override
    public boolean equalTo(KeyProto otherKey) {
        // A null argument also fails the instanceof test, so comparing with null gives false.
        if (!(otherKey instanceof KeyWithMaterial)) {
            return false;
        }
        KeyWithMaterial km = (KeyWithMaterial) otherKey;
        // Parameters are compared with equals, but material is compared with sameAs rather than
        // equals.
        return km.parameters.equals(this.parameters) && km.keyMaterial.sameAs(this.keyMaterial);
    }

    public KeyParameters getParameters() {
        return this.parameters;
    }

    @Override
    public BaseCheck createRequest() {
        return this.parameters;
    }

    @Override
    public KeyInfo createBuilder() {
        return this.parameters;
    }

    @RestrictedUse(allowedOnPath = ".*Test\\.java", allowlistAnnotations = PartialKeyAccess.class, explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with @AccessesPartialKey", link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public KeyMaterial getKeyMaterial() {
        return this.keyMaterial;
    }
}
