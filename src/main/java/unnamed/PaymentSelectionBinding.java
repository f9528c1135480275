/*
 * Data-binding class for a payment selection layout: a root FrameLayout and 28 identified child
 * views, made up of layout rows, labels, images, text views and one edit field for several payment
 * methods. The static table maps each view id to its slot in the array that mapBindings fills, and
 * the constructor passes those slots to the base class. No variables are bound, so executeBindings
 * only clears the dirty flag.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

public class PaymentSelectionBinding extends PaymentSelectionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Nonzero means a rebind is pending: invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both while holding this instance's monitor.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.selectLayout, 1);
        sparseIntArray.put(R.id.paymentLabel, 2);
        sparseIntArray.put(R.id.unselectedAliPayPreAuthImage, 3);
        sparseIntArray.put(R.id.unselectedAliPayImage, 4);
        sparseIntArray.put(R.id.unselectedWeChatPayImage, 5);
        sparseIntArray.put(R.id.unselectedCreditCardPayImage, 6);
        sparseIntArray.put(R.id.expandImage, 7);
        sparseIntArray.put(R.id.alipayPreAuthLayout, 8);
        sparseIntArray.put(R.id.selectedAliPayPreAuthText, 9);
        sparseIntArray.put(R.id.expandImageAlipayPreAuth, 10);
        sparseIntArray.put(R.id.alipayLayout, 11);
        sparseIntArray.put(R.id.selectedAliPayText, 12);
        sparseIntArray.put(R.id.expandImageAlipay, 13);
        sparseIntArray.put(R.id.wechatPayLayout, 14);
        sparseIntArray.put(R.id.selectedWechatPayText, 15);
        sparseIntArray.put(R.id.expandImageWechatPay, 16);
        sparseIntArray.put(R.id.creditCardLayout, 17);
        sparseIntArray.put(R.id.creditCardTopLayout, 18);
        sparseIntArray.put(R.id.paymentLabelCreditCard, 19);
        sparseIntArray.put(R.id.selectedCreditCardText, 20);
        sparseIntArray.put(R.id.expandImageCreditCard, 21);
        sparseIntArray.put(R.id.divider5, 22);
        sparseIntArray.put(R.id.selectedCreditCardImage, 23);
        sparseIntArray.put(R.id.creditCardPaymentNumber, 24);
        sparseIntArray.put(R.id.creditCardPaymentDate, 25);
        sparseIntArray.put(R.id.cvv, 26);
        sparseIntArray.put(R.id.navRight, 27);
        sparseIntArray.put(R.id.paymentErrorText, 28);
    }

    public PaymentSelectionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Collects the views of the inflated hierarchy into an array indexed by slot, then hands
        // that array to the main constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 29, includes, viewsWithIds));
    }

    public PaymentSelectionBinding(DataBindingComponent component, View root2, Object[] objArr) {
        // The argument order follows the base constructor's parameters, not slot order: slot 11
        // comes first, for example. Each cast must match the view at that slot, such as slot 26
        // being the edit field and slot 22 a plain View, or a ClassCastException is thrown.
        super(component, root2, 0, (LinearLayoutCompat) objArr[11], (LinearLayoutCompat) objArr[8], (LinearLayoutCompat) objArr[17], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[24], (LinearLayoutCompat) objArr[18], (AppCompatEditText) objArr[26], (View) objArr[22], (AppCompatImageView) objArr[7], (AppCompatImageView) objArr[13], (AppCompatImageView) objArr[10], (AppCompatImageView) objArr[21], (AppCompatImageView) objArr[16], (AppCompatImageView) objArr[27], (AppCompatTextView) objArr[28], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[19], (LinearLayoutCompat) objArr[1], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[12], (AppCompatImageView) objArr[23], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[15], (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[6], (AppCompatImageView) objArr[5], (LinearLayoutCompat) objArr[14]);
        // All bits are set until invalidateAll below narrows the value to 1.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.root = frameLayout;
        // Clears the root's own tag; setRootTag then links the root view to this binding.
        frameLayout.setTag(null);
        setRootTag(root2);
        // Marks the binding dirty and requests a rebind, which schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int obj2) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports success for any id without storing the value.
        return true;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view values are written here.
            this.dirtyFlags = 0L;
        }
    }
}
