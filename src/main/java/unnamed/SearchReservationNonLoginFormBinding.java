/*
 * Data binding class for the search_reservation_non_login_form layout that exposes its
 * RecyclerView. The bind and inflate entry points without a component argument pass
 * DataBindingUtil's default component to the deprecated variants. Those variants hand the layout
 * id to ViewDataBinding and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchReservationNonLoginFormBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The int is passed unchanged to ViewDataBinding's constructor along with the root view.
     */
    public SearchReservationNonLoginFormBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    public static SearchReservationNonLoginFormBinding bind(@NonNull View view) {
        return bindComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchReservationNonLoginFormBinding bindComponent(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component and may be null.
        return (SearchReservationNonLoginFormBinding) ViewDataBinding.bind(obj, view, R.layout.search_reservation_non_login_form);
    }

    @NonNull
    public static SearchReservationNonLoginFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchReservationNonLoginFormBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateAttachedComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchReservationNonLoginFormBinding inflateAttachedComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SearchReservationNonLoginFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_reservation_non_login_form, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SearchReservationNonLoginFormBinding inflateComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root is inflated detached from any view group.
        return (SearchReservationNonLoginFormBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_reservation_non_login_form, null, false, obj);
    }
}
