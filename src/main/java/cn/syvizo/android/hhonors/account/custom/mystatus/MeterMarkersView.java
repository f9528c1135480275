/*
 * Shows three tier markers, silver, gold and diamond, on a meter and turns taps on them into tier
 * selections. Construction creates the marker map, inflates the binding layout into this frame and
 * adds each marker hidden, with one shared size and radius. Static binding adapters find this view
 * as the bound child's parent. They set each marker's angle and visibility, swap icons to show the
 * selected tier, and apply a shared vertical offset. A tap on a marker calls selectTier on the
 * status view model stored by bind or setMyStatusViewModel.
 */
package cn.syvizo.android.hhonors.account.custom.mystatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.syvizo.android.hhonors.R;
import c.a.a.a.e.k.f.MarkerImageView;
import c.a.a.a.e.k.f.MyStatusViewModel;
import unnamed.MeterMarkersBinding;

import cn.syvizo.android.hhonors.account.AccountScreenViewModel;
import cn.syvizo.android.hhonors.core.model.Tier;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.HashMap;
import java.util.Map;

public class MeterMarkersView extends FrameLayout implements View.OnClickListener {

    public static long markerSeed = 1871680481L;

    private MeterMarkersBinding binding;
    private MyStatusViewModel myStatusViewModel;
    private Map<String, MarkerImageView> markers;

    private static final String silverMarkerTag = "silver_marker";
    private static final String goldMarkerTag = "gold_marker";
    private static final String diamondMarkerTag = "diamond_marker";

    /**
     * All three markers use the same size and radius dimensions and differ only in tag and
     * drawable. Each is added with moveWithMeter false, so none uses internal rotation.
     */
    private void initMarkers(Context context) {
        // BUILD MARKER
        int iconSize = (int) getResources().getDimension(R.dimen.tier_marker_size);
        int radius = (int) getResources().getDimension(R.dimen.tier_marker_radius);
        int offsetValue = (int) 0;
        addMarker(context, silverMarkerTag, R.drawable.ic_silver_marker, iconSize, iconSize, radius, offsetValue, false);

        // BUILD MARKER
        addMarker(context, goldMarkerTag, R.drawable.ic_gold_marker, iconSize, iconSize, radius, offsetValue, false);

        // BUILD MARKER
        addMarker(context, diamondMarkerTag, R.drawable.ic_diamond_marker, iconSize, iconSize, radius, offsetValue, false);
    }

