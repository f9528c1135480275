/*
 * Kotlin Function1 adapter that casts its argument to RoomTypeFilterTagModel and returns
 * SearchHotelDetailScreenViewModel.isCurFilterTag for it; an argument of another type throws
 * ClassCastException.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.hotel.RoomTypeFilterTagModel;
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel;

import kotlin.jvm.functions.Function1;

public final class RoomTypeTagMapper implements Function1 {
    public RoomTypeTagMapper() {
    }

    @Override
    public final Object invoke(Object roomTypeFilterTagModel) {
        return SearchHotelDetailScreenViewModel.isCurFilterTag((RoomTypeFilterTagModel) roomTypeFilterTagModel);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public RoomTypeTagMapper(int i) {
    }
}
