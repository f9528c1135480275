/*
 * Read accessors for a version, params, an output prefix and an id-requirement flag.
 */
package unnamed;

public interface VersionedKeyOrBuilder extends MessageOrBuilder {
    boolean hasIdRequirement();

    com.google.crypto.tink.shaded.protobuf.ByteString getOutputPrefix();

    KeyParams getParams();

    int getVersion();
}
