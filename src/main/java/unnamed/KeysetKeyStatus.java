/*
 * Builds a keyset key after first converting the status through KeyStatusMapper.map.
 */
package unnamed;

public final class KeysetKeyStatus
extends KeysetKeyBase {
    public KeysetKeyStatus(FlagProvider key, KeyStatus status, int keyId) {
        super(key, KeyStatusMapper.map(status), keyId);
    }
}
