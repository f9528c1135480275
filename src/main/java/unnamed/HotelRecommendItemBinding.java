package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_campaign_landing_page_recommend_hotel_item.
 */
public abstract class HotelRecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    protected HotelRecommendItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.image = root.findViewById(R.id.image);
    }

    @NonNull
    public static HotelRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (HotelRecommendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_campaign_landing_page_recommend_hotel_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotelRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelRecommendItemBinding bind(@NonNull View view) {
        return (HotelRecommendItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_campaign_landing_page_recommend_hotel_item);
    }
}
