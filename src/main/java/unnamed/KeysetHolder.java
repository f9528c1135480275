/*
 * Read-only view of one keyset entry: key bytes, template, primary flag.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public interface KeysetHolder extends MessageOrBuilder {
    ByteString getKeyData();

    KeyTemplateProto getKeyTemplate();

    boolean isPrimary();
}
