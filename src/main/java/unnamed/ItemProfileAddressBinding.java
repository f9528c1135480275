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
import cn.syvizo.android.hhonors.core.profile.AddressItemViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_profile_address: finds its views by id and holds the variables that the code sets.
 */
public class ItemProfileAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The layout tags its bound views binding_1 to binding_20 (the check box and postal code
        // among them), so the views found by id take the slots after those.
        sViewsWithIds.put(R.id.card, 21);
        sViewsWithIds.put(R.id.moreButton, 23);
        sViewsWithIds.put(R.id.cityEditText, 24);
        sViewsWithIds.put(R.id.stateEditText, 26);
        sViewsWithIds.put(R.id.address1Text, 27);
        sViewsWithIds.put(R.id.address2Text, 28);
    }

    @NonNull
    public final MaterialCardView card;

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

    @Nullable
    protected AddressItemViewModel mItem;

    private long mDirtyFlags = -1;

    public ItemProfileAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ItemProfileAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (MaterialCardView) bindings[21];
        this.preferredCheckBox = (AppCompatCheckBox) bindings[5];
        this.moreButton = (MaterialButton) bindings[23];
        this.cityEditText = (AppCompatEditText) bindings[24];
        this.postalCodeText = (AppCompatTextView) bindings[4];
        this.stateEditText = (AppCompatEditText) bindings[26];
        this.address1Text = (AppCompatTextView) bindings[27];
        this.address2Text = (AppCompatTextView) bindings[28];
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
        if (BR.item == variableId) {
            setItem((AddressItemViewModel) variable);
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

    public void setItem(@Nullable AddressItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Nullable
    public AddressItemViewModel getItem() {
        return mItem;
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
        // The card shows the item's saved address line, city and postal code, and whether it is preferred.
        if (mItem != null) {
            address1Text.setText(mItem.getAddressLine1().getValue());
            address2Text.setText(mItem.getCity().getValue());
            postalCodeText.setText(mItem.getPostalCode().getValue());
            preferredCheckBox.setChecked(Boolean.TRUE.equals(mItem.getPreferred().getValue()));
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
