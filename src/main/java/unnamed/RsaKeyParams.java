/*
 * Message accessor for params, public exponent and key size.
 */
package unnamed;

public interface RsaKeyParams extends
    MessageOrBuilder
{

  boolean hasParams();

  HpkeParams getParams();

  com.google.crypto.tink.shaded.protobuf.k getPublicExponent();

  int getKeySize();
}
