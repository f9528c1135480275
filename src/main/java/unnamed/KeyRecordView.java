/*
 * Accessors for a stored key's value, algorithm, version fields, output prefix type and whether
 * params are set.
 */
package unnamed;

public interface KeyRecordView extends MessageView {
    com.google.crypto.tink.shaded.protobuf.k getKeyValue();

    KeyAlgorithm getAlgorithm();

    int getVersion();

    int getKeyVersion();

    KeyTypes.PrefixType getOutputPrefixType();

    boolean hasParams();
}
