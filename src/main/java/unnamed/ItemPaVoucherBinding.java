package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem;

/**
 * Binding for item_pa_voucher.
 */
public abstract class ItemPaVoucherBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView bg;

    @NonNull
    public final AppCompatImageView coins;

    @NonNull
    public final AppCompatImageView line;

    @NonNull
    public final AppCompatTextView points;

    @NonNull
    public final AppCompatTextView pointsLabel;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView hotelImage;

    protected ItemPaVoucherBinding(Object bindingComponent, View root, int localFieldCount, ComposeView bg, AppCompatImageView coins, AppCompatImageView line, AppCompatTextView points, AppCompatTextView pointsLabel, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.coins = coins;
        this.line = line;
        this.points = points;
        this.pointsLabel = pointsLabel;
        this.title = title;
        this.hotelImage = root.findViewById(R.id.hotelImage);
    }

    @Nullable
    protected GuestPointActivityItem activityItem;

    @Nullable
    protected PointsActivityViewModel viewModel;

    public abstract void setActivityItem(@Nullable GuestPointActivityItem activityItem);

    @Nullable
    public GuestPointActivityItem getActivityItem() {
        return activityItem;
    }

    public abstract void setViewModel(@Nullable PointsActivityViewModel viewModel);

    @Nullable
    public PointsActivityViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemPaVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemPaVoucherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pa_voucher, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPaVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaVoucherBinding bind(@NonNull View view) {
        return (ItemPaVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pa_voucher);
    }
}
