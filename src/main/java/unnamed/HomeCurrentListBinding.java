package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_home_list_cur.
 */
public abstract class HomeCurrentListBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    protected HomeCurrentListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = root.findViewById(R.id.composeView);
    }

    @NonNull
    public static HomeCurrentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (HomeCurrentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_cur, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCurrentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCurrentListBinding bind(@NonNull View view) {
        return (HomeCurrentListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_list_cur);
    }
}
