package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_search_hotel_policy that the code uses.
 */
public final class FragmentSearchHotelPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView checkInTimeText;

    @NonNull
    public final AppCompatTextView checkOutTimeText;

    @NonNull
    public final AppCompatTextView smokeTitle;

    @NonNull
    public final AppCompatTextView smokeText;

    @NonNull
    public final AppCompatTextView petTitle;

    @NonNull
    public final AppCompatTextView petText;

    @NonNull
    public final AppCompatTextView wifiTitle;

    @NonNull
    public final AppCompatTextView wifiText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView helpText;

    @NonNull
    public final MaterialButton closeButton;

    private FragmentSearchHotelPolicyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView checkInTimeText, @NonNull AppCompatTextView checkOutTimeText, @NonNull AppCompatTextView smokeTitle, @NonNull AppCompatTextView smokeText, @NonNull AppCompatTextView petTitle, @NonNull AppCompatTextView petText, @NonNull AppCompatTextView wifiTitle, @NonNull AppCompatTextView wifiText, @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView helpText, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.checkInTimeText = checkInTimeText;
        this.checkOutTimeText = checkOutTimeText;
        this.smokeTitle = smokeTitle;
        this.smokeText = smokeText;
        this.petTitle = petTitle;
        this.petText = petText;
        this.wifiTitle = wifiTitle;
        this.wifiText = wifiText;
        this.cancelText = cancelText;
        this.helpText = helpText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHotelPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHotelPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_hotel_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHotelPolicyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkInTimeText;
            AppCompatTextView checkInTimeText = ViewBindings.findChildViewById(rootView, id);
            if (checkInTimeText == null) {
                break missingId;
            }

            id = R.id.checkOutTimeText;
            AppCompatTextView checkOutTimeText = ViewBindings.findChildViewById(rootView, id);
            if (checkOutTimeText == null) {
                break missingId;
            }

            id = R.id.smokeTitle;
            AppCompatTextView smokeTitle = ViewBindings.findChildViewById(rootView, id);
            if (smokeTitle == null) {
                break missingId;
            }

            id = R.id.smokeText;
            AppCompatTextView smokeText = ViewBindings.findChildViewById(rootView, id);
            if (smokeText == null) {
                break missingId;
            }

            id = R.id.petTitle;
            AppCompatTextView petTitle = ViewBindings.findChildViewById(rootView, id);
            if (petTitle == null) {
                break missingId;
            }

            id = R.id.petText;
            AppCompatTextView petText = ViewBindings.findChildViewById(rootView, id);
            if (petText == null) {
                break missingId;
            }

            id = R.id.wifiTitle;
            AppCompatTextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
            if (wifiTitle == null) {
                break missingId;
            }

            id = R.id.wifiText;
            AppCompatTextView wifiText = ViewBindings.findChildViewById(rootView, id);
            if (wifiText == null) {
                break missingId;
            }

            id = R.id.cancelText;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.helpText;
            AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new FragmentSearchHotelPolicyBinding((LinearLayout) rootView, checkInTimeText, checkOutTimeText, smokeTitle, smokeText, petTitle, petText, wifiTitle, wifiText, cancelText, helpText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
