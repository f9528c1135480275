package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel;
import cn.syvizo.android.hhonors.core.model.SearchParameters;
import cn.syvizo.android.hhonors.search.util.SearchParameterFormatter;

/**
 * Binding for search_dialog: finds its views by id and holds the variables that the code sets. Its rows show the
 * view model's current search; its buttons ask the view model to search, to search nearby or to close.
 */
public class SearchDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.searchDialogPlace, 2);
        sViewsWithIds.put(R.id.searchDialogDates, 3);
        sViewsWithIds.put(R.id.searchDialogRooms, 4);
        sViewsWithIds.put(R.id.searchDialogCodes, 5);
        sViewsWithIds.put(R.id.searchDialogNearby, 6);
        sViewsWithIds.put(R.id.searchDialogCancel, 7);
        sViewsWithIds.put(R.id.searchDialogSearch, 8);
    }

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView searchDialogPlace, searchDialogDates, searchDialogRooms, searchDialogCodes;

    @NonNull
    public final TextView searchDialogNearby, searchDialogCancel, searchDialogSearch;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public SearchDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[1];
        this.searchDialogPlace = (TextView) bindings[2];
        this.searchDialogDates = (TextView) bindings[3];
        this.searchDialogRooms = (TextView) bindings[4];
        this.searchDialogCodes = (TextView) bindings[5];
        this.searchDialogNearby = (TextView) bindings[6];
        this.searchDialogCancel = (TextView) bindings[7];
        this.searchDialogSearch = (TextView) bindings[8];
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
        if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's search: a change shows again.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (!(mViewModel instanceof SearchDialogViewModel)) {
            return;
        }
        SearchDialogViewModel viewModel = (SearchDialogViewModel) mViewModel;
        updateLiveDataRegistration(0, viewModel.getSearchParameters());
        SearchParameters parameters = viewModel.currentParameters();
        Context context = getRoot().getContext();
        SearchParameters.SearchType type = parameters.getType();
        searchDialogPlace.setText(type == SearchParameters.SearchType.HOTEL ? parameters.getHotel()
                : type == SearchParameters.SearchType.CITY ? parameters.getCityDisplayString(context)
                : type == SearchParameters.SearchType.REGION ? parameters.getRegionDisplayString(context)
                : viewModel.shouldSearchNearby() ? context.getString(R.string.sd_s2_0) : null);
        searchDialogDates.setText(SearchParameterFormatter.INSTANCE.formatDates(parameters, context));
        searchDialogRooms.setText(SearchParameterFormatter.INSTANCE.formatRooms(parameters, context));
        StringBuilder codes = new StringBuilder();
        for (String code : new String[] {parameters.getPromotionCode(), parameters.getGroupCode(), parameters.getCorporateCode()}) {
            if (code != null && !code.isEmpty()) {
                codes.append(codes.length() > 0 ? ", " : "").append(code);
            }
        }
        searchDialogCodes.setText(codes);
        searchDialogNearby.setOnClickListener(v -> viewModel.findNearby());
        searchDialogCancel.setOnClickListener(v -> viewModel.cancel());
        searchDialogSearch.setOnClickListener(v -> viewModel.search());
    }

    @NonNull
    public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.search_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDialogBinding bind(@NonNull View view) {
        return new SearchDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
