package unnamed;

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

/**
 * Data binding for R.layout.item_calendar_day. Concrete subclasses implement the four setters for
 * the bindable variables.
 */
public abstract class ItemCalendarDayBinding extends ViewDataBinding {

    @NeverNull
    public final View dayCellView;

    @NeverNull
    public final AppCompatTextView dayLabel;

    @NeverNull
    public final View dividerView;

    @NeverNull
    public final Guideline guideline;

    @NeverNull
    public final ConstraintLayout rootLayout;

    @NeverNull
    public final AppCompatTextView statusLabel;

    @NeverNull
    public final AppCompatTextView weekdayLabel;

    /**
     * These fields back the bindable variables. The getters return them as stored, so each may be
     * null until its setter runs.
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
     * The argument order differs from the field order. view2 becomes dayCellView and view3 becomes
     * dividerView. i2 is passed unchanged to the ViewDataBinding constructor.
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

    /**
     * Uses the default binding component. The view must come from item_calendar_day, or the cast
     * in bindWithComponent fails.
     */
    public static ItemCalendarDayBinding bind(@NeverNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @MaybeNull
    public LocalDate getDate() {
        return mDate;
    }

    @MaybeNull
    public Integer getDayNumber() {
        return mDayNumber;
    }

    @MaybeNull
    public SearchDatePickerScreenActivity getActivity() {
        return mActivity;
    }

    @MaybeNull
    public SearchDatePickerScreenViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivity(@MaybeNull SearchDatePickerScreenActivity activity);

    public abstract void setDate(@MaybeNull LocalDate date);

    public abstract void setDayNumber(@MaybeNull Integer dayNumber);

    public abstract void setViewModel(@MaybeNull SearchDatePickerScreenViewModel viewModel);

    @Deprecated
    public static ItemCalendarDayBinding bindWithComponent(@NeverNull View view, @MaybeNull Object component) {
        // Throws ClassCastException if the binding created for this view is not an
        // ItemCalendarDayBinding.
        return (ItemCalendarDayBinding) ViewDataBinding.bind(component, view, R.layout.item_calendar_day);
    }

    @NeverNull
    public static ItemCalendarDayBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NeverNull
    public static ItemCalendarDayBinding inflateWithComponent(@NeverNull LayoutInflater inflater, @MaybeNull Object component) {
        // Inflates without a parent and never attaches the result.
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar_day, null, false, component);
    }

    @NeverNull
    public static ItemCalendarDayBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NeverNull
    public static ItemCalendarDayBinding inflateWithComponent(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
        // Passes root and attachToRoot straight through, so attaching happens during inflation
        // when attachToRoot is true.
        return (ItemCalendarDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_calendar_day, root, attachToRoot, component);
    }
}
