/*
 * Kotlin no-argument callback that opens the global privacy statement from the captured
 * ReservationFormScreenActivity.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReservationFormAction implements Function0 {
    public final ReservationFormScreenActivity activity;

    public ReservationFormAction(ReservationFormScreenActivity reservationFormScreenActivity) {
        this.activity = reservationFormScreenActivity;
    }

    @Override
    public final Object invoke() {
        ComposeTermKt.openGlobalPrivacyStatement(this.activity);
        // Function0 needs a return value, so Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
