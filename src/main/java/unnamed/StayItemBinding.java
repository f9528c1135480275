package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;

/**
 * Holds the views of stay_item that the code uses.
 */
public final class StayItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvYear;

    @NonNull
    public final AppCompatImageView ivHotel;

    @NonNull
    public final AppCompatImageView ivBrand;

    @NonNull
    public final AppCompatTextView tvHotelName;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final AppCompatImageView ivCopy;

    @NonNull
    public final View cardHotel;

    @NonNull
    public final AppCompatTextView tvStayTime;

    @NonNull
    public final AppCompatTextView tvOrderNumber;

    private StayItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvYear, @NonNull AppCompatImageView ivHotel, @NonNull AppCompatImageView ivBrand, @NonNull AppCompatTextView tvHotelName, @NonNull ComposeView composeView, @NonNull AppCompatImageView ivCopy, @NonNull View cardHotel, @NonNull AppCompatTextView tvStayTime, @NonNull AppCompatTextView tvOrderNumber) {
        this.rootView = rootView;
        this.tvYear = tvYear;
        this.ivHotel = ivHotel;
        this.ivBrand = ivBrand;
        this.tvHotelName = tvHotelName;
        this.composeView = composeView;
        this.ivCopy = ivCopy;
        this.cardHotel = cardHotel;
        this.tvStayTime = tvStayTime;
        this.tvOrderNumber = tvOrderNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvYear;
            AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.ivHotel;
            AppCompatImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
            if (ivHotel == null) {
                break missingId;
            }

            id = R.id.ivBrand;
            AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
            if (ivBrand == null) {
                break missingId;
            }

            id = R.id.tvHotelName;
            AppCompatTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
            if (tvHotelName == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.cardHotel;
            View cardHotel = ViewBindings.findChildViewById(rootView, id);
            if (cardHotel == null) {
                break missingId;
            }

            id = R.id.tvStayTime;
            AppCompatTextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStayTime == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            return new StayItemBinding((FrameLayout) rootView, tvYear, ivHotel, ivBrand, tvHotelName, composeView, ivCopy, cardHotel, tvStayTime, tvOrderNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
