package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_reservation_hotel_room_info_bottom_sheet_dialog.
 */
public abstract class FragmentReservationHotelRoomInfoBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final AppCompatTextView roomDesc;

    @NonNull
    public final AppCompatTextView roomTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView roomTypeText;

    @NonNull
    public final AppCompatTextView roomTypeDescText;

    @NonNull
    public final AppCompatImageView closeIcon;

    protected FragmentReservationHotelRoomInfoBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, AppCompatTextView roomDesc, AppCompatTextView roomTitle, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.roomDesc = roomDesc;
        this.roomTitle = roomTitle;
        this.title = title;
        this.roomTypeText = root.findViewById(R.id.roomTypeText);
        this.roomTypeDescText = root.findViewById(R.id.roomTypeDescText);
        this.closeIcon = root.findViewById(R.id.closeIcon);
    }

    @NonNull
    public static FragmentReservationHotelRoomInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentReservationHotelRoomInfoBottomSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reservation_hotel_room_info_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReservationHotelRoomInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationHotelRoomInfoBottomSheetDialogBinding bind(@NonNull View view) {
        return (FragmentReservationHotelRoomInfoBottomSheetDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reservation_hotel_room_info_bottom_sheet_dialog);
    }
}
