package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of profile_language that the code uses.
 */
public final class ProfileLanguageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View actionBar;

    @NonNull
    public final RecyclerView languageList;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final MaterialButton closeButton;

    private ProfileLanguageBinding(@NonNull FrameLayout rootView, @NonNull View actionBar, @NonNull RecyclerView languageList, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView saveButton, @NonNull MaterialButton closeButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.languageList = languageList;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.languageList;
            RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new ProfileLanguageBinding((FrameLayout) rootView, actionBar, languageList, loadingView, recyclerView, saveButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
