package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_stay_page.
 */
public abstract class FragmentStayPageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final LinearLayout staysLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView allStaysText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout staysContent;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyBookButton;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorBookButton;

    protected FragmentStayPageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout loginLayout, TextView loginButton, LinearLayout staysLayout, TextView statusText, TextView allStaysText, SwipeRefreshLayout refreshLayout, LinearLayout staysContent, ViewPager2 viewPager, LinearLayout indicatorLayout, LinearLayout emptyLayout, TextView emptyBookButton, LinearLayout errorLayout, TextView errorBookButton) {
        super(bindingComponent, root, localFieldCount);
        this.loginLayout = loginLayout;
        this.loginButton = loginButton;
        this.staysLayout = staysLayout;
        this.statusText = statusText;
        this.allStaysText = allStaysText;
        this.refreshLayout = refreshLayout;
        this.staysContent = staysContent;
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.emptyLayout = emptyLayout;
        this.emptyBookButton = emptyBookButton;
        this.errorLayout = errorLayout;
        this.errorBookButton = errorBookButton;
    }

    @NonNull
    public static FragmentStayPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentStayPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_stay_page, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStayPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStayPageBinding bind(@NonNull View view) {
        return (FragmentStayPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stay_page);
    }
}
