/*
 * View binding for the dialog_room_qr_code_reminder layout. It either inflates that layout or
 * wraps an already inflated one, finds thirteen required child views by id and keeps them, with
 * the root, as final fields. All lookups happen in bind: both inflate entry points end there, and
 * the constructor only stores references. When a required child is missing, the failure names that
 * child's resource id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogRoomQrCodeReminderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clLine;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatImageView imgLine1;

    @NonNull
    public final AppCompatImageView imgLine2;

    @NonNull
    public final AppCompatImageView imgLine3;

    @NonNull
    public final AppCompatImageView imgType1;

    @NonNull
    public final AppCompatImageView imgType2;

    @NonNull
    public final AppCompatImageView imgType3;

    @NonNull
    public final LinearLayout llBottomView;

    /**
     * The inflated root itself, not a child; getRoot and getRootLayout both return it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBtnGone;

    @NonNull
    public final TextView tvReminder;

    /**
     * Kept as a plain View, so its lookup needs no cast.
     */
    @NonNull
    public final View viewPlace;

    /**
     * The first argument is the root, and the rest follow the order of the lookups in bind.
     * Several neighbours share a type (two Guidelines, six image views, two TextViews), so swapped
     * arguments still compile but wire the wrong views.
     */
    public DialogRoomQrCodeReminderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = constraintLayout;
        this.clLine = constraintLayout2;
        this.guideline1 = guideline;
        this.guideline2 = guideline2;
        this.imgLine1 = appCompatImageView;
        this.imgLine2 = appCompatImageView2;
        this.imgLine3 = appCompatImageView3;
        this.imgType1 = appCompatImageView4;
        this.imgType2 = appCompatImageView5;
        this.imgType3 = appCompatImageView6;
        this.llBottomView = linearLayout;
        this.tvBtnGone = textView;
        this.tvReminder = textView2;
        this.viewPlace = view;
    }

    @NonNull
    public static DialogRoomQrCodeReminderBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so when a lookup returns null the code
        // after the nested checks can name that exact id.
        int i = R.id.cl_line;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_line);
        if (constraintLayout != null) {
            i = R.id.guideline1;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline1);
            if (guideline != null) {
                i = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
                if (guideline2 != null) {
                    i = R.id.img_line_1;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_line_1);
                    if (appCompatImageView != null) {
                        i = R.id.img_line_2;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_line_2);
                        if (appCompatImageView2 != null) {
                            i = R.id.img_line_3;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_line_3);
                            if (appCompatImageView3 != null) {
                                i = R.id.img_type_1;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_type_1);
                                if (appCompatImageView4 != null) {
                                    i = R.id.img_type_2;
                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_type_2);
                                    if (appCompatImageView5 != null) {
                                        i = R.id.img_type_3;
                                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_type_3);
                                        if (appCompatImageView6 != null) {
                                            i = R.id.ll_bottom_view;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_view);
                                            if (linearLayout != null) {
                                                i = R.id.tv_btn_gone;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_btn_gone);
                                                if (textView != null) {
                                                    i = R.id.tv_reminder;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reminder);
                                                    if (textView2 != null) {
                                                        i = R.id.viewPlace;
                                                        View placeView = ViewBindings.findChildViewById(view, R.id.viewPlace);
                                                        if (placeView != null) {
                                                            // The cast needs the bound view to be a
                                                            // ConstraintLayout; any other type throws
                                                            // ClassCastException.
                                                            return new DialogRoomQrCodeReminderBinding((ConstraintLayout) view, constraintLayout, guideline, guideline2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, linearLayout, textView, textView2, placeView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses getResourceName of the id
        // left in i, for example a name ending in tv_reminder when that view is absent.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Runs only if throwNullPointer returns instead of throwing, in which case the caller
        // receives null.
        return null;
    }

    @NonNull
    public static DialogRoomQrCodeReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflateWithGroup(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRoomQrCodeReminderBinding inflateWithGroup(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // the view stays detached until the explicit addView below.
        View inflatedView = layoutInflater.inflate(R.layout.dialog_room_qr_code_reminder, viewGroup, false);
        // z true requires a non-null viewGroup, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
