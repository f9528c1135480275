/*
 * Message-or-builder view that also reports an int size.
 */
package unnamed;

public interface SizedContainer extends MessageOrBuilder {
    int size();
}
