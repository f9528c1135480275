package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class holds all {@link View}s, which allow access to all the {@link View} objects with IDs, in the root {@link View}.
 */
public final class PaDetailBinding implements ViewBinding {

    /**
     * The {@link View} object with ID {@code arrivalToDepartureDate}.
     */
    @NonNull
    public final AppCompatTextView arrivalToDepartureDate;

    /**
     * The {@link View} object with ID {@code dividerBottom}.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * The {@link View} object with ID {@code dividerTop}.
     */
    @NonNull
    public final View dividerTop;

    /**
     * The {@link View} object with ID {@code duration}.
     */
    @NonNull
    public final AppCompatTextView duration;

    /**
     * The {@link View} object with ID {@code gotPoint}.
     */
    @NonNull
    public final AppCompatTextView gotPoint;

    /**
     * The {@link View} object with ID {@code gotPointLabel}.
     */
    @NonNull
    public final LinearLayout gotPointLabel;

    /**
     * The {@link View} object with ID {@code hotel}.
     */
    @NonNull
    public final AppCompatTextView hotel;

    /**
     * The {@link View} object with ID {@code hotelLabel}.
     */
    @NonNull
    public final AppCompatTextView hotelLabel;

    /**
     * The {@link View} object with ID {@code recycler}.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * The {@link View} object with ID {@code space}.
     */
    @NonNull
    public final View space;

    /**
     * The {@link View} object with ID {@code title}.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * The {@link View} object with ID {@code total}.
     */
    @NonNull
    public final AppCompatTextView total;

    /**
     * The {@link View} object with ID {@code totalPointLabel}.
     */
    @NonNull
    public final LinearLayout totalPointLabel;

    /**
     * The {@link View} object with ID {@code usePoint}.
     */
    @NonNull
    public final AppCompatTextView usePoint;

    /**
     * The {@link View} object with ID {@code usePointLabel}.
     */
    @NonNull
    public final LinearLayout usePointLabel;

    /**
     * The layout root returned by getRoot; bind casts it to ConstraintLayout without checking.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every argument must be non-null. bind calls this only after all fifteen lookups succeed.
     * Argument order must match exactly, since several parameters share a type.
     */
    public PaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView arrivalToDepartureDate,
            @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull AppCompatTextView duration,
            @NonNull AppCompatTextView gotPoint, @NonNull LinearLayout gotPointLabel, @NonNull AppCompatTextView hotel,
            @NonNull AppCompatTextView hotelLabel, @NonNull RecyclerView recycler, @NonNull View space,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView total, @NonNull LinearLayout totalPointLabel,
            @NonNull AppCompatTextView usePoint, @NonNull LinearLayout usePointLabel) {
        this.rootView = rootView;
        this.arrivalToDepartureDate = arrivalToDepartureDate;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.duration = duration;
        this.gotPoint = gotPoint;
        this.gotPointLabel = gotPointLabel;
        this.hotel = hotel;
        this.hotelLabel = hotelLabel;
        this.recycler = recycler;
        this.space = space;
        this.title = title;
        this.total = total;
        this.totalPointLabel = totalPointLabel;
        this.usePoint = usePoint;
        this.usePointLabel = usePointLabel;
    }

    /**
     * Returns the same root view on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attach false so inflate returns the layout root rather than the
        // parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_pa_detail, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the layout root whether or not it was attached.
        return bind(root);
    }

    /**
     * Looks up every required child in a fixed order. The first one not found ends the search and
     * is the one reported.
     */
    @NonNull
    public static PaDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name below.
        int id;
        // Every break leaves this labeled block, skipping the constructor and reaching the error
        // report below.
        missingId: {
            id = R.id.arrivalToDepartureDate;
            AppCompatTextView arrivalToDepartureDate = ViewBindings.findChildViewById(rootView, id);
            if (arrivalToDepartureDate == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.duration;
            AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.gotPoint;
            AppCompatTextView gotPoint = ViewBindings.findChildViewById(rootView, id);
            if (gotPoint == null) {
                break missingId;
            }

            id = R.id.gotPointLabel;
            LinearLayout gotPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (gotPointLabel == null) {
                break missingId;
            }

            id = R.id.hotel;
            AppCompatTextView hotel = ViewBindings.findChildViewById(rootView, id);
            if (hotel == null) {
                break missingId;
            }

            id = R.id.hotelLabel;
            AppCompatTextView hotelLabel = ViewBindings.findChildViewById(rootView, id);
            if (hotelLabel == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.totalPointLabel;
            LinearLayout totalPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalPointLabel == null) {
                break missingId;
            }

            id = R.id.usePoint;
            AppCompatTextView usePoint = ViewBindings.findChildViewById(rootView, id);
            if (usePoint == null) {
                break missingId;
            }

            id = R.id.usePointLabel;
            LinearLayout usePointLabel = ViewBindings.findChildViewById(rootView, id);
            if (usePointLabel == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new PaDetailBinding((ConstraintLayout) rootView, arrivalToDepartureDate, dividerBottom,
                    dividerTop, duration, gotPoint, gotPointLabel, hotel, hotelLabel, recycler, space, title,
                    total, totalPointLabel, usePoint, usePointLabel);
        }
        // id still holds the ID that was not found; getResourceName turns it into a name such as
        // pkg:id/hotel.
        NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
