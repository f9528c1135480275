package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of currency_popup that the code uses.
 */
public final class CurrencyPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatRadioButton localButton;

    @NonNull
    public final AppCompatRadioButton cnyButton;

    @NonNull
    public final AppCompatRadioButton usdButton;

    @NonNull
    public final MaterialButton statementButton;

    private CurrencyPopupBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton localButton, @NonNull AppCompatRadioButton cnyButton, @NonNull AppCompatRadioButton usdButton, @NonNull MaterialButton statementButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.localButton = localButton;
        this.cnyButton = cnyButton;
        this.usdButton = usdButton;
        this.statementButton = statementButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrencyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.currency_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.currLocal;
            AppCompatRadioButton localButton = ViewBindings.findChildViewById(rootView, id);
            if (localButton == null) {
                break missingId;
            }

            id = R.id.currCNY;
            AppCompatRadioButton cnyButton = ViewBindings.findChildViewById(rootView, id);
            if (cnyButton == null) {
                break missingId;
            }

            id = R.id.currUSD;
            AppCompatRadioButton usdButton = ViewBindings.findChildViewById(rootView, id);
            if (usdButton == null) {
                break missingId;
            }

            id = R.id.statementButton;
            MaterialButton statementButton = ViewBindings.findChildViewById(rootView, id);
            if (statementButton == null) {
                break missingId;
            }

            return new CurrencyPopupBinding((FrameLayout) rootView, radioGroup, localButton, cnyButton, usdButton, statementButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
