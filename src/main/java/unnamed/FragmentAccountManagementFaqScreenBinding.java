package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.custom.FaqView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for fragment_account_management_faq_screen: finds its views by id.
 */
public class FragmentAccountManagementFaqScreenBinding extends AccountManagementFaqScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.faqView1, 3);
        sViewsWithIds.put(R.id.faqView2, 4);
        sViewsWithIds.put(R.id.faqView3, 5);
        sViewsWithIds.put(R.id.faqView4, 6);
        sViewsWithIds.put(R.id.faqView5, 7);
        sViewsWithIds.put(R.id.faqView6, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.messageText, 11);
        sViewsWithIds.put(R.id.scrollContainer, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
        sViewsWithIds.put(R.id.bottomText, 14);
        sViewsWithIds.put(R.id.appBar, 15);
    }

    private long mDirtyFlags = -1;

    public FragmentAccountManagementFaqScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentAccountManagementFaqScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (FaqView) bindings[3], (FaqView) bindings[4], (FaqView) bindings[5], (FaqView) bindings[6], (FaqView) bindings[7], (FaqView) bindings[8], (LinearLayout) bindings[9], (AppCompatTextView) bindings[10], (TextView) bindings[11], (ScrollView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppBarLayout) bindings[15]);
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
