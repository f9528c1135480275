/*
 * A generic callback type that declares a boolean test on an object, a dispatch that takes a
 * Description, and a deprecated reset.
 */
package unnamed;

public interface ResultCallback<T> extends BaseCallback {
    boolean canHandle(Object obj);

    void dispatch(Object obj, Description description);

    @Deprecated
    void reset();
}
