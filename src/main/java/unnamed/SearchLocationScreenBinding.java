package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of search_location_screen, the legacy destination picker, and binds them to its
 * view model: the search field shows and reports what is typed and its focus, clear empties it,
 * current location starts the location sequence, and the suggestions show while text is typed.
 */
public final class SearchLocationScreenBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatEditText searchText;
    @NonNull public final AppCompatTextView clearButton;
    @NonNull public final AppCompatTextView currentLocation;
    @NonNull public final AppCompatTextView empty;
    @NonNull public final RecyclerView recentList;
    @NonNull public final RecyclerView suggestionList;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @NonNull public final View suggestionSpace;

    @Nullable private SearchLocationScreenViewModel viewModel;
    @Nullable private LifecycleOwner lifecycleOwner;

    private SearchLocationScreenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.searchText = rootView.findViewById(R.id.searchText);
        this.clearButton = rootView.findViewById(R.id.clearButton);
        this.currentLocation = rootView.findViewById(R.id.currentLocation);
        this.empty = rootView.findViewById(R.id.empty);
        this.recentList = rootView.findViewById(R.id.recentList);
        this.suggestionList = rootView.findViewById(R.id.suggestionList);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.suggestionSpace = rootView.findViewById(R.id.suggestionSpace);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public SearchLocationScreenViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable SearchLocationScreenViewModel viewModel) {
        this.viewModel = viewModel;
        bindViewModel();
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bindViewModel();
    }

    private void bindViewModel() {
        final SearchLocationScreenViewModel model = viewModel;
        if (model == null || lifecycleOwner == null) {
            return;
        }
        model.getSearchText().observe(lifecycleOwner, text -> {
            String shown = searchText.getText() == null ? "" : searchText.getText().toString();
            String next = text == null ? "" : text;
            if (!shown.equals(next)) {
                searchText.setText(next);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                model.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnFocusChangeListener((v, hasFocus) -> model.setFocused(hasFocus));
        model.getHasText().observe(lifecycleOwner, hasText -> {
            int typed = Boolean.TRUE.equals(hasText) ? View.VISIBLE : View.GONE;
            clearButton.setVisibility(typed);
            recentList.setVisibility(typed);
        });
        model.getSearchResults().observe(lifecycleOwner, results ->
            empty.setVisibility(results != null && results.isEmpty() ? View.VISIBLE : View.GONE));
        clearButton.setOnClickListener(v -> model.clearSearch());
        currentLocation.setOnClickListener(v -> model.showLoading());
    }

    @NonNull
    public static SearchLocationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLocationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_location_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchLocationScreenBinding((LinearLayout) root);
    }
}
