/*
 * Turns a JWT public key into a verifier. createVerifier converts the key with toProtoKey, which
 * maps the key's algorithm to LoaderSource params and a key size through getAlgorithmParams and
 * getKeySize, and then builds a Verifier from the result. The returned JwtVerifier checks the
 * signature over the signed content first. It then decodes the header and checks it against the
 * key's algorithm name, key value and type header, and only after that hands the token to the
 * caller's validator. VERIFIER_KEY_MANAGER registers createVerifier as the
 * PublicKey-to-JwtVerifier transformer.
 */
package unnamed;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Optional;

public final class JwtRsaSsaPssVerifyKeyManager {
  public static final Transformers2<PublicKey, JwtVerifier> VERIFIER_KEY_MANAGER =
      new Transformers2.Impl<>(PublicKey.class, JwtVerifier.class, JwtRsaSsaPssVerifyKeyManager::createVerifier);

  public static LoaderSource.Params getAlgorithmParams(Parameters.Algorithm algorithm)
      throws GeneralSecurityException {
    if (algorithm.equals(Parameters.Algorithm.SMALL)) {
      return LoaderSource.Params.SMALL;
    } else if (algorithm == Parameters.Algorithm.MEDIUM) {
      return LoaderSource.Params.MEDIUM;
    } else if (algorithm == Parameters.Algorithm.LARGE) {
      return LoaderSource.Params.LARGE;
    } else {
      // Unknown algorithms go to SecurityErrors.raise; the null below is returned only if raise
      // returns normally.
      SecurityErrors.raise("unknown algorithm ", algorithm);
      return null;
    }
  }

  public static String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.JwtRsaSsaPssPublicKey";
  }

  @CompileTimeOnlyAnnotation
  public static Key toProtoKey(PublicKey publicKey) throws GeneralSecurityException {
    LoaderSource.Builder source = LoaderSource.builder();
    source.keyId = publicKey.parameters.keyId;
    source.kidStrategy = publicKey.parameters.kidStrategy;
    source.signParams = getAlgorithmParams(publicKey.parameters.algorithm);
    // Signing and verifying params both come from the same algorithm mapping, so they always
    // match.
    source.verifyParams = getAlgorithmParams(publicKey.parameters.algorithm);
    source.setKeySize(getKeySize(publicKey.parameters.algorithm));
    source.type = LoaderSource.Type.SIGNATURE;

    Key.Builder key = new Key.Builder();
    key.source = source.build();
    key.customKid = publicKey.customKid;
    return key.build();
  }

  /**
   * Maps SMALL to 32, MEDIUM to 48 and LARGE to 64, and returns 0 only if raise returns normally
   * for an unknown algorithm.
   */
  public static final int getKeySize(Parameters.Algorithm algorithm)
      throws GeneralSecurityException {
    if (algorithm.equals(Parameters.Algorithm.SMALL)) {
      return 32;
    } else if (algorithm == Parameters.Algorithm.MEDIUM) {
      return 48;
    } else if (algorithm == Parameters.Algorithm.LARGE) {
      return 64;
    } else {
      SecurityErrors.raise("unknown algorithm ", algorithm);
      return 0;
    }
  }

  public static JwtVerifier createVerifier(PublicKey key) throws GeneralSecurityException {
    Key protoKey = toProtoKey(key);
    Verifier verifier = VerifierFactory.create(protoKey);
    return new JwtVerifier() {
      @Override
      public VerifiedJwt verifyAndDecode(String compact, JwtValidator validator)
          throws GeneralSecurityException {
        JwtFormat.Parts parts = JwtFormat.split(compact);
        // The signature is checked before the header is parsed, so header decoding and the field
        // checks run only once verify has returned.
        verifier.verify(parts.signature, parts.signedContent.getBytes(StandardCharsets.US_ASCII));
        // The header is the text of signedContent before its first '.', decoded as URL-safe Base64
        // and read as UTF-8 JSON.
        String encodedHeader =
            parts.signedContent.substring(0, parts.signedContent.indexOf('.'));
        JsonObject parsedHeader =
            JsonCodec.parseObject(
                new String(Base64.decode(encodedHeader, Base64.URL_SAFE), StandardCharsets.UTF_8));
        Parameters keyParameters = key.parameters;
        JwtFormat.validateFields(
            parsedHeader,
            keyParameters.algorithm.jwtName,
            key.publicKeyValue,
            keyParameters.getTypeHeader());
        Optional<String> kid = JwtFormat.extractKid(parsedHeader);
        // The kid taken from the header and parts.unsignedKid go into the RawJwt, and the caller's
        // validator produces the returned result.
        RawJwt rawJwt = new RawJwt(kid, parts.unsignedKid);
        return validator.validate(rawJwt);
      }
    };
  }
}
