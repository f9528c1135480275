/*
 * View binding for the dialog_item_picker layout: a LinearLayout root holding a done button and a
 * NumberPicker. inflate builds the layout and passes it to bind, which finds both children by ID
 * and wraps them. Every field is therefore non-null once an instance exists.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogItemPickerBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final NumberPicker picker;
    @NonNull
    public final LinearLayout root;

    public DialogItemPickerBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull NumberPicker numberPicker) {
        this.root = linearLayout;
        this.doneButton = appCompatButton;
        this.picker = numberPicker;
    }

    @NonNull
    public static DialogItemPickerBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so the exception below names whichever child
        // was missing first.
        int i = R.id.doneButton;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.picker;
            NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, i);
            if (numberPicker != null) {
                return new DialogItemPickerBinding((LinearLayout) view, appCompatButton, numberPicker);
            }
        }
        // Reached when either child is absent; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogItemPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogItemPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs. Attaching is done by hand afterwards, so z true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_item_picker, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
