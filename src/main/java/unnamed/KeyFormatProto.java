/*
 * Extends si9 with accessors for key material as shaded protobuf k values: private, public, key
 * value, seed, chain code and extra bytes, plus params, a params presence check and a version
 * number.
 */
package unnamed;

public interface KeyFormatProto extends si9 {

  com.google.crypto.tink.shaded.protobuf.k getPrivateKeyBytes();

  com.google.crypto.tink.shaded.protobuf.k getPublicKeyBytes();

  boolean hasParams();

  ParamsProto getParams();

  int getVersion();

  com.google.crypto.tink.shaded.protobuf.k getKeyValueBytes();

  com.google.crypto.tink.shaded.protobuf.k getSeedBytes();

  com.google.crypto.tink.shaded.protobuf.k getChainCodeBytes();

  com.google.crypto.tink.shaded.protobuf.k getExtraBytes();
}
