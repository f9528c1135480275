package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.common.MapAppsViewModel;

/**
 * Binding for item_map_app.
 */
public abstract class MapAppItemBinding extends ViewDataBinding {
    protected MapAppItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected String mTitle;

    @Nullable
    protected String mSubtitle;

    @Nullable
    protected MapAppsViewModel mVm;

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setVm(@Nullable MapAppsViewModel vm);

    @Nullable
    public MapAppsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static MapAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MapAppItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_map_app, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapAppItemBinding bind(@NonNull View view) {
        return (MapAppItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_map_app);
    }
}
