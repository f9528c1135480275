/*
 * Data binding for a room guest picker layout with adult and child NumberPickerViews. It has no
 * bound variables or expressions. The constructor passes the 12 mapped views by index to the base
 * class, and executeBindings only clears the dirty flags, so nothing is ever written to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomGuestPickerBinding extends GuestRoomNumberPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the 12-entry array from mapBindings. Slot 0 is the root,
     * and slots 1–11 come from these entries.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.content, 1);
        VIEW_IDS.put(R.id.roomCancel, 2);
        VIEW_IDS.put(R.id.roomText, 3);
        VIEW_IDS.put(R.id.layoutAdult, 4);
        VIEW_IDS.put(R.id.fakeAdult, 5);
        VIEW_IDS.put(R.id.adultPicker, 6);
        VIEW_IDS.put(R.id.layoutChild, 7);
        VIEW_IDS.put(R.id.fakeChild, 8);
        VIEW_IDS.put(R.id.childPicker, 9);
        VIEW_IDS.put(R.id.bottomMask, 10);
        VIEW_IDS.put(R.id.line, 11);
    }

    public RoomGuestPickerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There is nothing to bind, so a pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it makes hasPendingBindings report true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any ID and ignores the value, so no variable is stored and no ID is
        // rejected.
        return true;
    }

    public RoomGuestPickerBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Indices must match VIEW_IDS, e.g. views[6] is the adult picker and views[9] the child
        // picker, since R.id.adultPicker maps to 6 and R.id.childPicker to 9.
        super(dataBindingComponent, view, 0, (NumberPickerView) views[6], (View) views[10], (NumberPickerView) views[9], (LinearLayout) views[1], (AppCompatTextView) views[5], (AppCompatTextView) views[8], (FrameLayout) views[4], (FrameLayout) views[7], (View) views[11], (AppCompatImageView) views[2], (AppCompatTextView) views[3]);
        // -1 marks everything dirty until invalidateAll below sets the flags to 1 and requests the
        // first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
