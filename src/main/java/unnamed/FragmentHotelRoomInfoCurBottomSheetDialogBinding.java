package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_hotel_room_info_cur_bottom_sheet_dialog: finds its views by id.
 */
public class FragmentHotelRoomInfoCurBottomSheetDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.roomNameText, 1);
        sViewsWithIds.put(R.id.scrollableDescText, 2);
        sViewsWithIds.put(R.id.descText, 3);
        sViewsWithIds.put(R.id.imagePager, 4);
        sViewsWithIds.put(R.id.dotsLayout, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.scrollableDescLayout, 7);
    }

    @NonNull
    public final AppCompatTextView roomNameText;

    @NonNull
    public final AppCompatTextView scrollableDescText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final ViewPager imagePager;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final AppCompatTextView scrollableDescLayout;

    private long mDirtyFlags = -1;

    public FragmentHotelRoomInfoCurBottomSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHotelRoomInfoCurBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.roomNameText = (AppCompatTextView) bindings[1];
        this.scrollableDescText = (AppCompatTextView) bindings[2];
        this.descText = (AppCompatTextView) bindings[3];
        this.imagePager = (ViewPager) bindings[4];
        this.dotsLayout = (LinearLayout) bindings[5];
        this.closeButton = (MaterialButton) bindings[6];
        this.scrollableDescLayout = (AppCompatTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHotelRoomInfoCurBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentHotelRoomInfoCurBottomSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hotel_room_info_cur_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHotelRoomInfoCurBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotelRoomInfoCurBottomSheetDialogBinding bind(@NonNull View view) {
        return (FragmentHotelRoomInfoCurBottomSheetDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hotel_room_info_cur_bottom_sheet_dialog);
    }
}
