/*
 * Binds the fragment_mobile_screen layout. Ten views arrive as constructor arguments and are kept
 * in final fields, while recycler and add are found by id on the root view during construction. A
 * MobileScreenViewModel sits in the bindable mViewModel field. setViewModel is left abstract, and
 * getViewModel reads that field. Static inflate and bind overloads create the binding, with the
 * ones lacking a component forwarding to deprecated overloads that take
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel;

public abstract class MobileScreenFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    
    @NonNull
    public final LoadingView loadingView;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    
    /**
     * Starts as null because the constructor never assigns it. It is public and not final, so any
     * holder of the binding can change it.
     */
    @androidx.databinding.Bindable
    public MobileScreenViewModel mViewModel;
    
        /**
         * A second RecyclerView field, separate from recyclerView. It comes from the R.id.recycler
         * lookup, not from a constructor argument.
         */
        @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Typed as a plain View, so callers that need a specific widget must cast it.
     */
    @NonNull
    public final android.view.View add;

/**
 * _root must not be null. Besides going to super, it is dereferenced for the two findViewById
 * lookups below.
 */
public MobileScreenFragmentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, AppCompatButton submitButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatImageView imageView, LoadingView loadingView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView scrollView, View divider, androidx.appcompat.widget.AppCompatTextView titleText, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
        this.appBar = appBar;
        this.subtitleText = subtitleText;
        // Views that callers look up by id
        this.recycler = _root.findViewById(R.id.recycler);
        this.add = _root.findViewById(R.id.add);
    }
    
    /**
     * Abstract, so how the model reaches the views and whether mViewModel is written depends on
     * the concrete subclass.
     */
    public abstract void setViewModel(@Nullable
    MobileScreenViewModel viewModel);
    
    @Nullable
    public MobileScreenViewModel getViewModel() {
        return mViewModel;
    }
    
    @NonNull
    public static MobileScreenFragmentBinding inflate(@NonNull
    android.view.LayoutInflater inflater, @Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. A null root leaves LayoutInflater no parent, and
        // attachToRoot then has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MobileScreenFragmentBinding inflate(@NonNull
    android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static MobileScreenFragmentBinding bind(@NonNull
    android.view.View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static MobileScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding produced for fragment_mobile_screen is of this
        // class.
        return (MobileScreenFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mobile_screen);
    }
    
    @Deprecated
    @NonNull
    public static MobileScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_mobile_screen under root. recycler and add are then looked up inside
        // the inflated root.
        return (MobileScreenFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_screen,
                root, attachToRoot, component);
    }
    
    @Deprecated
    @NonNull
    public static MobileScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the caller must add the returned root view to a parent
        // itself.
        return (MobileScreenFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_screen,
                null, false, component);
    }
}
