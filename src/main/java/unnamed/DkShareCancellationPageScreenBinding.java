package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.custom.TopRoundConstraintLayout;

public final class DkShareCancellationPageScreenBinding implements LayoutBinding {
    @NonNullRef
    public final ConstraintLayout root;

    @NonNullRef
    public final FrameLayout appBarContainer;

    @NonNullRef
    public final LinearLayoutCompat appbar;

    @NonNullRef
    public final TextView cancelBtn;

    @NonNullRef
    public final AppCompatCheckBox cancelCheckbox1;

    @NonNullRef
    public final AppCompatCheckBox cancelCheckbox2;

    @NonNullRef
    public final AppCompatCheckBox cancelCheckbox3;

    @NonNullRef
    public final AppCompatCheckBox cancelCheckbox4;

    @NonNullRef
    public final LinearLayoutCompat cancelLayout1;

    @NonNullRef
    public final LinearLayoutCompat cancelLayout2;

    @NonNullRef
    public final LinearLayoutCompat cancelLayout3;

    @NonNullRef
    public final LinearLayoutCompat cancelLayout4;

    @NonNullRef
    public final TextView cancelName1;

    @NonNullRef
    public final TextView cancelName2;

    @NonNullRef
    public final TextView cancelName3;

    @NonNullRef
    public final TextView cancelName4;

    @NonNullRef
    public final AppCompatImageView close;

    @NonNullRef
    public final TopRoundConstraintLayout contentLayout;

    @NonNullRef
    public final LoadingView loadingView;

    @NonNullRef
    public final LinearLayoutCompat noticeLayout;

    @NonNullRef
    public final TextView roomName;

    @NonNullRef
    public final AppCompatTextView title;

    public DkShareCancellationPageScreenBinding(@NonNullRef ConstraintLayout rootView,
            @NonNullRef FrameLayout appBarContainer, @NonNullRef LinearLayoutCompat appbar,
            @NonNullRef TextView cancelBtn, @NonNullRef AppCompatCheckBox cancelCheckbox1,
            @NonNullRef AppCompatCheckBox cancelCheckbox2,
            @NonNullRef AppCompatCheckBox cancelCheckbox3,
            @NonNullRef AppCompatCheckBox cancelCheckbox4,
            @NonNullRef LinearLayoutCompat cancelLayout1, @NonNullRef LinearLayoutCompat cancelLayout2,
            @NonNullRef LinearLayoutCompat cancelLayout3, @NonNullRef LinearLayoutCompat cancelLayout4,
            @NonNullRef TextView cancelName1, @NonNullRef TextView cancelName2,
            @NonNullRef TextView cancelName3, @NonNullRef TextView cancelName4,
            @NonNullRef AppCompatImageView close, @NonNullRef TopRoundConstraintLayout contentLayout,
            @NonNullRef LoadingView loadingView, @NonNullRef LinearLayoutCompat noticeLayout,
            @NonNullRef TextView roomName, @NonNullRef AppCompatTextView title) {
        this.root = rootView;
        this.appBarContainer = appBarContainer;
        this.appbar = appbar;
        this.cancelBtn = cancelBtn;
        this.cancelCheckbox1 = cancelCheckbox1;
        this.cancelCheckbox2 = cancelCheckbox2;
        this.cancelCheckbox3 = cancelCheckbox3;
        this.cancelCheckbox4 = cancelCheckbox4;
        this.cancelLayout1 = cancelLayout1;
        this.cancelLayout2 = cancelLayout2;
        this.cancelLayout3 = cancelLayout3;
        this.cancelLayout4 = cancelLayout4;
        this.cancelName1 = cancelName1;
        this.cancelName2 = cancelName2;
        this.cancelName3 = cancelName3;
        this.cancelName4 = cancelName4;
        this.close = close;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.noticeLayout = noticeLayout;
        this.roomName = roomName;
        this.title = title;
    }

