/*
 * Message interface exposing key data, a presence check for it, parameters and a version number.
 */
package unnamed;

public interface KeyFormat
    extends
    MessageOrBuilder {

  boolean hasKeyData();

  com.google.crypto.tink.shaded.protobuf.k getKeyData();

  KeyParams getParams();

  int getVersion();
}
