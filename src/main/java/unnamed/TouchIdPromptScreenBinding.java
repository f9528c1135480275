package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_touch_id_prompt_screen.
 */
public abstract class TouchIdPromptScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialButton enableButton;

    @NonNull
    public final MaterialButton disableButton;

    protected TouchIdPromptScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeIcon, MaterialButton enableButton, MaterialButton disableButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.enableButton = enableButton;
        this.disableButton = disableButton;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TouchIdPromptScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (TouchIdPromptScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_touch_id_prompt_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouchIdPromptScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchIdPromptScreenBinding bind(@NonNull View view) {
        return (TouchIdPromptScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_touch_id_prompt_screen);
    }
}
