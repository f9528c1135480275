package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_home_list_upcoming_stay.
 */
public abstract class UpcomingStayBinding extends ViewDataBinding {
    @NonNull
    public final View upgradedBadge;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final ImageView hotelImage;

    @NonNull
    public final TextView hotelName;

    @NonNull
    public final TextView arrivalDate;

    @NonNull
    public final TextView arrivalTime;

    @NonNull
    public final TextView departureDate;

    @NonNull
    public final TextView departureTime;

    @NonNull
    public final TextView nightsText;

    @NonNull
    public final TextView singleDateText;

    @NonNull
    public final View singleDateLayout;

    @NonNull
    public final View stayRangeLayout;

    protected UpcomingStayBinding(Object bindingComponent, View root, int localFieldCount,
            View upgradedBadge, ImageView brandLogo, ImageView hotelImage, TextView hotelName, TextView arrivalDate, TextView arrivalTime, TextView departureDate, TextView departureTime, TextView nightsText, TextView singleDateText, View singleDateLayout, View stayRangeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.upgradedBadge = upgradedBadge;
        this.brandLogo = brandLogo;
        this.hotelImage = hotelImage;
        this.hotelName = hotelName;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.nightsText = nightsText;
        this.singleDateText = singleDateText;
        this.singleDateLayout = singleDateLayout;
        this.stayRangeLayout = stayRangeLayout;
    }

    @NonNull
    public static UpcomingStayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (UpcomingStayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_upcoming_stay, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpcomingStayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpcomingStayBinding bind(@NonNull View view) {
        return (UpcomingStayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_list_upcoming_stay);
    }
}
