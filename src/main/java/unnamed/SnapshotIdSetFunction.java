/*
 * A one-argument function that casts its argument to SnapshotIdSet and returns SnapshotKt.a
 * applied to it; neither constructor stores any state.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.jvm.functions.Function1;

public final class SnapshotIdSetFunction implements Function1 {
    public SnapshotIdSetFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return SnapshotKt.a((SnapshotIdSet) obj);
    }

    public SnapshotIdSetFunction(int i) {}
}
