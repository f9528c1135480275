/*
 * Data-binding class for the fragment_email_screen layout that holds nine view references. Its
 * static bind and inflate overloads all hand the layout id to ViewDataBinding and cast the result
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * so every path ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentEmailScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final NestedScrollView scrollView;
    
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * ViewDataBinding receives the component, root and local field count before any view is
     * stored; the parameters come in a different order from the fields (submitButton first, appBar
     * last), so arguments must follow this signature, not the field list.
     */
    public FragmentEmailScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, ConstraintLayout container, AppCompatImageView image, LoadingView loadingView, RecyclerView recyclerView, NestedScrollView scrollView, View divider, AppCompatTextView titleText, AppBarLayout appBar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.image = image;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
        this.appBar = appBar;
    }

    public static FragmentEmailScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout id is a FragmentEmailScreenBinding;
        // anything else throws ClassCastException.
        return (FragmentEmailScreenBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_email_screen);
    }

    @NonNull
    public static FragmentEmailScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument inflate with the default component, so the root is
        // inflated with no parent and not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // viewGroup may be null, and attachToParent decides whether the inflated root is added to
        // it.
        return (FragmentEmailScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_email_screen, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentEmailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the four-argument inflate with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the caller must add the returned root to a view
        // hierarchy itself.
        return (FragmentEmailScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_email_screen, null, false, bindingComponent);
    }
}
