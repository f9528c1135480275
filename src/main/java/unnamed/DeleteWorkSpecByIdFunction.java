/*
 * Passes a fixed SQL delete on workspec by id to WorkSpecDao_Impl.O, along with the stored tag and
 * the invoked argument cast to o8d, and returns that call's result.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DeleteWorkSpecByIdFunction implements Function1 {
    public final String label;
    public final String tag;

    public DeleteWorkSpecByIdFunction(String label, String tag) {
        this.label = label;
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WorkSpecDao_Impl.O("DELETE FROM workspec WHERE id=?", this.tag, (o8d) obj);
    }
}
