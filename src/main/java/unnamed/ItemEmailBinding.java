package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_email: finds its views by id and holds the variables that the code sets.
 */
public class ItemEmailBinding extends EmailItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutManager, 1);
        sViewsWithIds.put(R.id.emailInput, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.displayRow, 4);
        sViewsWithIds.put(R.id.editRow, 5);
        sViewsWithIds.put(R.id.helperRow, 6);
        sViewsWithIds.put(R.id.errorText, 7);
        sViewsWithIds.put(R.id.maskedText, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.pendingBadge, 10);
        sViewsWithIds.put(R.id.moreButton, 11);
        sViewsWithIds.put(R.id.editIcon, 12);
        sViewsWithIds.put(R.id.item, 13);
        sViewsWithIds.put(R.id.chooseMode, 14);
        sViewsWithIds.put(R.id.position, 15);
    }

    private long mDirtyFlags = -1;

    public ItemEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (AppCompatEditText) bindings[2], (AppCompatCheckBox) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[9], (View) bindings[10], (AppCompatCheckBox) bindings[11], (AppCompatImageView) bindings[12]);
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
        if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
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
        // The edit row's action (onItemEditAction): a new address is saved; a stored one is changed.
        editRow.setOnClickListener(v -> ((cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel) mViewModel).onItemEditAction(item, position));
        // The preferred box's tick (updatePreferredIndex): the row's address becomes the preferred one.
        checkBox.setOnClickListener(v -> ((cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel) mViewModel).updatePreferredIndex(item, position));
    }
}
