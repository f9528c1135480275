/*
 * Adds nothing to TypedCallbackBase. It only gives the same type parameter a named subtype.
 */
package unnamed;

public interface TypedCallback<T> extends TypedCallbackBase<T> {
}
