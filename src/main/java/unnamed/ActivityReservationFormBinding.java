package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_search_reservation_screen.
 */
public abstract class ActivityReservationFormBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatTextView hotelName;

    @NonNull
    public final AppCompatTextView hotelAddress;

    @NonNull
    public final AppCompatImageView hotelImage;

    @NonNull
    public final AppCompatTextView arrivalDate;

    @NonNull
    public final AppCompatTextView checkInTime;

    @NonNull
    public final AppCompatTextView departureDate;

    @NonNull
    public final AppCompatTextView checkOutTime;

    @NonNull
    public final AppCompatTextView nightsText;

    @NonNull
    public final LinearLayout stayDatesLayout;

    @NonNull
    public final LinearLayout dayUseLayout;

    @NonNull
    public final AppCompatTextView dayUseDate;

    @NonNull
    public final MaterialButton usePointsButton;

    @NonNull
    public final MaterialButton rateDetailButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout collapsingLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View addOnsEntry;

    @NonNull
    public final View addOnsNewBadge;

    @NonNull
    public final AppCompatTextView curStatus;

    @NonNull
    public final AppCompatImageView curUsedIcon;

    @NonNull
    public final AppCompatTextView totalPrice;

    @NonNull
    public final AppCompatTextView currencyNotice;

    @NonNull
    public final AppCompatTextView totalPriceSecondLine;

    protected ActivityReservationFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView toolbarTitle, AppCompatTextView cancelButton, Toolbar toolbar, AppCompatImageView backButton, AppBarLayout appBarLayout, AppCompatTextView hotelName, AppCompatTextView hotelAddress, AppCompatImageView hotelImage, AppCompatTextView arrivalDate, AppCompatTextView checkInTime, AppCompatTextView departureDate, AppCompatTextView checkOutTime, AppCompatTextView nightsText, LinearLayout stayDatesLayout, LinearLayout dayUseLayout, AppCompatTextView dayUseDate, MaterialButton usePointsButton, MaterialButton rateDetailButton, MaterialButton submitButton, LoadingView loadingView, LinearLayout headerLayout, LinearLayout collapsingLayout, LinearLayout contentLayout, View addOnsEntry, View addOnsNewBadge, AppCompatTextView curStatus, AppCompatImageView curUsedIcon, AppCompatTextView totalPrice, AppCompatTextView currencyNotice, AppCompatTextView totalPriceSecondLine) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarTitle = toolbarTitle;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.appBarLayout = appBarLayout;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
        this.hotelImage = hotelImage;
        this.arrivalDate = arrivalDate;
        this.checkInTime = checkInTime;
        this.departureDate = departureDate;
        this.checkOutTime = checkOutTime;
        this.nightsText = nightsText;
        this.stayDatesLayout = stayDatesLayout;
        this.dayUseLayout = dayUseLayout;
        this.dayUseDate = dayUseDate;
        this.usePointsButton = usePointsButton;
        this.rateDetailButton = rateDetailButton;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.headerLayout = headerLayout;
        this.collapsingLayout = collapsingLayout;
        this.contentLayout = contentLayout;
        this.addOnsEntry = addOnsEntry;
        this.addOnsNewBadge = addOnsNewBadge;
        this.curStatus = curStatus;
        this.curUsedIcon = curUsedIcon;
        this.totalPrice = totalPrice;
        this.currencyNotice = currencyNotice;
        this.totalPriceSecondLine = totalPriceSecondLine;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReservationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityReservationFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_reservation_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReservationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReservationFormBinding bind(@NonNull View view) {
        return (ActivityReservationFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_reservation_screen);
    }
}
