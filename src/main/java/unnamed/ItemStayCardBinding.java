/*
 * Data-binding class for the item_stay_card layout that exposes its views as public fields. Twenty
 * views arrive as constructor arguments from the concrete binding. Fourteen more are looked up by
 * id under the root view after those are stored. Every static bind and inflate overload leads to
 * ViewDataBinding with this layout id and a data-binding component and casts the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemStayCardBinding extends ViewDataBinding {
    /**
     * The fields down to imageView are set only from constructor arguments, following the argument
     * order there rather than this declaration order.
     */
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView imageView;

        /**
         * The fields from here on are filled by findViewById on the root view, not by constructor
         * arguments, so each one relies on the layout containing a view with the matching R.id.
         */
        @NonNull
    public final androidx.appcompat.widget.AppCompatImageView degradedLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roomNumberText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView leaveTimeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lockStateText;

    @NonNull
    public final android.widget.LinearLayout singleDateLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nightsText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dayofWeeksText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nightsInfoText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView singleDateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardItemTitle1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstNightRate;

    /**
     * Declared as a plain View, so callers must cast it to reach any widget-specific methods.
     */
    @NonNull
    public final android.view.View cardItemValue1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView copyIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView hotelImageView;

/**
 * Argument order matters because the concrete binding passes views by position: titleText is
 * textView, imageView is the first ImageView, emptyText is the last TextView, and so on. Swapping
 * two arguments of the same type would bind the wrong views with no error.
 */
public ItemStayCardBinding(Object obj, View view, int i, TextView textView, TextView textView2, ImageView imageView, TextView textView3, LinearLayoutCompat linearLayoutCompat, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, ImageView imageView3, ImageView imageView4, TextView textView6, TextView textView7, TextView textView8, ImageView imageView5, LinearLayoutCompat linearLayoutCompat2, TextView textView9, RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView10) {
        // Hands the binding component, the root view and the count i to ViewDataBinding.
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.imageView = imageView;
        this.priceText = textView3;
        this.infoLayout = linearLayoutCompat;
        this.iconImage = imageView2;
        this.container = constraintLayout;
        this.labelText = textView4;
        this.detailText = textView5;
        this.arrowImage = imageView3;
        this.badgeImage = imageView4;
        this.nameText = textView6;
        this.dateText = textView7;
        this.countText = textView8;
        this.photoImage = imageView5;
        this.actionsLayout = linearLayoutCompat2;
        this.footerText = textView9;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.emptyText = textView10;
        // Views that callers look up by id
        this.degradedLogo = view.findViewById(R.id.degradedLogo);
        this.roomNumberText = view.findViewById(R.id.roomNumberText);
        this.leaveTimeText = view.findViewById(R.id.leaveTimeText);
        this.lockStateText = view.findViewById(R.id.lockStateText);
        this.singleDateLayout = view.findViewById(R.id.singleDateLayout);
        this.nightsText = view.findViewById(R.id.nightsText);
        this.dayofWeeksText = view.findViewById(R.id.dayofWeeksText);
        this.nightsInfoText = view.findViewById(R.id.nightsInfoText);
        this.singleDateText = view.findViewById(R.id.singleDateText);
        this.cardItemTitle1 = view.findViewById(R.id.cardItemTitle1);
        this.firstNightRate = view.findViewById(R.id.firstNightRate);
        // Looked up as a plain View, so a widget of any type with this id fits.
        this.cardItemValue1 = view.findViewById(R.id.cardItemValue1);
        this.copyIcon = view.findViewById(R.id.copyIcon);
        this.hotelImageView = view.findViewById(R.id.hotelImageView);
    }

    /**
     * Binds an existing view with the default component; the deprecated overload below does the
     * work.
     */
    public static ItemStayCardBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStayCardBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Both bind paths end here, passing the component, the view and this layout id to
        // ViewDataBinding and casting the result.
        return (ItemStayCardBinding) ViewDataBinding.bind(obj, view, R.layout.item_stay_card);
    }

    @NonNull
    public static ItemStayCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Single-argument inflate: no parent and no attaching.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStayCardBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and a false attach flag mean the root is returned detached and without
        // layout parameters from a container.
        return (ItemStayCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_stay_card, null, false, obj);
    }

    @NonNull
    public static ItemStayCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Parent-aware inflate with the default component; the overload below shows what z does.
        return inflateViewWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStayCardBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // viewGroup supplies layout parameters for the root, and when z is true the root is also
        // added to it.
        return (ItemStayCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_stay_card, viewGroup, z, obj);
    }
}
