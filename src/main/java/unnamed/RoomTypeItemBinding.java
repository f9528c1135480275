/*
 * Concrete binding for a room-type item whose root is a CardView and whose RecyclerView is found
 * through sViewsWithIds. There are no bindable variables, so dirtyFlags only records that a rebind
 * was requested. executeBindings just clears that flag, and setVariable accepts any id without
 * storing anything.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;

public class RoomTypeItemBinding extends ItemHotelDetailRoomTypeRvBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final CardView cardView;

    public long dirtyFlags;

    static {
        // Maps roomTypeItemLayout to slot 1, which the second constructor casts to RecyclerView;
        // slot 0 is read as the CardView.
        sViewsWithIds.put(R.id.roomTypeItemLayout, 1);
    }

    public RoomTypeItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks mapBindings for 2 slots, matching the two indices the next constructor reads.
        this(dataBindingComponent, view, (ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, sViewsWithIds)));
    }

    public RoomTypeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        // Starts fully set (-1) until invalidateAll below narrows it to 1 and requests a rebind.
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag under the lock is all the work, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
