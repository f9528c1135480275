package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

/**
 * Binding for fragment_share_image_screen.
 */
public abstract class ActivityShareImageScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView hotelState2Title;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView hotelState3Title;

    @NonNull
    public final AppCompatTextView qrTitle;

    @NonNull
    public final AppCompatTextView hotelPriceTitle;

    @NonNull
    public final AppCompatTextView hotelPriceLabelTitle;

    protected ActivityShareImageScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView hotelState2Title, LoadingView loadingView, AppCompatTextView hotelState3Title, AppCompatTextView qrTitle, AppCompatTextView hotelPriceTitle, AppCompatTextView hotelPriceLabelTitle) {
        super(bindingComponent, root, localFieldCount);
        this.hotelState2Title = hotelState2Title;
        this.loadingView = loadingView;
        this.hotelState3Title = hotelState3Title;
        this.qrTitle = qrTitle;
        this.hotelPriceTitle = hotelPriceTitle;
        this.hotelPriceLabelTitle = hotelPriceLabelTitle;
    }

    @Nullable
    protected Object mViewModel;

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityShareImageScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityShareImageScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_image_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareImageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareImageScreenBinding bind(@NonNull View view) {
        return (ActivityShareImageScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_share_image_screen);
    }
}
