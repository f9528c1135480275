package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity;

import kotlin.jvm.functions.Function1;

public final class SeasonalLandingSemantics implements Function1 {
    public SeasonalLandingSemantics() {
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a SemanticsPropertyReceiver; the result of the activity's helper is
        // returned unchanged.
        return SeasonalHotelLandingPageActivity.hotelPromotionSemantics((SemanticsPropertyReceiver) receiver);
    }

    /**
     * The int argument is ignored.
     */
    public SeasonalLandingSemantics(int i) {
    }
}
