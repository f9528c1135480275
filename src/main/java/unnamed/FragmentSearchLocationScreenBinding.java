/*
 * Data-binding class for the fragment_search_location_screen layout, holding typed references to
 * its views and a bindable SearchLocationScreenViewModel. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They
 * fill in the default binding component, or a null detached parent, where a caller leaves them
 * out. A concrete subclass builds the instance through the constructor, which takes fourteen views
 * as arguments and finds seven more by id under the root view. setViewModel is left abstract, so
 * how a new model reaches the views is up to the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentSearchLocationScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ComposeView bottomCompose;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ComposeView topCompose;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public static FragmentSearchLocationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Current view model, read back by getViewModel; it stays null until one is assigned.
     */
    @Bindable
    public SearchLocationScreenViewModel viewModel;

    @Deprecated
    @NonNull
    public static FragmentSearchLocationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToParent false, so the inflated root is left detached
        // and the caller must add it to a hierarchy.
        return inflate(inflater, null, false, component);
    }

    public abstract void setViewModel(@Nullable SearchLocationScreenViewModel viewModel);

    @Deprecated
    @NonNull
    public static FragmentSearchLocationScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the layout id and returns its binding, and the cast relies on
        // that binding being a subtype of this class.
        return (FragmentSearchLocationScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_location_screen, viewGroup, attachToParent, dataBindingComponent);
    }

    @Nullable
    public SearchLocationScreenViewModel getViewModel() {
        return this.viewModel;
    }

        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView empty;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView searchText;

    @NonNull
    public final android.view.View suggestionSpace;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recentList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestionList;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

public FragmentSearchLocationScreenBinding(Object dataBindingComponent, View view, int i, ConstraintLayout rootLayout, AppBarLayout appBar, ComposeView topCompose, AppCompatImageView backButton, ConstraintLayout searchLayout, ConstraintLayout contentLayout, LoadingView loadingView, View divider, AppCompatTextView titleText, AppCompatEditText searchInput, View bottomDivider, FrameLayout frame, ComposeView bottomCompose, AppCompatImageView clearButton) {
        // The integer argument is forwarded to ViewDataBinding unchanged.
        super(dataBindingComponent, view, i);
        // Views are assigned by parameter position, so swapping two same-typed arguments, such as
        // the three ConstraintLayouts, would bind the wrong views without any error.
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.topCompose = topCompose;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.divider = divider;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.bottomDivider = bottomDivider;
        this.frame = frame;
        this.bottomCompose = bottomCompose;
        this.clearButton = clearButton;
        // Views that callers look up by id
        this.empty = view.findViewById(R.id.empty);
        // findViewById searches the root view and all its descendants, so these views can sit at
        // any depth in the layout.
        this.searchText = view.findViewById(R.id.searchText);
        this.suggestionSpace = view.findViewById(R.id.suggestionSpace);
        this.recentList = view.findViewById(R.id.recentList);
        this.suggestionList = view.findViewById(R.id.suggestionList);
        this.viewPager = view.findViewById(R.id.viewPager);
        this.tabLayout = view.findViewById(R.id.tabLayout);
    }

    @NonNull
    public static FragmentSearchLocationScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut that inflates without a parent through the component overload, using the
        // default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchLocationScreenBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchLocationScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding from the existing view tree for this layout id instead of inflating
        // it anew.
        return (FragmentSearchLocationScreenBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_location_screen);
    }
}
