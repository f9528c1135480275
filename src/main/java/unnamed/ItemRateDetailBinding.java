package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_hotel_rate_detail_list.
 */
public abstract class ItemRateDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView numPersonText;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView roomTypeText;

    @NonNull
    public final AppCompatTextView roomPlanText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView personText;

    @NonNull
    public final AppCompatTextView adjoiningRoomLabel;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView ratePlanText;

    protected ItemRateDetailBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView numPersonText, AppCompatTextView price, AppCompatTextView roomTypeText, AppCompatTextView roomPlanText, AppCompatImageView backButton, AppCompatTextView personText, AppCompatTextView adjoiningRoomLabel, AppCompatTextView priceText, AppCompatTextView ratePlanText) {
        super(bindingComponent, root, localFieldCount);
        this.numPersonText = numPersonText;
        this.price = price;
        this.roomTypeText = roomTypeText;
        this.roomPlanText = roomPlanText;
        this.backButton = backButton;
        this.personText = personText;
        this.adjoiningRoomLabel = adjoiningRoomLabel;
        this.priceText = priceText;
        this.ratePlanText = ratePlanText;
    }

    @NonNull
    public static ItemRateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemRateDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hotel_rate_detail_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRateDetailBinding bind(@NonNull View view) {
        return (ItemRateDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_hotel_rate_detail_list);
    }
}
