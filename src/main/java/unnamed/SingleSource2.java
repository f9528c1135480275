package unnamed;

/**
 * A source that takes a SingleEmitter and can push signals to it.
 *
 * @param <T> the value type
 */
public interface SingleSource2<T> {

    /**
     * Subscribes to the source so that the given Emitter can be pushed signals.
     *
     * @param emitter the emitter to push signals to
     */
    void subscribe(@Nonnull SingleEmitter<T> emitter) throws Exception;
}
