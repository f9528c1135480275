/*
 * Binds one benefit entry to a clickable row that holds a checked text view and an image. Setting
 * the benefit or the presenter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views those bits affect.
 * Clicks on the row and on the checked view both go through ClickHandler into
 * _internalCallbackOnClick, which hands the current benefit to the current presenter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.bean.profile.Benefit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BenefitItemBinding extends ItemMyWayBrandTypeHBinding implements ClickHandler.Listener {

    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public final View.OnClickListener mboundView1;

    @Nullable
    public final View.OnClickListener mboundView2;
    /**
     * Bit 1 marks a new benefit, bit 2 a new presenter and bit 4 a full rebind; every read and
     * write is done under synchronized(this).
     */
    public long mDirtyFlags;

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the rbStart view in slot 2 of the three-slot array that mapBindings fills; the
        // constructor casts that slot to ImageView.
        sViewsWithIds.put(R.id.rbStart, 2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any other variable id returns false; an argument of the wrong type fails the cast with
        // ClassCastException.
        if (BR.benefit == i) {
            setBenefit((Benefit) obj);
            return true;
        }
        if (BR.presenter == i) {
            setPresenter((BenefitPresenter) obj);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean selected;
        String description;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Benefit benefit = this.mBenefit;
        // Nonzero when the benefit changed or a full rebind is pending. A presenter change alone
        // (bit 2) skips the view updates, because the presenter is read only at click time.
        long j2 = j & 5;
        if (j2 != 0 && benefit != null) {
            String benefitDescription = benefit.getDescription();
            selected = benefit.getSelected();
            description = benefitDescription;
        } else {
            // A null benefit leaves selected false and description null, so the checked view is
            // unchecked and its text cleared.
            selected = false;
            description = null;
        }
        // The listeners never change, so they are attached only on a full rebind, such as the
        // first one after construction.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView1);
            this.checkBox.setOnClickListener(this.mboundView2);
        }
        if (j2 != 0) {
            this.checkBox.setChecked(selected);
            TextViewBindingAdapter.setText(this.checkBox, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public BenefitItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 1 is the checked text view the superclass stores
     * as checkBox, and slot 2 is the ImageView.
     */
    public BenefitItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (AppCompatCheckedTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(view);
        // Id 2 serves checkBox clicks and id 1 (mboundView1, set on the root) serves row clicks;
        // both reach _internalCallbackOnClick.
        this.mboundView2 = new ClickHandler(this, 2);
        this.mboundView1 = new ClickHandler(this, 1);
        // Replaces the -1 set above with 4, so the first executeBindings both attaches the
        // listeners and applies the benefit.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void _internalCallbackOnClick(int i, View view) {
        // Both ids do the same thing: the current benefit, which may be null, goes to
        // onBenefitClick, and with no presenter the click is ignored.
        if (i == 1) {
            Benefit benefit = this.mBenefit;
            BenefitPresenter benefitPresenter = this.mPresenter;
            if (benefitPresenter != null) {
                benefitPresenter.onBenefitClick(benefit);
                return;
            }
            return;
        }
        if (i == 2) {
            Benefit benefit2 = this.mBenefit;
            BenefitPresenter benefitPresenter2 = this.mPresenter;
            if (benefitPresenter2 != null) {
                benefitPresenter2.onBenefitClick(benefit2);
            }
        }
    }

    @Override
    public void setBenefit(@Nullable Benefit benefit) {
        this.mBenefit = benefit;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.benefit);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BenefitPresenter benefitPresenter) {
        this.mPresenter = benefitPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
}
