/*
 * No-argument function that calls onAction on the EFapiaoViewModel given at construction and
 * returns Unit, as a Kotlin Function0 must.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.efapiao.EFapiaoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final EFapiaoViewModel viewModel;

    public CallbackInvoker(EFapiaoViewModel eFapiaoViewModel) {
        this.viewModel = eFapiaoViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onAction();
        return Unit.INSTANCE;
    }
}
