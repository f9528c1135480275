/*
 * Read accessors for a key message, including its public key bytes and type URL.
 */
package unnamed;

public interface KeyInfo2 extends MessageOrBuilder {
    boolean hasParams();

    com.google.crypto.tink.shaded.protobuf.ByteString getPubKey();

    String getTypeUrl();

    KeyData2 getKeyData();
}
