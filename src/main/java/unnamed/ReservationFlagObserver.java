package unnamed;

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel;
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
        BaseScreenViewModel baseScreenViewModel = this.viewModel;
        Boolean loading = (Boolean) obj;
        // Unboxing throws on null, so a null value never reaches loading. postValue lets this run
        // off the main thread.
        loading.booleanValue();
        baseScreenViewModel.getLoading().postValue(loading);
        return Unit.INSTANCE;
    }
}
