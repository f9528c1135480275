/*
 * Read-only message view exposing a size, key template, bit count and version.
 */
package unnamed;

public interface SizedKeyInfo extends ProtoMessageView {
    int getSize();

    KeyTemplateValue getKeyTemplate();

    int getNumBits();

    int getVersion();
}
