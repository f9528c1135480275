package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.Nullable;

/**
 * Binding for item_country_section_header. The root must be a LinearLayoutCompat holding an
 * AppCompatTextView with id name.
 */
public final class CountrySectionHeaderBinding implements y8h {

    @NonNull3
    public final LinearLayoutCompat rootView;

    @NonNull3
    public final AppCompatTextView name;

    @NonNull3
    public CountrySectionHeaderBinding(@NonNull3 LinearLayoutCompat linearLayoutCompat, @NonNull3 AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.name = appCompatTextView;
    }

    @NonNull3
    public static CountrySectionHeaderBinding bind(@NonNull3 View view) {
        // The child is looked up first. The root cast runs only after the child is found and
        // throws ClassCastException for any other root type.
        AppCompatTextView appCompatTextView = (AppCompatTextView) z8h.a(view, R.id.name);
        if (appCompatTextView != null) {
            return new CountrySectionHeaderBinding((LinearLayoutCompat) view, appCompatTextView);
        }
        // The message carries the full resource name of the missing id. Null is returned only if
        // raise returns.
        ViewErrors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));
        return null;
    }

    @NonNull3
    public static CountrySectionHeaderBinding inflate(@NonNull3 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull3
    public static CountrySectionHeaderBinding inflate(@NonNull3 LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so the parent only supplies layout params. With z true
        // and a null parent, addView throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.item_country_section_header, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull3
    public LinearLayoutCompat getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull3
    public View getRoot() {
        return this.rootView;
    }
}
