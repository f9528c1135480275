/*
 * A data-binding class for the item_calendar_day layout. It holds the layout's views and four
 * bindable variables, the activity, date, day number and view model, whose setters are left to
 * subclasses. Every static bind and inflate method funnels into ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.item_calendar_day and casts the result to this
 * type. The forms without a component argument supply DataBindingUtil's default component. The
 * getters read the m fields directly.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel;

import java.time.LocalDate;

public abstract class ItemCalendarDayBinding extends ViewDataBinding {

    @NonNull
    public final View dayCellView;

    @NonNull
    public final AppCompatTextView dayLabel;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView statusLabel;

    @NonNull
    public final AppCompatTextView weekdayLabel;

    /**
     * The bindable fields are read by the getters below; nothing in this class writes them.
     */
    @Bindable
    public SearchDatePickerScreenActivity mActivity;

    @Bindable
    public LocalDate mDate;

    @Bindable
    public Integer mDayNumber;

    @Bindable
    public SearchDatePickerScreenViewModel mViewModel;

    /**
     * The argument order differs from the field order: view2 becomes dayCellView and view3 becomes
     * dividerView, followed by the root ConstraintLayout, the day and weekday labels, the
     * guideline and the status label. i2 is passed to the superclass unchanged.
     */
    public ItemCalendarDayBinding(Object obj, View view, int i2, View view2, View view3, ConstraintLayout constraintLayout, AppCompatTextView dayLabel, AppCompatTextView weekdayLabel, Guideline guideline, AppCompatTextView statusLabel) {
        super(obj, view, i2);
        this.dayCellView = view2;
        this.dividerView = view3;
        this.rootLayout = constraintLayout;
        this.dayLabel = dayLabel;
        this.weekdayLabel = weekdayLabel;
        this.guideline = guideline;
        this.statusLabel = statusLabel;
    }

    public static ItemCalendarDayBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component, so callers need not supply one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LocalDate getDate() {
        return mDate;
    }

    @Nullable
    public Integer getDayNumber() {
        return mDayNumber;
    }

    @Nullable
    public SearchDatePickerScreenActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public SearchDatePickerScreenViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@Nullable SearchDatePickerScreenActivity activity);

    public abstract void setDate(@Nullable LocalDate date);

    public abstract void setDayNumber(@Nullable Integer dayNumber);

    public abstract void setViewModel(@Nullable SearchDatePickerScreenViewModel viewModel);

    @Deprecated
    public static ItemCalendarDayBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for this view, and the result
        // is cast to this type.
        return (ItemCalendarDayBinding) ViewDataBinding.bind(component, view, R.layout.item_calendar_day);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCalendarDayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent-derived layout params are
        // applied to the root.
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar_day, null, false, component);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCalendarDayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated
        // view is added to root by the inflater.
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar_day, root, attachToRoot, component);
    }
}
