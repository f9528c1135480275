/*
 * Zero-argument callback that passes its stored Prediction to the stored onSelected function and
 * returns Unit, ignoring onSelected's result; both are fixed at construction, so every call
 * reports the same prediction.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionClickAction implements Function0 {
    public final Function1 onSelected;
    public final Prediction prediction;

    public PredictionClickAction(Function1 onSelected, Prediction prediction) {
        this.onSelected = onSelected;
        this.prediction = prediction;
    }

    @Override
    public final Object invoke() {
        this.onSelected.invoke(this.prediction);
        return Unit.INSTANCE;
    }
}
