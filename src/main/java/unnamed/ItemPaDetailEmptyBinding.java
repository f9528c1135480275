/*
 * View binding for a layout whose root is a single AppCompatTextView. inflate loads
 * R.layout.item_pa_detail_empty, adds it to the parent if asked, and hands the result to bind.
 * bind wraps that root view, which is then returned by both getTextView and getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.syvizo.android.hhonors.core.R;

public final class ItemPaDetailEmptyBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView textView;

    public ItemPaDetailEmptyBinding(@NonNull AppCompatTextView textView) {
        this.textView = textView;
    }

    @NonNull
    public static ItemPaDetailEmptyBinding bind(@NonNull View rootView) {
        // The root is cast directly, so the layout root must be an AppCompatTextView; a null root
        // goes to NullPointerHelper.throwNullPointer with the parameter name.
        if (rootView != null) {
            return new ItemPaDetailEmptyBinding((AppCompatTextView) rootView);
        }
        NullPointerHelper.throwNullPointer("rootView");
        return null;
    }

    @NonNull
    public static ItemPaDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaDetailEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added explicitly below, so parent
        // must be non-null whenever attachToParent is true.
        View inflate = inflater.inflate(R.layout.item_pa_detail_empty, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public AppCompatTextView getTextView() {
        return this.textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.textView;
    }
}
