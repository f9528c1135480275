package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_stays_list that the code uses.
 */
public final class FragmentStaysListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView staysList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final View emptyView;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialButton searchButton;

    private FragmentStaysListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView staysList, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView emptyText, @NonNull View emptyView, @NonNull AppCompatImageView emptyImage, @NonNull LoadingView loadingView, @NonNull MaterialButton searchButton) {
        this.rootView = rootView;
        this.staysList = staysList;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.emptyImage = emptyImage;
        this.loadingView = loadingView;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStaysListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStaysListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stays_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStaysListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.staysList;
            RecyclerView staysList = ViewBindings.findChildViewById(rootView, id);
            if (staysList == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.searchButton;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            return new FragmentStaysListBinding((LinearLayout) rootView, staysList, swipeRefresh, emptyText, emptyView, emptyImage, loadingView, searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
