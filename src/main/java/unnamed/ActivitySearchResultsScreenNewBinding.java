package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.common.layout.ScrollLayout;
import cn.syvizo.android.hhonors.core.search.result.HotelSearchMapView;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_search_results_screen_new: finds its views by id.
 */
public class ActivitySearchResultsScreenNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.collapsedBar, 2);
        sViewsWithIds.put(R.id.scrollLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.floatingButton, 5);
        sViewsWithIds.put(R.id.toggleButton, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.searchBarLayout, 9);
        sViewsWithIds.put(R.id.seniorRateLayout, 10);
        sViewsWithIds.put(R.id.pamEnableImg, 11);
        sViewsWithIds.put(R.id.filter, 12);
        sViewsWithIds.put(R.id.filterTagsView, 13);
        sViewsWithIds.put(R.id.emptyLayout, 14);
        sViewsWithIds.put(R.id.errorLayout, 15);
        sViewsWithIds.put(R.id.subtitleRoom, 16);
        sViewsWithIds.put(R.id.searchButton, 17);
        sViewsWithIds.put(R.id.checkInOutDate, 18);
        sViewsWithIds.put(R.id.filterState, 19);
        sViewsWithIds.put(R.id.seniorRateText, 20);
        sViewsWithIds.put(R.id.seniorRateEnable, 21);
        sViewsWithIds.put(R.id.loadingView, 22);
    }

    @NonNull
    public final View topBar;

    @NonNull
    public final View collapsedBar;

    @NonNull
    public final ScrollLayout scrollLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton floatingButton;

    @NonNull
    public final AppCompatImageView toggleButton;

    @NonNull
    public final HotelSearchMapView mapView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout searchBarLayout;

    @NonNull
    public final LinearLayout seniorRateLayout;

    @NonNull
    public final AppCompatImageView pamEnableImg;

    @NonNull
    public final View filter;

    @NonNull
    public final ComposeView filterTagsView;

    @NonNull
    public final ComposeView emptyLayout;

    @NonNull
    public final ComposeView errorLayout;

    @NonNull
    public final AppCompatTextView subtitleRoom;

    @NonNull
    public final AppCompatTextView searchButton;

    @NonNull
    public final AppCompatTextView checkInOutDate;

    @NonNull
    public final View filterState;

    @NonNull
    public final AppCompatTextView seniorRateText;

    @NonNull
    public final View seniorRateEnable;

    @NonNull
    public final LoadingView loadingView;

    private long mDirtyFlags = -1;

    public ActivitySearchResultsScreenNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultsScreenNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topBar = (View) bindings[1];
        this.collapsedBar = (View) bindings[2];
        this.scrollLayout = (ScrollLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.floatingButton = (MaterialButton) bindings[5];
        this.toggleButton = (AppCompatImageView) bindings[6];
        this.mapView = (HotelSearchMapView) bindings[7];
        this.backButton = (AppCompatImageView) bindings[8];
        this.searchBarLayout = (LinearLayout) bindings[9];
        this.seniorRateLayout = (LinearLayout) bindings[10];
        this.pamEnableImg = (AppCompatImageView) bindings[11];
        this.filter = (View) bindings[12];
        this.filterTagsView = (ComposeView) bindings[13];
        this.emptyLayout = (ComposeView) bindings[14];
        this.errorLayout = (ComposeView) bindings[15];
        this.subtitleRoom = (AppCompatTextView) bindings[16];
        this.searchButton = (AppCompatTextView) bindings[17];
        this.checkInOutDate = (AppCompatTextView) bindings[18];
        this.filterState = (View) bindings[19];
        this.seniorRateText = (AppCompatTextView) bindings[20];
        this.seniorRateEnable = (View) bindings[21];
        this.loadingView = (LoadingView) bindings[22];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchResultsScreenNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivitySearchResultsScreenNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_results_screen_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultsScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchResultsScreenNewBinding bind(@NonNull View view) {
        return (ActivitySearchResultsScreenNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_results_screen_new);
    }
}
