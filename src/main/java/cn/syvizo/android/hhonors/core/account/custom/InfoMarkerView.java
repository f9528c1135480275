/*
 * Draws the info marker on the meter's arc as two stacked MeterMarker images: an outer one that
 * rotates with its angle and an upright interior one. Both are created in init after the
 * data-binding layout is inflated and are kept in a map by name. Binding adapters and setters then
 * move, show and re-icon the two together. A tap on either is forwarded to the screen view model
 * only once bind has supplied the status view model, a screen view model is set, and info is
 * enabled.
 */
package cn.syvizo.android.hhonors.core.account.custom;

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

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.InfoMarkerBinding;

public class InfoMarkerView extends FrameLayout implements View.OnClickListener {
    private InfoMarkerBinding myViewModelBinding;
    private AccountScreenViewModel mScreenViewModel;
    private MyStatusViewModel mMyStatusVM;
    /**
     * Vertical shift added to every marker's Y translation; markers start with 0, and later values
     * arrive only through setVerticalOffsetInfo.
     */
    private int mVerticalOffset = 0;

    private static final String INFO_MARKER = "info_marker";
    private static final String INFO_INTERIOR_MARKER = "info_interior_marker";

    /**
     * Marker views keyed by the two name constants; every adapter and setter below looks them up
     * by key, and init fills both entries in each constructor.
     */
    private Map<String, MeterMarker> mMarkerMap = new HashMap<String, MeterMarker>();

    public InfoMarkerView(Context context) {
        super(context);
        init(context);
    }

    public InfoMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void addAllMarkers(Context context) {
        // The outer marker sits on the arc radius with zero adjust and rotates with the angle, so
        // its show animation only scales and fades in place.
        addMarker(context, INFO_MARKER, R.drawable.ic_vec_account_meter_info_marker_blue,
            (int) this.getResources().getDimension(R.dimen.info_marker_size),
            (int) this.getResources().getDimension(R.dimen.info_marker_size),
            (int) this.getResources().getDimension(R.dimen.arc_marker_radius),
            0, true);

        // The interior marker's radius is the arc radius plus a separate adjust dimension, and it
        // does not rotate, so its image stays upright at any angle.
        addMarker(context, INFO_INTERIOR_MARKER, R.drawable.ic_vec_account_meter_info_marker_i_blue,
            (int) this.getResources().getDimension(R.dimen.info_marker_interior_size),
            (int) this.getResources().getDimension(R.dimen.info_marker_interior_size),
            (int) (this.getResources().getDimension(R.dimen.arc_marker_radius) +
                this.getResources().getDimension(R.dimen.info_marker_interior_radius_adjust)), 0, false);
    }

    private void addMarker(Context context, String markerName, int imageResource, int height, int width,
                           int radius, int adjust, boolean rotate) {
        // Each marker is centered in this frame, so its translations are offsets from the center;
        // it starts GONE at angle 0 and appears only through setShown.
        MeterMarker newMarker = new MeterMarker(context);
        newMarker.setImageResource(imageResource);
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

    private static InfoMarkerView getMyView(View view) {
        // Adapters receive a child view of the inflated layout, not this view, so the owner is its
        // direct parent; an attribute placed on any other view would fail this cast.
        InfoMarkerView myView = (InfoMarkerView) view.getParent();
        return myView;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attach set to true before adding the markers makes them later children of
        // this frame, so they draw over the inflated layout.
        myViewModelBinding = InfoMarkerBinding.inflate(inflater, this, true);

        addAllMarkers(context);
    }

    @BindingAdapter(value = {"infoIcon"})
    public static void setInfoIcon(View view, int resource) {
        InfoMarkerView myView = getMyView(view);
        myView.mMarkerMap.get(INFO_MARKER).setImageResource(resource);
    }

    @BindingAdapter(value = {"pinIcon"})
    public static void setPinIcon(View view, int resource) {
        InfoMarkerView myView = getMyView(view);
        myView.mMarkerMap.get(INFO_INTERIOR_MARKER).setImageResource(resource);
    }

    @BindingAdapter(value = {"verticalOffsetInfo"})
    public static void setVerticalOffsetInfo(View view, int vertical) {
        // The offset is only stored; markers move to it the next time an angle or visibility
        // change repositions them.
        InfoMarkerView myView = getMyView(view);
        myView.mVerticalOffset = vertical;
        for (MeterMarker marker : myView.mMarkerMap.values()) {
            marker.setVerticalOffset(vertical);
        }
    }

    public void animToHide() {
        // Fades the whole view to alpha 0 over 500 ms without changing its visibility, so it keeps
        // its layout space.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 0f);
        anim.setDuration(500);
        anim.start();
    }

    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel screenVM, MyStatusViewModel myStatusViewModel) {
        myViewModelBinding.setViewModel(myStatusViewModel);
        this.mMyStatusVM = myStatusViewModel;
        this.mScreenViewModel = screenVM;
        myViewModelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until both view models are set and the status model reports info as
        // enabled.
        if (mScreenViewModel != null && mMyStatusVM != null && mMyStatusVM.getInfoEnabled().getValue()) {
            if (view == mMarkerMap.get(INFO_MARKER) ||
                    view == mMarkerMap.get(INFO_INTERIOR_MARKER)) {
                mScreenViewModel.onInfoMarkerClicked();
            }
        }
    }

    @BindingAdapter(value = {"infoAngle"})
    public static void setInfoAngle(View view, float angle) {
        InfoMarkerView myView = getMyView(view);
        myView.setInfoAngle(angle);
    }

    /**
     * Both markers follow one angle; the outer one also rotates by it while the interior one stays
     * upright.
     */
    public void setInfoAngle(float angle) {
        mMarkerMap.get(INFO_MARKER).setMeterAngle(angle);
        mMarkerMap.get(INFO_MARKER).invalidate();
        mMarkerMap.get(INFO_INTERIOR_MARKER).setMeterAngle(angle);
        mMarkerMap.get(INFO_INTERIOR_MARKER).invalidate();
    }

    public void setInfoVisible(boolean visible) {
        mMarkerMap.get(INFO_MARKER).setShown(visible);
        mMarkerMap.get(INFO_INTERIOR_MARKER).setShown(visible);
    }

    public void setScreenViewModel(AccountScreenViewModel screenViewModel) {
        this.mScreenViewModel = screenViewModel;
    }

    @BindingAdapter(value = {"infoVisible"})
    public static void setInfoVisible(View view, boolean visible) {
        InfoMarkerView myView = getMyView(view);
        myView.mMarkerMap.get(INFO_MARKER).setShown(visible);
        myView.mMarkerMap.get(INFO_INTERIOR_MARKER).setShown(visible);
    }
}
