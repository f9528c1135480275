/*
 * Data-binding class for the item_search_reservation_non_login_guarantee layout. It holds typed
 * references to a card view, two radio buttons, a radio group, a text view and a constraint layout
 * found in that layout, and it offers static bind and inflate entry points. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload
 * that takes one. Those overloads end in ViewDataBinding.bind or inflateInternal with this
 * layout's id. The class is abstract, so callers get an instance from those calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemSearchReservationNonLoginGuaranteeBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatRadioButton radioButton1;
    @NonNull
    public final AppCompatRadioButton radioButton2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Stores the views supplied by the binding machinery; the component, root and _localFieldCount
     * go to ViewDataBinding.
     */
    public ItemSearchReservationNonLoginGuaranteeBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, CardView cardView, AppCompatRadioButton radioButton1, AppCompatRadioButton radioButton2, RadioGroup radioGroup,AppCompatTextView textView, ConstraintLayout constraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
    }

    public static ItemSearchReservationNonLoginGuaranteeBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchReservationNonLoginGuaranteeBinding bind(@NonNull View view,
                                                                     @Nullable Object component) {
        // The cast assumes that the binding produced for this layout id is of this type.
        return (ItemSearchReservationNonLoginGuaranteeBinding) bind(component, view, R.layout.item_search_reservation_non_login_guarantee);
    }

    @NonNull
    public static ItemSearchReservationNonLoginGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchReservationNonLoginGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchReservationNonLoginGuaranteeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With a null root the view is never attached, whatever attachToRoot says; a non-null root
        // also supplies the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_non_login_guarantee, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSearchReservationNonLoginGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_non_login_guarantee, null, false, component);
    }
}
