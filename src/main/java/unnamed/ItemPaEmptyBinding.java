package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_pa_empty.
 */
public abstract class ItemPaEmptyBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView emptyImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView emptyText;

    protected ItemPaEmptyBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, AppCompatImageView emptyImage, ConstraintLayout rootLayout, AppCompatTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.emptyImage = emptyImage;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }

    @Nullable
    protected PointsActivityViewModel viewModel;

    public abstract void setViewModel(@Nullable PointsActivityViewModel viewModel);

    @Nullable
    public PointsActivityViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemPaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemPaEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pa_empty, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaEmptyBinding bind(@NonNull View view) {
        return (ItemPaEmptyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pa_empty);
    }
}
