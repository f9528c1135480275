package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.CountDownArcView;

/**
 * Binding for fragment_splash_screen.
 */
public abstract class FragmentSplashScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView adImage;

    @NonNull
    public final TextView skipButton;

    @NonNull
    public final CountDownArcView countdownView;

    protected FragmentSplashScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView adImage, TextView skipButton, CountDownArcView countdownView) {
        super(bindingComponent, root, localFieldCount);
        this.adImage = adImage;
        this.skipButton = skipButton;
        this.countdownView = countdownView;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentSplashScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashScreenBinding bind(@NonNull View view) {
        return (FragmentSplashScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_splash_screen);
    }
}
