/*
 * Places three tier markers on the meter's arc, one each for silver, gold and diamond, as
 * MeterMarker children added over the data-binding layout during construction. Binding adapters
 * set each marker's angle and visibility separately, shift all of them vertically, and swap images
 * so the chosen tier shows its selected drawable. Tapping a marker passes its tier to the status
 * view model's selectTier, which needs bind or setMyStatusViewModel to have supplied that model
 * first.
 */
package cn.syvizo.android.hhonors.core.account.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel;
import cn.syvizo.android.hhonors.core.model.Tier;

import java.util.HashMap;
import java.util.Map;

import unnamed.MeterMarkersBinding;

public class MeterMarkersView extends FrameLayout implements View.OnClickListener {
    private MeterMarkersBinding myViewModelBinding;
    /**
     * Receives marker taps; null until bind or setMyStatusViewModel, and while null every tap is
     * ignored.
     */
    private MyStatusViewModel myStatusViewModel;
    private int mVerticalOffset = 0;

    private static final String SILVER_MARKER = "silver_marker";
    private static final String GOLD_MARKER = "gold_marker";
    private static final String DIAMOND_MARKER = "diamond_marker";

    /**
     * Markers keyed by the three tier constants; every adapter looks them up by key, and init
     * fills all three in each constructor.
     */
    private Map<String, MeterMarker> mMarkerMap = new HashMap<String, MeterMarker>();

    public MeterMarkersView(Context context) {
        super(context);
        init(context);
    }

    public MeterMarkersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeterMarkersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void addAllMarkers(Context context) {
        // All three tier markers share one size and the callout radius, with no outward adjust and
        // no rotation, so their show animation fades and scales in place and the images stay
        // upright; only the angles set through the adapters separate them.
        addMarker(context, SILVER_MARKER, R.drawable.ic_vec_account_meter_marker_silver,
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.callout_marker_radius), 0, false);

