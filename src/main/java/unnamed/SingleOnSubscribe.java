/*
 * Callback interface that SingleReduce calls once for each subscription, passing its
 * ReduceObserver.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SingleOnSubscribe<T> {
    void subscribe(@NonNull Observer3<? super T> observer);
}
