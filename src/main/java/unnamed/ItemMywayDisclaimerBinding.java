package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel;

/**
 * Binding for item_myway_disclaimer: finds its views by id.
 */
public class ItemMywayDisclaimerBinding extends MyWayDisclaimerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.disclaimerView, 2);
        sViewsWithIds.put(R.id.hotelBenefitOption, 3);
        sViewsWithIds.put(R.id.benefitText, 4);
        sViewsWithIds.put(R.id.entryView, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.disclaimerText, 7);
    }

    private long mDirtyFlags = -1;

    public ItemMywayDisclaimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMywayDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[5], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7]);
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
        if (BR.myWayScreenViewModel == variableId) {
            setMyWayScreenViewModel((MyWayScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMyWayScreenViewModel(@Nullable MyWayScreenViewModel myWayScreenViewModel) {
        this.mMyWayScreenViewModel = myWayScreenViewModel;
        notifyPropertyChanged(BR.myWayScreenViewModel);
        requestRebind();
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
        disclaimerText.setOnClickListener(v -> {
            if (mMyWayScreenViewModel != null) mMyWayScreenViewModel.onReset();
        });
    }
}
