/*
 * Message-or-builder view that also exposes an int version.
 */
package unnamed;

public interface Versioned extends MessageOrBuilder {
    int getVersion();
}