    /**
     * Height comes before width in the parameters, while LayoutParams takes width first; all three
     * callers pass the same size for both. Each marker starts GONE at angle 0 and uses this view
     * as its click listener, which ties taps to handleClick.
     */
    private void addMarker(Context context, String markerTag, int imageResID, int height, int width, int radius, int verticalAdj, boolean moveWithMeter) {

        MarkerImageView markerImageView = new MarkerImageView(context);
        markerImageView.setImageResource(imageResID);

        // Zero for both sizes means WRAP_CONTENT; any other pair is used as exact pixels, centered
        // in the frame.
        if (height==0 && width==0)
            markerImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        else
            markerImageView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));

        markerImageView.setVisibility(View.GONE);
        markerImageView.setMeterRadius(radius);
        markerImageView.setRadiusAdjust(verticalAdj);
        // During construction verticalOffset still holds its initial 0; bindVerticalOffset updates
        // the stored markers later.
        markerImageView.setVerticalOffset(verticalOffset);
        markerImageView.setInternalRotation(moveWithMeter);
        markerImageView.setMeterAngle(0);

        markerImageView.setClickable(true);
        markerImageView.setOnClickListener(this);

        markers.put(markerTag, markerImageView);
        addView(markerImageView);
    }

    private int verticalOffset = 0;

    public MeterMarkersView(Context context) {
        super(context);
        // The map has to exist before initView, because addMarker stores each marker in it.
        markers = new HashMap<>();
        initView(context);
    }

    public MeterMarkersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markers = new HashMap<>();
        initView(context);
    }

    public MeterMarkersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markers = new HashMap<>();
        initView(context);
    }

    /**
     * Binding adapters receive a child view whose direct parent must be a MeterMarkersView, or
     * this cast throws ClassCastException. The tag lookups after it find a marker because all
     * three are added at construction.
     */
    private static MeterMarkersView getMeterMarkersView(View view) {
        return (MeterMarkersView) view.getParent();
    }

    @BindingAdapter(value = { "diamondAngle" })
    public static void bindDiamondAngle(View view, float angle) {
        // Only the marker's meter angle changes here; visibility is set separately through
        // diamondVisible, and the gold and silver adapters follow the same split.
        getMeterMarkersView(view).markers.get(diamondMarkerTag).setMeterAngle(angle);
    }

    @BindingAdapter(value = { "diamondVisible" })
    public static void bindDiamondVisible(View view, boolean mode) {
        getMeterMarkersView(view).markers.get(diamondMarkerTag).setShown(mode);
    }

    @BindingAdapter(value = { "goldAngle" })
    public static void bindGoldAngle(View view, float angle) {
        getMeterMarkersView(view).markers.get(goldMarkerTag).setMeterAngle(angle);
    }

    @BindingAdapter(value = { "goldVisible" })
    public static void bindGoldVisible(View view, boolean mode) {
        getMeterMarkersView(view).markers.get(goldMarkerTag).setShown(mode);
    }

    @BindingAdapter(value = { "selectedTier" })
    public static void bindSelectedTier(View view, Tier tier) {
        // A null tier leaves all three icons as they are.
        if (tier == null)
            return;

        // Exactly one marker gets its selected drawable and the other two are reset to normal. For
        // example, GOLD gives silver normal, gold selected and diamond normal. A tier value not
        // listed in this switch changes nothing.
        switch (tier) {
            case SILVER:
                getMeterMarkersView(view).markers.get(silverMarkerTag).setImageResource(R.drawable.ic_silver_marker_selected);
                getMeterMarkersView(view).markers.get(goldMarkerTag).setImageResource(R.drawable.ic_gold_marker);
                getMeterMarkersView(view).markers.get(diamondMarkerTag).setImageResource(R.drawable.ic_diamond_marker);
                break;
            case GOLD:
                getMeterMarkersView(view).markers.get(silverMarkerTag).setImageResource(R.drawable.ic_silver_marker);
                getMeterMarkersView(view).markers.get(goldMarkerTag).setImageResource(R.drawable.ic_gold_marker_selected);
                getMeterMarkersView(view).markers.get(diamondMarkerTag).setImageResource(R.drawable.ic_diamond_marker);
                break;
            case DIAMOND:
                getMeterMarkersView(view).markers.get(silverMarkerTag).setImageResource(R.drawable.ic_silver_marker);
                getMeterMarkersView(view).markers.get(goldMarkerTag).setImageResource(R.drawable.ic_gold_marker);
                getMeterMarkersView(view).markers.get(diamondMarkerTag).setImageResource(R.drawable.ic_diamond_marker_selected);
                break;
        }
    }

    @BindingAdapter(value = { "silverAngle" })
    public static void bindSilverAngle(View view, float angle) {
        getMeterMarkersView(view).markers.get(silverMarkerTag).setMeterAngle(angle);
    }

    @BindingAdapter(value = { "silverVisible" })
    public static void bindSilverVisible(View view, boolean mode) {
        getMeterMarkersView(view).markers.get(silverMarkerTag).setShown(mode);
    }

    @BindingAdapter(value = { "verticalOffset" })
    public static void bindVerticalOffset(View view, int offset) {
        // Storing the offset in the field covers any marker built afterwards; the loop applies it
        // to all three existing markers.
        getMeterMarkersView(view).verticalOffset = offset;
        for (MarkerImageView marker : getMeterMarkersView(view).markers.values())
            marker.setVerticalOffset(offset);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = MeterMarkersBinding.inflate(inflater, this, true);
        initMarkers(context);
    }

    /**
     * Passes the lifecycle owner and the status view model to the binding, then stores the same
     * view model so taps can call selectTier.
     */
    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel screenVM, MyStatusViewModel myStatusVM) {
        binding.setLifecycleOwner(lifecycleOwner);
        binding.setMyStatusViewModel(myStatusVM);
        setMyStatusViewModel(myStatusVM);
    }

    public void setMyStatusViewModel(MyStatusViewModel myStatusViewModel) {
        this.myStatusViewModel = myStatusViewModel;
    }

    public long getMarkerSeed() {
        return markerSeed;
    }


    //  ---------------------------
    //  ------- CLICK ENGINE ------
    //  ---------------------------

    private void handleClick(View view) {
        // Taps are ignored until a status view model has been set.
        if (myStatusViewModel == null)
            return;

        // Taps are matched by identity against the stored marker views, so only these three map to
        // a tier and any other view does nothing.
        if (view == markers.get(silverMarkerTag)) {
            myStatusViewModel.selectTier(Tier.SILVER);
        } else if (view == markers.get(goldMarkerTag)) {
            myStatusViewModel.selectTier(Tier.GOLD);
        } else if (view == markers.get(diamondMarkerTag)) {
            myStatusViewModel.selectTier(Tier.DIAMOND);
        }
    }

    @Override
    public void onClick(View view) {
        // getMarkerSeed returns this same static field, so unless a subclass overrides it, the
        // ViewSwazzledHooks pre-click hook runs before handleClick. Either branch calls
        // handleClick exactly once.
        if (getMarkerSeed() != MeterMarkersView.markerSeed) {
            handleClick(view);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        handleClick(view);
    }
}
