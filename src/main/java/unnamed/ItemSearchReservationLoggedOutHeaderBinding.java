/*
 * Data-binding class for the item_search_reservation_logged_out_header layout, holding its two
 * text views. Every bind and inflate overload ends in one of the deprecated component variants.
 * Each of those passes this layout id and a component to ViewDataBinding and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemSearchReservationLoggedOutHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Receives the root view and the two text views from the concrete binding; the argument order
     * decides which view becomes primaryText and which becomes secondaryText.
     */
    public ItemSearchReservationLoggedOutHeaderBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public static ItemSearchReservationLoggedOutHeaderBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchReservationLoggedOutHeaderBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds a view that was already inflated; the cast assumes the view came from this layout
        // id.
        return (ItemSearchReservationLoggedOutHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.item_search_reservation_logged_out_header);
    }

    @NonNull
    public static ItemSearchReservationLoggedOutHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchReservationLoggedOutHeaderBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return (ItemSearchReservationLoggedOutHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_reservation_logged_out_header, null, false, obj);
    }

    @NonNull
    public static ItemSearchReservationLoggedOutHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchReservationLoggedOutHeaderBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With a parent, z decides whether the inflated root is also added to viewGroup; the
        // parent supplies layout parameters in either case.
        return (ItemSearchReservationLoggedOutHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_reservation_logged_out_header, viewGroup, z, obj);
    }
}
