/*
 * Binds the views of a dialog layout to typed fields: the first constructor maps the 29 views
 * under the root into an array, and the second casts each slot to its widget type and passes it to
 * the superclass. No variables or observable fields are bound. The mDirtyFlags state only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it, both under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpecialRequestsBinding extends FragmentReservationSpecialRequirementDialogBinding {

    /**
     * Null because the layout declares no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is the root and is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index cast in the second constructor and stay below
        // the array size of 29.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.confirm, 3);
        sViewsWithIds.put(R.id.special_request_desc, 4);
        sViewsWithIds.put(R.id.servicePetContent, 5);
        sViewsWithIds.put(R.id.servicePetToggle, 6);
        sViewsWithIds.put(R.id.servicePetDesc, 7);
        sViewsWithIds.put(R.id.petLayout, 8);
        sViewsWithIds.put(R.id.petContent, 9);
        sViewsWithIds.put(R.id.petToggle, 10);
        sViewsWithIds.put(R.id.petDesc, 11);
        sViewsWithIds.put(R.id.roomRequirementContent, 12);
        sViewsWithIds.put(R.id.roomRequirementToggle, 13);
        sViewsWithIds.put(R.id.roomRequirementLayout, 14);
        sViewsWithIds.put(R.id.roomRequirementDesc, 15);
        sViewsWithIds.put(R.id.roomRequirementBedTitle, 16);
        sViewsWithIds.put(R.id.roomRequirementBedContent, 17);
        sViewsWithIds.put(R.id.roomRequirementBedToggle1, 18);
        sViewsWithIds.put(R.id.roomRequirementBedToggle2, 19);
        sViewsWithIds.put(R.id.roomRequirementBedToggle3, 20);
        sViewsWithIds.put(R.id.roomRequirementSmokingTitle, 21);
        sViewsWithIds.put(R.id.roomSmokingContent, 22);
        sViewsWithIds.put(R.id.roomSmokingToggle1, 23);
        sViewsWithIds.put(R.id.roomSmokingToggle2, 24);
        sViewsWithIds.put(R.id.roomSmokingToggle3, 25);
        sViewsWithIds.put(R.id.roomRequirementNoSmokingTitle, 26);
        sViewsWithIds.put(R.id.roomRequirementAccessibleTitle, 27);
        sViewsWithIds.put(R.id.roomRequirementAccessibleToggle, 28);
    }

    /**
     * The root view, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final TopRoundConstraintLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so a new binding reports pending bindings until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    /**
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public SpecialRequestsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, made up of the root at slot 0 plus the 28 id slots from 1 to 28.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 29,
                        sIncludes, sViewsWithIds));
    }


    public SpecialRequestsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The argument order must match the superclass constructor; 0 is the count of observable
        // local fields, and each cast must fit the view found at that slot.
        super(bindingComponent, view, 0, (AppCompatTextView) objects[1], (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[9], (AppCompatTextView) objects[11], (CardView) objects[8],
                (SwitchCompat) objects[10], (AppCompatTextView) objects[27], (SwitchCompat) objects[28],
                (RadioGroup) objects[17], (AppCompatTextView) objects[16], (RadioButton) objects[18],
                (RadioButton) objects[19], (RadioButton) objects[20], (AppCompatTextView) objects[12],
                (AppCompatTextView) objects[15], (ConstraintLayout) objects[14], (AppCompatTextView) objects[26],
                (AppCompatTextView) objects[21], (SwitchCompat) objects[13], (RadioGroup) objects[22],
                (RadioButton) objects[23], (RadioButton) objects[24], (RadioButton) objects[25], (AppCompatTextView) objects[5], (AppCompatTextView) objects[7],
                (SwitchCompat) objects[6], (AppCompatTextView) objects[4], (AppCompatTextView) objects[2]);
        this.rootLayout = (TopRoundConstraintLayout) objects[0];
        // Clears the root layout's tag before setRootTag stores this binding on the given view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * @return {@code true} if {@link #invalidateAll()} was called but {@link #executeBindings()} has not been called.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 and the 1 set by invalidateAll, counts
            // as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Invalidates all the variables and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, but the value is neither stored nor used.
        return true;
    }
}
