package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.custom.SingleDigitTextView;
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_twofa_verification_screen: finds its views by id and holds the variables that the code sets.
 */
public class FragmentTwofaVerificationScreenBindingImpl extends FragmentTwofaVerificationScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.logoImage, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.digit1, 6);
        sViewsWithIds.put(R.id.digit2, 7);
        sViewsWithIds.put(R.id.digit3, 8);
        sViewsWithIds.put(R.id.digit4, 9);
        sViewsWithIds.put(R.id.digit5, 10);
        sViewsWithIds.put(R.id.digit6, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
        sViewsWithIds.put(R.id.helpText, 13);
        sViewsWithIds.put(R.id.codeInput, 14);
        sViewsWithIds.put(R.id.loadingView, 15);
        sViewsWithIds.put(R.id.messageText, 16);
        sViewsWithIds.put(R.id.resendText, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.footerText, 19);
        sViewsWithIds.put(R.id.timerText, 20);
        sViewsWithIds.put(R.id.iconImage, 21);
    }

    private long mDirtyFlags = -1;

    public FragmentTwofaVerificationScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentTwofaVerificationScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (AppBarLayout) bindings[2], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5], (SingleDigitTextView) bindings[6], (SingleDigitTextView) bindings[7], (SingleDigitTextView) bindings[8], (SingleDigitTextView) bindings[9], (SingleDigitTextView) bindings[10], (SingleDigitTextView) bindings[11], (MaterialButton) bindings[12], (AppCompatTextView) bindings[13], (AppCompatEditText) bindings[14], (LoadingView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (NestedScrollView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (AppCompatImageView) bindings[21]);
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
            setViewModel((TwoFaVerificationScreenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TwoFaVerificationScreenViewModel viewModel) {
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
    }
}
