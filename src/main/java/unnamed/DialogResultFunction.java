/*
 * Function1 that casts its argument to CoreMaterialDialog.DialogBuilder and returns what
 * CoreBaseActivity.buildCampaignDuplicationDialog yields for it.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity;
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog;

import kotlin.jvm.functions.Function1;

public final class DialogResultFunction implements Function1 {
    public DialogResultFunction() {}

    @Override
    public final Object invoke(Object builder){
        return CoreBaseActivity.buildCampaignDuplicationDialog((CoreMaterialDialog.DialogBuilder)builder);
    }

    public DialogResultFunction(int i) {}
}
