/*
 * A no-argument function whose every call returns the screen built by
 * CampaignLandingPageScreenActivity.createDefault().
 */
package unnamed;

import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignLandingPageProvider implements Function0 {
    public CampaignLandingPageProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CampaignLandingPageScreenActivity.createDefault();
    }

    /**
     * The int argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public CampaignLandingPageProvider(int i) {
    }
}
