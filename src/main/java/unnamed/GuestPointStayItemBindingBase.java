package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityStayTransactionItem;

/**
 * Binding for item_pa_detail_item.
 */
public abstract class GuestPointStayItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView basePointsText;

    @NonNull
    public final AppCompatTextView bonusPointsText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    protected GuestPointStayItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView basePointsText, AppCompatTextView bonusPointsText, AppCompatTextView descriptionText, Guideline guideline1, Guideline guideline2) {
        super(bindingComponent, root, localFieldCount);
        this.basePointsText = basePointsText;
        this.bonusPointsText = bonusPointsText;
        this.descriptionText = descriptionText;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }

    @Nullable
    protected GuestPointActivityStayTransactionItem mItem;

    public abstract void setItem(@Nullable GuestPointActivityStayTransactionItem item);

    @Nullable
    public GuestPointActivityStayTransactionItem getItem() {
        return mItem;
    }

    @NonNull
    public static GuestPointStayItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (GuestPointStayItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_pa_detail_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuestPointStayItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestPointStayItemBindingBase bind(@NonNull View view) {
        return (GuestPointStayItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pa_detail_item);
    }
}
