/*
 * Kotlin one-argument function that casts its input to AddOnsDetail and returns
 * AddOnsUI.toAddOnCode for it.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.addons.AddOnsDetail;
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI;

import kotlin.jvm.functions.Function1;

public final class AddOnsUiMapper implements Function1 {
    public AddOnsUiMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return AddOnsUI.toAddOnCode((AddOnsDetail) obj);
    }

    /**
     * The int argument is ignored.
     */
    public AddOnsUiMapper(int i) {}
}
