package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of fragment_hotel_info_screen that the code uses.
 */
public final class FragmentHotelInfoScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout featuresWrapper;

    @NonNull
    public final LinearLayout features;

    @NonNull
    public final AppCompatTextView descWrapper;

    @NonNull
    public final AppCompatTextView descHidden;

    @NonNull
    public final LinearLayout yearBuiltWrapper;

    @NonNull
    public final AppCompatTextView yearBuilt;

    @NonNull
    public final LinearLayout transportationWrapper;

    @NonNull
    public final LinearLayout airportsWrapper;

    @NonNull
    public final AppCompatTextView airports;

    @NonNull
    public final LinearLayout trainStationsWrapper;

    @NonNull
    public final AppCompatTextView trainStations;

    @NonNull
    public final LinearLayout subwaysWrapper;

    @NonNull
    public final AppCompatTextView subways;

    @NonNull
    public final LinearLayout amenitiesWrapper;

    @NonNull
    public final RecyclerView amenities;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final AppCompatTextView descToggle;

    private FragmentHotelInfoScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull LinearLayout featuresWrapper, @NonNull LinearLayout features, @NonNull AppCompatTextView descWrapper, @NonNull AppCompatTextView descHidden, @NonNull LinearLayout yearBuiltWrapper, @NonNull AppCompatTextView yearBuilt, @NonNull LinearLayout transportationWrapper, @NonNull LinearLayout airportsWrapper, @NonNull AppCompatTextView airports, @NonNull LinearLayout trainStationsWrapper, @NonNull AppCompatTextView trainStations, @NonNull LinearLayout subwaysWrapper, @NonNull AppCompatTextView subways, @NonNull LinearLayout amenitiesWrapper, @NonNull RecyclerView amenities, @NonNull AppCompatTextView desc, @NonNull AppCompatTextView descToggle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.featuresWrapper = featuresWrapper;
        this.features = features;
        this.descWrapper = descWrapper;
        this.descHidden = descHidden;
        this.yearBuiltWrapper = yearBuiltWrapper;
        this.yearBuilt = yearBuilt;
        this.transportationWrapper = transportationWrapper;
        this.airportsWrapper = airportsWrapper;
        this.airports = airports;
        this.trainStationsWrapper = trainStationsWrapper;
        this.trainStations = trainStations;
        this.subwaysWrapper = subwaysWrapper;
        this.subways = subways;
        this.amenitiesWrapper = amenitiesWrapper;
        this.amenities = amenities;
        this.desc = desc;
        this.descToggle = descToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotelInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotelInfoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hotel_info_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotelInfoScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.featuresWrapper;
            LinearLayout featuresWrapper = ViewBindings.findChildViewById(rootView, id);
            if (featuresWrapper == null) {
                break missingId;
            }

            id = R.id.features;
            LinearLayout features = ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }

            id = R.id.descWrapper;
            AppCompatTextView descWrapper = ViewBindings.findChildViewById(rootView, id);
            if (descWrapper == null) {
                break missingId;
            }

            id = R.id.descHidden;
            AppCompatTextView descHidden = ViewBindings.findChildViewById(rootView, id);
            if (descHidden == null) {
                break missingId;
            }

            id = R.id.yearBuiltWrapper;
            LinearLayout yearBuiltWrapper = ViewBindings.findChildViewById(rootView, id);
            if (yearBuiltWrapper == null) {
                break missingId;
            }

            id = R.id.yearBuilt;
            AppCompatTextView yearBuilt = ViewBindings.findChildViewById(rootView, id);
            if (yearBuilt == null) {
                break missingId;
            }

            id = R.id.transportationWrapper;
            LinearLayout transportationWrapper = ViewBindings.findChildViewById(rootView, id);
            if (transportationWrapper == null) {
                break missingId;
            }

            id = R.id.airportsWrapper;
            LinearLayout airportsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (airportsWrapper == null) {
                break missingId;
            }

            id = R.id.airports;
            AppCompatTextView airports = ViewBindings.findChildViewById(rootView, id);
            if (airports == null) {
                break missingId;
            }

            id = R.id.trainStationsWrapper;
            LinearLayout trainStationsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (trainStationsWrapper == null) {
                break missingId;
            }

            id = R.id.trainStations;
            AppCompatTextView trainStations = ViewBindings.findChildViewById(rootView, id);
            if (trainStations == null) {
                break missingId;
            }

            id = R.id.subwaysWrapper;
            LinearLayout subwaysWrapper = ViewBindings.findChildViewById(rootView, id);
            if (subwaysWrapper == null) {
                break missingId;
            }

            id = R.id.subways;
            AppCompatTextView subways = ViewBindings.findChildViewById(rootView, id);
            if (subways == null) {
                break missingId;
            }

            id = R.id.amenitiesWrapper;
            LinearLayout amenitiesWrapper = ViewBindings.findChildViewById(rootView, id);
            if (amenitiesWrapper == null) {
                break missingId;
            }

            id = R.id.amenities;
            RecyclerView amenities = ViewBindings.findChildViewById(rootView, id);
            if (amenities == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.descToggle;
            AppCompatTextView descToggle = ViewBindings.findChildViewById(rootView, id);
            if (descToggle == null) {
                break missingId;
            }

            return new FragmentHotelInfoScreenBinding((LinearLayout) rootView, backButton, featuresWrapper, features, descWrapper, descHidden, yearBuiltWrapper, yearBuilt, transportationWrapper, airportsWrapper, airports, trainStationsWrapper, trainStations, subwaysWrapper, subways, amenitiesWrapper, amenities, desc, descToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
