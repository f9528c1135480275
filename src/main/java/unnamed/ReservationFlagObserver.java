/*
 * Kotlin one-argument function bound to a search reservation view model. Each Boolean it receives
 * is passed through postValue to the holder returned by getLoading, and the function then returns
 * Unit.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReservationFlagObserver implements Function1 {
    public final SearchReservationScreenViewModel viewModel;

    public ReservationFlagObserver(SearchReservationScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean loading = (Boolean) obj;
        // Unboxing here makes a null argument throw NullPointerException before anything is
        // posted.
        loading.booleanValue();
        this.viewModel.getLoading().postValue(loading);
        return Unit.INSTANCE;
    }
}
