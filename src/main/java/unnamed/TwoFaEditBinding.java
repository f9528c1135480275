/*
 * Data-binding class for a phone-number edit card that maps the inflated layout's views into the
 * ItemProfilePhoneBinding fields and binds no variables. Its dirty flags only record whether a
 * pass is pending, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoFaEditBinding extends ItemProfilePhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Each id maps to its slot in the 16-entry array from mapBindings; slot 0, the root card,
        // has no id entry.
        sparseIntArray.put(R.id.countryCodeText, 1);
        sparseIntArray.put(R.id.arrowImage, 2);
        sparseIntArray.put(R.id.numberDividerView, 3);
        sparseIntArray.put(R.id.numberText, 4);
        sparseIntArray.put(R.id.clearImage, 5);
        sparseIntArray.put(R.id.dividerView, 6);
        sparseIntArray.put(R.id.twoFa, 7);
        sparseIntArray.put(R.id.optionGroup, 8);
        sparseIntArray.put(R.id.preferredCheckBox, 9);
        sparseIntArray.put(R.id.defaultText, 10);
        sparseIntArray.put(R.id.optionImage, 11);
        sparseIntArray.put(R.id.editGroup, 12);
        sparseIntArray.put(R.id.errorText, 13);
        sparseIntArray.put(R.id.cancelButton, 14);
        sparseIntArray.put(R.id.saveButton, 15);
    }

    public TwoFaEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // view is slot 2, arrowImage, and the card is slot 0.
        super(dataBindingComponent, view, 0, (AppCompatImageView) mapBindings[2], (AppCompatButton) mapBindings[14],
                (MaterialCardView) mapBindings[0], (AppCompatImageView) mapBindings[5], (AppCompatTextView) mapBindings[1],
                (AppCompatTextView) mapBindings[10], (View) mapBindings[6], (Group) mapBindings[12],
                (AppCompatTextView) mapBindings[13], (View) mapBindings[3], (AppCompatEditText) mapBindings[4],
                (Group) mapBindings[8], (AppCompatImageView) mapBindings[11], (AppCompatCheckBox) mapBindings[9],
                (MaterialButton) mapBindings[15], (AppCompatTextView) mapBindings[7]);
        // Set after super returns, then replaced with 1 at once by invalidateAll, so a new binding
        // reports pending work.
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no variables or expressions, so a pass only clears the flags.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            boolean pending = true;
            if (dirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used, marking that a pass is due.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing, whereas the stay item binding
        // returns false for unknown ids.
        return true;
    }

    public TwoFaEditBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }
}
