/*
 * Binds a GuestPointActivityItem into a list row by showing a date message and a points message.
 * Setters record changes as bits in dirtyFlags under a lock and then request a rebind.
 * executeBindings later takes and clears those bits, builds both strings from the item and the
 * root view's context, and writes them to dateLabel and points.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PointsActivityItemBinding extends ItemPaVoucherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    // Binding indices of views that have an id but no bound expressions
    static {
        includedLayouts = null;
        // Views with these ids are found during mapBindings and stored at the given index, which
        // fills slots 3 through 7.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.bg, 3);
        viewIdToIndex.put(R.id.title, 4);
        viewIdToIndex.put(R.id.pointsLabel, 5);
        viewIdToIndex.put(R.id.coins, 6);
        viewIdToIndex.put(R.id.line, 7);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView dateLabel;
    // bit 0: activityItem changed, bit 2: rebind everything
    public long dirtyFlags = -1;

    public PointsActivityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: 0 is the root, 1 and 2 are text views not covered
        // by the id map, and 3 to 7 come from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
    }

    public PointsActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ComposeView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLabel = (AppCompatTextView) bindings[2];
        this.dateLabel.setTag(null);
        this.points.setTag(null);
        // invalidateAll comes last so that the first executeBindings fills every text view once
        // all fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 already forces every binding, so
                // any earlier bits add nothing.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityItem == variableId) {
            setActivityItem((GuestPointActivityItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PointsActivityViewModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell that this layout does not
            // bind that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityItem(@Nullable GuestPointActivityItem ActivityItem) {
        this.activityItem = ActivityItem;
        synchronized(this) {
            // Bit 0 is OR-ed in so that a pending full rebind (0x4) is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activityItem);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PointsActivityViewModel ViewModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, since no
        // binding here reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityItemArrivalDateFormatMonthDayActivityItemViewGetContextActivityItemStringDateTextOneActivityItemViewGetContextActivityItemStringDateTextOne = null;
        java.lang.String activityItemViewGetContextActivityItemStringDateTextOne = null;
        cn.syvizo.android.hhonors.core.db.GuestPointActivityItem activityItem = this.activityItem;
        java.lang.String activityItemViewGetContextActivityItemString = null;

        // Mask 0x5 tests bits 0 and 2. After invalidateAll, 0x4 & 0x5 = 4, and after
        // setActivityItem alone, 0x1 & 0x5 = 1, so both cases recompute the texts.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item both strings stay null, so both text views below are given null
                // text.
                if (activityItem != null) {
                    activityItemViewGetContextActivityItemString = PointsMessages.getPointsMessage(getRoot().getContext(), activityItem);
                    // The arrival date is formatted as month and day first and then wrapped into
                    // the date message.
                    activityItemArrivalDateFormatMonthDayActivityItemViewGetContextActivityItemStringDateTextOneActivityItemViewGetContextActivityItemStringDateTextOne = HotelDateUtils.formatMonthDay(activityItem.getArrivalDate());

                activityItemViewGetContextActivityItemStringDateTextOne = PointsMessages.getDateMessage(getRoot().getContext(), activityItemArrivalDateFormatMonthDayActivityItemViewGetContextActivityItemStringDateTextOneActivityItemViewGetContextActivityItemStringDateTextOne);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, activityItemViewGetContextActivityItemStringDateTextOne);
            TextViewBindingAdapter.setText(this.points, activityItemViewGetContextActivityItemString);
        }
    }
}
