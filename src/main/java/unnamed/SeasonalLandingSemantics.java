/*
 * One-argument function that passes its receiver to
 * SeasonalHotelLandingPageActivity.hotelPromotionSemantics and returns Unit.INSTANCE. An argument
 * that is not a SemanticsPropertyReceiver fails the cast. The int constructor ignores its
 * argument.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeasonalLandingSemantics implements Function1 {
    public SeasonalLandingSemantics() {
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a SemanticsPropertyReceiver; the activity's helper tags it.
        SeasonalHotelLandingPageActivity.hotelPromotionSemantics((SemanticsPropertyReceiver) receiver);
        return Unit.INSTANCE;
    }

    public SeasonalLandingSemantics(int i) {
    }
}
