/*
 * Message view exposing a size and a version number.
 */
package unnamed;

public interface VersionedItem extends MessageOrBuilder {
    int size();

    int getVersion();
}
