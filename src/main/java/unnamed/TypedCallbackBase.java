package unnamed;

/**
 * Hands out an instance of T on each call to get. The lock framework's dagger factories implement
 * it through TypedCallback, each building its object from the module and its dependencies.
 */
public interface TypedCallbackBase<T> {
    T get();
}
