/*
 * Binds one day cell of a date-picker calendar: the date, view model and day number set from
 * outside drive the cell's day label, holiday name, status text, label colors, three backgrounds,
 * alpha, visibility and click handling. Setters and LiveData change callbacks only OR bits into
 * two dirty-flag words under this object's lock and request a rebind. executeBindings later
 * snapshots and clears those words, reads the view model's arrival and leave LiveData plus
 * per-date holiday LiveData, derives the cell state and writes it to the views. A tap on the root
 * view calls the view model's selectDate with the current date and day number, and clicks are
 * switched off for dates the bind pass marks as disabled.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity;
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenViewModel;

import java.time.LocalDate;
import androidx.annotation.Nullable;

/**
 * Fields used but not declared here (dayCellView, dividerView, rootLayout, dayLabel, weekdayLabel,
 * statusLabel, mDate, mViewModel, mDayNumber, mActivity) come from ItemCalendarDayBinding;
 * implementing ClickHandler.Listener lets the callback built in the constructor route taps back to
 * _internalCallbackOnClick.
 */
public class SearchDatePickerDayBinding extends ItemCalendarDayBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the guideline's id to slot 7 so mapBindings places it at bindings[7]; the other slots
     * are located through view tags, which the constructor then clears with setTag(null).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 7);
    }

    /**
     * Starts at -1 so hasPendingBindings reports work before any pass. Low bits: 0x1 to 0x10 mark
     * the five observed LiveData values, 0x20 the date, 0x40 the view model, 0x80 the day number,
     * 0x200 a full invalidation; higher bits are only set inside executeBindings to record branch
     * outcomes.
     */
    public long dirtyFlags = -1L;
    /**
     * Holds only branch-outcome bits set within executeBindings; invalidateAll resets its initial
     * -1 to zero.
     */
    public long dirtyFlags2 = -1L;
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    public final View.OnClickListener callback;

    public SearchDatePickerDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching local field ids 0 to 4 handled
        // in onFieldChange; bindings[0] becomes constraintRoot below and bindings[7] is the
        // guideline.
        super(bindingComponent, root, 5
                , (View) bindings[2]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (Guideline) bindings[7]
                , (AppCompatTextView) bindings[6]
        );
        this.dayCellView.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout.setTag(null);
        this.dayLabel.setTag(null);
        this.weekdayLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Registers this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        // Runs last, after callback is assigned, because the pass it schedules hands callback to
        // setOnClick; a null listener there would leave the cell untappable.
        invalidateAll();
    }

    public SearchDatePickerDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates an 8-slot array, indices 0 to 7, matching the highest index read in the main
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the setters use, so a bit set concurrently is seen
        // either here or by the next pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of each mask that gates a view write in executeBindings (0x220, 0x262,
            // 0x274, 0x27d), so the next pass recomputes and writes every bound property.
            dirtyFlags = 0x200L;
            dirtyFlags2 = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0
        // isHoliday(date), 1 holidayName(date), 2 viewModel.arrivalDate, 3 holidayColor(date), 4
        // viewModel.leaveDate. Returning true asks the framework to rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onLabelChanged((LiveData<String>) object, fieldId);
            case 2:
                return onDateFlagChanged((MutableLiveData<LocalDate>) object, fieldId);
            case 3:
                return onDayCountChanged((LiveData<Integer>) object, fieldId);
            case 4:
                return onEndDateFlagChanged((MutableLiveData<LocalDate>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, the isHoliday LiveData; only BR._all, a whole-value change, marks bit 0x1,
     * and any other field id is ignored without a rebind.
     */
    public final boolean onFlagChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the holidayName LiveData; bit 0x2 reaches the weekday label text through
     * mask 0x262.
     */
    public final boolean onLabelChanged(LiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the arrival-date LiveData; bit 0x4 is inside 0x274, so a new arrival date
     * re-derives the whole cell state.
     */
    private boolean onDateFlagChanged(MutableLiveData<LocalDate> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the holidayColor LiveData; bit 0x8 is in 0x27d, which gates the weekday
     * label color.
     */
    public final boolean onDayCountChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the leave-date LiveData; bit 0x10 is also inside 0x274, so leave changes
     * refresh backgrounds, status and clickability.
     */
    private boolean onEndDateFlagChanged(MutableLiveData<LocalDate> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDate(@Nullable LocalDate Date) {
        this.mDate = Date;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchDatePickerScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDayNumber(@Nullable Integer DayNumber) {
        this.mDayNumber = DayNumber;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dayNumber);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SearchDatePickerScreenActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.date == variableId) {
            setDate((LocalDate) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SearchDatePickerScreenViewModel) variable);
        } else if (BR.dayNumber == variableId) {
            setDayNumber((Integer) variable);
        } else if (BR.activity == variableId) {
            setActivity((SearchDatePickerScreenActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel
        SearchDatePickerScreenViewModel viewModel = this.mViewModel;
        // date
        LocalDate date = this.mDate;
        // dayNumber
        Integer dayNumber = this.mDayNumber;
        // viewModel != null
        if (viewModel != null) {
            viewModel.selectDate(date, dayNumber);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        // Snapshot-and-clear under the lock means a change arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        LocalDate date = this.mDate;
        SearchDatePickerScreenViewModel viewModel = this.mViewModel;
        // the high bits of both flag words record which branches were taken during this pass
        boolean dateIsPast;
        String dayText;
        boolean dateIsBeyondBookingLimit;
        int rootVisibility;
        int statusLabelVisibility;
        // 0x276 covers holiday name, arrival, leave, date, view model and full invalidation; only
        // the 0x220 part (date or full) recomputes the day text and visibilities.
        if ((0x276L & dirtyFlags) != 0L) {
            long dateDirty = dirtyFlags & 0x220L;
            if (dateDirty != 0L) {
                // At this point dateIsPast means isPast alone; it decides status-label visibility
                // here and is widened with the booking limit further down.
                dateIsPast = HotelDateUtils.isPast(date);
                if (dateDirty != 0L) {
                    if (dateIsPast) {
                        dirtyFlags2 |= 2L;
                    } else {
                        dirtyFlags2 |= 1L;
                    }
                }
                int dayOfMonth;
                // A null date falls back to day 0, which hides the whole cell below; for example a
                // date on the 5th gives dayOfMonth 5, text hh_t_d formatted with 5, and a visible
                // root.
                if (date != null) {
                    dayOfMonth = date.getDayOfMonth();
                } else {
                    dayOfMonth = 0;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the root starts hidden and is shown only
                // when a positive day of month was found.
                rootVisibility = 8;
                if (dateIsPast) {
                    statusLabelVisibility = 8;
                } else {
                    statusLabelVisibility = 0;
                }
                boolean hasDayOfMonth = dayOfMonth > 0;
                dayText = this.dayLabel.getResources().getString(R.string.hh_t_d, Integer.valueOf(dayOfMonth));
                if (dateDirty != 0L) {
                    dirtyFlags |= hasDayOfMonth ? 140737488355328L : 70368744177664L;
                }
                if (hasDayOfMonth) {
                    rootVisibility = 0;
                }
            } else {
                dayText = null;
                dateIsPast = false;
                rootVisibility = 0;
                statusLabelVisibility = 0;
            }
            long limitDirty = dirtyFlags & 0x274L;
            if (limitDirty != 0L) {
                // Evaluated whenever 0x274 is dirty because the result feeds the unavailable-date
                // decision further on; the 0x800000/0x400000 bits record which way it went.
                dateIsBeyondBookingLimit = HotelDateUtils.isBeyondBookingLimit(date);
                if (limitDirty != 0L) {
                    if (dateIsBeyondBookingLimit) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                dateIsBeyondBookingLimit = false;
            }
        } else {
            rootVisibility = 0;
            dayText = null;
            dateIsBeyondBookingLimit = false;
            statusLabelVisibility = 0;
            dateIsPast = false;
        }
        String holidayName;
        boolean hasArrivalDate;
        boolean isSingleDayRange;
        LocalDate arrivalDate;
        LiveData<LocalDate> arrivalDateData;
        LiveData<LocalDate> leaveDateData;
        LocalDate leaveDate;
        if ((dirtyFlags & 0x27fL) != 0L) {
            if ((dirtyFlags & 0x262L) != 0L) {
                LiveData<String> holidayNameData;
                if (viewModel != null) {
                    // holidayName returns a LiveData for this particular date; re-registering slot
                    // 1 each time swaps the observer to the current date's LiveData.
                    holidayNameData = viewModel.holidayName(date);
                } else {
                    holidayNameData = null;
                }
                updateLiveDataRegistration(1, holidayNameData);
                if (holidayNameData != null) {
                    holidayName = holidayNameData.getValue();
                } else {
                    holidayName = null;
                }
            } else {
                holidayName = null;
            }
            if ((dirtyFlags & 0x27dL) != 0L) {
                if (viewModel != null) {
                    arrivalDateData = viewModel.arrivalDate;
                } else {
                    arrivalDateData = null;
                }
                // Registering slot 2 makes later arrival-date changes arrive via onFieldChange id
                // 2.
                updateLiveDataRegistration(2, arrivalDateData);
                if (arrivalDateData != null) {
                    arrivalDate = arrivalDateData.getValue();
                } else {
                    arrivalDate = null;
                }
                hasArrivalDate = arrivalDate != null;
                // Records whether an arrival date exists (0x2000 or 0x1000, and 8 or 4 in the
                // second word); those bits later decide whether isArrivalDay and hasLeaveDate are
                // computed at all.
                if ((dirtyFlags & 0x20010000027dL) != 0L) {
                    if (hasArrivalDate) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x1040001000004274L) != 0L) {
                    if (hasArrivalDate) {
                        dirtyFlags2 |= 8L;
                    } else {
                        dirtyFlags2 |= 4L;
                    }
                }
            } else {
                arrivalDateData = null;
                arrivalDate = null;
                hasArrivalDate = false;
            }
            long rangeDirty = dirtyFlags & 0x274L;
            if (rangeDirty != 0L) {
                if (viewModel != null) {
                    leaveDateData = viewModel.leaveDate;
                } else {
                    leaveDateData = null;
                }
                updateLiveDataRegistration(4, leaveDateData);
                if (leaveDateData != null) {
                    leaveDate = leaveDateData.getValue();
                } else {
                    leaveDate = null;
                }
                // True when arrival, leave and this cell's date are all equal; that single-day
                // case sets bits that yield the hh_one_day status and plain backgrounds, while
                // false sets 0x4000 and related bits that enable range highlighting.
                isSingleDayRange = HotelDateUtils.areAllEqual(arrivalDate, leaveDate, date);
                if (rangeDirty != 0L) {
                    if (isSingleDayRange) {
                        dirtyFlags |= 0x80000200008000L;
                    } else {
                        dirtyFlags |= 0x40000100004000L;
                    }
                }
            } else {
                leaveDateData = null;
                leaveDate = null;
                isSingleDayRange = false;
            }
        } else {
            arrivalDateData = null;
            arrivalDate = null;
            holidayName = null;
            leaveDateData = null;
            leaveDate = null;
            hasArrivalDate = false;
            isSingleDayRange = false;
        }
        // Branch bits set above may require values the first block skipped; these follow-up blocks
        // compute them only when the matching bit is set.
        if ((dirtyFlags & 0x400000L) != 0L) {
            dateIsPast = HotelDateUtils.isPast(date);
            if ((dirtyFlags & 0x220L) != 0L) {
                if (dateIsPast) {
                    dirtyFlags2 |= 2L;
                } else {
                    dirtyFlags2 |= 1L;
                }
            }
        }
        if ((dirtyFlags & 0x40000100004000L) != 0L) {
            if (viewModel != null) {
                arrivalDateData = viewModel.arrivalDate;
            }
            updateLiveDataRegistration(2, arrivalDateData);
            if (arrivalDateData != null) {
                arrivalDate = arrivalDateData.getValue();
            }
            hasArrivalDate = arrivalDate != null;
            if ((dirtyFlags & 0x20010000027dL) != 0L) {
                if (hasArrivalDate) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x1040001000004274L) != 0L) {
                if (hasArrivalDate) {
                    dirtyFlags2 |= 8L;
                } else {
                    dirtyFlags2 |= 4L;
                }
            }
        }
        // from here on dateIsPast also covers dates beyond the booking limit
        long unavailableDirty = dirtyFlags & 0x274L;
        // Example: a date that is not past but beyond the booking limit ends with dateIsPast true,
        // so the second word gets 0x8000 and the arrival-is-present check below is skipped.
        if (unavailableDirty != 0L) {
            if (dateIsBeyondBookingLimit) {
                dateIsPast = true;
            }
            if (unavailableDirty != 0L) {
                if (dateIsPast) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
        } else {
            dateIsPast = false;
        }
        long arrivalSelectedFlag = dirtyFlags & 0x2000L;
        boolean arrivalIsPresent;
        boolean hasLeaveDate;
        boolean isArrivalDay;
        // Computes arrivalIsPresent only for dates still available (second word 0x4000),
        // isArrivalDay only when an arrival exists (0x2000), and hasLeaveDate only when the second
        // word's 8 bit is set.
        if (arrivalSelectedFlag == 0L && (dirtyFlags2 & 0x4008L) == 0L) {
            arrivalIsPresent = false;
            hasLeaveDate = false;
            isArrivalDay = false;
        } else {
            if (arrivalSelectedFlag == 0L && (dirtyFlags2 & 0x4000L) == 0L) {
                isArrivalDay = false;
                arrivalIsPresent = false;
            } else {
                if (viewModel != null) {
                    arrivalDateData = viewModel.arrivalDate;
                }
                updateLiveDataRegistration(2, arrivalDateData);
                if (arrivalDateData != null) {
                    arrivalDate = arrivalDateData.getValue();
                }
                long awaitingLeaveCheck = dirtyFlags2 & 0x4000L;
                if (awaitingLeaveCheck != 0L) {
                    // True here sets 0x800000000000000, which later lets leaveIsAbsent be computed
                    // from isNull(leaveDate).
                    arrivalIsPresent = HotelDateUtils.isPresent(arrivalDate);
                    if (awaitingLeaveCheck != 0L) {
                        if (arrivalIsPresent) {
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                } else {
                    arrivalIsPresent = false;
                }
                if ((dirtyFlags & 0x2000L) != 0L) {
                    isArrivalDay = HotelDateUtils.isSameDay(arrivalDate, date);
                    if ((dirtyFlags & 0x10000000000000L) != 0L) {
                        if (isArrivalDay) {
                            dirtyFlags |= 0x8000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                } else {
                    isArrivalDay = false;
                }
            }
            if ((dirtyFlags2 & 8L) != 0L) {
                if (viewModel != null) {
                    leaveDateData = viewModel.leaveDate;
                }
                updateLiveDataRegistration(4, leaveDateData);
                if (leaveDateData != null) {
                    leaveDate = leaveDateData.getValue();
                }
                hasLeaveDate = leaveDate != null;
                if ((dirtyFlags & 0x100000L) != 0L) {
                    if (hasLeaveDate) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                hasLeaveDate = false;
            }
        }
        long selectedArrivalDirty = dirtyFlags & 0x10000027dL;
        boolean isSelectedArrival;
        // A cell is the selected arrival only when an arrival date exists and matches this date;
        // 0x100000 (not the arrival) later enables the leave-day check.
        if (selectedArrivalDirty != 0L) {
            if (hasArrivalDate) {
                isSelectedArrival = isArrivalDay;
            } else {
                isSelectedArrival = false;
            }
            if (selectedArrivalDirty != 0L) {
                if (isSelectedArrival) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                if (isSelectedArrival) {
                    dirtyFlags2 |= 0x20000L;
                } else {
                    dirtyFlags2 |= 0x10000L;
                }
            }
        } else {
            isSelectedArrival = false;
        }
        boolean hasBothDates;
        // Both dates must be set before range highlighting, range membership or the radius_4
        // single-day background can apply.
        if ((dirtyFlags & 0x40000000004274L) != 0L) {
            if (hasArrivalDate) {
                hasBothDates = hasLeaveDate;
            } else {
                hasBothDates = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (hasBothDates) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                if (hasBothDates) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x40000000004000L) != 0L) {
                if (hasBothDates) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x274L) != 0L) {
                if (hasBothDates) {
                    dirtyFlags2 |= 0x2000L;
                } else {
                    dirtyFlags2 |= 0x1000L;
                }
            }
        } else {
            hasBothDates = false;
        }
        boolean isInRange;
        boolean leaveIsAbsent;
        boolean isLeaveDay;
        // Gathers isArrivalDay, isLeaveDay, isInRange and leaveIsAbsent, each gated by the branch
        // bit that shows the value will be consumed later.
        if ((dirtyFlags & 0x800020022100000L) != 0L) {
            if ((dirtyFlags & 0x20002000000L) != 0L) {
                if (viewModel != null) {
                    arrivalDateData = viewModel.arrivalDate;
                }
                updateLiveDataRegistration(2, arrivalDateData);
                if (arrivalDateData != null) {
                    arrivalDate = arrivalDateData.getValue();
                }
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    isArrivalDay = HotelDateUtils.isSameDay(arrivalDate, date);
                    if ((dirtyFlags & 0x10000000000000L) != 0L) {
                        if (isArrivalDay) {
                            dirtyFlags |= 0x8000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x800020020100000L) != 0L) {
                if (viewModel != null) {
                    leaveDateData = viewModel.leaveDate;
                }
                updateLiveDataRegistration(4, leaveDateData);
                if (leaveDateData != null) {
                    leaveDate = leaveDateData.getValue();
                }
                long leaveDateCheck = dirtyFlags & 0x100000L;
                if (leaveDateCheck != 0L) {
                    hasLeaveDate = leaveDate != null;
                    if (leaveDateCheck != 0L) {
                        if (hasLeaveDate) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    isLeaveDay = HotelDateUtils.isSameDay(leaveDate, date);
                    if ((dirtyFlags & 0x4000000000000L) != 0L) {
                        if (isLeaveDay) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                } else {
                    isLeaveDay = false;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    // isBetween runs only with both dates set and outside the single-day case,
                    // because the bit checked here is set only on those paths.
                    isInRange = HotelDateUtils.isBetween(arrivalDate, leaveDate, date);
                } else {
                    isInRange = false;
                }
                if ((dirtyFlags & 0x800000000000000L) != 0L) {
                    leaveIsAbsent = HotelDateUtils.isNull(leaveDate);
                } else {
                    leaveIsAbsent = false;
                }
            } else {
                isLeaveDay = false;
                isInRange = false;
                leaveIsAbsent = false;
            }
        } else {
            isLeaveDay = false;
            isInRange = false;
            leaveIsAbsent = false;
        }
        // from here on hasArrivalDate means both dates are set
        long bothDatesDirty = dirtyFlags & 0x274L;
        if (bothDatesDirty != 0L) {
            if (!hasBothDates) {
                hasArrivalDate = false;
            }
            if (bothDatesDirty != 0L) {
                if (hasArrivalDate) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
        } else {
            hasArrivalDate = false;
        }
        // Without both dates the range flag is forced false; the bits recorded here tell the cell
        // and divider highlighting whether the day lies strictly inside the range.
        if ((dirtyFlags & 0x40000000004000L) != 0L) {
            if (!hasBothDates) {
                isInRange = false;
            }
            if ((dirtyFlags & 0x40000000000000L) != 0L) {
                if (isInRange) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                if (isInRange) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            isInRange = false;
        }
        long awaitingLeaveDirty = dirtyFlags2 & 0x4000L;
        // A missing leave date counts only when the arrival date passed isPresent; the second
        // word's 0x200 bit then enables the long-stay check.
        if (awaitingLeaveDirty != 0L) {
            if (!arrivalIsPresent) {
                leaveIsAbsent = false;
            }
            if (awaitingLeaveDirty != 0L) {
                if (leaveIsAbsent) {
                    dirtyFlags2 |= 0x200L;
                } else {
                    dirtyFlags2 |= 0x100L;
                }
            }
        } else {
            leaveIsAbsent = false;
        }
        long leaveDayDirty = dirtyFlags & 0x80000000L;
        boolean isOutOfStayRange;
        // The condition reduces to the second word's 0x200 bit: isLongStay(arrivalDate, date) runs
        // only while an open stay has a present arrival and no leave date.
        if (leaveDayDirty == 0L && (dirtyFlags2 & 0x200L) == 0L || (dirtyFlags2 & 0x200L) == 0L) {
            isOutOfStayRange = false;
        } else {
            isOutOfStayRange = HotelDateUtils.isLongStay(arrivalDate, date);
        }
        if (leaveDayDirty != 0L) {
            if (viewModel != null) {
                leaveDateData = viewModel.leaveDate;
            }
            updateLiveDataRegistration(4, leaveDateData);
            if (leaveDateData != null) {
                leaveDate = leaveDateData.getValue();
            }
            isLeaveDay = HotelDateUtils.isSameDay(leaveDate, date);
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (isLeaveDay) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        long singleDayDirty = dirtyFlags & 0x274L;
        boolean isSingleDaySelection;
        // A single-day selection needs both dates set and all three dates equal; its bit later
        // picks the radius_4 root background.
        if (singleDayDirty != 0L) {
            if (hasArrivalDate) {
                isSingleDaySelection = isSingleDayRange;
            } else {
                isSingleDaySelection = false;
            }
            if (singleDayDirty != 0L) {
                if (isSingleDaySelection) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        } else {
            isSingleDaySelection = false;
        }
        // Divider highlighting also covers the leave day when both dates exist and the day is not
        // strictly inside the range.
        boolean isLeaveDayInRange = (dirtyFlags & 0x1000000000000000L) != 0L && hasBothDates ? isLeaveDay : false;
        // Keeps the leave-day result only for a cell that is not the arrival and when a leave date
        // exists.
        if ((dirtyFlags & 0x100000L) == 0L || !hasLeaveDate) {
            isLeaveDay = false;
        }
        if ((dirtyFlags2 & 0x4000L) == 0L || !leaveIsAbsent) {
            isOutOfStayRange = false;
        }
        int statusLabelColor;
        int dayLabelColor;
        // from here on isLeaveDay means the day is selected as arrival or leave day
        if ((dirtyFlags & 0x10000027dL) != 0L) {
            // Example: when the date equals the arrival date, isSelectedArrival makes isLeaveDay
            // true, so both labels turn white and the status shows the arrival text.
            if (isSelectedArrival) {
                isLeaveDay = true;
            }
            if ((dirtyFlags & 0x27dL) != 0L) {
                if (isLeaveDay) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x274L) != 0L) {
                dirtyFlags |= isLeaveDay ? 549756338176L : 274878169088L;
            }
            if ((0x100000000L & dirtyFlags) != 0L) {
                if (isLeaveDay) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x274L) != 0L) {
                // Selected days (arrival or leave) get white label text, others black; both colors
                // are resolved against their own views' resources.
                statusLabelColor = ViewDataBinding.getColorFromResource(this.statusLabel,
                        isLeaveDay ? R.color.hh_white : R.color.hh_black);
                dayLabelColor = ViewDataBinding.getColorFromResource(this.dayLabel,
                        isLeaveDay ? R.color.hh_white : R.color.hh_black);
            } else {
                statusLabelColor = 0;
                dayLabelColor = 0;
            }
        } else {
            statusLabelColor = 0;
            isLeaveDay = false;
            dayLabelColor = 0;
        }
        Drawable dividerBackground;
        // Computed only outside the single-day case (0x4000); highlighted when strictly in range
        // or on the leave day of a complete range.
        if ((dirtyFlags & 0x4000L) != 0L) {
            boolean highlightDivider = isInRange ? true : isLeaveDayInRange;
            if (highlightDivider) {
                dividerBackground = AppCompatResources.getDrawable(this.dividerView.getContext(),
                        R.drawable.bg_calendar_day_rectangle_apla_10);
            } else {
                dividerBackground = AppCompatResources.getDrawable(this.dividerView.getContext(),
                        R.drawable.bg_calendar_day_transport);
            }
        } else {
            dividerBackground = null;
        }
        long outOfRangeDirty = dirtyFlags & 0x274L;
        if (outOfRangeDirty != 0L) {
            // Past or beyond-limit dates also count as out of the stay range; the
            // 0x100000000000000 bit, set when not out of range, enables the isWithinAnyRange check
            // below.
            if (dateIsPast) {
                isOutOfStayRange = true;
            }
            if (outOfRangeDirty != 0L) {
                if (isOutOfStayRange) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
        } else {
            isOutOfStayRange = false;
        }
        if ((dirtyFlags & 0x274L) != 0L) {
            // A single-day range overrides any divider highlight with the plain background.
            if (isSingleDayRange) {
                dividerBackground = AppCompatResources.getDrawable(this.dividerView.getContext(),
                        R.drawable.bg_calendar_day_transport);
            }
        } else {
            dividerBackground = null;
        }
        String todayText;
        boolean dateNeedsLeaveCheck;
        if ((dirtyFlags & 0x110100000010000L) != 0L) {
            long todayCheck = dirtyFlags & 0x100000000000L;
            if (todayCheck != 0L) {
                // Only unselected days reach this check; today gets the hh_today string as status
                // text, other days none.
                boolean dateIsToday = HotelDateUtils.isToday(date);
                if (todayCheck != 0L) {
                    if (dateIsToday) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (dateIsToday) {
                    todayText = this.statusLabel.getResources().getString(R.string.hh_today);
                } else {
                    todayText = null;
                }
            } else {
                todayText = null;
            }
            long arrivalDayCheck = dirtyFlags & 0x10000000000000L;
            if (arrivalDayCheck != 0L) {
                isArrivalDay = HotelDateUtils.isSameDay(arrivalDate, date);
                if (arrivalDayCheck != 0L) {
                    if (isArrivalDay) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            long leaveCheckDirty = dirtyFlags & 0x100000000000000L;
            if (leaveCheckDirty != 0L) {
                // Only dates not already out of stay range are tested; a true result sets the bit
                // that lets isAfterDay decide dateIsDisabled further on.
                dateNeedsLeaveCheck = HotelDateUtils.isWithinAnyRange(date);
                if (leaveCheckDirty != 0L) {
                    dirtyFlags |= dateNeedsLeaveCheck ? 34359738368L : 17179869184L;
                }
            } else {
                dateNeedsLeaveCheck = false;
            }
        } else {
            todayText = null;
            dateNeedsLeaveCheck = false;
        }
        long holidayDirty = dirtyFlags & 0x10000L;
        boolean isHoliday;
        if (holidayDirty != 0L) {
            LiveData<Boolean> isHolidayData;
            if (viewModel != null) {
                // The holiday flag is fetched and observed only for unselected days (0x10000);
                // safeUnbox turns a null value into false.
                isHolidayData = viewModel.isHoliday(date);
            } else {
                isHolidayData = null;
            }
            updateLiveDataRegistration(0, isHolidayData);
            isHoliday = ViewDataBinding.safeUnbox(isHolidayData != null ? isHolidayData.getValue() : null);
            if (holidayDirty != 0L) {
                dirtyFlags |= isHoliday ? 134217728L : 67108864L;
            }
        } else {
            isHoliday = false;
        }
        String statusText;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            // Selected arrival shows the hh_departure string and the selected leave day the
            // hh_leave string.
            statusText = isSelectedArrival
                    ? this.statusLabel.getResources().getString(R.string.hh_departure)
                    : this.statusLabel.getResources().getString(R.string.hh_leave);
        } else {
            statusText = null;
        }
        boolean highlightCell;
        // The cell background is also highlighted on the arrival day of a complete range that is
        // not strictly inside it.
        if ((dirtyFlags & 0x1000000000L) != 0L && hasBothDates) {
            highlightCell = isArrivalDay;
        } else {
            highlightCell = false;
        }
        // An unselected day outside the single-day case shows todayText, which is null unless the
        // date is today; every other path clears the text before the single-day check.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (!isLeaveDay) {
                statusText = todayText;
            }
        } else {
            statusText = null;
        }
        if ((dirtyFlags & 0x274L) != 0L) {
            if (isSingleDayRange) {
                // A single-day range always shows hh_one_day, overriding the arrival, leave and
                // today texts.
                statusText = this.statusLabel.getResources().getString(R.string.hh_one_day);
            }
        } else {
            statusText = null;
        }
        long highlightDirty = dirtyFlags & 0x40000000000000L;
        Drawable cellBackground;
        // Strictly in-range days or the range's arrival day get the tinted rectangle; other days
        // the plain one.
        if (highlightDirty != 0L) {
            if (isInRange) {
                highlightCell = true;
            }
            if (highlightDirty != 0L) {
                dirtyFlags |= highlightCell ? 8796093022208L : 4398046511104L;
            }
            cellBackground = AppCompatResources.getDrawable(this.dayCellView.getContext(),
                    highlightCell ? R.drawable.bg_calendar_day_rectangle_apla_10 : R.drawable.bg_calendar_day_transport);
        } else {
            cellBackground = null;
        }
        if ((dirtyFlags & 0x274L) != 0L) {
            if (isSingleDayRange) {
                cellBackground = AppCompatResources.getDrawable(this.dayCellView.getContext(),
                        R.drawable.bg_calendar_day_transport);
            }
        } else {
            cellBackground = null;
        }
        Integer holidayColor;
        Drawable rootBackground;
        boolean dateIsDisabled;
        if ((dirtyFlags & 0x4000808000000L) != 0L) {
            if ((dirtyFlags & 0x8000000L) != 0L) {
                LiveData<Integer> holidayColorData;
                if (viewModel != null) {
                    // The holiday color LiveData is registered on slot 3 only when the holiday
                    // flag came out true.
                    holidayColorData = viewModel.holidayColor(date);
                } else {
                    holidayColorData = null;
                }
                updateLiveDataRegistration(3, holidayColorData);
                if (holidayColorData != null) {
                    holidayColor = holidayColorData.getValue();
                } else {
                    holidayColor = null;
                }
            } else {
                holidayColor = null;
            }
            if ((dirtyFlags & 0x4000800000000L) != 0L) {
                if (viewModel != null) {
                    leaveDateData = viewModel.leaveDate;
                }
                updateLiveDataRegistration(4, leaveDateData);
                // If the view model supplies no leave LiveData, the leave date read earlier in
                // this pass is used.
                LocalDate currentLeaveDate = leaveDateData != null ? leaveDateData.getValue() : leaveDate;
                dateIsDisabled = (dirtyFlags & 0x800000000L) != 0L
                        ? HotelDateUtils.isAfterDay(currentLeaveDate, date) : false;
                long leaveDayCheck = dirtyFlags & 0x4000000000000L;
                if (leaveDayCheck != 0L) {
                    boolean isCurrentLeaveDay = HotelDateUtils.isSameDay(currentLeaveDate, date);
                    if (leaveDayCheck != 0L) {
                        if (isCurrentLeaveDay) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    Context context;
                    int backgroundRes;
                    // The leave day gets a background rounded on the right; other non-arrival days
                    // the plain one.
                    if (isCurrentLeaveDay) {
                        context = this.rootLayout.getContext();
                        backgroundRes = R.drawable.bg_calendar_day_radius_right;
                    } else {
                        context = this.rootLayout.getContext();
                        backgroundRes = R.drawable.bg_calendar_day_transport;
                    }
                    rootBackground = AppCompatResources.getDrawable(context, backgroundRes);
                } else {
                    rootBackground = null;
                }
            } else {
                rootBackground = null;
                dateIsDisabled = false;
            }
        } else {
            rootBackground = null;
            holidayColor = null;
            dateIsDisabled = false;
        }
        // For unselected days the weekday label uses the holiday color on holidays and black
        // otherwise; 0 when not computed.
        int weekdayLabelColor = (dirtyFlags & 0x10000L) != 0L
                ? ViewDataBinding.safeUnbox(Integer.valueOf(isHoliday ? holidayColor.intValue()
                : ViewDataBinding.getColorFromResource(this.weekdayLabel, R.color.hh_black))) : 0;
        // dateIsDisabled survives only when the date passed isWithinAnyRange and was therefore not
        // already out of stay range.
        if ((dirtyFlags & 0x100000000000000L) == 0L || !dateNeedsLeaveCheck) {
            dateIsDisabled = false;
        }
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            // The arrival day gets a background rounded on the left, only outside the single-day
            // selection.
            if (isArrivalDay) {
                rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                        R.drawable.bg_calendar_day_radius_left);
            }
        } else {
            rootBackground = null;
        }
        if ((dirtyFlags & 0x27dL) != 0L) {
            // Selected days override the holiday or black weekday color with white.
            if (isLeaveDay) {
                weekdayLabelColor = ViewDataBinding.getColorFromResource(this.weekdayLabel, R.color.hh_white);
            }
        } else {
            weekdayLabelColor = 0;
        }
        long disabledDirty = dirtyFlags & 0x274L;
        boolean clickable;
        float alpha;
        if (disabledDirty != 0L) {
            // A single-day selection replaces the root background with one rounded on all corners.
            if (isSingleDaySelection) {
                rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                        R.drawable.bg_calendar_day_radius_4);
            }
            // Out-of-stay dates are disabled; for example a past date gives alpha 0.3 and
            // clickable false, so taps do not reach selectDate.
            if (isOutOfStayRange) {
                dateIsDisabled = true;
            }
            if (disabledDirty != 0L) {
                dirtyFlags |= dateIsDisabled ? Long.MIN_VALUE : 4611686018427387904L;
            }
            clickable = !dateIsDisabled;
            if (dateIsDisabled) {
                alpha = 0.3F;
            } else {
                alpha = 1.0F;
            }
        } else {
            alpha = 0.0F;
            rootBackground = null;
            clickable = false;
        }
        // Writes the state derived under 0x274 (arrival, leave, date, view model or full
        // invalidation); setOnClick installs the listener and sets clickability in one step.
        if ((dirtyFlags & 0x274L) != 0L) {
            ViewBindingAdapter.setBackground(this.dayCellView, cellBackground);
            ViewBindingAdapter.setBackground(this.dividerView, dividerBackground);
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            this.dayLabel.setTextColor(dayLabelColor);
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
            this.statusLabel.setTextColor(statusLabelColor);
            ViewBindingAdapter.setOnClick(this.constraintRoot, this.callback, clickable);
            // View.setAlpha exists only from API level 11, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.dayLabel.setAlpha(alpha);
                this.weekdayLabel.setAlpha(alpha);
            }
        }
        // Day text and both visibilities depend only on the date, so they are written on a date
        // change or full invalidation.
        if ((dirtyFlags & 0x220L) != 0L) {
            TextViewBindingAdapter.setText(this.dayLabel, dayText);
            this.statusLabel.setVisibility(statusLabelVisibility);
            this.constraintRoot.setVisibility(rootVisibility);
        }
        // The holiday name comes from the slot 1 LiveData and is null when no view model is set.
        if ((dirtyFlags & 0x262L) != 0L) {
            TextViewBindingAdapter.setText(this.weekdayLabel, holidayName);
        }
        // Also rewritten when the holiday flag or color LiveData changes, so holiday updates
        // recolor the weekday label without a new date.
        if ((dirtyFlags & 0x27dL) != 0L) {
            this.weekdayLabel.setTextColor(weekdayLabelColor);
        }
    }
}
