/*
 * Read accessors shared by a key template message and its builder, including a presence check for
 * params.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public interface KeyTemplateOrBuilder extends MessageOrBuilder {
    int getVersion();

    KeyParams getParams();

    ByteString getKeyValueBytes();

    ByteString getOutputPrefixBytes();

    boolean hasParams();
}
