/*
 * A Function0 that holds a Context and a Reservation given at construction. Each time it is
 * invoked, it passes both to ReservationDetailsScreenKt.openMap and then returns Unit.INSTANCE as
 * the Kotlin Unit result that callers of a Function0<Unit> expect.
 */
package unnamed;

import android.content.Context;

import cn.syvizo.android.hhonors.core.bean.stay.Reservation;
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function 0 subclass to call the open map method
 */
public final class ReservationInvoker implements Function0<Unit> {
    public final Reservation reservation;
    public final Context context;

    public ReservationInvoker(Context context, Reservation reservation){
        this.context = context;
        this.reservation = reservation;
    }

    @Override
    public final Unit invoke() {
        ReservationDetailsScreenKt.openMap(context, reservation);
        return Unit.INSTANCE;
    }
}
