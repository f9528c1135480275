package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_hotel_detail_room_type_quick: finds its views by id.
 */
public class ItemHotelDetailRoomTypeQuickBinding extends RoomTypeQuickBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemHotelDetailRoomCover, 1);
        sViewsWithIds.put(R.id.itemHotelDetailRoomDot, 2);
        sViewsWithIds.put(R.id.itemHotelDetailRoomName, 3);
        sViewsWithIds.put(R.id.itemHotelDetailRoomDescription, 4);
        sViewsWithIds.put(R.id.itemHotelDetailRoomAdjoin, 5);
        sViewsWithIds.put(R.id.itemHotelDetailRoomCur, 6);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateTitle, 7);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateTitleCicRate, 8);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateBook, 9);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateDesc, 10);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRatePrice, 11);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateTax, 12);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRatePointGroup, 13);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateConsent, 14);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRatePreAuth, 15);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateOsi, 16);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateDiffPrice, 17);
        sViewsWithIds.put(R.id.itemHotelDetailRoomRateMemberPrice, 18);
        sViewsWithIds.put(R.id.itemHotelDetailRoomMore, 19);
        sViewsWithIds.put(R.id.itemHotelDetailRoomQuickBook, 20);
        sViewsWithIds.put(R.id.itemHotelDetailRoomQuickBookTitle, 21);
        sViewsWithIds.put(R.id.itemHotelDetailSeparator, 22);
    }

    private long mDirtyFlags = -1;

    public ItemHotelDetailRoomTypeQuickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ItemHotelDetailRoomTypeQuickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[5], (View) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (View) bindings[12], (LinearLayout) bindings[13], (AppCompatTextView) bindings[14], (View) bindings[15], (View) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (View) bindings[20], (AppCompatTextView) bindings[21], (View) bindings[22]);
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
}
