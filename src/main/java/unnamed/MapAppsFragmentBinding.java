/*
 * Data binding for the map apps dialog. The constructor pulls the views out of the bindings array
 * by slot, clears the tags of the button and frame, and creates the click callback. setViewModel
 * sets dirty bit 1 and requests a rebind, while only invalidateAll sets bit 2. executeBindings
 * reads and clears the flags under the lock and attaches the click listener only when bit 2 is
 * set. A button click goes through ClickHandler into _internalCallbackOnClick, which calls onClose
 * on whatever view model is current.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.common.MapAppsViewModel;

public class MapAppsFragmentBinding extends MapAppsDialogBinding
        implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are the slots that mapBindings fills in the bindings array; slots 0 and 1,
        // the frame and the button, are filled from their tags rather than through this map, and
        // the constructor casts each slot to its view type.
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.dividerTop, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.apps, 6);
        sViewsWithIds.put(R.id.noApps, 7);
    }
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    public MapAppsFragmentBinding(
            final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (com.google.android.material.button.MaterialButton) bindings[1],
                (com.google.android.material.card.MaterialCardView) bindings[2],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.FrameLayout) bindings[5],
                (android.view.View) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]);
        // Setting every bit is superseded a few lines later when invalidateAll overwrites the
        // flags with 2.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.frame.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback = new ClickHandler(this, 1);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        final MapAppsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClose();
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while binding runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A view model change alone (bit 1) does not reattach the listener, because the click
        // handler reads the model at click time.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so every change reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.viewModel == variable) {
            setViewModel((MapAppsViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final MapAppsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MapAppsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
}
