/*
 * Kotlin Function1 adapter that casts its argument to HotelRestaurantsHoursOfOperationDay and
 * returns HoursOfOperationFormatter.format of it; an argument of another type throws
 * ClassCastException.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelRestaurantsHoursOfOperationDay;

import kotlin.jvm.functions.Function1;

public final class HoursOfOperationMapper implements Function1 {
    public HoursOfOperationMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return HoursOfOperationFormatter.format((HotelRestaurantsHoursOfOperationDay) obj);
    }

    public HoursOfOperationMapper(int i) {
    }
}
