/*
 * A callback that receives a value along with the ValueSource it is reported from.
 */
package unnamed;

public interface ValueConsumer<T> {
    void accept(ValueSource<?> source, T t);
}
