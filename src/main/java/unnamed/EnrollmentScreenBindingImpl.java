/*
 * Binds the enrollment password form to an EnrollmentScreenViewModel. LiveData from the view model
 * sets icons, text colors, hint colors, visibilities and whether the confirm field is enabled, and
 * text edits, clicks and focus changes go back to the view model. Each observed LiveData has a
 * local field slot from 0 to 14 and the matching bit in dirtyFlagsLow. Bit 15 marks a new view
 * model and bit 16 a full refresh. Change handlers, setViewModel and invalidateAll only set bits
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the LiveData whose bits are set and writes only the views those values affect.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;
import cn.syvizo.android.hhonors.login.SafeFocusEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickHandler.Listener and FocusChangeCallback.Listener; _internalCallbackOnClick and
 * _internalCallbackOnFocusChange branch on the integer source ids given to the four handler
 * objects created in the constructor.
 */
public class EnrollmentScreenBindingImpl extends GroupEnrollmentPasswordBinding implements ClickHandler.Listener, FocusChangeCallback.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the resource ids of views that have no binding expressions to their slot in the
     * mapped-view array. Slots 15 to 22 follow the tagged views at 0 to 14, which gives the 23
     * slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * The view-to-model half of the password field's two-way binding. After each text change it
     * copies the field's text into getPassword(), and does nothing when the view model or that
     * LiveData is null. When that LiveData is observed, the write sets bit 13 through
     * onChangeViewModelPassword, and the rebind then writes the same text back to the field.
     */
    public InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(EnrollmentScreenBindingImpl.this.passwordInput);
            EnrollmentScreenViewModel viewModel = EnrollmentScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(s);
                }
            }
        }
    };
    /**
     * The same flow for the confirm field, writing into getConfirmPassword(); the resulting bit 9
     * re-renders the confirm text and the clear-confirm button.
     */
    public InverseBindingListener repeatPasswordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(EnrollmentScreenBindingImpl.this.confirmPasswordInput);
            EnrollmentScreenViewModel viewModel = EnrollmentScreenBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> confirmPassword = viewModel.getConfirmPassword();
                if (confirmPassword != null) {
                    confirmPassword.setValue(s);
                }
            }
        }
    };

    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Source id 4; attached to clearConfirmButton on a full refresh, and leads to
     * clearConfirmPassword().
     */
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Source id 2; attached to passwordLayout on a full refresh, and leads to clearPassword().
     */
    @Nullable
    public final View.OnClickListener passwordToggleListener;
    /**
     * Source id 3; attached to confirmPasswordInput, and leads to onConfirmPasswordFocusChanged.
     */
    @Nullable
    public final View.OnFocusChangeListener passwordFocusListener;
    /**
     * Source id 1; attached to passwordInput, and leads to onPasswordFocusChanged.
     */
    @Nullable
    public final View.OnFocusChangeListener repeatPasswordFocusListener;
    /**
     * Pending-change bits. Bits 0 to 14 match the local field slots, 0x8000 marks a new view model
     * and 0x10000 a full refresh; executeBindings also ORs derived bits into its local copy. It
     * starts at -1, and the constructor's invalidateAll replaces that with 0x10000 before any
     * bind.
     */
    public long dirtyFlagsLow = -1L;
    /**
     * Cleared together with dirtyFlagsLow and tested by hasPendingBindings; executeBindings reads
     * only dirtyFlagsLow.
     */
    public long dirtyFlagsHigh = -1L;

    static {
        // These slot numbers must match the casts on objArr in the constructor; for example, slot
        // 16 is cast to AppCompatCheckBox for the password toggle check box.
        viewsWithIds.put(R.id.llPsw, 15);
        viewsWithIds.put(R.id.passwordToggleCheckBox, 16);
        viewsWithIds.put(R.id.llRepeatPsw, 17);
        viewsWithIds.put(R.id.repeatPasswordToggleCheckBox, 18);
        viewsWithIds.put(R.id.repeatPasswordDummyView, 19);
        viewsWithIds.put(R.id.passwordSpecBackground, 20);
        viewsWithIds.put(R.id.passwordSpecTitle, 21);
        viewsWithIds.put(R.id.passValidateBarrier, 22);
    }

    /**
     * Takes the 23 mapped views and passes them to the superclass with a count of 15 observer
     * slots. It then clears the tags on the views that carry binding expressions, creates the four
     * event handlers and schedules a full first bind.
     */
    public EnrollmentScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 15, (Group) objArr[12], (LinearLayoutCompat) objArr[15], (LinearLayoutCompat) objArr[17], (Barrier) objArr[22], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[13], (AppCompatTextView) objArr[14], (AppCompatImageView) objArr[6], (AppCompatTextView) objArr[7], (SafeFocusEditText) objArr[1], (AppCompatImageView) objArr[10], (AppCompatTextView) objArr[11], (View) objArr[20], (AppCompatTextView) objArr[21], (AppCompatCheckBox) objArr[16], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[9], (Group) objArr[5], (AppCompatImageView) objArr[4], (View) objArr[19], (SafeFocusEditText) objArr[3], (AppCompatCheckBox) objArr[18]);
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.validationGroup.setTag(null);
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmIcon.setTag(null);
        this.confirmText.setTag(null);
        this.lengthIcon.setTag(null);
        this.lengthText.setTag(null);
        this.passwordInput.setTag(null);
        this.combinationIcon.setTag(null);
        this.combinationText.setTag(null);
        this.patternIcon.setTag(null);
        this.patternText.setTag(null);
        this.passwordSpecBackground.setTag(null);
        this.clearConfirmButton.setTag(null);
        this.confirmPasswordInput.setTag(null);
        // setRootTag attaches this binding to the root view so that the binding can be looked up
        // from the view.
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 4);
        this.passwordToggleListener = new ClickHandler(this, 2);
        this.passwordFocusListener = new FocusChangeCallback(this, 3);
        this.repeatPasswordFocusListener = new FocusChangeCallback(this, 1);
        // Sets bit 16 and requests a rebind; a bind with bit 16 set is the only kind that attaches
        // the listeners created just above.
        invalidateAll();
    }

    public EnrollmentScreenBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills the 23-slot array from the tagged views and
        // viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, includes, viewsWithIds));
    }

    /**
     * Each handler reacts only to a whole-value change (BR._all) and sets that field's own
     * dirty bit. Returning true tells the base class to schedule a rebind. Any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> data, int fieldId) {
        // Slot 13, registered with getPassword(); bit 0x2000 re-renders the password text and the
        // visibility of passwordLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, registered with getPasswordBlurred(); bit 0x40 affects the password text color.
     */
    private boolean onChangeViewModelShowPasswordError(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, registered with getPasswordTouched(); bit 0x20 affects the spec background and the
     * validation group.
     */
    private boolean onChangeViewModelKeepPasswordSpec(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, registered with getPasswordHintVisible(); bit 0x4000 controls the
     * passwordSpecBackground visibility.
     */
    private boolean onChangeViewModelPasswordSpecVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, registered with getPasswordLengthOk(); bit 0x80 re-renders the length icon and the
     * length text color.
     */
    private boolean onChangeViewModelLengthCheckPassed(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, registered with getPasswordTouched(); bit 1 re-renders the pattern row, because the
     * pattern result counts only once the field is touched.
     */
    private boolean onChangeViewModelPatternCheckEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, registered with getPasswordCombinationOk(); bit 0x400 re-renders the combination
     * icon and the combination text color.
     */
    private boolean onChangeViewModelCombinationCheckPassed(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, registered with getConfirmPasswordMatches(); bit 0x100 affects the confirm icon, the
     * confirm text color and the validation group.
     */
    private boolean onChangeViewModelConfirmCheckPassed(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, registered with getPasswordPatternOk(); bit 8 re-renders the pattern row.
     */
    private boolean onChangeViewModelPatternCheckPassed(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, registered with getPasswordValid(); bit 0x1000 affects the password text color, the
     * spec background, the validation group and whether the confirm field is enabled.
     */
    private boolean onChangeViewModelPasswordValid(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, registered with getPasswordBlurred(); bit 0x10 affects the hint colors of both
     * fields.
     */
    private boolean onChangeViewModelShowHintErrors(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, registered with getConfirmPassword(); bit 0x200 re-renders the confirm text and the
     * clear-confirm button.
     */
    private boolean onChangeViewModelConfirmPassword(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, registered with getConfirmPasswordHintVisible(); bit 2 affects only the validation
     * group.
     */
    private boolean onChangeViewModelConfirmCheckShown(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, registered with getPasswordBlurred(); bit 0x800 affects the password hint color.
     */
    public final boolean onChangeViewModelPasswordHintError(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, registered with getConfirmPasswordBlurred(); bit 4 affects the confirm hint color.
     */
    public final boolean onChangeViewModelConfirmPasswordHintError(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlagsLow |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 2) {
            if (sourceId == 4) {
                EnrollmentScreenViewModel enrollmentScreenViewModel = this.viewModel;
                if (enrollmentScreenViewModel != null) {
                    enrollmentScreenViewModel.clearConfirmPassword();
                    return;
                }
                return;
            }
            return;
        }
        EnrollmentScreenViewModel enrollmentScreenViewModel2 = this.viewModel;
        if (enrollmentScreenViewModel2 != null) {
            enrollmentScreenViewModel2.clearPassword();
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus) {
        if (sourceId != 1) {
            if (sourceId == 3) {
                EnrollmentScreenViewModel enrollmentScreenViewModel = this.viewModel;
                if (enrollmentScreenViewModel != null) {
                    enrollmentScreenViewModel.onConfirmPasswordFocusChanged(view, hasFocus);
                    return;
                }
                return;
            }
            return;
        }
        EnrollmentScreenViewModel enrollmentScreenViewModel2 = this.viewModel;
        if (enrollmentScreenViewModel2 != null) {
            enrollmentScreenViewModel2.onPasswordFocusChanged(view, hasFocus);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlagsLow;
            this.dirtyFlagsLow = 0L;
            this.dirtyFlagsHigh = 0L;
        }
        EnrollmentScreenViewModel enrollmentScreenViewModel = this.viewModel;
        boolean specVisible;
        Drawable combinationDrawable;
        int confirmTextColor;
        Drawable lengthDrawable;
        Drawable confirmDrawable;
        int clearPasswordVisibility;
        int combinationTextColor;
        String passwordValue;
        Boolean passwordValidValue;
        boolean passwordHintError;
        boolean confirmHintError;
        int lengthTextColor;
        boolean patternEnabled;
        boolean showPasswordError;
        Boolean confirmCheckValue;
        String confirmPasswordValue;
        int clearConfirmVisibility;
        LiveData<Boolean> passwordValidData;
        boolean passwordValid;
        LiveData<Boolean> confirmCheckData;
        // 0x1ffff covers bits 0 to 16. When none of them is set, every value keeps its neutral
        // default, the later masks cannot match, and no view is touched.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // 0x18009 is bits 0, 3, 15 and 16: touched in slot 0, pattern ok in slot 3, a new view
            // model, or a full refresh. For example, after invalidateAll the snapshot is 0x10000,
            // which matches every first-stage mask, so everything is read.
            long patternEnabledDirty = dirtyFlags & 0x18009L;
            if (patternEnabledDirty != 0L) {
                LiveData<Boolean> patternEnabledData;
                if (enrollmentScreenViewModel != null) {
                    patternEnabledData = enrollmentScreenViewModel.getPasswordTouched();
                } else {
                    patternEnabledData = null;
                }
                // Points slot 0's observer at this LiveData, or drops it when the LiveData is
                // null, so the LiveData of a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, patternEnabledData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not touched.
                patternEnabled = ViewDataBinding.safeUnbox(patternEnabledData != null ? patternEnabledData.getValue() : null);
                if (patternEnabledDirty != 0L) {
                    // Bit 0x40000000 records that touched is true and later allows the pattern
                    // result to be read; when touched is false the pattern check simply stays
                    // failed.
                    if (patternEnabled) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                patternEnabled = false;
            }
            // Slots 2 and 4. If the confirm field's blurred flag is false, the bit set is one of
            // the cues in the later 0x880000041100000 test, so getPasswordBlurred is read to
            // finish the "or".
            long confirmHintErrorDirty = dirtyFlags & 0x18014L;
            if (confirmHintErrorDirty != 0L) {
                LiveData<Boolean> confirmHintErrorData;
                if (enrollmentScreenViewModel != null) {
                    confirmHintErrorData = enrollmentScreenViewModel.getConfirmPasswordBlurred();
                } else {
                    confirmHintErrorData = null;
                }
                updateLiveDataRegistration(2, confirmHintErrorData);
                confirmHintError = ViewDataBinding.safeUnbox(confirmHintErrorData != null ? confirmHintErrorData.getValue() : null);
                if (confirmHintErrorDirty != 0L) {
                    dirtyFlags |= confirmHintError ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                confirmHintError = false;
            }
            // Slots 6 and 12. If the password is blurred, 0x100000 is set, which later makes the
            // valid flag be read for the error text color.
            long showPasswordErrorDirty = dirtyFlags & 0x19040L;
            if (showPasswordErrorDirty != 0L) {
                LiveData<Boolean> showPasswordErrorData;
                if (enrollmentScreenViewModel != null) {
                    showPasswordErrorData = enrollmentScreenViewModel.getPasswordBlurred();
                } else {
                    showPasswordErrorData = null;
                }
                updateLiveDataRegistration(6, showPasswordErrorData);
                showPasswordError = ViewDataBinding.safeUnbox(showPasswordErrorData != null ? showPasswordErrorData.getValue() : null);
                if (showPasswordErrorDirty != 0L) {
                    if (showPasswordError) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                showPasswordError = false;
            }
            // Example: getPasswordLengthOk holding true gives secondaryColor text and the check
            // icon; false or null gives hh_error text and the uncheck icon.
            long lengthDirty = dirtyFlags & 0x18080L;
            if (lengthDirty != 0L) {
                LiveData<Boolean> lengthData;
                if (enrollmentScreenViewModel != null) {
                    lengthData = enrollmentScreenViewModel.getPasswordLengthOk();
                } else {
                    lengthData = null;
                }
                updateLiveDataRegistration(7, lengthData);
                boolean lengthPassed = ViewDataBinding.safeUnbox(lengthData != null ? lengthData.getValue() : null);
                if (lengthDirty != 0L) {
                    dirtyFlags |= lengthPassed ? 18014467228958720L : 9007233614479360L;
                }
                lengthTextColor = ViewDataBinding.getColorFromResource(this.lengthText, lengthPassed ? R.color.secondaryColor : R.color.hh_error);
                lengthDrawable = AppCompatResources.getDrawable(this.lengthIcon.getContext(), lengthPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
            } else {
                lengthTextColor = 0;
                lengthDrawable = null;
            }
            // The confirm-match LiveData and its raw value are kept in outer variables so the
            // validation-group stage can reuse them when no view model is set.
            long confirmCheckDirty = dirtyFlags & 0x18100L;
            if (confirmCheckDirty != 0L) {
                if (enrollmentScreenViewModel != null) {
                    confirmCheckData = enrollmentScreenViewModel.getConfirmPasswordMatches();
                } else {
                    confirmCheckData = null;
                }
                updateLiveDataRegistration(8, confirmCheckData);
                if (confirmCheckData != null) {
                    confirmCheckValue = confirmCheckData.getValue();
                } else {
                    confirmCheckValue = null;
                }
                boolean confirmPassed = ViewDataBinding.safeUnbox(confirmCheckValue);
                if (confirmCheckDirty != 0L) {
                    if (confirmPassed) {
                        dirtyFlags |= 0x10000000040000L;
                    } else {
                        dirtyFlags |= 0x8000000020000L;
                    }
                }
                confirmTextColor = ViewDataBinding.getColorFromResource(this.confirmText, confirmPassed ? R.color.secondaryColor : R.color.hh_error);
                if (confirmPassed) {
                    confirmDrawable = AppCompatResources.getDrawable(this.confirmIcon.getContext(), R.drawable.icon_password_input_right_check);
                } else {
                    confirmDrawable = AppCompatResources.getDrawable(this.confirmIcon.getContext(), R.drawable.ic_vec_pass_uncheck);
                }
            } else {
                confirmDrawable = null;
                confirmTextColor = 0;
                confirmCheckData = null;
                confirmCheckValue = null;
            }
            // An empty or null confirm text hides the clear-confirm button (GONE, 8); any text
            // shows it (VISIBLE, 0).
            long confirmPasswordDirty = dirtyFlags & 0x18200L;
            if (confirmPasswordDirty != 0L) {
                LiveData<String> confirmPasswordData;
                if (enrollmentScreenViewModel != null) {
                    confirmPasswordData = enrollmentScreenViewModel.getConfirmPassword();
                } else {
                    confirmPasswordData = null;
                }
                updateLiveDataRegistration(9, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPasswordValue = confirmPasswordData.getValue();
                } else {
                    confirmPasswordValue = null;
                }
                boolean isEmpty = TextUtils.isEmpty(confirmPasswordValue);
                if (confirmPasswordDirty != 0L) {
                    dirtyFlags |= isEmpty ? 17592186044416L : 8796093022208L;
                }
                if (isEmpty) {
                    clearConfirmVisibility = 8;
                } else {
                    clearConfirmVisibility = 0;
                }
            } else {
                confirmPasswordValue = null;
                clearConfirmVisibility = 0;
            }
            // Same true/false mapping to color and icon as the length row, driven by
            // getPasswordCombinationOk().
            long combinationDirty = dirtyFlags & 0x18400L;
            if (combinationDirty != 0L) {
                LiveData<Boolean> combinationData;
                if (enrollmentScreenViewModel != null) {
                    combinationData = enrollmentScreenViewModel.getPasswordCombinationOk();
                } else {
                    combinationData = null;
                }
                updateLiveDataRegistration(10, combinationData);
                boolean combinationPassed = ViewDataBinding.safeUnbox(combinationData != null ? combinationData.getValue() : null);
                if (combinationDirty != 0L) {
                    dirtyFlags |= combinationPassed ? 4194304L : -9223372036852678656L;
                }
                combinationTextColor = ViewDataBinding.getColorFromResource(this.combinationText, combinationPassed ? R.color.secondaryColor : R.color.hh_error);
                combinationDrawable = AppCompatResources.getDrawable(this.combinationIcon.getContext(), combinationPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
            } else {
                combinationDrawable = null;
                combinationTextColor = 0;
            }
            // Slots 4 and 11. A true value here is enough to give the password hint the error
            // color; when it is false, the bit set cues a read of slot 4.
            long passwordHintErrorDirty = dirtyFlags & 0x18810L;
            if (passwordHintErrorDirty != 0L) {
                LiveData<Boolean> passwordHintErrorData;
                if (enrollmentScreenViewModel != null) {
                    passwordHintErrorData = enrollmentScreenViewModel.getPasswordBlurred();
                } else {
                    passwordHintErrorData = null;
                }
                updateLiveDataRegistration(11, passwordHintErrorData);
                passwordHintError = ViewDataBinding.safeUnbox(passwordHintErrorData != null ? passwordHintErrorData.getValue() : null);
                if (passwordHintErrorDirty != 0L) {
                    dirtyFlags |= passwordHintError ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                passwordHintError = false;
            }
            // 0x19122 covers slots 1, 5, 8 and 12 plus bits 15 and 16, because the validation
            // group depends on all of them. The valid LiveData and its raw value are kept so later
            // stages can reuse them.
            long passwordValidDirty = dirtyFlags & 0x19122L;
            if (passwordValidDirty != 0L) {
                if (enrollmentScreenViewModel != null) {
                    passwordValidData = enrollmentScreenViewModel.getPasswordValid();
                } else {
                    passwordValidData = null;
                }
                updateLiveDataRegistration(12, passwordValidData);
                if (passwordValidData != null) {
                    passwordValidValue = passwordValidData.getValue();
                } else {
                    passwordValidValue = null;
                }
                passwordValid = ViewDataBinding.safeUnbox(passwordValidValue);
                if (passwordValidDirty != 0L) {
                    // True sets 0x400000000, which cues working out "valid and not touched"; false
                    // sets 0x200000000.
                    dirtyFlags = passwordValid ? dirtyFlags | 0x400000000L : dirtyFlags | 0x200000000L;
                }
            } else {
                passwordValidData = null;
                passwordValidValue = null;
                passwordValid = false;
            }
            // An empty or null password hides passwordLayout (GONE); any text shows it.
            long passwordDirty = dirtyFlags & 0x1a000L;
            if (passwordDirty != 0L) {
                LiveData<String> passwordData;
                if (enrollmentScreenViewModel != null) {
                    passwordData = enrollmentScreenViewModel.getPassword();
                } else {
                    passwordData = null;
                }
                updateLiveDataRegistration(13, passwordData);
                if (passwordData != null) {
                    passwordValue = passwordData.getValue();
                } else {
                    passwordValue = null;
                }
                boolean isEmpty = TextUtils.isEmpty(passwordValue);
                if (passwordDirty != 0L) {
                    dirtyFlags |= isEmpty ? 4398046511104L : 2199023255552L;
                }
                if (isEmpty) {
                    clearPasswordVisibility = 8;
                } else {
                    clearPasswordVisibility = 0;
                }
            } else {
                passwordValue = null;
                clearPasswordVisibility = 0;
            }
            // Slots 5, 12 and 14. If the hint-visible value is true, 0x1000000 is set so that
            // touched is read for the spec condition.
            long specVisibleDirty = dirtyFlags & 0x1d020L;
            if (specVisibleDirty != 0L) {
                LiveData<Boolean> specVisibleData;
                if (enrollmentScreenViewModel != null) {
                    specVisibleData = enrollmentScreenViewModel.getPasswordHintVisible();
                } else {
                    specVisibleData = null;
                }
                updateLiveDataRegistration(14, specVisibleData);
                specVisible = ViewDataBinding.safeUnbox(specVisibleData != null ? specVisibleData.getValue() : null);
                if (specVisibleDirty != 0L) {
                    dirtyFlags = specVisible ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
                }
            } else {
                specVisible = false;
            }
        } else {
            combinationDrawable = null;
            combinationTextColor = 0;
            passwordValue = null;
            confirmPasswordValue = null;
            clearConfirmVisibility = 0;
            lengthTextColor = 0;
            clearPasswordVisibility = 0;
            confirmDrawable = null;
            patternEnabled = false;
            showPasswordError = false;
            lengthDrawable = null;
            confirmTextColor = 0;
            confirmCheckData = null;
            confirmCheckValue = null;
            passwordHintError = false;
            passwordValidData = null;
            passwordValidValue = null;
            specVisible = false;
            passwordValid = false;
            confirmHintError = false;
        }
        boolean showHintErrors;
        boolean keepSpec;
        Boolean keepSpecValue;
        boolean patternPassed;
        boolean passwordInvalid;
        LiveData<Boolean> keepSpecData;
        // Second stage. 0x880000041100000 gathers the cue bits from the first stage: touched true,
        // password blurred, spec hint visible, or either blurred hint flag false. LiveData is read
        // here only where an "and" or "or" still depends on it.
        if ((dirtyFlags & 0x880000041100000L) != 0L) {
            if ((dirtyFlags & 0x40000000L) != 0L) {
                LiveData<Boolean> patternPassedData;
                if (enrollmentScreenViewModel != null) {
                    patternPassedData = enrollmentScreenViewModel.getPasswordPatternOk();
                } else {
                    patternPassedData = null;
                }
                updateLiveDataRegistration(3, patternPassedData);
                patternPassed = ViewDataBinding.safeUnbox(patternPassedData != null ? patternPassedData.getValue() : null);
            } else {
                patternPassed = false;
            }
            // Read when the confirm-blurred or the slot 11 blurred value was false; an "or" whose
            // first part is true does not need it.
            if ((dirtyFlags & 0x880000000000000L) != 0L) {
                LiveData<Boolean> showHintErrorsData;
                if (enrollmentScreenViewModel != null) {
                    showHintErrorsData = enrollmentScreenViewModel.getPasswordBlurred();
                } else {
                    showHintErrorsData = null;
                }
                updateLiveDataRegistration(4, showHintErrorsData);
                showHintErrors = ViewDataBinding.safeUnbox(showHintErrorsData != null ? showHintErrorsData.getValue() : null);
            } else {
                showHintErrors = false;
            }
            // Touched is read again through slot 5. False sets 0x200000000000000, which later cues
            // a read of the valid flag for the spec condition.
            long keepSpecDirty = dirtyFlags & 0x1000000L;
            if (keepSpecDirty != 0L) {
                if (enrollmentScreenViewModel != null) {
                    keepSpecData = enrollmentScreenViewModel.getPasswordTouched();
                } else {
                    keepSpecData = null;
                }
                updateLiveDataRegistration(5, keepSpecData);
                if (keepSpecData != null) {
                    keepSpecValue = keepSpecData.getValue();
                } else {
                    keepSpecValue = null;
                }
                keepSpec = ViewDataBinding.safeUnbox(keepSpecValue);
                if (keepSpecDirty != 0L) {
                    if (keepSpec) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
            } else {
                keepSpecData = null;
                keepSpecValue = null;
                keepSpec = false;
            }
            // Runs only when the password is blurred. The valid flag is read through slot 12 and
            // negated for the error text color. If no view model is set, the LiveData kept from
            // the first stage, possibly null, is used.
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (enrollmentScreenViewModel != null) {
                    passwordValidData = enrollmentScreenViewModel.getPasswordValid();
                }
                updateLiveDataRegistration(12, passwordValidData);
                if (passwordValidData != null) {
                    passwordValidValue = passwordValidData.getValue();
                }
                passwordValid = ViewDataBinding.safeUnbox(passwordValidValue);
                if ((dirtyFlags & 0x19122L) != 0L) {
                    if (passwordValid) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                passwordInvalid = !passwordValid;
            } else {
                passwordInvalid = false;
            }
        } else {
            patternPassed = false;
            passwordInvalid = false;
            keepSpecData = null;
            keepSpecValue = null;
            showHintErrors = false;
            keepSpec = false;
        }
        // The password text is hh_error only when the field is blurred and the password is not
        // valid. Example: blurred true and valid false gives error; blurred false gives hh_black
        // whatever valid holds.
        long passwordTextDirty = dirtyFlags & 0x19040L;
        int passwordTextColor;
        if (passwordTextDirty != 0L) {
            boolean passwordTextError;
            if (showPasswordError) {
                passwordTextError = passwordInvalid;
            } else {
                passwordTextError = false;
            }
            if (passwordTextDirty != 0L) {
                dirtyFlags |= passwordTextError ? 268435456L : 134217728L;
            }
            passwordTextColor = ViewDataBinding.getColorFromResource(this.passwordInput, passwordTextError ? R.color.hh_error : R.color.hh_black);
        } else {
            passwordTextColor = 0;
        }
        // The pattern row passes only when the field is touched and the pattern check holds. An
        // untouched field shows the uncheck icon in error color even if the pattern is satisfied.
        long patternDirty = dirtyFlags & 0x18009L;
        int patternTextColor;
        Drawable patternDrawable;
        if (patternDirty != 0L) {
            if (!patternEnabled) {
                patternPassed = false;
            }
            if (patternDirty != 0L) {
                dirtyFlags |= patternPassed ? 351843720888320L : 175921860444160L;
            }
            patternDrawable = AppCompatResources.getDrawable(this.patternIcon.getContext(), patternPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
            patternTextColor = ViewDataBinding.getColorFromResource(this.patternText, patternPassed ? R.color.secondaryColor : R.color.hh_error);
        } else {
            patternDrawable = null;
            patternTextColor = 0;
        }
        // The confirm hint uses hh_error when the confirm field or the password field has been
        // blurred, and login_form_hint_text otherwise.
        long confirmHintDirty = dirtyFlags & 0x18014L;
        int confirmHintColor;
        if (confirmHintDirty != 0L) {
            boolean confirmHintShown;
            if (confirmHintError) {
                confirmHintShown = true;
            } else {
                confirmHintShown = showHintErrors;
            }
            if (confirmHintDirty != 0L) {
                dirtyFlags |= confirmHintShown ? 274877906944L : 137438953472L;
            }
            confirmHintColor = ViewDataBinding.getColorFromResource(this.confirmPasswordInput, confirmHintShown ? R.color.hh_error : R.color.login_form_hint_text);
        } else {
            confirmHintColor = 0;
        }
        // The password hint uses the error color when slot 11 or slot 4 reports blurred; both
        // slots observe getPasswordBlurred().
        long passwordHintDirty = dirtyFlags & 0x18810L;
        int passwordHintColor;
        if (passwordHintDirty != 0L) {
            if (passwordHintError) {
                showHintErrors = true;
            }
            if (passwordHintDirty != 0L) {
                dirtyFlags |= showHintErrors ? 1099511627776L : 549755813888L;
            }
            passwordHintColor = ViewDataBinding.getColorFromResource(this.passwordInput, showHintErrors ? R.color.hh_error : R.color.login_form_hint_text);
        } else {
            passwordHintColor = 0;
        }
        boolean validAndNotKept;
        // The bits mean valid true or touched false. With valid true, touched is read, reusing the
        // earlier value when no view model is set, and validAndNotKept becomes its negation.
        if ((dirtyFlags & 0x200000400000000L) != 0L) {
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (enrollmentScreenViewModel != null) {
                    keepSpecData = enrollmentScreenViewModel.getPasswordTouched();
                }
                updateLiveDataRegistration(5, keepSpecData);
                keepSpec = ViewDataBinding.safeUnbox(keepSpecData != null ? keepSpecData.getValue() : keepSpecValue);
                if ((dirtyFlags & 0x1000000L) != 0L) {
                    if (keepSpec) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                validAndNotKept = !keepSpec;
            } else {
                validAndNotKept = false;
            }
            // Touched false with the spec hint visible: the valid flag is read again so the spec
            // condition below can use its negation.
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                if (enrollmentScreenViewModel != null) {
                    passwordValidData = enrollmentScreenViewModel.getPasswordValid();
                }
                updateLiveDataRegistration(12, passwordValidData);
                passwordValid = ViewDataBinding.safeUnbox(passwordValidData != null ? passwordValidData.getValue() : passwordValidValue);
                if ((dirtyFlags & 0x19122L) != 0L) {
                    dirtyFlags = passwordValid ? dirtyFlags | 0x400000000L : dirtyFlags | 0x200000000L;
                }
                passwordInvalid = !passwordValid;
            }
        } else {
            validAndNotKept = false;
        }
        // Completes validAndNotKept = valid && !touched. Example: valid true and touched false
        // gives true, which sets 0x4000000 and leads to the confirm-match read.
        long validationDirty = dirtyFlags & 0x19122L;
        if (validationDirty != 0L) {
            if (!passwordValid) {
                validAndNotKept = false;
            }
            if (validationDirty != 0L) {
                if (validAndNotKept) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            validAndNotKept = false;
        }
        // With the spec hint visible, touched true forces "show"; otherwise the negated valid flag
        // read above decides. If the hint is not visible, the condition is false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (keepSpec) {
                passwordInvalid = true;
            }
        } else {
            passwordInvalid = false;
        }
        // passwordSpecBackground is VISIBLE only when getPasswordHintVisible is true and the field
        // is either touched or not valid. Example: hint visible, untouched and valid gives GONE.
        long specDirty = dirtyFlags & 0x1d020L;
        int specVisibility;
        if (specDirty != 0L) {
            if (!specVisible) {
                passwordInvalid = false;
            }
            if (specDirty != 0L) {
                dirtyFlags |= passwordInvalid ? 4294967296L : 2147483648L;
            }
            if (!passwordInvalid) {
                specVisibility = 8;
            } else {
                specVisibility = 0;
            }
        } else {
            specVisibility = 0;
        }
        int validationVisibility;
        boolean confirmUnchecked;
        // The confirm match is read only when validAndNotKept holds. A failed match sets
        // 0x4000000000000 and a passed match sets 0x2000000000000, which cues a read of
        // getConfirmPasswordHintVisible.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (enrollmentScreenViewModel != null) {
                confirmCheckData = enrollmentScreenViewModel.getConfirmPasswordMatches();
            }
            validationVisibility = 8;
            updateLiveDataRegistration(8, confirmCheckData);
            boolean confirmPassed = ViewDataBinding.safeUnbox(confirmCheckData != null ? confirmCheckData.getValue() : confirmCheckValue);
            if ((dirtyFlags & 0x18100L) != 0L) {
                if (confirmPassed) {
                    dirtyFlags |= 0x10000000040000L;
                } else {
                    dirtyFlags |= 0x8000000020000L;
                }
            }
            confirmUnchecked = !confirmPassed;
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (!confirmPassed) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        } else {
            validationVisibility = 8;
            confirmUnchecked = false;
        }
        boolean showValidation;
        boolean confirmShown;
        // showValidation starts as true so that a failed confirm match keeps it true; a passed
        // match replaces it with the confirm hint's visibility.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            LiveData<Boolean> confirmShownData;
            if (enrollmentScreenViewModel != null) {
                confirmShownData = enrollmentScreenViewModel.getConfirmPasswordHintVisible();
            } else {
                confirmShownData = null;
            }
            showValidation = true;
            updateLiveDataRegistration(1, confirmShownData);
            confirmShown = ViewDataBinding.safeUnbox(confirmShownData != null ? confirmShownData.getValue() : null);
        } else {
            showValidation = true;
            confirmShown = false;
        }
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (!confirmUnchecked) {
                showValidation = confirmShown;
            }
        } else {
            showValidation = false;
        }
        // The validation group shows when the password is valid, untouched, and either the confirm
        // passwords differ or the confirm hint is visible. Example: valid, untouched, matching,
        // and the hint not visible gives GONE.
        long validationGroupDirty = dirtyFlags & 0x19122L;
        if (validationGroupDirty != 0L) {
            if (!validAndNotKept) {
                showValidation = false;
            }
            if (validationGroupDirty != 0L) {
                dirtyFlags |= showValidation ? 4611686018427387904L : 2305843009213693952L;
            }
            if (showValidation) {
                validationVisibility = 0;
            }
        } else {
            validationVisibility = 0;
        }
        // Each write below is guarded by the same mask its values were computed under, so a value
        // left at its default is never pushed to a view.
        if ((dirtyFlags & 0x19122L) != 0L) {
            this.validationGroup.setVisibility(validationVisibility);
        }
        // Bit 16 is set only by invalidateAll, so listeners and text watchers are attached on a
        // full refresh and not on every value change; they read this.viewModel when an event
        // fires.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.passwordLayout.setOnClickListener(this.passwordToggleListener);
            this.passwordInput.setOnFocusChangeListener(this.repeatPasswordFocusListener);
            // Only the after-change slot is filled, so passwordInverseListener runs after each
            // text change; the other text-watcher callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInverseListener);
            this.clearConfirmButton.setOnClickListener(this.clickListener);
            this.confirmPasswordInput.setOnFocusChangeListener(this.passwordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.repeatPasswordInverseListener);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            this.passwordLayout.setVisibility(clearPasswordVisibility);
            // The text adapter leaves the field alone when the text is unchanged, which ends the
            // loop of the inverse listener writing the LiveData and the rebind writing the text
            // back.
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.confirmIcon, confirmDrawable);
            this.confirmText.setTextColor(confirmTextColor);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.lengthIcon, lengthDrawable);
            this.lengthText.setTextColor(lengthTextColor);
        }
        if ((dirtyFlags & 0x19040L) != 0L) {
            this.passwordInput.setTextColor(passwordTextColor);
        }
        if ((dirtyFlags & 0x18810L) != 0L) {
            this.passwordInput.setHintTextColor(passwordHintColor);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.combinationIcon, combinationDrawable);
            this.combinationText.setTextColor(combinationTextColor);
        }
        if ((dirtyFlags & 0x18009L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.patternIcon, patternDrawable);
            this.patternText.setTextColor(patternTextColor);
        }
        if ((dirtyFlags & 0x1d020L) != 0L) {
            this.passwordSpecBackground.setVisibility(specVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            this.clearConfirmButton.setVisibility(clearConfirmVisibility);
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordValue);
        }
        // The confirm field can be edited only while getPasswordValid is true; null counts as
        // false.
        if ((dirtyFlags & 0x19000L) != 0L) {
            this.confirmPasswordInput.setEnabled(passwordValid);
        }
        if ((dirtyFlags & 0x18014L) != 0L) {
            this.confirmPasswordInput.setHintTextColor(confirmHintColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll or any change until executeBindings clears both words.
        synchronized (this) {
            if (this.dirtyFlagsLow != 0L || this.dirtyFlagsHigh != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them; bit 16 is in every first-stage mask, so the
        // next bind recomputes and rewrites every view and reattaches the listeners.
        synchronized (this) {
            this.dirtyFlagsLow = 65536L;
            this.dirtyFlagsHigh = 0L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EnrollmentScreenViewModel viewModel) {
        // The field is stored before bit 15 is set, so the next bind reads the new model. Bit 15
        // is in every first-stage mask, so every slot re-registers against the new model's
        // LiveData, while the listeners stay attached because bit 16 is not set.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlagsLow |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. These numbers must match the first argument of each
        // updateLiveDataRegistration call in executeBindings, and the result tells the base class
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPatternCheckEnabled((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelConfirmCheckShown((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelConfirmPasswordHintError((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPatternCheckPassed((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelShowHintErrors((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelKeepPasswordSpec((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelShowPasswordError((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelLengthCheckPassed((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelConfirmCheckPassed((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelConfirmPassword((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelCombinationCheckPassed((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelPasswordHintError((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewModelPasswordValid((MutableLiveData) object, fieldId);
            case 13:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            case 14:
                return onChangeViewModelPasswordSpecVisible((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value that is not an EnrollmentScreenViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((EnrollmentScreenViewModel) variable);
            return true;
        }
        return false;
    }
}
