package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of search_results_screen that the code uses.
 */
public final class SearchResultsScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleRoom;

    @NonNull
    public final AppCompatTextView subtitleDate;

    @NonNull
    public final AppCompatTextView sortButton;

    @NonNull
    public final AppCompatTextView searchButton;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final MaterialButton mapButton;

    @NonNull
    public final LinearLayout resultsContainer;

    private SearchResultsScreenBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView subtitleRoom, @NonNull AppCompatTextView subtitleDate, @NonNull AppCompatTextView sortButton, @NonNull AppCompatTextView searchButton, @NonNull MaterialButton btnFilter, @NonNull MaterialButton mapButton, @NonNull LinearLayout resultsContainer) {
        this.rootView = rootView;
        this.subtitleRoom = subtitleRoom;
        this.subtitleDate = subtitleDate;
        this.sortButton = sortButton;
        this.searchButton = searchButton;
        this.btnFilter = btnFilter;
        this.mapButton = mapButton;
        this.resultsContainer = resultsContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.subtitleRoom;
            AppCompatTextView subtitleRoom = ViewBindings.findChildViewById(rootView, id);
            if (subtitleRoom == null) {
                break missingId;
            }

            id = R.id.subtitleDate;
            AppCompatTextView subtitleDate = ViewBindings.findChildViewById(rootView, id);
            if (subtitleDate == null) {
                break missingId;
            }

            id = R.id.sortButton;
            AppCompatTextView sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }

            id = R.id.searchButton;
            AppCompatTextView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.mapButton;
            MaterialButton mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = R.id.resultsContainer;
            LinearLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultsContainer == null) {
                break missingId;
            }

            return new SearchResultsScreenBinding((FrameLayout) rootView, subtitleRoom, subtitleDate, sortButton, searchButton, btnFilter, mapButton, resultsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
