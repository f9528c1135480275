package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_additional_guests_screen.
 */
public abstract class ActivityGuestListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView closeIcon;

    protected ActivityGuestListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout appBarContainer, AppBarLayout appbar, RecyclerView recyclerView, AppCompatTextView confirmText, LinearLayout container, AppCompatTextView title, AppCompatImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.appBarContainer = appBarContainer;
        this.appbar = appbar;
        this.recyclerView = recyclerView;
        this.confirmText = confirmText;
        this.container = container;
        this.title = title;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static ActivityGuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ActivityGuestListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_additional_guests_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuestListBinding bind(@NonNull View view) {
        return (ActivityGuestListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_additional_guests_screen);
    }
}
