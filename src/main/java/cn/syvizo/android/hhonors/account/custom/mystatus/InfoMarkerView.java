/*
 * Hosts two clickable marker images, an outer info marker and an interior marker, placed around a
 * meter and driven from data binding. Construction creates the marker map, inflates the binding
 * layout into this frame and then adds both markers, hidden, through addMarker. Static binding
 * adapters reach this view through the bound child's parent and forward angle, icon, visibility
 * and offset values to the markers. Clicks pass through onClick and handleClick, which call the
 * screen view model only after both view models are present and the info-clickable value allows
 * it.
 */
package cn.syvizo.android.hhonors.account.custom.mystatus;

import android.animation.ObjectAnimator;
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
import unnamed.InfoMarkerBinding;

import cn.syvizo.android.hhonors.account.AccountScreenViewModel;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.HashMap;
import java.util.Map;

public class InfoMarkerView extends FrameLayout implements View.OnClickListener {

    public static long markerSeed = 3976998490L;

    private AccountScreenViewModel screenViewModel;
    private MyStatusViewModel statusViewModel;
    private Map<String, MarkerImageView> markers;

    private static final String INFO_MARKER_TAG = "info_marker";
    private static final String INFO_INTERIOR_MARKER_TAG = "info_interior_marker";

    private InfoMarkerBinding binding;

    /**
     * The marker tags are keys into the markers map; every adapter and setter looks markers up by
     * tag, so both markers must exist before any binding value arrives.
     */
    private void initMarkers(Context context) {
        // BUILD MARKER
        int infoSize = (int) getResources().getDimension(R.dimen.info_marker_size);
        int radius = (int) getResources().getDimension(R.dimen.info_marker_radius);
        int offsetValue = (int) 0;
        addMarker(context, INFO_MARKER_TAG, R.drawable.ic_info_marker, infoSize, infoSize, radius, offsetValue, true);

        // BUILD INTERIOR MARKER
        int iconSize = (int) getResources().getDimension(R.dimen.info_interior_marker_size);
        // The interior radius is the sum of two float dimensions truncated once after adding, for
        // example 30.5 + 10.7 = 41.2 giving 41. This marker is added with moveWithMeter false,
        // while the outer marker uses true.
        radius = (int) (getResources().getDimension(R.dimen.info_interior_marker_radius_offset) + getResources().getDimension(R.dimen.info_marker_radius));
        offsetValue = (int) 0;
        addMarker(context, INFO_INTERIOR_MARKER_TAG, R.drawable.ic_info_interior_marker, iconSize, iconSize, radius, offsetValue, false);
    }

