package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_search_date_picker_screen.
 */
public abstract class FragmentSearchDatePickerScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView calendarRecycler;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout dates;

    @NonNull
    public final LinearLayoutCompat daysOfWeek;

    @NonNull
    public final LinearLayoutCompat arrivalContainer;

    @NonNull
    public final AppCompatTextView arrivalDateText;

    @NonNull
    public final AppCompatTextView arrivalLabel;

    @NonNull
    public final AppCompatCheckBox flexibleCalendarCk;

    @NonNull
    public final FrameLayout stayLengthContainer;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final LinearLayoutCompat leave;

    @NonNull
    public final AppCompatTextView leaveDateText;

    @NonNull
    public final AppCompatTextView leaveLabel;

    @NonNull
    public final LinearLayoutCompat llTopContent;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView stayLengthText;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView backButton;

    protected FragmentSearchDatePickerScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout appBarContainer, AppBarLayout appbar, RecyclerView calendarRecycler, MaterialButton confirmButton, ConstraintLayout contentLayout, ConstraintLayout dates, LinearLayoutCompat daysOfWeek, LinearLayoutCompat arrivalContainer, AppCompatTextView arrivalDateText, AppCompatTextView arrivalLabel, AppCompatCheckBox flexibleCalendarCk, FrameLayout stayLengthContainer, Guideline guideline1, LinearLayoutCompat leave, AppCompatTextView leaveDateText, AppCompatTextView leaveLabel, LinearLayoutCompat llTopContent, LoadingView loadingView, AppCompatTextView stayLengthText, AppCompatTextView title, AppCompatImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.appbar = appbar;
        this.calendarRecycler = calendarRecycler;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.dates = dates;
        this.daysOfWeek = daysOfWeek;
        this.arrivalContainer = arrivalContainer;
        this.arrivalDateText = arrivalDateText;
        this.arrivalLabel = arrivalLabel;
        this.flexibleCalendarCk = flexibleCalendarCk;
        this.stayLengthContainer = stayLengthContainer;
        this.guideline1 = guideline1;
        this.leave = leave;
        this.leaveDateText = leaveDateText;
        this.leaveLabel = leaveLabel;
        this.llTopContent = llTopContent;
        this.loadingView = loadingView;
        this.stayLengthText = stayLengthText;
        this.title = title;
        this.backButton = backButton;
    }

    @Nullable
    protected SearchDatePickerScreenViewModel viewModel;

    public abstract void setViewModel(@Nullable SearchDatePickerScreenViewModel viewModel);

    @Nullable
    public SearchDatePickerScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSearchDatePickerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentSearchDatePickerScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_date_picker_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchDatePickerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchDatePickerScreenBinding bind(@NonNull View view) {
        return (FragmentSearchDatePickerScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_date_picker_screen);
    }
}
