/*
 * Holds typed references to the views of the activity_hotel_info_screen layout, whose root must be
 * a ConstraintLayout. Callers either call inflate, which creates the view and hands it to bind, or
 * call bind directly on a view they already have. bind looks up 28 child views by ID and stops at
 * the first one it cannot find, so a binding is created only when every one of them is present.
 * The constructor then stores the references in final fields. getRoot and getRootLayout both
 * return the root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HotelInfoScreenBinding
implements ViewBinding {
    /**
     * Found under R.id.airports. Like every field here, it is assigned once in the constructor,
     * and bind never passes null for it.
     */
    @NonNull
    public final AppCompatTextView airports;
    @NonNull
    public final LinearLayoutCompat airportsWrapper;
    /**
     * The only RecyclerView in the binding, typed as such so callers can use RecyclerView methods
     * on it without a cast.
     */
    @NonNull
    public final RecyclerView amenities;
    @NonNull
    public final AppCompatTextView amenitiesLabel;
    @NonNull
    public final LinearLayoutCompat amenitiesWrapper;
    /**
     * bind fills this from R.id.appbar, written in lowercase, unlike the field. Renaming either
     * side must keep that ID in step with the layout.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout appBarContainer;
    /**
     * The only plain TextView here. bind casts to TextView, so any TextView subclass under this ID
     * is accepted.
     */
    @NonNull
    public final TextView backToRoomTypeList;
    /**
     * bind casts it to FrameLayout. A view of another type under this ID throws ClassCastException
     * in bind.
     */
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final AppCompatTextView descLabel;
    @NonNull
    public final LinearLayoutCompat descWrapper;
    @NonNull
    public final AppCompatTextView descToggle;
    @NonNull
    public final LinearLayoutCompat features;
    @NonNull
    public final AppCompatTextView featuresLabel;
    @NonNull
    public final LinearLayoutCompat featuresWrapper;
    @NonNull
    public final AppCompatTextView hotelName;
    /**
     * Typed as NestedScrollView, from R.id.scroller.
     */
    @NonNull
    public final NestedScrollView scroller;
    @NonNull
    public final AppCompatTextView subways;
    @NonNull
    public final LinearLayoutCompat subwaysWrapper;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView trainStations;
    @NonNull
    public final LinearLayoutCompat trainStationsWrapper;
    /**
     * The very view passed to bind, not a looked-up child. getRoot and getRootLayout return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat transportation;
    @NonNull
    public final AppCompatTextView transportationLabel;
    @NonNull
    public final LinearLayoutCompat transportationWrapper;
    /**
     * The only image view, bound from R.id.up.
     */
    @NonNull
    public final AppCompatImageView up;
    /**
     * The last view bind looks up.
     */
    @NonNull
    public final AppCompatTextView yearBuilt;

    /**
     * Takes the root first and then the children in bind's lookup order. Many parameters share a
     * type, so swapping two AppCompatTextView or LinearLayoutCompat arguments still compiles but
     * binds the wrong views. In this order, descToggle comes before descWrapper.
     */
    public HotelInfoScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView2, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ConstraintLayout constraintLayout2, @NonNull AppBarLayout appBarLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull AppCompatTextView appCompatTextView6, @NonNull LinearLayoutCompat linearLayoutCompat5, @NonNull AppCompatTextView appCompatTextView7, @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView appCompatTextView8, @NonNull LinearLayoutCompat linearLayoutCompat6, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10, @NonNull LinearLayoutCompat linearLayoutCompat7, @NonNull LinearLayoutCompat linearLayoutCompat8, @NonNull AppCompatTextView appCompatTextView11, @NonNull LinearLayoutCompat linearLayoutCompat9, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView12) {
        this.rootLayout = constraintLayout;
        this.airports = appCompatTextView;
        this.airportsWrapper = linearLayoutCompat;
        this.amenities = recyclerView;
        this.amenitiesLabel = appCompatTextView2;
        this.amenitiesWrapper = linearLayoutCompat2;
        this.appBarContainer = constraintLayout2;
        this.appBar = appBarLayout;
        this.backToRoomTypeList = textView;
        this.bottomLayout = frameLayout;
        this.desc = appCompatTextView3;
        this.descLabel = appCompatTextView4;
        this.descToggle = appCompatTextView5;
        this.descWrapper = linearLayoutCompat3;
        this.features = linearLayoutCompat4;
        this.featuresLabel = appCompatTextView6;
        this.featuresWrapper = linearLayoutCompat5;
        this.hotelName = appCompatTextView7;
        this.scroller = nestedScrollView;
        this.subways = appCompatTextView8;
        this.subwaysWrapper = linearLayoutCompat6;
        this.title = appCompatTextView9;
        this.trainStations = appCompatTextView10;
        this.trainStationsWrapper = linearLayoutCompat7;
        this.transportation = linearLayoutCompat8;
        this.transportationLabel = appCompatTextView11;
        this.transportationWrapper = linearLayoutCompat9;
        this.up = appCompatImageView;
        this.yearBuilt = appCompatTextView12;
    }

    /**
     * Each lookup casts its result to the field's type. A view of the wrong type under a correct
     * ID therefore throws ClassCastException, not the missing-view exception. A cast of null
     * succeeds, so absence is caught only by the null check that follows each lookup.
     */
    @NonNull
    public static HotelInfoScreenBinding bind(@NonNull View view) {
        // Declared outside the labelled block so that its last value is still readable in the
        // throw after the block.
        int id;
        // Any break skips the return and falls through to the throw. Only the path where all 28
        // lookups succeed returns normally.
        missing: {
            id = R.id.airports;
            AppCompatTextView airports = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (airports == null) break missing;
            id = R.id.airportsWrapper;
            LinearLayoutCompat airportsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (airportsWrapper == null) break missing;
            id = R.id.amenities;
            RecyclerView amenities = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (amenities == null) break missing;
            id = R.id.amenitiesLabel;
            AppCompatTextView amenitiesLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (amenitiesLabel == null) break missing;
            id = R.id.amenitiesWrapper;
            LinearLayoutCompat amenitiesWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (amenitiesWrapper == null) break missing;
            id = R.id.appBarContainer;
            ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (appBarContainer == null) break missing;
            // The ID is spelled appbar in lowercase, while the local variable and field are
            // appBar.
            id = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBar == null) break missing;
            id = R.id.backToRoomTypeList;
            TextView backToRoomTypeList = (TextView) ViewBindings.findChildViewById(view, id);
            if (backToRoomTypeList == null) break missing;
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) break missing;
            id = R.id.desc;
            AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (desc == null) break missing;
            id = R.id.descLabel;
            AppCompatTextView descLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (descLabel == null) break missing;
            id = R.id.descToggle;
            AppCompatTextView descToggle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (descToggle == null) break missing;
            id = R.id.descWrapper;
            LinearLayoutCompat descWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (descWrapper == null) break missing;
            id = R.id.features;
            LinearLayoutCompat features = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (features == null) break missing;
            id = R.id.featuresLabel;
            AppCompatTextView featuresLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (featuresLabel == null) break missing;
            id = R.id.featuresWrapper;
            LinearLayoutCompat featuresWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (featuresWrapper == null) break missing;
            id = R.id.hotelName;
            AppCompatTextView hotelName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (hotelName == null) break missing;
            id = R.id.scroller;
            NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scroller == null) break missing;
            id = R.id.subways;
            AppCompatTextView subways = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subways == null) break missing;
            id = R.id.subwaysWrapper;
            LinearLayoutCompat subwaysWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (subwaysWrapper == null) break missing;
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title == null) break missing;
            id = R.id.trainStations;
            AppCompatTextView trainStations = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (trainStations == null) break missing;
            id = R.id.trainStationsWrapper;
            LinearLayoutCompat trainStationsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (trainStationsWrapper == null) break missing;
            id = R.id.transportation;
            LinearLayoutCompat transportation = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (transportation == null) break missing;
            id = R.id.transportationLabel;
            AppCompatTextView transportationLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (transportationLabel == null) break missing;
            id = R.id.transportationWrapper;
            LinearLayoutCompat transportationWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (transportationWrapper == null) break missing;
            id = R.id.up;
            AppCompatImageView up = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (up == null) break missing;
            id = R.id.yearBuilt;
            AppCompatTextView yearBuilt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (yearBuilt == null) break missing;
            // The root is cast straight to ConstraintLayout. A layout with another root type fails
            // here, after every child lookup has already succeeded.
            return new HotelInfoScreenBinding((ConstraintLayout) view, airports, airportsWrapper, amenities, amenitiesLabel, amenitiesWrapper, appBarContainer, appBar, backToRoomTypeList, bottomLayout, desc, descLabel, descToggle, descWrapper, features, featuresLabel, featuresWrapper, hotelName, scroller, subways, subwaysWrapper, title, trainStations, trainStationsWrapper, transportation, transportationLabel, transportationWrapper, up, yearBuilt);
        }
        // Example: if R.id.title is absent, the block ends at that check with id still equal to
        // R.id.title. The message is then the prefix joined with that ID's full resource name.
        // Lookups made before it are simply dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place the returned root into a
     * view tree itself.
     */
    @NonNull
    public static HotelInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return HotelInfoScreenBinding.inflate(inflater, null, false);
    }

    /**
     * Always calls the inflater with attachToRoot false, and adds the view to parent itself only
     * if attachToParent is true. When that flag is true, parent must not be null, or addView
     * throws NullPointerException. The view is added before bind runs, so a missing child throws
     * while the view stays attached to parent.
     */
    @NonNull
    public static HotelInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_hotel_info_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HotelInfoScreenBinding.bind(view);
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers can skip a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
