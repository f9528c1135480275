package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.SingleDigitTextView;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of two_fa_dialog that the code uses.
 */
public final class TwoFaDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView resendButton;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialButton statusButton;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final SingleDigitTextView digit1;

    @NonNull
    public final SingleDigitTextView digit6;

    @NonNull
    public final SingleDigitTextView digit2;

    @NonNull
    public final SingleDigitTextView digit3;

    @NonNull
    public final SingleDigitTextView digit4;

    @NonNull
    public final SingleDigitTextView digit5;

    private TwoFaDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText codeInput, @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView resendButton, @NonNull AppCompatTextView errorText, @NonNull MaterialButton clearButton, @NonNull MaterialButton submitButton, @NonNull MaterialButton closeButton, @NonNull MaterialButton statusButton, @NonNull LoadingView loadingView, @NonNull SingleDigitTextView digit1, @NonNull SingleDigitTextView digit6, @NonNull SingleDigitTextView digit2, @NonNull SingleDigitTextView digit3, @NonNull SingleDigitTextView digit4, @NonNull SingleDigitTextView digit5) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.resendButton = resendButton;
        this.errorText = errorText;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.statusButton = statusButton;
        this.loadingView = loadingView;
        this.digit1 = digit1;
        this.digit6 = digit6;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoFaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoFaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_fa_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoFaDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.codeInput;
            AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.resendButton;
            AppCompatTextView resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.errorText;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.statusButton;
            MaterialButton statusButton = ViewBindings.findChildViewById(rootView, id);
            if (statusButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.digit1;
            SingleDigitTextView digit1 = ViewBindings.findChildViewById(rootView, id);
            if (digit1 == null) {
                break missingId;
            }

            id = R.id.digit6;
            SingleDigitTextView digit6 = ViewBindings.findChildViewById(rootView, id);
            if (digit6 == null) {
                break missingId;
            }

            id = R.id.digit2;
            SingleDigitTextView digit2 = ViewBindings.findChildViewById(rootView, id);
            if (digit2 == null) {
                break missingId;
            }

            id = R.id.digit3;
            SingleDigitTextView digit3 = ViewBindings.findChildViewById(rootView, id);
            if (digit3 == null) {
                break missingId;
            }

            id = R.id.digit4;
            SingleDigitTextView digit4 = ViewBindings.findChildViewById(rootView, id);
            if (digit4 == null) {
                break missingId;
            }

            id = R.id.digit5;
            SingleDigitTextView digit5 = ViewBindings.findChildViewById(rootView, id);
            if (digit5 == null) {
                break missingId;
            }

            return new TwoFaDialogBinding((FrameLayout) rootView, codeInput, rootLayout, titleText, descriptionText, resendButton, errorText, clearButton, submitButton, closeButton, statusButton, loadingView, digit1, digit6, digit2, digit3, digit4, digit5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
