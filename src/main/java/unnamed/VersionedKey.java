/*
 * Message view exposing a key's integer ID and version number.
 */
package unnamed;

public interface VersionedKey extends MessageOrBuilder {
        public int getKeyId();
        public int getVersion();
}
