/*
 * Binds a hotel benefit option row: the option's name goes into entryText as a spannable string,
 * and clicks on container are routed to the screen view model. Changes are tracked in mDirtyFlags.
 * The setters OR in a bit (0x1 view model, 0x2 option) and request a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears the flags under the lock, then updates only the views
 * their bits cover. Clicks arrive through the ClickHandler in mCallback, which calls
 * _internalCallbackOnClick.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotelBenefitOptionBinding extends MyWayEntryBinding
        implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the divider's view ID to slot 2 of the three-slot array that mapBindings fills in
        // the constructor.
        sViewsWithIds.put(R.id.divider, 2);
    }

    @Nullable
    public final View.OnClickListener mCallback;

    /**
     * Starts with every bit set; invalidateAll in the constructor then overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public HotelBenefitOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HotelBenefitOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (LinearLayoutCompat) bindings[0]
                , (MaterialTextView) bindings[1]
        );
        this.container.setTag(null);
        this.entryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // myWayScreenViewModel
        cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel myWayScreenViewModel = mMyWayScreenViewModel;
        // hotelBenefitOption
        cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption hotelBenefitOption = mHotelBenefitOption;
        // myWayScreenViewModel != null
        boolean myWayScreenViewModelJavaLangObjectNull = false;

        // The option is passed on even when it is null; only a missing view model skips the call.
        myWayScreenViewModelJavaLangObjectNull = (myWayScreenViewModel) != (null);
        if (myWayScreenViewModelJavaLangObjectNull) {
            myWayScreenViewModel.onOptionSelected(hotelBenefitOption);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag mapping
        //   flag 0 (0x1L): myWayScreenViewModel
        //   flag 1 (0x2L): hotelBenefitOption
        long dirtyFlags_0 = dirtyFlags & 0x6L;
        cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption hotelBenefitOption = mHotelBenefitOption;
        SpannableString hotelBenefitOptionNameSpannableString = null;

        // Text is recomputed when the option bit (0x2) or the full-invalidation bit (0x4) is set;
        // e.g. flags 0x1 alone, a view model change, updates neither text nor listener, because
        // the view model is read only at click time.
        if (((dirtyFlags & 0x6L) != 0) && (hotelBenefitOption != null)) {


            hotelBenefitOptionNameSpannableString = hotelBenefitOption.getNameSpannableString(getRoot().getContext());
        }
        // The listener is attached only on full invalidation, because mCallback never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        // If the option is null while its bit is dirty, the name stays null and the text is
        // cleared.
        if ((dirtyFlags_0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entryText, hotelBenefitOptionNameSpannableString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the bit that executeBindings treats as
            // covering both the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for variable IDs this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.myWayScreenViewModel == variableId) {
            setMyWayScreenViewModel((cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel) variable);
        } else if (BR.hotelBenefitOption == variableId) {
            setHotelBenefitOption((cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotelBenefitOption(@Nullable cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption HotelBenefitOption) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new option.
        this.mHotelBenefitOption = HotelBenefitOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotelBenefitOption);
        super.requestRebind();
    }

    @Override
    public void setMyWayScreenViewModel(@Nullable cn.syvizo.android.hhonors.core.account.myway.MyWayScreenViewModel MyWayScreenViewModel) {
        this.mMyWayScreenViewModel = MyWayScreenViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myWayScreenViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
