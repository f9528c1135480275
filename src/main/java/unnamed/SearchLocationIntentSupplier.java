/*
 * Function0 that returns, on each call, whatever SearchLocationScreenActivity.doNothing returns;
 * the int constructor ignores its argument.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity;

import kotlin.jvm.functions.Function0;

public final class SearchLocationIntentSupplier implements Function0 {
    public SearchLocationIntentSupplier() {
    }

    @Override
    public final Object invoke() {
        return SearchLocationScreenActivity.doNothing();
    }

    public SearchLocationIntentSupplier(int i) {
    }
}
