/*
 * Function that posts a Boolean to the view model's loading value and returns Unit.
 */
package unnamed;

import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnrollmentLoadingObserver implements Function1 {
    public final EnrollmentScreenViewModel viewModel;

    public EnrollmentLoadingObserver(EnrollmentScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if obj is not a Boolean, and the unboxing call that
        // follows throws on null before anything is posted.
        Boolean value = (Boolean) obj;
        value.booleanValue();
        this.viewModel.getLoading().postValue(value);
        return Unit.INSTANCE;
    }
}
