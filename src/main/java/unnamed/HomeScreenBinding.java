package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.CoreTabLayout;
import cn.syvizo.android.hhonors.home.HomeScreenViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_home_screen.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView greeting;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView login;

    @NonNull
    public final LinearLayoutCompat posIndicators;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton search;

    @NonNull
    public final CoreTabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager2;

    @NonNull
    public final LinearLayout tabIndicators;

    @NonNull
    public final ConstraintLayout tabsContainer;

    protected HomeScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView greeting, Guideline guideline, AppCompatTextView login, LinearLayoutCompat posIndicators, ConstraintLayout rootLayout, MaterialButton search, CoreTabLayout tabs, ViewPager2 viewpager2) {
        super(bindingComponent, root, localFieldCount);
        this.greeting = greeting;
        this.guideline = guideline;
        this.login = login;
        this.posIndicators = posIndicators;
        this.rootLayout = rootLayout;
        this.search = search;
        this.tabs = tabs;
        this.viewpager2 = viewpager2;
        this.tabIndicators = root.findViewById(R.id.tabIndicators);
        this.tabsContainer = root.findViewById(R.id.tabsContainer);
    }

    @Nullable
    protected HomeScreenViewModel viewModel;

    public abstract void setViewModel(@Nullable HomeScreenViewModel viewModel);

    @Nullable
    public HomeScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (HomeScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View view) {
        return (HomeScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_screen);
    }
}
