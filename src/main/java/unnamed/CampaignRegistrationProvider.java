/*
 * No-argument Kotlin function object whose invoke returns the result of
 * CampaignRegistrationScreenActivity.noOp(); the int constructor ignores its argument.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.home.campaign.registration.CampaignRegistrationScreenActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignRegistrationProvider implements Function0 {
    public CampaignRegistrationProvider() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CampaignRegistrationScreenActivity.noOp();
    }

    public CampaignRegistrationProvider(int i) {}
}
