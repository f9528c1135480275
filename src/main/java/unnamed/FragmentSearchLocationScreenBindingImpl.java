package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_search_location_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentSearchLocationScreenBindingImpl extends FragmentSearchLocationScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.topCompose, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.searchInput, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
        sViewsWithIds.put(R.id.frame, 12);
        sViewsWithIds.put(R.id.bottomCompose, 13);
        sViewsWithIds.put(R.id.clearButton, 14);
    }

    private long mDirtyFlags = -1;

    public FragmentSearchLocationScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSearchLocationScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (AppBarLayout) bindings[2], (ComposeView) bindings[3], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (LoadingView) bindings[7], (View) bindings[8], (AppCompatTextView) bindings[9], (AppCompatEditText) bindings[10], (View) bindings[11], (FrameLayout) bindings[12], (ComposeView) bindings[13], (AppCompatImageView) bindings[14]);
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
            setViewModel((SearchLocationScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchLocationScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The base class's field: Kotlin callers assign it directly (binding.viewModel = ...).
        SearchLocationScreenViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // android:onTextChanged, onEditorAction (search), onFocusChange and the back / clear buttons' onClick.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, viewModel::onTextChanged, null, null);
            this.searchInput.setOnEditorActionListener((v, actionId, event) -> {
                viewModel.submitSearch();
                return true;
            });
            this.searchInput.setOnFocusChangeListener((v, hasFocus) -> viewModel.onFocusChanged(hasFocus));
            this.backButton.setOnClickListener(v -> viewModel.onClose());
            this.clearButton.setOnClickListener(v -> viewModel.clearSearch());
        }
    }
}
