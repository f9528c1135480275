/*
 * Binds a date-picker screen layout to a SearchDatePickerScreenViewModel. It shows the arrival and
 * leave dates, the stay length and a confirm label, and routes back and confirm clicks to the view
 * model. Changes arrive through setViewModel and through the two observed LiveData dates, each of
 * which sets bits in dirtyFlags. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Derived bits added while it runs
 * record which branch applied, so later steps know which strings to build.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.time.LocalDate;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchDatePickerBinding extends FragmentSearchDatePickerScreenBinding implements ClickHandler.Listener {
    // Bit 0: arrival date, bit 1: leave date, bit 2: view model, bit 3: full rebind.
    public long dirtyFlags = -1L;
    /**
     * Routed through ClickHandler with id 1 and attached to backButton on a full rebind;
     * callbackTwo uses id 2 and goes on confirmButton.
     */
    @Nullable
    public final View.OnClickListener callbackOne;
    @Nullable
    public final View.OnClickListener callbackTwo;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * No included layouts, so mapBindings resolves only views of this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id rather than by binding tag get slots 10 to 21 of the mapped array;
        // slots 0 to 9 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.appBarContainer, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.contentLayout, 13);
        sViewsWithIds.put(R.id.llTopContent, 14);
        sViewsWithIds.put(R.id.dates, 15);
        sViewsWithIds.put(R.id.guideline1, 16);
        sViewsWithIds.put(R.id.leave, 17);
        sViewsWithIds.put(R.id.daysOfWeek, 18);
        sViewsWithIds.put(R.id.calendarRecycler, 19);
        sViewsWithIds.put(R.id.flexibleCalendarCk, 20);
        sViewsWithIds.put(R.id.loadingView, 21);
    }

    public SearchDatePickerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Maps 22 views of the inflated layout into an array whose fixed indices the other
        // constructor casts and assigns.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    public SearchDatePickerBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 2 is the number of observed local fields, matching registration ids 0 (arrival
        // LiveData) and 1 (leave LiveData) used in executeBindings and onFieldChange.
        super(component, view, 2, (ConstraintLayout) objArr[11], (AppBarLayout) objArr[10], (RecyclerView) objArr[19], (MaterialButton) objArr[9], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[15], (LinearLayoutCompat) objArr[18], (LinearLayoutCompat) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatCheckBox) objArr[20], (FrameLayout) objArr[8], (Guideline) objArr[16], (LinearLayoutCompat) objArr[17], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[7], (LinearLayoutCompat) objArr[14], (LoadingView) objArr[21], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[12], (AppCompatImageView) objArr[1]);
        // Removes the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.confirmButton.setTag(null);
        this.arrivalContainer.setTag(null);
        this.arrivalDateText.setTag(null);
        this.arrivalLabel.setTag(null);
        this.stayLengthContainer.setTag(null);
        this.leaveDateText.setTag(null);
        this.leaveLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.stayLengthText.setTag(null);
        this.backButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        this.callbackOne = new ClickHandler(this, 1);
        this.callbackTwo = new ClickHandler(this, 2);
        // Leaves only bit 3 set, so the first executeBindings performs the one-time listener and
        // label setup and recomputes every dependent view.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 (back button) calls onBackPressed. Id 2 (confirm button) passes the current arrival
        // and leave values, either of which may be null, to confirmDates. If the view model or
        // either LiveData is null, the click does nothing.
        if (i != 1) {
            if (i == 2) {
                SearchDatePickerScreenViewModel searchDatePickerScreenViewModel = this.viewModel;
                if (searchDatePickerScreenViewModel != null) {
                    LiveData<LocalDate> liveData = searchDatePickerScreenViewModel.arrivalDate;
                    if (liveData != null) {
                        LocalDate value = liveData.getValue();
                        LiveData<LocalDate> liveData2 = searchDatePickerScreenViewModel.leaveDate;
                        if (liveData2 != null) {
                            searchDatePickerScreenViewModel.confirmDates(value, liveData2.getValue());
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        SearchDatePickerScreenViewModel searchDatePickerScreenViewModel2 = this.viewModel;
        if (searchDatePickerScreenViewModel2 != null) {
            searchDatePickerScreenViewModel2.onBackPressed();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and zeroing the flags in one locked step means a date change during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchDatePickerScreenViewModel viewModel = this.viewModel;
        // 8 is View.GONE and 0 is View.VISIBLE; the stay-length views stay hidden unless both
        // dates are set.
        int stayLengthVisibility = 8;
        String leavePlaceholder = null;
        LocalDate arrivalDate;
        boolean hasArrival;
        String departureLabel;
        int arrivalVisibility;
        LiveData<LocalDate> leaveDateData;
        LocalDate leaveDate;
        boolean hasLeave;
        // When any of bits 0 to 3 is set, the arrival LiveData is re-registered under id 0 and
        // read. Mask 0xd covers changes that affect the arrival views and 0xe those that affect
        // the leave views; each includes the view-model and full-rebind bits.
        if ((dirty & 0xfL) != 0L) {
            LiveData<LocalDate> arrivalDateData;
            if (viewModel != null) {
                arrivalDateData = viewModel.arrivalDate;
            } else {
                arrivalDateData = null;
            }
            updateLiveDataRegistration(0, arrivalDateData);
            if (arrivalDateData != null) {
                arrivalDate = arrivalDateData.getValue();
            } else {
                arrivalDate = null;
            }
            hasArrival = arrivalDate != null;
            if ((dirty & 0xdL) != 0L) {
                // Records the arrival outcome. Of these bits only 0x80000, which is set when an
                // arrival exists, is tested later, to decide whether the arrival date gets
                // formatted.
                dirty |= hasArrival ? 655872L : 327936L;
            }
            if ((dirty & 0xfL) != 0L) {
                if (hasArrival) {
                    // 0x8000 means the leave date must be read further down even if only the
                    // arrival changed, because the stay length needs both dates.
                    dirty |= 0x8000L;
                } else {
                    dirty |= 0x4000L;
                }
            }
            if ((dirty & 0xdL) != 0L) {
                // With an arrival set, the label above it shows the departure string and its
                // container is visible; otherwise the container is GONE and the label text is
                // null.
                departureLabel = hasArrival ? this.arrivalLabel.getResources().getString(R.string.hh_departure) : null;
                arrivalVisibility = hasArrival ? 0 : 8;
            } else {
                departureLabel = null;
                arrivalVisibility = 0;
            }
            long leaveDirty = dirty & 0xeL;
            // A leave, view-model or full-rebind change re-registers the leave LiveData under id
            // 1; 0x800 then marks that a leave date exists and should be formatted.
            if (leaveDirty != 0L) {
                if (viewModel != null) {
                    leaveDateData = viewModel.leaveDate;
                } else {
                    leaveDateData = null;
                }
                updateLiveDataRegistration(1, leaveDateData);
                if (leaveDateData != null) {
                    leaveDate = leaveDateData.getValue();
                } else {
                    leaveDate = null;
                }
                hasLeave = leaveDate != null;
                if (leaveDirty != 0L) {
                    if (hasLeave) {
                        dirty |= 0x800L;
                    } else {
                        dirty |= 0x400L;
                    }
                }
            } else {
                leaveDateData = null;
                leaveDate = null;
                hasLeave = false;
            }
        } else {
            departureLabel = null;
            arrivalDate = null;
            leaveDateData = null;
            leaveDate = null;
            arrivalVisibility = 0;
            hasArrival = false;
            hasLeave = false;
        }
        // Example: only the arrival changed, so the flags are 1. leaveDirty is 0, but a present
        // arrival set 0x8000, so the leave date is read here to compute hasLeave. Since dirty &
        // 0xe is still 0, 0x800 is not added and the leave text is not rebound.
        if ((dirty & 0x8000L) != 0L) {
            if (viewModel != null) {
                leaveDateData = viewModel.leaveDate;
            }
            updateLiveDataRegistration(1, leaveDateData);
            if (leaveDateData != null) {
                leaveDate = leaveDateData.getValue();
            }
            hasLeave = leaveDate != null;
            if ((dirty & 0xeL) != 0L) {
                if (hasLeave) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        }
        String arrivalDateString = (dirty & 0x80000L) != 0L ? HotelDateUtils.formatDateWithWeekday(getRoot().getContext(), arrivalDate) : null;
        long allDirty = dirty & 0xfL;
        boolean hasBothDates;
        if (allDirty != 0L) {
            // When both dates exist, the added bits include 0x80 and 0x20, which later enable
            // building the stay length and the confirm text; without both dates neither is built.
            hasBothDates = hasArrival && hasLeave;
            if (allDirty != 0L) {
                dirty |= hasBothDates ? 8352L : 4176L;
            }
            if (hasBothDates) {
                stayLengthVisibility = 0;
            }
        } else {
            stayLengthVisibility = 0;
            hasBothDates = false;
        }
        long arrivalDirty = dirty & 0xdL;
        // Arrival text is kept only when the arrival views are being rebound and a date exists.
        if (arrivalDirty == 0L || !hasArrival) {
            arrivalDateString = null;
        }
        String leaveDateString;
        String stayLength;
        String confirmText;
        // The leave date is needed either to format the leave text (0x800) or to build the stay
        // length (0x80 or 0x20), so it is fetched once here for both uses.
        if ((dirty & 0x8a0L) != 0L) {
            if (viewModel != null) {
                leaveDateData = viewModel.leaveDate;
            }
            updateLiveDataRegistration(1, leaveDateData);
            if (leaveDateData != null) {
                leaveDate = leaveDateData.getValue();
            }
            leaveDateString = (dirty & 0x800L) != 0L ? HotelDateUtils.formatDateWithWeekday(getRoot().getContext(), leaveDate) : null;
            if ((dirty & 0xa0L) != 0L) {
                stayLength = HotelDateUtils.formatStayLength(getRoot().getContext(), arrivalDate, leaveDate);
                // The confirm text embeds the computed stay length into the sdps_t3_0 resource
                // string.
                confirmText = (dirty & 0x20L) != 0L ? this.confirmButton.getResources().getString(R.string.sdps_t3_0, stayLength) : null;
            } else {
                stayLength = null;
                confirmText = null;
            }
        } else {
            leaveDateString = null;
            stayLength = null;
            confirmText = null;
        }
        long bothDirty = dirty & 0xfL;
        if (bothDirty != 0L) {
            // A missing date clears both strings, so the confirm button and stay-length text are
            // set to null.
            if (!hasBothDates) {
                confirmText = null;
            }
            if (!hasBothDates) {
                stayLength = null;
            }
        } else {
            stayLength = null;
            confirmText = null;
        }
        long leaveBindDirty = dirty & 0xeL;
        // With no leave date, the sdps_s1_0 resource text is shown in place of a formatted date.
        if (leaveBindDirty != 0L) {
            if (!hasLeave) {
                leavePlaceholder = this.leaveDateText.getResources().getString(R.string.sdps_s1_0);
                leaveDateString = leavePlaceholder;
            }
        } else {
            leaveDateString = leavePlaceholder;
        }
        // Bit 3 only: listeners and the fixed leave label are set once per full rebind, not on
        // every date change.
        if ((dirty & 8L) != 0L) {
            this.confirmButton.setOnClickListener(this.callbackTwo);
            TextView textView = this.leaveLabel;
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.hh_leave));
            this.backButton.setOnClickListener(this.callbackOne);
        }
        // Each group of views is written only when its input mask is dirty, so unrelated views
        // keep their current values.
        if (bothDirty != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmText);
            this.stayLengthContainer.setVisibility(stayLengthVisibility);
            TextViewBindingAdapter.setText(this.stayLengthText, stayLength);
            this.stayLengthText.setVisibility(stayLengthVisibility);
        }
        if (arrivalDirty != 0L) {
            this.arrivalContainer.setVisibility(arrivalVisibility);
            TextViewBindingAdapter.setText(this.arrivalDateText, arrivalDateString);
            TextViewBindingAdapter.setText(this.arrivalLabel, departureLabel);
        }
        if (leaveBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.leaveDateText, leaveDateString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is set that executeBindings has not yet taken.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing pending bits with bit 3, which falls inside every
        // mask executeBindings tests.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Ids come from updateLiveDataRegistration: 0 is the arrival LiveData and 1 the leave
        // LiveData. Any other id returns false, meaning no rebind.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onEndDateChanged((MutableLiveData) obj, i2);
        }
        return onStartDateChanged((MutableLiveData) obj, i2);
    }

    @Override
    public void setViewModel(@Nullable SearchDatePickerScreenViewModel searchDatePickerScreenViewModel) {
        // A null view model is allowed; bit 2 makes the next pass re-read and re-register both
        // LiveData fields from whatever is set here.
        this.viewModel = searchDatePickerScreenViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only BR.viewModel is accepted; any other id returns false. A non-null object of another
        // type throws ClassCastException.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((SearchDatePickerScreenViewModel) obj);
        return true;
    }

    public final boolean onEndDateChanged(MutableLiveData<LocalDate> mutableLiveData, int i) {
        // Reacts only to whole-object changes (BR._all), which is what LiveData value updates
        // report; returning true tells the base class to schedule a rebind.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onStartDateChanged(MutableLiveData<LocalDate> mutableLiveData, int i) {
        // Same rule as onEndDateChanged, but marks bit 0 so the arrival views and the stay length
        // are recomputed.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
