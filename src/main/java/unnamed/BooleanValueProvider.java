/*
 * Read-only view of a message that exposes one boolean value.
 */
package unnamed;

public interface BooleanValueProvider extends LiteMessageOrBuilder {
    boolean getValue();
}