        addMarker(context, GOLD_MARKER, R.drawable.ic_vec_account_meter_marker_gold,
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.callout_marker_radius), 0, false);

        addMarker(context, DIAMOND_MARKER, R.drawable.ic_vec_account_meter_marker_diamond,
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.tier_marker_size),
            (int) this.getResources().getDimension(R.dimen.callout_marker_radius), 0, false);
    }

    private void addMarker(Context context, String markerName, int imageResource, int height, int width,
                           int radius, int adjust, boolean rotate) {
        // Creates a marker centered in this frame, hidden and at angle 0 until the adapters
        // position and show it.
        MeterMarker newMarker = new MeterMarker(context);
        newMarker.setImageResource(imageResource);
        // Zero width and height means no fixed size was given, so the image wraps its content.
        if (height == 0 && width == 0) {
            newMarker.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            newMarker.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        }
        newMarker.setVisibility(View.GONE);
        newMarker.setMeterRadius(radius);
        newMarker.setRadiusAdjust(adjust);
        newMarker.setVerticalOffset(mVerticalOffset);
        newMarker.setInternalRotation(rotate);
        newMarker.setMeterAngle(0f);
        newMarker.setClickable(true);
        newMarker.setOnClickListener(this);
        mMarkerMap.put(markerName, newMarker);
        addView(newMarker);
    }

    private static MeterMarkersView getMyView(View view) {
        // Adapters are invoked with a child of the inflated layout whose direct parent is this
        // view, so the attribute must sit on a direct child or the cast fails.
        MeterMarkersView myView = (MeterMarkersView) view.getParent();
        return myView;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating before adding the markers makes them later children of this frame, so they
        // draw over the inflated layout.
        myViewModelBinding = MeterMarkersBinding.inflate(inflater, this, true);

        addAllMarkers(context);
    }

    @BindingAdapter(value = {"diamondAngle"})
    public static void setDiamondAngle(View view, float angle) {
        MeterMarkersView myView = getMyView(view);
        // Repositions the diamond marker at once; if its show animation is running, that
        // animation's end point moves too.
        myView.mMarkerMap.get(DIAMOND_MARKER).setMeterAngle(angle);
    }

    @BindingAdapter(value = {"diamondVisible"})
    public static void setDiamondVisible(View view, boolean visible) {
        MeterMarkersView myView = getMyView(view);
        // Each tier's visibility animates on its own, so tiers can appear and disappear one at a
        // time.
        myView.mMarkerMap.get(DIAMOND_MARKER).setShown(visible);
    }

    @BindingAdapter(value = {"goldAngle"})
    public static void setGoldAngle(View view, float angle) {
        MeterMarkersView myView = getMyView(view);
        myView.mMarkerMap.get(GOLD_MARKER).setMeterAngle(angle);
    }

    @BindingAdapter(value = {"goldVisible"})
    public static void setGoldVisible(View view, boolean visible) {
        MeterMarkersView myView = getMyView(view);
        myView.mMarkerMap.get(GOLD_MARKER).setShown(visible);
    }

    @BindingAdapter(value = {"selectedTier"})
    public static void setSelectedTier(View view, Tier tier) {
        // A null tier leaves all three images as they are.
        if (tier == null) {
            return;
        }
        // Each case sets all three images, so the previously selected tier reverts to its plain
        // drawable; for example GOLD gives plain silver, selected gold and plain diamond. Any
        // other tier value changes nothing.
        switch (tier) {
            case SILVER:
                getMyView(view).mMarkerMap.get(SILVER_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_silver_selected);
                getMyView(view).mMarkerMap.get(GOLD_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_gold);
                getMyView(view).mMarkerMap.get(DIAMOND_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_diamond);
                break;
            case GOLD:
                getMyView(view).mMarkerMap.get(SILVER_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_silver);
                getMyView(view).mMarkerMap.get(GOLD_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_gold_selected);
                getMyView(view).mMarkerMap.get(DIAMOND_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_diamond);
                break;
            case DIAMOND:
                getMyView(view).mMarkerMap.get(SILVER_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_silver);
                getMyView(view).mMarkerMap.get(GOLD_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_gold);
                getMyView(view).mMarkerMap.get(DIAMOND_MARKER).
                    setImageResource(R.drawable.ic_vec_account_meter_marker_diamond_selected);
                break;
            default:
                break;
        }
    }

    @BindingAdapter(value = {"silverAngle"})
    public static void setSilverAngle(View view, float angle) {
        MeterMarkersView myView = getMyView(view);
        myView.mMarkerMap.get(SILVER_MARKER).setMeterAngle(angle);
    }

    @BindingAdapter(value = {"silverVisible"})
    public static void setSilverVisible(View view, boolean visible) {
        MeterMarkersView myView = getMyView(view);
        myView.mMarkerMap.get(SILVER_MARKER).setShown(visible);
    }

    public void setMyStatusViewModel(MyStatusViewModel viewModel) {

        myStatusViewModel = viewModel;
    }

    @BindingAdapter(value = {"verticalOffset"})
    public static void setVerticalOffset(View view, int vertical) {
        MeterMarkersView myView = getMyView(view);
        // The offset is stored and pushed to every marker, but none moves until its angle or
        // visibility is next set.
        myView.mVerticalOffset = vertical;
        for (MeterMarker marker : myView.mMarkerMap.values()) {
            marker.setVerticalOffset(vertical);
        }
    }

    /**
     * The lifecycle owner lets the binding observe live values from the status view model; the
     * same model is kept for click handling.
     */
    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel parent, MyStatusViewModel myStatusViewModel) {
        myViewModelBinding.setLifecycleOwner(lifecycleOwner);
        myViewModelBinding.setViewModel(myStatusViewModel);
        setMyStatusViewModel(myStatusViewModel);
    }

    @Override
    public void onClick(View view) {
        if (myStatusViewModel == null) {
            return;
        }
        // Comparing the clicked view against the map entries tells which tier was tapped; a click
        // from any other view does nothing.
        if (view == mMarkerMap.get(SILVER_MARKER)) {
            myStatusViewModel.selectTier(Tier.SILVER);
        } else if (view == mMarkerMap.get(GOLD_MARKER)) {
            myStatusViewModel.selectTier(Tier.GOLD);
        } else if (view == mMarkerMap.get(DIAMOND_MARKER)) {
            myStatusViewModel.selectTier(Tier.DIAMOND);
        }
    }
}
