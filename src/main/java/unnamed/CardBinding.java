package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_stay_card_rv_item.
 */
public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final View cardBackground;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final View weatherPlaceholder;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView upgradeTag;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount, View cardBackground, AppCompatImageView cardIcon, View weatherPlaceholder, TextView cardTitle, TextView upgradeTag) {
        super(bindingComponent, root, localFieldCount);
        this.cardBackground = cardBackground;
        this.cardIcon = cardIcon;
        this.weatherPlaceholder = weatherPlaceholder;
        this.cardTitle = cardTitle;
        this.upgradeTag = upgradeTag;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (CardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_stay_card_rv_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        return (CardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stay_card_rv_item);
    }
}
