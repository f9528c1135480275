/*
 * Compose semantics callback that casts its argument to SemanticsPropertyReceiver and returns the
 * result of HomeLatestHotelLandingPageActivity.bridgeHotelCoverSemantics; the int constructor
 * behaves like the default one.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cn.syvizo.android.hhonors.core.home.latest.HomeLatestHotelLandingPageActivity;

import kotlin.jvm.functions.Function1;

public final class LandingPageSemanticsAction implements Function1 {
    public LandingPageSemanticsAction() {}

    @Override
    public final Object invoke(Object obj) {
        return HomeLatestHotelLandingPageActivity.bridgeHotelCoverSemantics((SemanticsPropertyReceiver) obj);
    }

    public LandingPageSemanticsAction(int unused) {}
}