    /**
     * The height parameter comes before width, but LayoutParams takes width first; each caller
     * here passes one size for both. Every marker starts GONE at angle 0 with this view as its
     * click listener.
     */
    private void addMarker(Context context, String markerTag, int imageResID, int height, int width, int radius, int verticalAdj, boolean moveWithMeter) {

        MarkerImageView markerImageView = new MarkerImageView(context);
        markerImageView.setImageResource(imageResID);

        // Zero for both sizes falls back to WRAP_CONTENT; any other pair is used as exact pixels,
        // centered in the frame.
        if (height==0 && width==0)
            markerImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        else
            markerImageView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));

        markerImageView.setVisibility(View.GONE);
        markerImageView.setMeterRadius(radius);
        markerImageView.setRadiusAdjust(verticalAdj);
        // During construction verticalOffset is still 0, because its initializer runs before the
        // constructor body calls initView; later offsets arrive through bindVerticalOffset.
        markerImageView.setVerticalOffset(verticalOffset);
        markerImageView.setInternalRotation(moveWithMeter);
        markerImageView.setMeterAngle(0);

        markerImageView.setClickable(true);
        markerImageView.setOnClickListener(this);

        markers.put(markerTag, markerImageView);
        addView(markerImageView);
    }

    private int verticalOffset = 0;

    public InfoMarkerView(Context context) {
        super(context);
        // The map must exist before initView, since addMarker puts each marker into it.
        markers = new HashMap<>();
        initView(context);
    }

    public InfoMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markers = new HashMap<>();
        initView(context);
    }

    public InfoMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markers = new HashMap<>();
        initView(context);
    }

    /**
     * The binding adapters receive a child view, so that view's direct parent must be an
     * InfoMarkerView, or this cast throws ClassCastException.
     */
    private static InfoMarkerView getInfoMarkerView(View view) {
        return (InfoMarkerView) view.getParent();
    }

    @BindingAdapter(value = { "infoAngle" })
    public static void bindInfoAngle(View view, float infoAngle) {
        getInfoMarkerView(view).setInfoAngle(infoAngle);
    }

    @BindingAdapter(value = { "infoIcon" })
    public static void bindInfoIcon(View view, int iconRef) {
        getInfoMarkerView(view).markers.get(INFO_MARKER_TAG).setImageResource(iconRef);
    }

    @BindingAdapter(value = { "infoVisible" })
    public static void bindInfoVisible(View view, boolean mode) {
        getInfoMarkerView(view).markers.get(INFO_MARKER_TAG).setShown(mode);
        getInfoMarkerView(view).markers.get(INFO_INTERIOR_MARKER_TAG).setShown(mode);
    }

    @BindingAdapter(value = { "pinIcon" })
    public static void bindPinIcon(View view, int iconRef) {
        getInfoMarkerView(view).markers.get(INFO_INTERIOR_MARKER_TAG).setImageResource(iconRef);
    }

    @BindingAdapter(value = { "verticalOffsetInfo" })
    public static void bindVerticalOffset(View view, int offset) {
        // Storing the offset in the field means markers created afterwards pick it up; the loop
        // pushes it to every marker that already exists.
        getInfoMarkerView(view).verticalOffset = offset;
        for (MarkerImageView marker : getInfoMarkerView(view).markers.values())
            marker.setVerticalOffset(offset);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = InfoMarkerBinding.inflate(inflater, this, true);
        initMarkers(context);
    }

    public void fadeOut() {
        // With a single target value, the animator runs alpha from its current value down to 0
        // over 500 ms.
        ObjectAnimator animation = ObjectAnimator.ofFloat(InfoMarkerView.this, "alpha", 0f);
        animation.setDuration(500);
        animation.start();
    }

    /**
     * bind is the only place statusViewModel is assigned, so clicks stay ignored until it has run.
     * The screen view model can also be replaced later through setScreenViewModel.
     */
    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel screenVM, MyStatusViewModel myStatusVM) {
        binding.setMyStatusViewModel(myStatusVM);
        statusViewModel = myStatusVM;
        screenViewModel = screenVM;
        binding.setLifecycleOwner(lifecycleOwner);
    }

    public long getMarkerSeed() {
        return markerSeed;
    }


    //
    // ------------ INFO -------------
    //

    public void setInfoAngle(float heading) {
        // Both markers take the same heading so they stay aligned, and each is invalidated so it
        // redraws at its new position.
        markers.get(INFO_MARKER_TAG).setMeterAngle(heading);
        markers.get(INFO_MARKER_TAG).invalidate();
        markers.get(INFO_INTERIOR_MARKER_TAG).setMeterAngle(heading);
        markers.get(INFO_INTERIOR_MARKER_TAG).invalidate();
    }

    public void setInfoVisible(boolean mode) {
        markers.get(INFO_MARKER_TAG).setShown(mode);
        markers.get(INFO_INTERIOR_MARKER_TAG).setShown(mode);
    }

    public void setScreenViewModel(AccountScreenViewModel screenViewModel) {
        this.screenViewModel = screenViewModel;
    }


    //  ---------------------------
    //  ------- CLICK ENGINE ------
    //  ---------------------------

    private void handleClick(View view) {
        // Clicks do nothing until both view models are set and the info-clickable value is true.
        if (screenViewModel==null || statusViewModel==null || !statusViewModel.getInfoClickable().getValue())
            return;

        if (view == markers.get(INFO_MARKER_TAG) || view == markers.get(INFO_INTERIOR_MARKER_TAG)) {
            screenViewModel.onInfoMarkerClick();
        }
    }

    @Override
    public void onClick(View view) {
        // getMarkerSeed returns this same static field, so unless a subclass overrides it, the
        // ViewSwazzledHooks pre-click hook runs before handleClick. Either branch calls
        // handleClick exactly once.
        if (getMarkerSeed() != InfoMarkerView.markerSeed) {
            handleClick(view);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        handleClick(view);
    }

}
