/*
 * Data binding for one points-activity list item. It shows hotel name, arrival and departure
 * dates, stay length and a title taken from a GuestPointActivityItemWrapper, and sends three
 * button clicks to a PointsActivityViewModel. Each setter stores its variable, sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits and updates only the
 * views whose inputs changed. Click handling reads the holder, view model and rooms holder at
 * click time, not at bind time.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityViewModel;
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper;

import java.time.LocalDate;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PointsActivityItemBinding2 extends PointsItemBindingBase implements ClickHandler.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs without binding expressions to slots 9–18 of the 19-entry array from
     * mapBindings. Slots 0–8 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final View.OnClickListener onRemoveClick;
    @Nullable
    public final View.OnClickListener onSelectClick;
    @Nullable
    public final View.OnClickListener onResetClick;

    static {
        sViewsWithIds.put(R.id.bg, 9);
        sViewsWithIds.put(R.id.coverImageShadow, 10);
        sViewsWithIds.put(R.id.multiRoomsChevronStart, 11);
        sViewsWithIds.put(R.id.multiRoomsCarousel, 12);
        sViewsWithIds.put(R.id.multiRoomsChevronEnd, 13);
        sViewsWithIds.put(R.id.paGroup, 14);
        sViewsWithIds.put(R.id.paDividerTop, 15);
        sViewsWithIds.put(R.id.paDividerMiddle, 16);
        sViewsWithIds.put(R.id.paDividerBottom, 17);
        sViewsWithIds.put(R.id.barrier, 18);
    }

    /**
     * mapBindings locates all 19 views once; the other constructor then unpacks them by index.
     */
    public PointsActivityItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The ID comes from the ClickHandler built in the constructor: 1 for the select button, 2
        // for reset, 3 for remove. Any other ID is ignored.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    GuestPointActivityItemWrapper guestPointActivityItemWrapper = this.mHolder;
                    PointsActivityViewModel pointsActivityViewModel = this.mAccountViewModel;
                    // Each branch does nothing while the view model is unset, so clicks that
                    // arrive before it is bound are dropped.
                    if (pointsActivityViewModel != null) {
                        pointsActivityViewModel.onWrapperHotelClick(guestPointActivityItemWrapper);
                        return;
                    }
                    return;
                }
                return;
            }
            PointsActivityViewModel resetViewModel = this.mAccountViewModel;
            if (resetViewModel != null) {
                resetViewModel.onCannotDeliver();
                return;
            }
            return;
        }
        GuestPointActivityItemWrapper selectedItem = this.mHolder;
        PointsActivityViewModel selectViewModel = this.mAccountViewModel;
        PointsRoomViewHolder pointsRoomViewHolder = this.mRoomsHolder;
        // Select needs both the view model and the rooms holder. The page is read from the rooms
        // holder at click time, so a page change needs no rebind.
        if (selectViewModel != null && pointsRoomViewHolder != null) {
            selectViewModel.onRoomsClick(selectedItem, pointsRoomViewHolder.getCurrentPage());
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Flags are copied and cleared under the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GuestPointActivityItemWrapper guestPointActivityItemWrapper = this.mHolder;
        LocalDate arrival = null;
        String arrivalText = null;
        String hotelName;
        String departureText;
        String pointsHolderTitle;
        String durationText;
        // Bit 1 (holder set) or bit 8 (invalidateAll) recomputes the texts. Bits 2 and 4 alone
        // change no view, e.g. after only setAccountViewModel, j is 2 and both checks below skip.
        if ((j & 9) != 0) {
            LocalDate departure;
            // With a null holder, the dates and hotel name stay null, and the title and formatting
            // helpers are still called with null.
            if (guestPointActivityItemWrapper != null) {
                arrival = guestPointActivityItemWrapper.getArrivalDate();
                hotelName = guestPointActivityItemWrapper.getHotelName();
                departure = guestPointActivityItemWrapper.getDepartureDate();
            } else {
                hotelName = null;
                departure = null;
            }
            pointsHolderTitle = PointsMessages.getTitle(getRoot().getContext(), guestPointActivityItemWrapper);
            arrivalText = HotelDateUtils.formatMonthDay(arrival);
            durationText = HotelDateUtils.formatStayLength(getRoot().getContext(), arrival, departure);
            departureText = HotelDateUtils.formatMonthDay(departure);
        } else {
            durationText = null;
            hotelName = null;
            departureText = null;
            pointsHolderTitle = null;
        }
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.arrivalDateText, arrivalText);
            TextViewBindingAdapter.setText(this.departureDateText, departureText);
            TextViewBindingAdapter.setText(this.hotelNameText, hotelName);
            TextViewBindingAdapter.setText(this.stayDurationText, durationText);
            TextViewBindingAdapter.setText(this.pointsTitleText, pointsHolderTitle);
        }
        // The three listeners are final fields, so they are attached only on a full invalidation.
        if ((j & 8) != 0) {
            this.resetButton.setOnClickListener(this.onResetClick);
            this.removeButton.setOnClickListener(this.onRemoveClick);
            this.selectButton.setOnClickListener(this.onSelectClick);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it; 8 alone passes both the (j & 9) text check and the
            // (j & 8) listener check.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setRoomsHolder(@Nullable PointsRoomViewHolder pointsRoomViewHolder) {
        this.mRoomsHolder = pointsRoomViewHolder;
        synchronized (this) {
            // Bit 4 marks the rooms holder, which executeBindings never reads, so this rebind
            // changes nothing visible.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.roomsHolder);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setAccountViewModel(@Nullable PointsActivityViewModel pointsActivityViewModel) {
        this.mAccountViewModel = pointsActivityViewModel;
        synchronized (this) {
            // Bit 2 marks the view model, which only the click handler reads.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.accountViewModel);
        super.requestRebind();
    }

    @Override
    public void setHolder(@Nullable GuestPointActivityItemWrapper guestPointActivityItemWrapper) {
        this.mHolder = guestPointActivityItemWrapper;
        synchronized (this) {
            // Bit 1 is the only variable bit that makes executeBindings refresh the texts.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Routes a variable ID to its setter and returns true. Any other ID returns false and
        // changes nothing.
        if (BR.holder == i) {
            setHolder((GuestPointActivityItemWrapper) obj);
            return true;
        } else if (BR.accountViewModel == i) {
            setAccountViewModel((PointsActivityViewModel) obj);
            return true;
        } else if (BR.roomsHolder != i) {
            return false;
        } else {
            setRoomsHolder((PointsRoomViewHolder) obj);
            return true;
        }
    }

    public PointsActivityItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Casts each mapped slot to the view type the base constructor expects. Indices must stay
        // aligned with sViewsWithIds, e.g. slot 12 is the multiRoomsCarousel ViewPager2 and slot
        // 18 the barrier.
        super(dataBindingComponent, view, 0, (AppCompatTextView) views[1], (Barrier) views[18], (AppCompatImageView) views[9], (AppCompatTextView) views[7], (AppCompatTextView) views[8], (View) views[10], (AppCompatTextView) views[3], (AppCompatTextView) views[6], (AppCompatTextView) views[4], (ViewPager2) views[12], (AppCompatImageView) views[13], (AppCompatImageView) views[11], (AppCompatTextView) views[2], (Guideline) views[17], (View) views[16], (View) views[15], (Group) views[14], (AppCompatTextView) views[5]);
        // Marks everything dirty until invalidateAll at the end replaces the flags with 8.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find bound views, now that they are mapped.
        this.arrivalDateText.setTag(null);
        this.resetButton.setTag(null);
        this.removeButton.setTag(null);
        this.departureDateText.setTag(null);
        this.selectButton.setTag(null);
        this.hotelNameText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        this.stayDurationText.setTag(null);
        this.pointsTitleText.setTag(null);
        setRootTag(view);
        // Each ClickHandler calls back _internalCallbackOnClick with its own ID. They are assigned
        // before invalidateAll so the first bind attaches non-null listeners.
        this.onRemoveClick = new ClickHandler(this, 3);
        this.onSelectClick = new ClickHandler(this, 1);
        this.onResetClick = new ClickHandler(this, 2);
        // Requests the first binding pass, which fills the texts and attaches all three listeners.
        invalidateAll();
    }
}
