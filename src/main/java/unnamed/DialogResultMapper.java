/*
 * Acts as a one-argument function that takes a dialog builder and returns the reservation-failed
 * dialog built from it by ReservationErrorDialogs.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog;

import kotlin.jvm.functions.Function1;

public final class DialogResultMapper implements Function1 {
    public DialogResultMapper() {}

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not a
        // CoreMaterialDialog.DialogBuilder.
        return ReservationErrorDialogs.buildReservationFailedDialog((CoreMaterialDialog.DialogBuilder) o);
    }

    public DialogResultMapper(int i) {}
}
