package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Binding for two_fa_verification: finds its views by id.
 */
public class TwoFaVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.descriptionText, 1);
        sViewsWithIds.put(R.id.vm, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.codeInput, 5);
        sViewsWithIds.put(R.id.resendButton, 6);
        sViewsWithIds.put(R.id.countdownText, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
    }

    @NonNull
    public final AppCompatTextView descriptionText;

    @Nullable
    public cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel vm;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LoadingView loadingView;

    /** The code the member types; it goes to vm.code. */
    @NonNull
    public final AppCompatEditText codeInput;

    /** Asks for a code (vm.submitCode); enabled while no countdown runs. */
    @NonNull
    public final MaterialButton resendButton;

    @NonNull
    public final AppCompatTextView countdownText;

    /** Hands the code back (vm.confirmCode); enabled once six digits are typed. */
    @NonNull
    public final MaterialButton submitButton;

    private long mDirtyFlags = -1;

    public TwoFaVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TwoFaVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.descriptionText = (AppCompatTextView) bindings[1];
        this.titleText = (AppCompatTextView) bindings[3];
        this.loadingView = (LoadingView) bindings[4];
        this.codeInput = (AppCompatEditText) bindings[5];
        this.resendButton = (MaterialButton) bindings[6];
        this.countdownText = (AppCompatTextView) bindings[7];
        this.submitButton = (MaterialButton) bindings[8];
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
        return false;
    }

    /** The countdown (field 0) and codeComplete (field 1) LiveData changed: bind again. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel boundVm;

    private TextWatcher codeWatcher;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel viewModel = vm;
        if (viewModel == null) {
            return;
        }
        if (boundVm != viewModel) {
            boundVm = viewModel;
            resendButton.setOnClickListener(v -> viewModel.submitCode());
            submitButton.setOnClickListener(v -> viewModel.confirmCode());
            if (codeWatcher != null) {
                codeInput.removeTextChangedListener(codeWatcher);
            }
            codeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.getCode().setValue(s.toString());
                }
            };
            codeInput.addTextChangedListener(codeWatcher);
        }
        updateLiveDataRegistration(0, viewModel.getCountdown());
        updateLiveDataRegistration(1, viewModel.getCodeComplete());
        int seconds = safeUnbox(viewModel.getCountdown().getValue());
        // A code can be asked for again once the countdown has run out.
        resendButton.setEnabled(seconds == 0);
        countdownText.setText(seconds > 0 ? getRoot().getContext().getString(R.string.hh_request_verification_code_t1_0, seconds) : "");
        submitButton.setEnabled(safeUnbox(viewModel.getCodeComplete().getValue()));
    }

    @NonNull
    public static TwoFaVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.two_fa_verification, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TwoFaVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoFaVerificationBinding bind(@NonNull View view) {
        return new TwoFaVerificationBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
