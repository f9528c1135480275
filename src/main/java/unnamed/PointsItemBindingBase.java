package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper;
import unnamed.PointsRoomViewHolder;

/**
 * Binding for item_pa_hotel_multiroom.
 */
public abstract class PointsItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView arrivalDateText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final AppCompatTextView resetButton;

    @NonNull
    public final AppCompatTextView removeButton;

    @NonNull
    public final View coverImageShadow;

    @NonNull
    public final AppCompatTextView departureDateText;

    @NonNull
    public final AppCompatTextView selectButton;

    @NonNull
    public final AppCompatTextView hotelNameText;

    @NonNull
    public final ViewPager2 multiRoomsCarousel;

    @NonNull
    public final AppCompatImageView multiRoomsChevronEnd;

    @NonNull
    public final AppCompatImageView multiRoomsChevronStart;

    @NonNull
    public final AppCompatTextView stayDurationText;

    @NonNull
    public final Guideline paDividerBottom;

    @NonNull
    public final View paDividerMiddle;

    @NonNull
    public final View paDividerTop;

    @NonNull
    public final Group paGroup;

    @NonNull
    public final AppCompatTextView pointsTitleText;

    protected PointsItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView arrivalDateText, Barrier barrier, AppCompatImageView bg, AppCompatTextView resetButton, AppCompatTextView removeButton, View coverImageShadow, AppCompatTextView departureDateText, AppCompatTextView selectButton, AppCompatTextView hotelNameText, ViewPager2 multiRoomsCarousel, AppCompatImageView multiRoomsChevronEnd, AppCompatImageView multiRoomsChevronStart, AppCompatTextView stayDurationText, Guideline paDividerBottom, View paDividerMiddle, View paDividerTop, Group paGroup, AppCompatTextView pointsTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.arrivalDateText = arrivalDateText;
        this.barrier = barrier;
        this.bg = bg;
        this.resetButton = resetButton;
        this.removeButton = removeButton;
        this.coverImageShadow = coverImageShadow;
        this.departureDateText = departureDateText;
        this.selectButton = selectButton;
        this.hotelNameText = hotelNameText;
        this.multiRoomsCarousel = multiRoomsCarousel;
        this.multiRoomsChevronEnd = multiRoomsChevronEnd;
        this.multiRoomsChevronStart = multiRoomsChevronStart;
        this.stayDurationText = stayDurationText;
        this.paDividerBottom = paDividerBottom;
        this.paDividerMiddle = paDividerMiddle;
        this.paDividerTop = paDividerTop;
        this.paGroup = paGroup;
        this.pointsTitleText = pointsTitleText;
    }

    @Nullable
    protected PointsRoomViewHolder mRoomsHolder;

    @Nullable
    protected PointsActivityViewModel mAccountViewModel;

    @Nullable
    protected GuestPointActivityItemWrapper mHolder;

    public abstract void setRoomsHolder(@Nullable PointsRoomViewHolder roomsHolder);

    @Nullable
    public PointsRoomViewHolder getRoomsHolder() {
        return mRoomsHolder;
    }

    public abstract void setAccountViewModel(@Nullable PointsActivityViewModel accountViewModel);

    @Nullable
    public PointsActivityViewModel getAccountViewModel() {
        return mAccountViewModel;
    }

    public abstract void setHolder(@Nullable GuestPointActivityItemWrapper holder);

    @Nullable
    public GuestPointActivityItemWrapper getHolder() {
        return mHolder;
    }

    @NonNull
    public static PointsItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (PointsItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_pa_hotel_multiroom, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PointsItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointsItemBindingBase bind(@NonNull View view) {
        return (PointsItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pa_hotel_multiroom);
    }
}
