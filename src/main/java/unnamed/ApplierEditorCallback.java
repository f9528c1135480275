/*
 * Takes three arguments, casts them to an Applier, a SlotTableEditor and a RememberManager, then
 * ignores them and returns Unit, so only a non-null argument of the wrong type has any effect: a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ApplierEditorCallback implements Function3 {
    public ApplierEditorCallback() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Applier applier = (Applier) obj;
        SlotTableEditor slotTableEditor = (SlotTableEditor) obj2;
        RememberManager rememberManager = (RememberManager) obj3;
        return Unit.INSTANCE;
    }

    public ApplierEditorCallback(int i) {
    }
}
