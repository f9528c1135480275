package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_stay_card_dk_item.
 */
public abstract class DigitalKeyBinding extends ViewDataBinding {
    @NonNull
    public final View tileIcon;

    @NonNull
    public final TextView tileTitle;

    @NonNull
    public final TextView tileStatus;

    protected DigitalKeyBinding(Object bindingComponent, View root, int localFieldCount, View tileIcon, TextView tileTitle, TextView tileStatus) {
        super(bindingComponent, root, localFieldCount);
        this.tileIcon = tileIcon;
        this.tileTitle = tileTitle;
        this.tileStatus = tileStatus;
    }

    @NonNull
    public static DigitalKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (DigitalKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_stay_card_dk_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DigitalKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalKeyBinding bind(@NonNull View view) {
        return (DigitalKeyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_stay_card_dk_item);
    }
}
