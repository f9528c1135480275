package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.common.MapAppsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_map_apps_dialog.
 */
public abstract class MapAppsDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView apps;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatTextView header;

    @NonNull
    public final LinearLayoutCompat noApps;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    protected MapAppsDialogBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView apps, MaterialButton button, MaterialCardView card, FrameLayout frame, FrameLayout content, View dividerTop, AppCompatTextView header, LinearLayoutCompat noApps) {
        super(bindingComponent, root, localFieldCount);
        this.apps = apps;
        this.button = button;
        this.card = card;
        this.frame = frame;
        this.content = content;
        this.dividerTop = dividerTop;
        this.header = header;
        this.noApps = noApps;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
    }

    @Nullable
    protected MapAppsViewModel viewModel;

    public abstract void setViewModel(@Nullable MapAppsViewModel viewModel);

    @Nullable
    public MapAppsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MapAppsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (MapAppsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_apps_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapAppsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapAppsDialogBinding bind(@NonNull View view) {
        return (MapAppsDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_map_apps_dialog);
    }
}
