/*
 * Kotlin callback that casts its argument to Boolean, posts it through the view model's
 * getLoading().postValue and returns Unit; a null argument fails at the unboxing.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobileScreenBooleanCallback implements Function1 {
    public final MobileScreenViewModel viewModel;

    public MobileScreenBooleanCallback(MobileScreenViewModel mobileScreenViewModel) {
        this.viewModel = mobileScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.getLoading().postValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
        return Unit.INSTANCE;
    }
}
