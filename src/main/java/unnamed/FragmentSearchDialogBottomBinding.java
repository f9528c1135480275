/*
 * Binds the fragment_search_dialog_bottom layout and exposes its ComposeView and FrameLayout as
 * final fields. Each static factory either inflates that layout or binds a view that already
 * exists. The overloads without a component argument forward to the deprecated ones and supply
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object those factories
 * return and cast is an instance of a concrete subclass.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

public abstract class FragmentSearchDialogBottomBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    
    @NonNull
    public final android.widget.FrameLayout container;
    
    /**
     * Passes the binding component, root view and local field count to the superclass, then stores
     * the two views exactly as given. This constructor looks nothing up by id.
     */
    public FragmentSearchDialogBottomBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView, android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.container = container;
    }
    
    @NonNull
    public static FragmentSearchDialogBottomBinding inflate(@NonNull
    android.view.LayoutInflater inflater, @Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. If root is null, LayoutInflater has no parent to
        // attach to, and attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSearchDialogBottomBinding inflate(@NonNull
    android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the new view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentSearchDialogBottomBinding bind(@NonNull
    android.view.View view) {
        // Attaches to a view that is already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentSearchDialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding produced for this layout id is of this class.
        return (FragmentSearchDialogBottomBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_search_dialog_bottom);
    }
    
    @Deprecated
    @NonNull
    public static FragmentSearchDialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentSearchDialogBottomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_search_dialog_bottom, root, attachToRoot, component);
    }
    
    @Deprecated
    @NonNull
    public static FragmentSearchDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the caller must add the returned root view to a parent
        // itself.
        return (FragmentSearchDialogBottomBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_search_dialog_bottom, null, false, component);
    }
}
