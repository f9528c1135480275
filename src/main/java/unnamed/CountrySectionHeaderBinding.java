/*
 * View binding for the item_country_section_header layout, whose root is a LinearLayoutCompat
 * holding one AppCompatTextView with id name. Both inflate overloads inflate the layout unattached
 * and then call bind, which finds the text view and pairs it with the root. getRoot and
 * getRootLayout return the same root object, one typed as View and one as LinearLayoutCompat.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.Nullable;

public final class CountrySectionHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView name;

    public CountrySectionHeaderBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.name = appCompatTextView;
    }

    @NonNull
    public static CountrySectionHeaderBinding bind(@NonNull View view) {
        // The lookup runs over the children of the given view, while the view itself is cast to
        // LinearLayoutCompat below, so the argument must be the layout's root and not some parent
        // of it.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.name);
        if (appCompatTextView != null) {
            return new CountrySectionHeaderBinding((LinearLayoutCompat) view, appCompatTextView);
        }
        // A layout without the name child fails at once with a NullPointerException whose message
        // carries the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));
    }

    @NonNull
    public static CountrySectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CountrySectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated with attachToRoot false, so the parent only supplies layout params. When
        // z is true the view is added by hand, which needs a non-null viewGroup; the no-parent
        // overload passes null with false.
        View viewInflate = layoutInflater.inflate(R.layout.item_country_section_header, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
