package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_home_list_upcoming_stay_inner_card: finds its views by id.
 */
public class ItemHomeListUpcomingStayInnerCardBinding extends UpcomingStayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.upgradedBadge, 1);
        sViewsWithIds.put(R.id.brandLogo, 2);
        sViewsWithIds.put(R.id.hotelImage, 3);
        sViewsWithIds.put(R.id.hotelName, 4);
        sViewsWithIds.put(R.id.arrivalDate, 5);
        sViewsWithIds.put(R.id.arrivalTime, 6);
        sViewsWithIds.put(R.id.departureDate, 7);
        sViewsWithIds.put(R.id.departureTime, 8);
        sViewsWithIds.put(R.id.nightsText, 9);
        sViewsWithIds.put(R.id.singleDateText, 10);
        sViewsWithIds.put(R.id.singleDateLayout, 11);
        sViewsWithIds.put(R.id.stayRangeLayout, 12);
    }

    private long mDirtyFlags = -1;

    public ItemHomeListUpcomingStayInnerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemHomeListUpcomingStayInnerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (View) bindings[12]);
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
    public static ItemHomeListUpcomingStayInnerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemHomeListUpcomingStayInnerCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_list_upcoming_stay_inner_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeListUpcomingStayInnerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListUpcomingStayInnerCardBinding bind(@NonNull View view) {
        return (ItemHomeListUpcomingStayInnerCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home_list_upcoming_stay_inner_card);
    }
}
