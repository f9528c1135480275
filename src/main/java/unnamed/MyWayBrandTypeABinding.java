package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds all {@link View}s, which allow access to all the {@link View} objects with IDs, in the root {@link View}.
 */
public abstract class MyWayBrandTypeABinding extends ViewDataBinding {

    /**
     * The three view fields are assigned once in the constructor and never change afterwards.
     */
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView description;

    /**
     * Held for the layout's expressions. Only the concrete subclass's setModel decides how a new
     * value reaches the views.
     */
    @Bindable
    public BenefitViewHolder model;

    /**
     * The base constructor gets the root and local field count first. The view fields are set
     * after it returns.
     */
    public MyWayBrandTypeABinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image,
            AppCompatTextView name, AppCompatTextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.description = description;
    }

    /**
     * Accepts null. Each concrete binding supplies its own handling of the new model.
     */
    public abstract void setModel(@Nullable BenefitViewHolder model);

    /**
     * Returns the field as last stored, which may be null before any model is set.
     */
    @Nullable
    public BenefitViewHolder getModel() {
        return model;
    }

    /**
     * Binds the {@link View} hierarchy under {@code root} using the default binding component.
     *
     * @param root The root {@link View} of the {@code item_my_way_brand_type_a} layout.
     *
     * @return The layout binding for the {@link View} hierarchy.
     */
    public static MyWayBrandTypeABinding bind(@NonNull View root) {
        // Same as the two-argument form with the process-wide default binding component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the {@link View} hierarchy under {@code root}.
     *
     * @param root The root {@link View} of the {@code item_my_way_brand_type_a} layout.
     * @param bindingComponent The binding component used for this layout.
     *
     * @return The layout binding for the {@link View} hierarchy.
     */
    @Deprecated
    public static MyWayBrandTypeABinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast holds only when root came from item_my_way_brand_type_a, the layout ID passed
        // here.
        return (MyWayBrandTypeABinding)bind(bindingComponent, root, R.layout.item_my_way_brand_type_a);
    }

    /**
     * Inflates the {@code item_my_way_brand_type_a} layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     *
     * @return The layout binding containing references to the inflated {@link View}s.
     */
    @NonNull
    public static MyWayBrandTypeABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code item_my_way_brand_type_a} layout without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The binding component used for this layout.
     *
     * @return The layout binding containing references to the inflated {@link View}s.
     */
    @Deprecated
    @NonNull
    public static MyWayBrandTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns a detached root; the caller must add it to a
        // hierarchy itself.
        return (MyWayBrandTypeABinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_a, null, false, bindingComponent);
    }

    /**
     * Inflates the {@code item_my_way_brand_type_a} layout using the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root      The parent {@link ViewGroup}, may be {@code null}.
     * @param attachToRoot Whether binding inflated {@link View} hierarchy should be attached to the root parent {@link View}.
     *
     * @return The layout binding containing references to the inflated {@link View}s.
     */
    @NonNull
    public static MyWayBrandTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the {@code item_my_way_brand_type_a} layout.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root      The parent {@link ViewGroup}, may be {@code null}.
     * @param attachToRoot Whether binding inflated {@link View} hierarchy should be attached to the root parent {@link View}.
     * @param bindingComponent The binding component used for this layout.
     *
     * @return The layout binding containing references to the inflated {@link View}s.
     */
    @NonNull
    @Deprecated
    public static MyWayBrandTypeABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated hierarchy is added to root
        // before this returns.
        return (MyWayBrandTypeABinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_way_brand_type_a, root,
            attachToRoot, bindingComponent);
    }

}
