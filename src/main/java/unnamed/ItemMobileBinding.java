package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_mobile: finds its views by id and holds the variables that the code sets.
 */
public class ItemMobileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phoneInput, 1);
        sViewsWithIds.put(R.id.countryText, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.messageText, 4);
        sViewsWithIds.put(R.id.item, 5);
        sViewsWithIds.put(R.id.maskedText, 6);
        sViewsWithIds.put(R.id.clearButton, 7);
        sViewsWithIds.put(R.id.handler, 8);
        sViewsWithIds.put(R.id.chooseCard, 9);
        sViewsWithIds.put(R.id.flagImage, 10);
        sViewsWithIds.put(R.id.tapArea, 11);
        sViewsWithIds.put(R.id.verifyButton, 12);
        sViewsWithIds.put(R.id.saveButton, 13);
        sViewsWithIds.put(R.id.removeButton, 14);
        sViewsWithIds.put(R.id.editSaveButton, 15);
        sViewsWithIds.put(R.id.selectButton, 16);
        sViewsWithIds.put(R.id.unbindButton, 17);
    }

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatTextView countryText;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView messageText;

    @Nullable
    public cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel.PhoneItem item;

    @NonNull
    public final AppCompatTextView maskedText;

    @NonNull
    public final MaterialButton clearButton;

    @Nullable
    public Object handler;

    @NonNull
    public final com.google.android.material.card.MaterialCardView chooseCard;

    @NonNull
    public final AppCompatImageView flagImage;

    @NonNull
    public final View tapArea;

    @NonNull
    public final MaterialButton verifyButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton removeButton;

    @NonNull
    public final MaterialButton editSaveButton;

    @NonNull
    public final MaterialButton selectButton;

    @NonNull
    public final MaterialButton unbindButton;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public ItemMobileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.phoneInput = (AppCompatEditText) bindings[1];
        this.countryText = (AppCompatTextView) bindings[2];
        this.checkBox = (AppCompatCheckBox) bindings[3];
        this.messageText = (AppCompatTextView) bindings[4];
        this.maskedText = (AppCompatTextView) bindings[6];
        this.clearButton = (MaterialButton) bindings[7];
        this.chooseCard = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.flagImage = (AppCompatImageView) bindings[10];
        this.tapArea = (View) bindings[11];
        this.verifyButton = (MaterialButton) bindings[12];
        this.saveButton = (MaterialButton) bindings[13];
        this.removeButton = (MaterialButton) bindings[14];
        this.editSaveButton = (MaterialButton) bindings[15];
        this.selectButton = (MaterialButton) bindings[16];
        this.unbindButton = (MaterialButton) bindings[17];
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
        // The row sets its item and handler first; setting the view model marks them all for the next bind.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
        // The row's holder takes the clicks of its controls; only the linked sign-in mobile (as the list last marked it)
        // can be unlinked.
        View.OnClickListener listener = handler instanceof View.OnClickListener ? (View.OnClickListener) handler : null;
        View[] clickable = {checkBox, phoneInput, clearButton, verifyButton, saveButton, removeButton, editSaveButton,
                selectButton, unbindButton, tapArea, chooseCard};
        for (View view : clickable) {
            view.setOnClickListener(listener);
        }
        unbindButton.setVisibility(item != null && item.isLinked() && item.isSelected() ? View.VISIBLE : View.GONE);
        countryText.setText(item == null ? null : countryText.getContext().getString(R.string.account_profile_phone_symbol, item.getCountryCode()));
    }

    @NonNull
    public static ItemMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemMobileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mobile, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMobileBinding bind(@NonNull View view) {
        return (ItemMobileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mobile);
    }
}
