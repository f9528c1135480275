/*
 * Abstract data binding for the item_hotel_detail_room_type_rv layout. It holds a RecyclerView
 * plus sixteen text, image, layout and plain views from the same tree. The static factories
 * inflate or bind that layout through ViewDataBinding, with either the default binding component
 * or one the caller supplies, and cast the result to this type, so the layout's generated binding
 * must extend this class. The constructor fills the view fields: the RecyclerView arrives as an
 * argument, and the rest come from id lookups on the root.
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

public abstract class ItemHotelDetailRoomTypeRvBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

        @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomMore;

    @NonNull
    public final android.view.View itemHotelDetailSeparator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomQuickBook;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomQuickBookTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateTitleCicRate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemHotelDetailRoomRateBook;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRatePrice;

    @NonNull
    public final android.view.View itemHotelDetailRoomRateTax;

    @NonNull
    public final android.widget.LinearLayout itemHotelDetailRoomRatePointGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateConsent;

    @NonNull
    public final android.view.View itemHotelDetailRoomRatePreAuth;

    @NonNull
    public final android.view.View itemHotelDetailRoomRateOsi;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateDiffPrice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemHotelDetailRoomRateMemberPrice;

/**
 * obj and i go straight to the ViewDataBinding constructor; recyclerView2 is stored as given, with
 * no lookup.
 */
public ItemHotelDetailRoomTypeRvBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        // Views that callers look up by id
        this.itemHotelDetailRoomMore = view.findViewById(R.id.itemHotelDetailRoomMore);
        // findViewById searches view and its descendants and yields null when none has the id. Its
        // generic result is cast to each field's declared type, so a view of another class throws
        // ClassCastException here.
        this.itemHotelDetailSeparator = view.findViewById(R.id.itemHotelDetailSeparator);
        this.itemHotelDetailRoomQuickBook = view.findViewById(R.id.itemHotelDetailRoomQuickBook);
        this.itemHotelDetailRoomQuickBookTitle = view.findViewById(R.id.itemHotelDetailRoomQuickBookTitle);
        this.itemHotelDetailRoomRateTitle = view.findViewById(R.id.itemHotelDetailRoomRateTitle);
        this.itemHotelDetailRoomRateTitleCicRate = view.findViewById(R.id.itemHotelDetailRoomRateTitleCicRate);
        this.itemHotelDetailRoomRateBook = view.findViewById(R.id.itemHotelDetailRoomRateBook);
        this.itemHotelDetailRoomRateDesc = view.findViewById(R.id.itemHotelDetailRoomRateDesc);
        this.itemHotelDetailRoomRatePrice = view.findViewById(R.id.itemHotelDetailRoomRatePrice);
        this.itemHotelDetailRoomRateTax = view.findViewById(R.id.itemHotelDetailRoomRateTax);
        this.itemHotelDetailRoomRatePointGroup = view.findViewById(R.id.itemHotelDetailRoomRatePointGroup);
        this.itemHotelDetailRoomRateConsent = view.findViewById(R.id.itemHotelDetailRoomRateConsent);
        this.itemHotelDetailRoomRatePreAuth = view.findViewById(R.id.itemHotelDetailRoomRatePreAuth);
        this.itemHotelDetailRoomRateOsi = view.findViewById(R.id.itemHotelDetailRoomRateOsi);
        this.itemHotelDetailRoomRateDiffPrice = view.findViewById(R.id.itemHotelDetailRoomRateDiffPrice);
        this.itemHotelDetailRoomRateMemberPrice = view.findViewById(R.id.itemHotelDetailRoomRateMemberPrice);
    }

    public static ItemHotelDetailRoomTypeRvBinding bindView(@NonNull View view) {
        // Uses the process-wide default component held by DataBindingUtil.
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotelDetailRoomTypeRvBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // The layout id ties the bind to this layout; the cast fails if the binding created for
        // the view is of another class.
        return (ItemHotelDetailRoomTypeRvBinding) ViewDataBinding.bind(obj, view, R.layout.item_hotel_detail_room_type_rv);
    }

    @NonNull
    public static ItemHotelDetailRoomTypeRvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflateWithoutGroup(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotelDetailRoomTypeRvBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotelDetailRoomTypeRvBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the inflated root is attached to viewGroup.
        return (ItemHotelDetailRoomTypeRvBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hotel_detail_room_type_rv, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemHotelDetailRoomTypeRvBinding inflateWithoutGroup(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemHotelDetailRoomTypeRvBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hotel_detail_room_type_rv, null, false, obj);
    }
}
