/*
 * Interface extending Factory2 with no members of its own.
 */
package unnamed;

@BuilderAnnotation
@InternalSupport
public interface ObservableValue<T> extends Factory2<T> {
}
