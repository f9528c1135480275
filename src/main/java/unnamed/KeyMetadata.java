/*
 * Read-only access to a key's output prefix bytes, hash parameters, version and id-requirement
 * flag.
 */
package unnamed;

public interface KeyMetadata extends MessageOrBuilder {
    com.google.crypto.tink.shaded.protobuf.k getOutputPrefixBytes();

    HashProto getParams();

    int getVersion();

    boolean hasIdRequirement();
}
