/*
 * Wraps a KeyData together with its KeyTemplate.Options and computes once, at construction,
 * whether the key material counts as secret. isEnabled returns that flag, and getSettings always
 * throws UnsupportedOperationException.
 */
package unnamed;

@InternalSupport
public final class KeyHandle implements FlagProvider {
    @Override
    public boolean isEnabled() {
        return secret;
    }

    public final boolean secret;
    public final KeyData keyData;
    public final KeyTemplate.Options options;

    public KeyHandle(KeyData keyData, KeyTemplate.Options options) {
        this.secret = secret(keyData);
        this.keyData = keyData;
        this.options = options;
    }

    public static boolean secret(KeyData keyData) {
        // UNKNOWN_KEYMATERIAL is treated as secret along with SYMMETRIC and ASYMMETRIC_PRIVATE;
        // every other material type gives false.
        return keyData.getKeyMaterialType() == KeyData.KeyMaterialType.UNKNOWN_KEYMATERIAL
                || keyData.getKeyMaterialType() == KeyData.KeyMaterialType.SYMMETRIC
                || keyData.getKeyMaterialType() == KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE;
    }

    @Override
    public KeyTemplate getSettings() {
        throw new UnsupportedOperationException();
    }

    public KeyTemplate.Options getOptions() {
        return options;
    }

    public KeyData getKeyData() {
        return keyData;
    }

}
