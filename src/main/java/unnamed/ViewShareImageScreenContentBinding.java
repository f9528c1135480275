package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for view_share_image_screen_content: finds its views by id.
 */
public class ViewShareImageScreenContentBinding extends ShareImageContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hotelImageView, 1);
        sViewsWithIds.put(R.id.hotelName, 2);
        sViewsWithIds.put(R.id.hotelAddress, 3);
        sViewsWithIds.put(R.id.hotelPhone, 4);
        sViewsWithIds.put(R.id.hotelState2Title, 5);
        sViewsWithIds.put(R.id.shareContent, 6);
        sViewsWithIds.put(R.id.hotelState3Title, 7);
        sViewsWithIds.put(R.id.qrTitle, 8);
        sViewsWithIds.put(R.id.hotelPriceLabelTitle, 9);
        sViewsWithIds.put(R.id.imageLayout, 10);
        sViewsWithIds.put(R.id.hotelImage, 11);
        sViewsWithIds.put(R.id.hotelNameTitle, 12);
        sViewsWithIds.put(R.id.hotelAddressTitle, 13);
        sViewsWithIds.put(R.id.hotelPhoneTitle, 14);
        sViewsWithIds.put(R.id.hotelPriceTitle, 15);
    }

    private long mDirtyFlags = -1;

    public ViewShareImageScreenContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewShareImageScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15]);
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
}
