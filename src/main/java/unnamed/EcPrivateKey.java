/*
 * Holds an EC private key as a public key plus a private value, and offers a factory that checks
 * the pair before building it. create requires the private value to lie strictly between zero and
 * the curve order and to reproduce the stored public point, reporting mismatches through
 * SecurityChecks.fail. The constructor itself checks nothing. Every parameter and public-key view
 * returns the public key or its parameters, so those views always agree with the public half. Two
 * keys are equal only when both halves match.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;

/**
 * EC private key made of an {@link EcPublicKey} and the matching private value.
 */
@AnnotatedPrimitive
public final class EcPrivateKey extends AbstractKey {
    public final EcPublicKey publicKey;
    public final PrivateKeyValue privateValue;

    /**
     * Stores both parts exactly as given, without validation; the range and point checks happen
     * only when the key is built through create.
     */
    public EcPrivateKey(EcPublicKey publicKey, PrivateKeyValue privateValue) {
        super(0);
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }

    @CompileTimeOnlyAnnotation
    @AccessRestriction(
        allowedOnPath = ".*Test\\.java",
        allowlistAnnotations = {CompileTimeOnlyAnnotation.class},
        explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with"
            + " @AccessesPartialKey",
        link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public static EcPrivateKey create(EcPublicKey publicKey, PrivateKeyValue privateValue) throws GeneralSecurityException {
        // The raw private integer is read through KeyAccess.INSTANCE and checked against the
        // public point and the curve taken from the public key's parameters, all before the
        // constructor runs.
        checkPrivateValue(privateValue.getBigInteger(KeyAccess.INSTANCE), publicKey.publicPoint, publicKey.parameters.curve);
        return new EcPrivateKey(publicKey, privateValue);
    }

    /** Checks that the private value lies in (0, order) and yields the given public point. */
    public static void checkPrivateValue(BigInteger privateValue, ECPoint publicPoint, EcParameters.CurveParameters algorithm) throws GeneralSecurityException {
        BigInteger order = algorithm.spec.getOrder();
        // Rejects zero, negative values and anything at or above the order; with order n, only 1
        // through n-1 get past this test, and n itself is rejected.
        if (privateValue.signum() <= 0 || privateValue.compareTo(order) >= 0) {
            SecurityChecks.fail("Invalid private value");
            return;
        }
        // Derives a public point from the private value and the curve spec through EcPointCodec
        // and requires it to equal the supplied point. A private value paired with another key's
        // public point therefore fails here even when it is in range.
        ECPoint expectedPublicPoint = EcPointCodec.computePublicPoint(privateValue, algorithm.spec);
        if (!expectedPublicPoint.equals(publicPoint)) {
            SecurityChecks.fail("Invalid private value");
        }
    }

    @Override
    public boolean isKeyEqual(KeyObject other) {
        if (!(other instanceof EcPrivateKey)) {
            return false;
        }
        EcPrivateKey otherKey = (EcPrivateKey) other;
        // Any other type, including null, has already returned false. For EcPrivateKey both halves
        // must match: the public keys by their own isKeyEqual, and the private values by
        // equalsValue.
        return otherKey.publicKey.isKeyEqual(this.publicKey) && this.privateValue.equalsValue(otherKey.privateValue);
    }

    /**
     * This view and the three below all delegate to publicKey, so a private key reports exactly
     * the parameters and public key of its public half.
     */
    @Override
    public AbstractBase getParametersSerialized() {
        return publicKey.parameters;
    }

    @Override
    public KeyObject getPublicKeyView() {
        return publicKey;
    }

    @Override
    public ReadyCheck getParametersView() {
        return publicKey.parameters;
    }

    @Override
    public Nullable2 getPublicKeyBase() {
        return publicKey;
    }

    public EcParameters getParameters() {
        return publicKey.parameters;
    }

    @AccessRestriction(
        allowedOnPath = ".*Test\\.java",
        allowlistAnnotations = {CompileTimeOnlyAnnotation.class},
        explanation = "Accessing parts of keys can produce unexpected incompatibilities, annotate the function with"
            + " @AccessesPartialKey",
        link = "https://developers.google.com/tink/design/access_control#accessing_partial_keys")
    public PrivateKeyValue getPrivateValue() {
        return this.privateValue;
    }

    public EcPublicKey getPublicKey() {
        return publicKey;
    }
}