    @NonNullRef
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNullRef
    public View getRoot() {
        return root;
    }

    @NonNullRef
    public static DkShareCancellationPageScreenBinding inflate(@NonNullRef LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullRef
    public static DkShareCancellationPageScreenBinding inflate(@NonNullRef LayoutInflater inflater,
            @NullableRef final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_dk_share_cancellation_page_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNullRef
    public static DkShareCancellationPageScreenBinding bind(@NonNullRef View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.appBarContainer;
            final FrameLayout appBarContainer = LayoutViews.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }

            id = R.id.appbar;
            final LinearLayoutCompat appbar = LayoutViews.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            final TextView cancelBtn = LayoutViews.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox1;
            final AppCompatCheckBox cancelCheckbox1 = LayoutViews.findChildViewById(rootView, id);
            if (cancelCheckbox1 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox2;
            final AppCompatCheckBox cancelCheckbox2 = LayoutViews.findChildViewById(rootView, id);
            if (cancelCheckbox2 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox3;
            final AppCompatCheckBox cancelCheckbox3 = LayoutViews.findChildViewById(rootView, id);
            if (cancelCheckbox3 == null) {
                break missingId;
            }

            id = R.id.cancelCheckbox4;
            final AppCompatCheckBox cancelCheckbox4 = LayoutViews.findChildViewById(rootView, id);
            if (cancelCheckbox4 == null) {
                break missingId;
            }

            id = R.id.cancelLayout1;
            final LinearLayoutCompat cancelLayout1 = LayoutViews.findChildViewById(rootView, id);
            if (cancelLayout1 == null) {
                break missingId;
            }

            id = R.id.cancelLayout2;
            final LinearLayoutCompat cancelLayout2 = LayoutViews.findChildViewById(rootView, id);
            if (cancelLayout2 == null) {
                break missingId;
            }

            id = R.id.cancelLayout3;
            final LinearLayoutCompat cancelLayout3 = LayoutViews.findChildViewById(rootView, id);
            if (cancelLayout3 == null) {
                break missingId;
            }

            id = R.id.cancelLayout4;
            final LinearLayoutCompat cancelLayout4 = LayoutViews.findChildViewById(rootView, id);
            if (cancelLayout4 == null) {
                break missingId;
            }

            id = R.id.cancelName1;
            final TextView cancelName1 = LayoutViews.findChildViewById(rootView, id);
            if (cancelName1 == null) {
                break missingId;
            }

            id = R.id.cancelName2;
            final TextView cancelName2 = LayoutViews.findChildViewById(rootView, id);
            if (cancelName2 == null) {
                break missingId;
            }

            id = R.id.cancelName3;
            final TextView cancelName3 = LayoutViews.findChildViewById(rootView, id);
            if (cancelName3 == null) {
                break missingId;
            }

            id = R.id.cancelName4;
            final TextView cancelName4 = LayoutViews.findChildViewById(rootView, id);
            if (cancelName4 == null) {
                break missingId;
            }

            id = R.id.close;
            final AppCompatImageView close = LayoutViews.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            final TopRoundConstraintLayout contentLayout = LayoutViews.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            final LoadingView loadingView = LayoutViews.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.noticeLayout;
            final LinearLayoutCompat noticeLayout = LayoutViews.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.roomName;
            final TextView roomName = LayoutViews.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.title;
            final AppCompatTextView title = LayoutViews.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DkShareCancellationPageScreenBinding((ConstraintLayout) rootView,
                                                            appBarContainer, appbar, cancelBtn, cancelCheckbox1, cancelCheckbox2, cancelCheckbox3,
                                                            cancelCheckbox4, cancelLayout1, cancelLayout2, cancelLayout3, cancelLayout4,
                                                            cancelName1, cancelName2, cancelName3, cancelName4, close, contentLayout, loadingView,
                                                            noticeLayout, roomName, title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

}
