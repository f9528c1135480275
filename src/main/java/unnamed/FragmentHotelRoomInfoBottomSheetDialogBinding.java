package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_hotel_room_info_bottom_sheet_dialog: finds its views by id.
 */
public class FragmentHotelRoomInfoBottomSheetDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.roomNameText, 3);
        sViewsWithIds.put(R.id.roomDescText, 4);
        sViewsWithIds.put(R.id.promotionLayout, 5);
        sViewsWithIds.put(R.id.promotionText, 6);
        sViewsWithIds.put(R.id.imagePager, 7);
        sViewsWithIds.put(R.id.indicatorLayout, 8);
        sViewsWithIds.put(R.id.selectButton, 9);
        sViewsWithIds.put(R.id.closeButton, 10);
    }

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView roomNameText;

    @NonNull
    public final AppCompatTextView roomDescText;

    @NonNull
    public final LinearLayout promotionLayout;

    @NonNull
    public final AppCompatTextView promotionText;

    @NonNull
    public final ViewPager imagePager;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final MaterialButton selectButton;

    @NonNull
    public final MaterialButton closeButton;

    private long mDirtyFlags = -1;

    public FragmentHotelRoomInfoBottomSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHotelRoomInfoBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (LinearLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[2];
        this.roomNameText = (AppCompatTextView) bindings[3];
        this.roomDescText = (AppCompatTextView) bindings[4];
        this.promotionLayout = (LinearLayout) bindings[5];
        this.promotionText = (AppCompatTextView) bindings[6];
        this.imagePager = (ViewPager) bindings[7];
        this.indicatorLayout = (LinearLayout) bindings[8];
        this.selectButton = (MaterialButton) bindings[9];
        this.closeButton = (MaterialButton) bindings[10];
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
    public static FragmentHotelRoomInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentHotelRoomInfoBottomSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hotel_room_info_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHotelRoomInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotelRoomInfoBottomSheetDialogBinding bind(@NonNull View view) {
        return (FragmentHotelRoomInfoBottomSheetDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hotel_room_info_bottom_sheet_dialog);
    }
}
