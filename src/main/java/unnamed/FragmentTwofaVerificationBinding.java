package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel;

/**
 * Holds the views of fragment_twofa_verification that the code uses.
 */
public final class FragmentTwofaVerificationBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView info;

    @Nullable
    protected TwoFaVerificationScreenViewModel mViewModel;

    private FragmentTwofaVerificationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView info) {
        super(DataBindingUtil.getDefaultComponent(), rootView, 0);
        this.rootView = rootView;
        this.info = info;
    }

    public void setViewModel(@Nullable TwoFaVerificationScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public TwoFaVerificationScreenViewModel getViewModel() {
        return mViewModel;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentTwofaVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwofaVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_twofa_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwofaVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.info;
            AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            return new FragmentTwofaVerificationBinding((LinearLayout) rootView, info);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
