package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_search_reservation_screen: finds its views by id and holds the variables that the code sets.
 */
public class ActivitySearchReservationScreenBinding extends ActivityReservationFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarTitle, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.hotelName, 6);
        sViewsWithIds.put(R.id.hotelAddress, 7);
        sViewsWithIds.put(R.id.hotelImage, 8);
        sViewsWithIds.put(R.id.arrivalDate, 9);
        sViewsWithIds.put(R.id.checkInTime, 10);
        sViewsWithIds.put(R.id.departureDate, 11);
        sViewsWithIds.put(R.id.checkOutTime, 12);
        sViewsWithIds.put(R.id.nightsText, 13);
        sViewsWithIds.put(R.id.stayDatesLayout, 14);
        sViewsWithIds.put(R.id.dayUseLayout, 15);
        sViewsWithIds.put(R.id.dayUseDate, 16);
        sViewsWithIds.put(R.id.usePointsButton, 17);
        sViewsWithIds.put(R.id.rateDetailButton, 18);
        sViewsWithIds.put(R.id.submitButton, 19);
        sViewsWithIds.put(R.id.loadingView, 20);
        sViewsWithIds.put(R.id.headerLayout, 21);
        sViewsWithIds.put(R.id.collapsingLayout, 22);
        sViewsWithIds.put(R.id.contentLayout, 23);
        sViewsWithIds.put(R.id.addOnsEntry, 24);
        sViewsWithIds.put(R.id.addOnsNewBadge, 25);
        sViewsWithIds.put(R.id.curStatus, 26);
        sViewsWithIds.put(R.id.curUsedIcon, 27);
        sViewsWithIds.put(R.id.totalPrice, 28);
        sViewsWithIds.put(R.id.currencyNotice, 29);
        sViewsWithIds.put(R.id.totalPriceSecondLine, 30);
    }

    private long mDirtyFlags = -1;

    public ActivitySearchReservationScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivitySearchReservationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (Toolbar) bindings[3], (AppCompatImageView) bindings[4], (AppBarLayout) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (AppCompatTextView) bindings[16], (MaterialButton) bindings[17], (MaterialButton) bindings[18], (MaterialButton) bindings[19], (LoadingView) bindings[20], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (LinearLayout) bindings[23], (View) bindings[24], (View) bindings[25], (AppCompatTextView) bindings[26], (AppCompatImageView) bindings[27], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[30]);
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
        if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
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
