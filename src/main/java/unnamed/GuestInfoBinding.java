/*
 * Data-binding class for a bottom sheet of guest details that maps the inflated view tree into
 * sixteen slots, hands fifteen typed child views to the parent binding and keeps the root as
 * rootLayout. It declares no variables or observed fields, so the dirty-flag cycle only marks the
 * binding pending on invalidateAll and clears it in executeBindings. mDirtyFlags is read and
 * written while holding the binding's own monitor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GuestInfoBinding extends FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the ids occupy slots 1 to 15.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.close, 2);
        VIEW_IDS.put(R.id.nameLayout, 3);
        VIEW_IDS.put(R.id.guestName, 4);
        VIEW_IDS.put(R.id.guestImg, 5);
        VIEW_IDS.put(R.id.idLayout, 6);
        VIEW_IDS.put(R.id.guestId, 7);
        VIEW_IDS.put(R.id.phoneLayout, 8);
        VIEW_IDS.put(R.id.phoneLabel, 9);
        VIEW_IDS.put(R.id.phoneNumberContent, 10);
        VIEW_IDS.put(R.id.emailLayout, 11);
        VIEW_IDS.put(R.id.emailLabel, 12);
        VIEW_IDS.put(R.id.emailContent, 13);
        VIEW_IDS.put(R.id.addressLayout, 14);
        VIEW_IDS.put(R.id.addressContent, 15);
    }

    // views
    @NonNull
    public final TopRoundConstraintLayout rootLayout;

    /**
     * constructor
     *
     * @param bindingComponent   the data binding component.
     * @param view               the root view.
     */
    public GuestInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the array size: the root in slot 0 plus the 15 ids in VIEW_IDS. INCLUDES is null
        // because no included layouts are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
                view,
                16, INCLUDES, VIEW_IDS));
    }

    public GuestInfoBinding(DataBindingComponent bindingComponent,
                     View view,
                     Object[] bindings) {
        // The 0 is the count of observed local fields. The views follow the parent constructor's
        // parameter order, not slot order, so slot 15 goes first and slot 1 goes last.
        super(bindingComponent, view, 0
                // TextView
                , (AppCompatTextView) bindings[15]
                // LinearLayoutCompat
                , (LinearLayoutCompat) bindings[14]
                // TextView
                , (AppCompatTextView) bindings[2]
                // TextView
                , (AppCompatTextView) bindings[13]
                // TextView
                , (AppCompatTextView) bindings[12]
                // LinearLayoutCompat
                , (LinearLayoutCompat) bindings[11]
                // TextView
                , (AppCompatTextView) bindings[7]
                // ImageView
                , (AppCompatImageView) bindings[5]
                // TextView
                , (AppCompatTextView) bindings[4]
                // LinearLayoutCompat
                , (LinearLayoutCompat) bindings[6]
                // LinearLayoutCompat
                , (LinearLayoutCompat) bindings[3]
                // TextView
                , (AppCompatTextView) bindings[9]
                // LinearLayoutCompat
                , (LinearLayoutCompat) bindings[8]
                // TextView
                , (AppCompatTextView) bindings[10]
                // TextView
                , (AppCompatTextView) bindings[1]
        );
        // views
        this.rootLayout = (TopRoundConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties this binding to the view, and
        // invalidateAll schedules the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit marks work as pending; it replaces the all-ones value assigned where
            // the field is declared.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
