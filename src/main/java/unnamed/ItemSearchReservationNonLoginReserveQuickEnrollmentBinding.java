/*
 * Data binding class for the layout item_search_reservation_non_login_reserve_quickenrollment,
 * holding typed non-null references to its views and two bindable variables, a QuickEnrollHolder
 * and a FormData. A subclass passes the views it found to the constructor and implements the two
 * abstract setters. Every static bind and inflate method ends in ViewDataBinding.bind or
 * inflateInternal with this layout's resource id, differing only in whether the caller supplies
 * the binding component or DataBindingUtil's default component is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder;
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder.FormData;
import cn.syvizo.android.hhonors.login.SafeFocusEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemSearchReservationNonLoginReserveQuickEnrollmentBinding extends ViewDataBinding {

    /**
     * View fields are final and set exactly once, in the constructor, so they keep pointing at the
     * views of the layout this binding was created for.
     */
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final AppCompatImageView chevronImage;

    @NonNull
    public final AppCompatImageView clearImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatImageView expandImage;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final AppCompatImageView infoImage;

    /**
     * First of three SafeFocusEditText inputs; secondInputField and thirdInputField are filled the
     * same way by the constructor.
     */
    @NonNull
    public final SafeFocusEditText inputField;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * A ConstraintLayout Group changes the visibility of every view it references at once, so
     * showing or hiding this field, or optionsGroup2, affects a set of views rather than one.
     */
    @NonNull
    public final Group optionsGroup;

    @NonNull
    public final Group optionsGroup2;

    @NonNull
    public final AppCompatImageView primaryIcon;

    @NonNull
    public final CardView promoCard;

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final SafeFocusEditText secondInputField;

    @NonNull
    public final AppCompatImageView secondaryIcon;

    /**
     * Public bindable variable returned by getSearchData; the class itself never assigns it, since
     * setSearchData is abstract.
     */
    @Bindable
    public QuickEnrollHolder searchData;

    /**
     * Public bindable variable returned by getSearchOption; like searchData, its setter is left to
     * the subclass.
     */
    @Bindable
    public FormData searchOption;

    /**
     * Space views take up room in the layout without drawing anything, so spacerBottom and
     * spacerTop only shape the spacing.
     */
    @NonNull
    public final Space spacerBottom;

    @NonNull
    public final Space spacerTop;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final AppCompatCheckBox termsCheckBox;

    @NonNull
    public final AppCompatCheckBox thirdCheckBox;

    @NonNull
    public final SafeFocusEditText thirdInputField;

    @NonNull
    public final AppCompatImageView trailingImage;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The int i is handed to ViewDataBinding as its local field count. Fields are filled by
     * parameter position, and the numeric suffixes of the parameter names do not follow field
     * order: footerText takes appCompatTextView6, errorText appCompatTextView7, trailingImage
     * appCompatImageView8 and clearImage appCompatImageView9.
     */
    public ItemSearchReservationNonLoginReserveQuickEnrollmentBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, SafeFocusEditText safeFocusEditText, AppCompatCheckBox appCompatCheckBox, CardView cardView, Group group, FrameLayout frameLayout, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView3, LinearLayout linearLayout, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView4, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView5, SafeFocusEditText safeFocusEditText2, AppCompatImageView appCompatImageView8, AppCompatTextView appCompatTextView6, AppCompatCheckBox appCompatCheckBox2, AppCompatImageView appCompatImageView9, AppCompatTextView appCompatTextView7, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView10, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, CardView cardView2, Space space, ConstraintLayout constraintLayout3, CardView cardView3, Space space2, AppCompatImageView appCompatImageView11, Group group2, LinearLayout linearLayout3, SafeFocusEditText safeFocusEditText3, AppCompatCheckBox appCompatCheckBox3, AppCompatTextView appCompatTextView8) {
        super(obj, view, i);
        this.headerText = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.inputField = safeFocusEditText;
        this.rememberCheckBox = appCompatCheckBox;
        this.cardContainer = cardView;
        this.optionsGroup = group;
        this.frameContainer = frameLayout;
        this.subtitleText = appCompatTextView2;
        this.arrowImage = appCompatImageView2;
        this.closeImage = appCompatImageView3;
        this.buttonBar = linearLayoutCompat;
        this.primaryIcon = appCompatImageView4;
        this.secondaryIcon = appCompatImageView5;
        this.labelText = appCompatTextView3;
        this.detailLayout = linearLayout;
        this.chevronImage = appCompatImageView6;
        this.valueText = appCompatTextView4;
        this.infoImage = appCompatImageView7;
        this.hintText = appCompatTextView5;
        this.secondInputField = safeFocusEditText2;
        this.clearImage = appCompatImageView9;
        this.errorText = appCompatTextView7;
        this.termsCheckBox = appCompatCheckBox2;
        this.expandImage = appCompatImageView10;
        this.footerText = appCompatTextView6;
        this.contentLayout = constraintLayout;
        this.badgeImage = appCompatImageView11;
        this.rowLayout = linearLayout2;
        this.bottomLayout = constraintLayout2;
        this.promoCard = cardView2;
        this.spacerTop = space;
        this.summaryLayout = constraintLayout3;
        this.infoCard = cardView3;
        this.spacerBottom = space2;
        this.trailingImage = appCompatImageView8;
        this.optionsGroup2 = group2;
        this.extraLayout = linearLayout3;
        this.thirdInputField = safeFocusEditText3;
        this.thirdCheckBox = appCompatCheckBox3;
        this.actionText = appCompatTextView8;
    }

    /**
     * Binds a view that is already inflated, using DataBindingUtil's default component; the result
     * of ViewDataBinding.bind is cast to this type.
     */
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Protected nullable copies of the two variables; the getters below read searchData and
     * searchOption, not these fields.
     */
    @Nullable
    protected QuickEnrollHolder mSearchData;

    @Nullable
    protected FormData mSearchOption;

    /**
     * Subclasses decide how a new holder is stored and which views are refreshed.
     */
    public abstract void setSearchData(@Nullable QuickEnrollHolder quickEnrollHolder);

    public abstract void setSearchOption(@Nullable FormData formData);

    @Nullable
    public QuickEnrollHolder getSearchData() {
        return this.searchData;
    }

    @Nullable
    public FormData getSearchOption() {
        return this.searchOption;
    }

    @Deprecated
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemSearchReservationNonLoginReserveQuickEnrollmentBinding) ViewDataBinding.bind(obj, view, R.layout.item_search_reservation_non_login_reserve_quickenrollment);
    }

    @NonNull
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemSearchReservationNonLoginReserveQuickEnrollmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_reservation_non_login_reserve_quickenrollment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemSearchReservationNonLoginReserveQuickEnrollmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemSearchReservationNonLoginReserveQuickEnrollmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_reservation_non_login_reserve_quickenrollment, null, false, obj);
    }
}
