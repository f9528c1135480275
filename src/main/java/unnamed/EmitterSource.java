/*
 * Receives a non-null RxJava FlowableEmitter and may throw any Exception.
 */
package unnamed;

import io.reactivex.FlowableEmitter;
import org.jetbrains.annotations.NotNull;

public interface EmitterSource<T> {
    void subscribe(@NotNull FlowableEmitter<T> e) throws Exception;
}
