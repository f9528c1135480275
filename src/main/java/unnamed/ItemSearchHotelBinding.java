package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_hotel: finds its views by id.
 */
public class ItemSearchHotelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.promotionList, 1);
        sViewsWithIds.put(R.id.lastItemFooter, 2);
        sViewsWithIds.put(R.id.brandLogo, 3);
        sViewsWithIds.put(R.id.hotelImage, 4);
        sViewsWithIds.put(R.id.hotelName, 5);
        sViewsWithIds.put(R.id.newHotelBadge, 6);
        sViewsWithIds.put(R.id.corporateBadge, 7);
        sViewsWithIds.put(R.id.employeeRateBadge, 8);
        sViewsWithIds.put(R.id.d48Badge, 9);
        sViewsWithIds.put(R.id.d48Label, 10);
        sViewsWithIds.put(R.id.errorUnavailableView, 11);
        sViewsWithIds.put(R.id.notOpenView, 12);
        sViewsWithIds.put(R.id.priceContainer, 13);
        sViewsWithIds.put(R.id.pointsContainer, 14);
        sViewsWithIds.put(R.id.altSelectButton, 15);
        sViewsWithIds.put(R.id.confidentialRateView, 16);
        sViewsWithIds.put(R.id.taxIncludedLabel, 17);
        sViewsWithIds.put(R.id.loadingView, 18);
        sViewsWithIds.put(R.id.pointsText, 19);
        sViewsWithIds.put(R.id.checkPriceButton, 20);
        sViewsWithIds.put(R.id.currencyCode, 21);
        sViewsWithIds.put(R.id.priceText, 22);
        sViewsWithIds.put(R.id.resortBadge, 23);
        sViewsWithIds.put(R.id.distanceIcon, 24);
        sViewsWithIds.put(R.id.featureText, 25);
    }

    @NonNull
    public final RecyclerView promotionList;

    @NonNull
    public final View lastItemFooter;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final ImageView hotelImage;

    @NonNull
    public final TextView hotelName;

    @NonNull
    public final TextView newHotelBadge;

    @NonNull
    public final TextView corporateBadge;

    @NonNull
    public final TextView employeeRateBadge;

    @NonNull
    public final ImageView d48Badge;

    @NonNull
    public final TextView d48Label;

    @NonNull
    public final TextView errorUnavailableView;

    @NonNull
    public final TextView notOpenView;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final LinearLayout pointsContainer;

    @NonNull
    public final TextView altSelectButton;

    @NonNull
    public final TextView confidentialRateView;

    @NonNull
    public final TextView taxIncludedLabel;

    @NonNull
    public final ImageView loadingView;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView checkPriceButton;

    @NonNull
    public final TextView currencyCode;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView resortBadge;

    @NonNull
    public final ImageView distanceIcon;

    @NonNull
    public final TextView featureText;

    private long mDirtyFlags = -1;

    public ItemSearchHotelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ItemSearchHotelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.promotionList = (RecyclerView) bindings[1];
        this.lastItemFooter = (View) bindings[2];
        this.brandLogo = (ImageView) bindings[3];
        this.hotelImage = (ImageView) bindings[4];
        this.hotelName = (TextView) bindings[5];
        this.newHotelBadge = (TextView) bindings[6];
        this.corporateBadge = (TextView) bindings[7];
        this.employeeRateBadge = (TextView) bindings[8];
        this.d48Badge = (ImageView) bindings[9];
        this.d48Label = (TextView) bindings[10];
        this.errorUnavailableView = (TextView) bindings[11];
        this.notOpenView = (TextView) bindings[12];
        this.priceContainer = (LinearLayout) bindings[13];
        this.pointsContainer = (LinearLayout) bindings[14];
        this.altSelectButton = (TextView) bindings[15];
        this.confidentialRateView = (TextView) bindings[16];
        this.taxIncludedLabel = (TextView) bindings[17];
        this.loadingView = (ImageView) bindings[18];
        this.pointsText = (TextView) bindings[19];
        this.checkPriceButton = (TextView) bindings[20];
        this.currencyCode = (TextView) bindings[21];
        this.priceText = (TextView) bindings[22];
        this.resortBadge = (TextView) bindings[23];
        this.distanceIcon = (ImageView) bindings[24];
        this.featureText = (TextView) bindings[25];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemSearchHotelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hotel, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHotelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHotelBinding bind(@NonNull View view) {
        return (ItemSearchHotelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_hotel);
    }
}
