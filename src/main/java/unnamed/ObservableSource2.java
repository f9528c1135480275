package unnamed;

/**
 * A source that takes an Emitter and can push signals to it.
 *
 * @param <T> the value type
 */
public interface ObservableSource2<T> {

    /**
     * Subscribes to the source so that the given Emitter can be pushed signals.
     *
     * @param emitter the emitter to push signals to
     */
    void subscribe(@Nonnull Emitter<T> emitter) throws Exception;
}
