/*
 * A data binding for a layout with a ConstraintLayout root holding a ViewPager2, three text views
 * and an image view. The constructors locate the views by id, pass them to GalleryBinding, and
 * track pending work in dirtyFlags. The class binds no variables and observes no fields, so
 * executeBindings only clears the flags.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.Nullable;

public class ViewPagerTitleBinding extends GalleryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Ids map to slots 1 to 5, and slot 0 is the root. That gives 6 slots, the count passed to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.viewpager2, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.index, 3);
        sparseIntArray.put(R.id.close, 4);
        sparseIntArray.put(R.id.alt, 5);
    }

    public ViewPagerTitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    public ViewPagerTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast depends on the slot number set in viewIdMap. Renumbering a slot without
        // changing the matching cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[3], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[2], (ViewPager2) objArr[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // After the tags are set, invalidateAll sets dirtyFlags to 1 and requests a rebind, so a
        // new binding starts with pending bindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locking on this keeps dirtyFlags consistent with hasPendingBindings and invalidateAll,
        // which lock on the same object.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
