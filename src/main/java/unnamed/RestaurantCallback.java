/*
 * Kotlin Function1 that casts its argument to Restaurant and calls getClass on it, so null throws
 * NullPointerException; otherwise it returns Unit.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.hoteldetail.Restaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestaurantCallback implements Function1 {
    public RestaurantCallback() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Restaurant) obj).getClass();
        return Unit.INSTANCE;
    }

    public RestaurantCallback(int i) {}
}
