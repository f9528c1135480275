package unnamed;

import com.google.crypto.tink.shaded.protobuf.x0;

import java.security.GeneralSecurityException;

@InternalSupport
public final class KeyHandle2 implements Context3 {
    public final KeyData2 keyTemplate;
    public final ObjectIdentifier objectIdentifier;

    public KeyHandle2(KeyData2 keyTemplate,
            ObjectIdentifier objectIdentifier) {
        this.keyTemplate = keyTemplate;
        this.objectIdentifier = objectIdentifier;
    }

    /**
     * Creates a {@link KeyHandle2} from a {@link KeyData2}.
     */
    public static KeyHandle2 fromTemplate(KeyData2 keyTemplate)
            throws GeneralSecurityException {
        return new KeyHandle2(keyTemplate,
                ConstantTime.checkedIdentifier(keyTemplate.getTypeUrl()));
    }

    /**
     * Similar to {@link #fromTemplate}, but takes the object identifier from
     * {@link ConstantTime#uncheckedIdentifier}.
     */
    public static KeyHandle2 fromTemplateUnchecked(KeyData2 keyTemplate) {
        return
                new KeyHandle2(
                        keyTemplate, ConstantTime.uncheckedIdentifier(keyTemplate.getTypeUrl()));
    }

    /**
     * Combines a typeUrl, an outputPrefix, and a serialized key
     * into a KeyData.
     */
    public static KeyHandle2 fromTypeUrl(
            String typeUrl, OutputPrefix outputPrefixType, x0 value) {
        return
                fromTemplateUnchecked(
                        (KeyData2) KeyData2.newBuilder()
                                .setTypeUrl(typeUrl)
                                .setOutputPrefixType(outputPrefixType)
                                .setValue(value.toByteString())
                                .build());
    }

    /**
     * Returns the object identifier of this {@link KeyHandle2}.
     */
    @Override
    public ObjectIdentifier getObjectIdentifier() {
        return this.objectIdentifier;
    }

    public KeyData2 getKeyTemplate() {
        return keyTemplate;
    }
}
