/*
 * Holds typed references to the views of the activity_dk_device_search_page_screen layout. inflate
 * builds the view tree from that layout and hands it to bind, which looks up each required child
 * by ID in a fixed order. bind passes the views to the constructor only when all twenty-five
 * lookups succeed. If any lookup returns null, bind stops at that view and reports its resource
 * name, so bind never builds a partly filled binding. The root must be a ConstraintLayout and is
 * exposed through both getRoot and getRootLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.dk.view.SpreadView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DkDeviceSearchPageScreenBinding implements ViewBinding {
    /**
     * The layout's root view, received by the constructor as rootView and returned by both getRoot
     * and getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.bottomLayout; like every field here it is set once in the constructor and
     * is non-null whenever bind builds the binding.
     */
    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * Bound from R.id.close, so the field name and the layout ID differ.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Bound from R.id.content_bottom_cl.
     */
    @NonNull
    public final ConstraintLayout contentBottomLayout;

    @NonNull
    public final CardView contentContainer;

    /**
     * Bound from R.id.deviceRv; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView deviceRecycler;

    @NonNull
    public final TextView deviceSizeTips;

    @NonNull
    public final LinearLayoutCompat devicesLayout;

    @NonNull
    public final AppCompatImageView dkBg;

    @NonNull
    public final AppCompatImageView dkBgShadow;

    @NonNull
    public final AppCompatImageView dkThemeBg;

    /**
     * Bound from R.id.dkTipsBtn.
     */
    @NonNull
    public final AppCompatImageView dkTipsButton;

    /**
     * Bound from R.id.dkTipsCloseBtn and kept as a plain View because bind does not cast this
     * lookup, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View dkTipsCloseButton;

    /**
     * Bound from R.id.igCloseUnlockTips.
     */
    @NonNull
    public final ImageView closeUnlockTipsImage;

    /**
     * Bound from R.id.keyManagerBtn.
     */
    @NonNull
    public final AppCompatTextView keyManagerButton;

    @NonNull
    public final AppCompatImageView keyView;

    /**
     * Bound from R.id.llUnlockTips.
     */
    @NonNull
    public final LinearLayoutCompat unlockTipsLayout;

    /**
     * Bound from R.id.moreBtn.
     */
    @NonNull
    public final AppCompatTextView moreButton;

    @NonNull
    public final LinearLayoutCompat nonDevicesLayout;

    /**
     * Bound from R.id.themeDescriptionImg; the neighbouring theme switch image likewise comes from
     * R.id.themeSwitchImg.
     */
    @NonNull
    public final ImageView themeDescriptionImage;

    @NonNull
    public final TextView themeDescriptionText;

    @NonNull
    public final ImageView themeSwitchImage;

    @NonNull
    public final TextView themeSwitchText;

    /**
     * Bound from R.id.title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.tvUnlockTips.
     */
    @NonNull
    public final TextView unlockTipsText;

    /**
     * Bound from R.id.waveView and cast to SpreadView, so the layout must declare that class or a
     * subclass of it for bind to succeed.
     */
    @NonNull
    public final SpreadView waveView;

    /**
     * Stores each view as given, with no null checks of its own. bind supplies the views in
     * parameter order, so adding a view means changing the parameter list, the field and the
     * matching call in bind together.
     */
    public DkDeviceSearchPageScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomLayout,
            @NonNull AppCompatImageView closeButton,
            @NonNull ConstraintLayout contentBottomLayout,
            @NonNull CardView contentContainer,
            @NonNull RecyclerView deviceRecycler,
            @NonNull TextView deviceSizeTips,
            @NonNull LinearLayoutCompat devicesLayout,
            @NonNull AppCompatImageView dkBg,
            @NonNull AppCompatImageView dkBgShadow,
            @NonNull AppCompatImageView dkThemeBg,
            @NonNull AppCompatImageView dkTipsButton,
            @NonNull View dkTipsCloseButton,
            @NonNull ImageView closeUnlockTipsImage,
            @NonNull AppCompatTextView keyManagerButton,
            @NonNull AppCompatImageView keyView,
            @NonNull LinearLayoutCompat unlockTipsLayout,
            @NonNull AppCompatTextView moreButton,
            @NonNull LinearLayoutCompat nonDevicesLayout,
            @NonNull ImageView themeDescriptionImage,
            @NonNull TextView themeDescriptionText,
            @NonNull ImageView themeSwitchImage,
            @NonNull TextView themeSwitchText,
            @NonNull TextView titleText,
            @NonNull TextView unlockTipsText,
            @NonNull SpreadView waveView
    ) {
        this.rootLayout = rootView;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.contentBottomLayout = contentBottomLayout;
        this.contentContainer = contentContainer;
        this.deviceRecycler = deviceRecycler;
        this.deviceSizeTips = deviceSizeTips;
        this.devicesLayout = devicesLayout;
        this.dkBg = dkBg;
        this.dkBgShadow = dkBgShadow;
        this.dkThemeBg = dkThemeBg;
        this.dkTipsButton = dkTipsButton;
        this.dkTipsCloseButton = dkTipsCloseButton;
        this.closeUnlockTipsImage = closeUnlockTipsImage;
        this.keyManagerButton = keyManagerButton;
        this.keyView = keyView;
        this.unlockTipsLayout = unlockTipsLayout;
        this.moreButton = moreButton;
        this.nonDevicesLayout = nonDevicesLayout;
        this.themeDescriptionImage = themeDescriptionImage;
        this.themeDescriptionText = themeDescriptionText;
        this.themeSwitchImage = themeSwitchImage;
        this.themeSwitchText = themeSwitchText;
        this.titleText = titleText;
        this.unlockTipsText = unlockTipsText;
        this.waveView = waveView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding by returning rootLayout widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so no parent supplies layout params for the
     * root.
     */
    @NonNull
    public static DkDeviceSearchPageScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it directly.
     */
    @NonNull
    public static DkDeviceSearchPageScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent with attach set to false lets parent supply layout params for
        // the root and leaves the attach step to the check below.
        View rootView = inflater.inflate(R.layout.activity_dk_device_search_page_screen, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind fails if any required child is absent from the inflated tree.
        return bind(rootView);
    }

    /**
     * Expects a view whose subtree holds every required ID; rootView itself must be a
     * ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
     */
    @NonNull
    public static DkDeviceSearchPageScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Each step sets id before its lookup and breaks out on null, so the first missing ID in
        // this order is the one reported. For example, if both R.id.close and R.id.title are
        // absent, only close is named.
        missingId: {
            id = R.id.bottomLayout;
            // findChildViewById searches the children of rootView for the ID; a view of another
            // class under that ID makes the cast throw ClassCastException instead of being
            // reported as missing.
            FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content_bottom_cl;
            ConstraintLayout contentBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentBottomLayout == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            CardView contentContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.deviceRv;
            RecyclerView deviceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (deviceRecycler == null) {
                break missingId;
            }

            id = R.id.deviceSizeTips;
            TextView deviceSizeTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceSizeTips == null) {
                break missingId;
            }

            id = R.id.devicesLayout;
            LinearLayoutCompat devicesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (devicesLayout == null) {
                break missingId;
            }

            id = R.id.dkBg;
            AppCompatImageView dkBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dkBg == null) {
                break missingId;
            }

            id = R.id.dkBgShadow;
            AppCompatImageView dkBgShadow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dkBgShadow == null) {
                break missingId;
            }

            id = R.id.dkThemeBg;
            AppCompatImageView dkThemeBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dkThemeBg == null) {
                break missingId;
            }

            id = R.id.dkTipsBtn;
            AppCompatImageView dkTipsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dkTipsButton == null) {
                break missingId;
            }

            id = R.id.dkTipsCloseBtn;
            // No cast here, matching the View-typed constructor parameter.
            View dkTipsCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (dkTipsCloseButton == null) {
                break missingId;
            }

            id = R.id.igCloseUnlockTips;
            ImageView closeUnlockTipsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeUnlockTipsImage == null) {
                break missingId;
            }

            id = R.id.keyManagerBtn;
            AppCompatTextView keyManagerButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (keyManagerButton == null) {
                break missingId;
            }

            id = R.id.keyView;
            AppCompatImageView keyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (keyView == null) {
                break missingId;
            }

            id = R.id.llUnlockTips;
            LinearLayoutCompat unlockTipsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (unlockTipsLayout == null) {
                break missingId;
            }

            id = R.id.moreBtn;
            AppCompatTextView moreButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.nonDevicesLayout;
            LinearLayoutCompat nonDevicesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (nonDevicesLayout == null) {
                break missingId;
            }

            id = R.id.themeDescriptionImg;
            ImageView themeDescriptionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (themeDescriptionImage == null) {
                break missingId;
            }

            id = R.id.themeDescriptionText;
            TextView themeDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (themeDescriptionText == null) {
                break missingId;
            }

            id = R.id.themeSwitchImg;
            ImageView themeSwitchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (themeSwitchImage == null) {
                break missingId;
            }

            id = R.id.themeSwitchText;
            TextView themeSwitchText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (themeSwitchText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvUnlockTips;
            TextView unlockTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unlockTipsText == null) {
                break missingId;
            }

            id = R.id.waveView;
            SpreadView waveView = (SpreadView) ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeed. Arguments must follow the
            // constructor's parameter order exactly, since many parameters share a type and a
            // swapped pair would still compile.
            return new DkDeviceSearchPageScreenBinding(
                    (ConstraintLayout) rootView,
                    bottomLayout,
                    closeButton,
                    contentBottomLayout,
                    contentContainer,
                    deviceRecycler,
                    deviceSizeTips,
                    devicesLayout,
                    dkBg,
                    dkBgShadow,
                    dkThemeBg,
                    dkTipsButton,
                    dkTipsCloseButton,
                    closeUnlockTipsImage,
                    keyManagerButton,
                    keyView,
                    unlockTipsLayout,
                    moreButton,
                    nonDevicesLayout,
                    themeDescriptionImage,
                    themeDescriptionText,
                    themeSwitchImage,
                    themeSwitchText,
                    titleText,
                    unlockTipsText,
                    waveView);
        }
        // Builds the message from getResourceName for the ID that failed and passes it to
        // NullPointerHelper.throwNullPointer.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if throwNullPointer returns without throwing.
        return null;
    }
}
