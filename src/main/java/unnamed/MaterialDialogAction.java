/*
 * Kotlin one-argument function that casts its argument to CoreMaterialDialog.DialogBuilder and
 * returns what ReservationErrorDialogs builds from it; the int constructor ignores its value.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog;

import kotlin.jvm.functions.Function1;

public final class MaterialDialogAction implements Function1 {
    public MaterialDialogAction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ReservationErrorDialogs.buildWechatUserCanceledDialog((CoreMaterialDialog.DialogBuilder) obj);
    }

    public MaterialDialogAction(int i) {
    }
}
