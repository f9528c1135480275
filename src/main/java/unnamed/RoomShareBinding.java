/*
 * Data-binding class for a room-share layout with no bound variables. The public constructor maps
 * the root's views into eight slots: the root goes to index 0, and sViewsWithIds places seven
 * child IDs at indices 1 to 7. The second constructor hands those slots to the base class.
 * mDirtyFlags is the only state and is guarded by synchronization. invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomShareBinding extends RoomShareBindingBase {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so it is already nonzero before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.roomIcon, 1);
        sViewsWithIds.put(R.id.roomName, 2);
        sViewsWithIds.put(R.id.roomTypeName, 3);
        sViewsWithIds.put(R.id.dkShareCountTips, 4);
        sViewsWithIds.put(R.id.roomBtn, 5);
        sViewsWithIds.put(R.id.dkShareCancelBtn, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public RoomShareBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public RoomShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class argument order differs from the index order: 7, 6, 4, 5, 1, 2, 3.
        // Changing an index in sViewsWithIds means changing the matching cast here as well.
        super(bindingComponent, root, 0,
                (View) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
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
        // No variable is stored, and the method reports true for every ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression updates any view, so clearing the flags is all execution does.
            mDirtyFlags = 0;
        }
    }

}
