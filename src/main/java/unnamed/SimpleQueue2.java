/*
 * Queue contract with offer, a nullable poll that may throw, an emptiness check, clear and a
 * two-element equality test.
 */
package unnamed;

import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

public interface SimpleQueue2<T> {
    void clear();

    boolean areEqual(@NotNull T t1, @NotNull T t2);

    boolean isEmpty();

    boolean offer(@NotNull T t);

    @Nullable
    T poll() throws Exception;
}
