package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_twofa_status_screen.
 */
public abstract class ActivityTwoFaStatusBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout statusContainer;

    protected ActivityTwoFaStatusBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, LinearLayout container, LinearLayout statusContainer) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.statusContainer = statusContainer;
    }

    @NonNull
    public static ActivityTwoFaStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityTwoFaStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_twofa_status_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTwoFaStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwoFaStatusBinding bind(@NonNull View view) {
        return (ActivityTwoFaStatusBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_twofa_status_screen);
    }
}
