/*
 * Holds a view model and a date so that invoking this no-argument function later calls
 * loadCalendar with that date.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.picker.flexible.FlexCalendarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarSelectionAction implements Function0 {
    public final FlexCalendarViewModel viewModel;
    public final String date;

    public CalendarSelectionAction(FlexCalendarViewModel flexCalendarViewModel, String date) {
        this.viewModel = flexCalendarViewModel;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadCalendar(this.date);
        // Unit is returned because Function0 must yield a value even for a side effect.
        return Unit.INSTANCE;
    }
}
