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
 * Binding for view_share_image_screen_content.
 */
public abstract class ShareImageContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView hotelImageView;

    @NonNull
    public final AppCompatTextView hotelName;

    @NonNull
    public final AppCompatTextView hotelAddress;

    @NonNull
    public final AppCompatTextView hotelPhone;

    @NonNull
    public final AppCompatTextView hotelState2Title;

    @NonNull
    public final AppCompatTextView shareContent;

    @NonNull
    public final AppCompatTextView hotelState3Title;

    @NonNull
    public final AppCompatTextView qrTitle;

    @NonNull
    public final AppCompatTextView hotelPriceLabelTitle;

    @NonNull
    public final AppCompatImageView imageLayout;

    @NonNull
    public final AppCompatImageView hotelImage;

    @NonNull
    public final AppCompatTextView hotelNameTitle;

    @NonNull
    public final AppCompatTextView hotelAddressTitle;

    @NonNull
    public final AppCompatTextView hotelPhoneTitle;

    @NonNull
    public final AppCompatTextView hotelPriceTitle;

    protected ShareImageContentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView hotelImageView, AppCompatTextView hotelName, AppCompatTextView hotelAddress, AppCompatTextView hotelPhone, AppCompatTextView hotelState2Title, AppCompatTextView shareContent, AppCompatTextView hotelState3Title, AppCompatTextView qrTitle, AppCompatTextView hotelPriceLabelTitle, AppCompatImageView imageLayout, AppCompatImageView hotelImage, AppCompatTextView hotelNameTitle, AppCompatTextView hotelAddressTitle, AppCompatTextView hotelPhoneTitle, AppCompatTextView hotelPriceTitle) {
        super(bindingComponent, root, localFieldCount);
        this.hotelImageView = hotelImageView;
        this.hotelName = hotelName;
        this.hotelAddress = hotelAddress;
        this.hotelPhone = hotelPhone;
        this.hotelState2Title = hotelState2Title;
        this.shareContent = shareContent;
        this.hotelState3Title = hotelState3Title;
        this.qrTitle = qrTitle;
        this.hotelPriceLabelTitle = hotelPriceLabelTitle;
        this.imageLayout = imageLayout;
        this.hotelImage = hotelImage;
        this.hotelNameTitle = hotelNameTitle;
        this.hotelAddressTitle = hotelAddressTitle;
        this.hotelPhoneTitle = hotelPhoneTitle;
        this.hotelPriceTitle = hotelPriceTitle;
    }

    @NonNull
    public static ShareImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ShareImageContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_share_image_screen_content, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareImageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareImageContentBinding bind(@NonNull View view) {
        return (ShareImageContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_share_image_screen_content);
    }
}
