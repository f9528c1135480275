package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_profile_address: finds its views by id and holds the variables that the code sets.
 */
public class ItemProfileAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.preferredCheckBox, 3);
        sViewsWithIds.put(R.id.moreButton, 4);
        sViewsWithIds.put(R.id.cityEditText, 5);
        sViewsWithIds.put(R.id.postalCodeText, 6);
        sViewsWithIds.put(R.id.stateEditText, 7);
        sViewsWithIds.put(R.id.address1Text, 8);
        sViewsWithIds.put(R.id.address2Text, 9);
    }

    @NonNull
    public final View item;

    @NonNull
    public final AppCompatCheckBox card;

    @NonNull
    public final AppCompatCheckBox preferredCheckBox;

    @NonNull
    public final MaterialButton moreButton;

    @NonNull
    public final AppCompatEditText cityEditText;

    @NonNull
    public final AppCompatTextView postalCodeText;

    @NonNull
    public final AppCompatEditText stateEditText;

    @NonNull
    public final AppCompatTextView address1Text;

    @NonNull
    public final AppCompatTextView address2Text;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public ItemProfileAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemProfileAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.item = (View) bindings[1];
        this.card = (AppCompatCheckBox) bindings[2];
        this.preferredCheckBox = (AppCompatCheckBox) bindings[3];
        this.moreButton = (MaterialButton) bindings[4];
        this.cityEditText = (AppCompatEditText) bindings[5];
        this.postalCodeText = (AppCompatTextView) bindings[6];
        this.stateEditText = (AppCompatEditText) bindings[7];
        this.address1Text = (AppCompatTextView) bindings[8];
        this.address2Text = (AppCompatTextView) bindings[9];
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

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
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
    }

    @NonNull
    public static ItemProfileAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_profile_address, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileAddressBinding bind(@NonNull View view) {
        return new ItemProfileAddressBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
