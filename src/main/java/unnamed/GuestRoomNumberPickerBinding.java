package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_guest_room_number_picker.
 */
public abstract class GuestRoomNumberPickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPickerView adultPicker;

    @NonNull
    public final View bottomMask;

    @NonNull
    public final NumberPickerView childPicker;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final AppCompatTextView fakeAdult;

    @NonNull
    public final AppCompatTextView fakeChild;

    @NonNull
    public final FrameLayout layoutAdult;

    @NonNull
    public final FrameLayout layoutChild;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatImageView roomCancel;

    @NonNull
    public final AppCompatTextView roomText;

    protected GuestRoomNumberPickerBinding(Object bindingComponent, View root, int localFieldCount, NumberPickerView adultPicker, View bottomMask, NumberPickerView childPicker, LinearLayout content, AppCompatTextView fakeAdult, AppCompatTextView fakeChild, FrameLayout layoutAdult, FrameLayout layoutChild, View line, AppCompatImageView roomCancel, AppCompatTextView roomText) {
        super(bindingComponent, root, localFieldCount);
        this.adultPicker = adultPicker;
        this.bottomMask = bottomMask;
        this.childPicker = childPicker;
        this.content = content;
        this.fakeAdult = fakeAdult;
        this.fakeChild = fakeChild;
        this.layoutAdult = layoutAdult;
        this.layoutChild = layoutChild;
        this.line = line;
        this.roomCancel = roomCancel;
        this.roomText = roomText;
    }

    @NonNull
    public static GuestRoomNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (GuestRoomNumberPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_guest_room_number_picker, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuestRoomNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestRoomNumberPickerBinding bind(@NonNull View view) {
        return (GuestRoomNumberPickerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_guest_room_number_picker);
    }
}
