package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_hotel_detail_room_type_more.
 */
public abstract class RoomTypeMoreBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager itemHotelDetailRoomCover;

    @NonNull
    public final LinearLayout itemHotelDetailRoomDot;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomName;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomDescription;

    @NonNull
    public final View itemHotelDetailRoomAdjoin;

    @NonNull
    public final View itemHotelDetailRoomCur;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateTitle;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateTitleCicRate;

    @NonNull
    public final AppCompatImageView itemHotelDetailRoomRateBook;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateDesc;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRatePrice;

    @NonNull
    public final View itemHotelDetailRoomRateTax;

    @NonNull
    public final LinearLayout itemHotelDetailRoomRatePointGroup;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateConsent;

    @NonNull
    public final View itemHotelDetailRoomRatePreAuth;

    @NonNull
    public final View itemHotelDetailRoomRateOsi;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateDiffPrice;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomRateMemberPrice;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomMore;

    @NonNull
    public final View itemHotelDetailRoomQuickBook;

    @NonNull
    public final AppCompatTextView itemHotelDetailRoomQuickBookTitle;

    @NonNull
    public final View itemHotelDetailSeparator;

    protected RoomTypeMoreBinding(Object bindingComponent, View root, int localFieldCount, ViewPager itemHotelDetailRoomCover, LinearLayout itemHotelDetailRoomDot, AppCompatTextView itemHotelDetailRoomName, AppCompatTextView itemHotelDetailRoomDescription, View itemHotelDetailRoomAdjoin, View itemHotelDetailRoomCur, AppCompatTextView itemHotelDetailRoomRateTitle, AppCompatTextView itemHotelDetailRoomRateTitleCicRate, AppCompatImageView itemHotelDetailRoomRateBook, AppCompatTextView itemHotelDetailRoomRateDesc, AppCompatTextView itemHotelDetailRoomRatePrice, View itemHotelDetailRoomRateTax, LinearLayout itemHotelDetailRoomRatePointGroup, AppCompatTextView itemHotelDetailRoomRateConsent, View itemHotelDetailRoomRatePreAuth, View itemHotelDetailRoomRateOsi, AppCompatTextView itemHotelDetailRoomRateDiffPrice, AppCompatTextView itemHotelDetailRoomRateMemberPrice, AppCompatTextView itemHotelDetailRoomMore, View itemHotelDetailRoomQuickBook, AppCompatTextView itemHotelDetailRoomQuickBookTitle, View itemHotelDetailSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.itemHotelDetailRoomCover = itemHotelDetailRoomCover;
        this.itemHotelDetailRoomDot = itemHotelDetailRoomDot;
        this.itemHotelDetailRoomName = itemHotelDetailRoomName;
        this.itemHotelDetailRoomDescription = itemHotelDetailRoomDescription;
        this.itemHotelDetailRoomAdjoin = itemHotelDetailRoomAdjoin;
        this.itemHotelDetailRoomCur = itemHotelDetailRoomCur;
        this.itemHotelDetailRoomRateTitle = itemHotelDetailRoomRateTitle;
        this.itemHotelDetailRoomRateTitleCicRate = itemHotelDetailRoomRateTitleCicRate;
        this.itemHotelDetailRoomRateBook = itemHotelDetailRoomRateBook;
        this.itemHotelDetailRoomRateDesc = itemHotelDetailRoomRateDesc;
        this.itemHotelDetailRoomRatePrice = itemHotelDetailRoomRatePrice;
        this.itemHotelDetailRoomRateTax = itemHotelDetailRoomRateTax;
        this.itemHotelDetailRoomRatePointGroup = itemHotelDetailRoomRatePointGroup;
        this.itemHotelDetailRoomRateConsent = itemHotelDetailRoomRateConsent;
        this.itemHotelDetailRoomRatePreAuth = itemHotelDetailRoomRatePreAuth;
        this.itemHotelDetailRoomRateOsi = itemHotelDetailRoomRateOsi;
        this.itemHotelDetailRoomRateDiffPrice = itemHotelDetailRoomRateDiffPrice;
        this.itemHotelDetailRoomRateMemberPrice = itemHotelDetailRoomRateMemberPrice;
        this.itemHotelDetailRoomMore = itemHotelDetailRoomMore;
        this.itemHotelDetailRoomQuickBook = itemHotelDetailRoomQuickBook;
        this.itemHotelDetailRoomQuickBookTitle = itemHotelDetailRoomQuickBookTitle;
        this.itemHotelDetailSeparator = itemHotelDetailSeparator;
    }

    @NonNull
    public static RoomTypeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (RoomTypeMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_hotel_detail_room_type_more, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomTypeMoreBinding bind(@NonNull View view) {
        return (RoomTypeMoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hotel_detail_room_type_more);
    }
}
