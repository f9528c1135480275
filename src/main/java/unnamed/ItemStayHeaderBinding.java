/*
 * View binding for the item_stay_header layout, whose root is a single AppCompatTextView. The same
 * view object is stored as both rootView and textView1. inflate never lets the inflater attach the
 * view; it adds the root to the parent itself when asked and then wraps the view through bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemStayHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView1;

    public ItemStayHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView1) {
        this.rootView = rootView;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public AppCompatTextView getRootTextView() {
        return rootView;
    }

    @NonNull
    public static ItemStayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params, and the attach step
        // below is done by hand.
        View root = inflater.inflate(R.layout.item_stay_header, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStayHeaderBinding bind(@NonNull View rootView) {
        // A root that is not an AppCompatTextView throws ClassCastException. A null root goes to
        // NullPointerHelper.throwNullPointer with the name rootView, and the return null after it
        // is reached only if that helper returns.
        if (rootView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
            return new ItemStayHeaderBinding(appCompatTextView, appCompatTextView);
        } else {
            NullPointerHelper.throwNullPointer("rootView");
            return null;
        }
    }
}
