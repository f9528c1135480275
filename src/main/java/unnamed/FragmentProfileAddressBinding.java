package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_profile_address.
 */
public abstract class FragmentProfileAddressBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ScrollView scroller;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppBarLayout toolBar;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final MaterialButton retryButton;

    protected FragmentProfileAddressBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, ConstraintLayout appBarContainer, AppCompatImageView backButton, LinearLayout containerLayout, LinearLayout contentLayout, LoadingView loadingView, ScrollView scroller, AppCompatTextView title, AppBarLayout toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.scroller = scroller;
        this.title = title;
        this.toolBar = toolBar;
        this.addressContainer = root.findViewById(R.id.addressContainer);
        this.retryButton = root.findViewById(R.id.retryButton);
    }

    @Nullable
    protected ProfileAddressScreenViewModel viewModel;

    public abstract void setViewModel(@Nullable ProfileAddressScreenViewModel viewModel);

    @Nullable
    public ProfileAddressScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentProfileAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_address, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileAddressBinding bind(@NonNull View view) {
        return (FragmentProfileAddressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_address);
    }
}
