/*
 * Binds an enrollment form's views to the LiveData fields of an EnrollmentScreenViewModel using
 * AndroidX data binding, in both directions. A changed LiveData, a new model or a full
 * invalidation sets a bit in dirtyFlags and schedules a rebind. executeBindings then snapshots and
 * clears those bits, re-reads and re-registers only the affected LiveData under fixed indices 0 to
 * 23, derives texts, colors and visibilities, and writes only the views whose inputs changed.
 * Typed text flows back through text watchers, installed on the first full bind, which call the
 * inverse listeners and write into the model. Focus and click events pass through numbered
 * callback objects into model methods, looking up the current model each time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;

/**
 * Implements both listener interfaces so the FocusChangeCallback and ClickHandler objects built in
 * the constructor can hand each event back to this binding, together with the small source id they
 * were created with, through the _internalCallback methods at the end of the class.
 */
public class EnrollmentScreenBindingImpl2 extends GroupEnrollmentInfoBinding implements FocusChangeCallback.Listener, ClickHandler.Listener {
    /**
     * Copies the text now in codeInput into the model's getVerificationCode LiveData, which is
     * observed under index 0. It is installed as codeInput's text watcher on the first full bind.
     * When no model is set, or the getter returns null, the edit is dropped and only the view
     * keeps it.
     */
    public InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(codeInput);
            // mModel is read once into a local, so the null check and the getter call below both
            // see the same model even if setModel runs in between.
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> verificationCode = model.getVerificationCode();
                if (verificationCode != null) {
                    // LiveData.setValue notifies observers on the calling thread, so this
                    // binding's own observer marks bit 0 dirty and a rebind follows. When that
                    // rebind writes the same string back into codeInput,
                    // TextViewBindingAdapter.setText finds it unchanged and leaves the view alone,
                    // which ends the round trip.
                    verificationCode.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies emailInput's text into the model's getEmail LiveData (index 23). It is attached to
     * emailInput on the first full bind, and it drops the edit when the model or the LiveData is
     * null.
     */
    public InverseBindingListener codeInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(emailInput);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> email = model.getEmail();
                if (email != null) {
                    email.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies firstNameInput's text into getFirstNameInput (index 3). Its own observer then
     * re-marks bit 3, and the rebind writes the identical string back to firstNameInput.
     */
    public InverseBindingListener confirmInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstNameInput);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> firstNameInput = model.getFirstNameInput();
                if (firstNameInput != null) {
                    firstNameInput.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies firstNameEdit's text into getFirstName (index 11). Edits are dropped when no model is
     * set or the getter returns null.
     */
    public InverseBindingListener countryInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstNameEdit);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> firstName = model.getFirstName();
                if (firstName != null) {
                    firstName.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies lastNameInput's text into getLastNameInput (index 19). The local here shadows the
     * view field of the same name, so only the LiveData is touched after the null checks.
     */
    public InverseBindingListener lastNameInputInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(lastNameInput);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> lastNameInput = model.getLastNameInput();
                if (lastNameInput != null) {
                    lastNameInput.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies lastNameEdit's text into getLastName (index 10). The rebind that follows writes only
     * lastNameEdit's text; its hint color depends on other indices.
     */
    public InverseBindingListener lastNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(lastNameEdit);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> lastName = model.getLastName();
                if (lastName != null) {
                    lastName.setValue(textString);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into getPhone (index 8). The change also recomputes
     * clearPhoneButton's visibility, because that button's visibility follows whether the phone
     * text is empty.
     */
    public InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneInput);
            EnrollmentScreenViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> phone = model.getPhone();
                if (phone != null) {
                    phone.setValue(textString);
                }
            }
        }
    };
    /**
     * Passed to mapBindings as null, meaning the layout contributes no included sub-layouts that
     * need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Bits 0 to 23 mark the model LiveData registered under the same index as changed. Bit 24
     * (0x1000000) marks a new model, and bit 25 (0x2000000) marks a full rebind. The field starts
     * at -1 so every bit reads as pending until the constructor's invalidateAll assigns it. Every
     * read and write shown here happens under synchronized(this). executeBindings adds higher bits
     * to its local copy as branch markers, and those markers never reach this field.
     */
    public long dirtyFlags = -1;
    /**
     * Second dirty word. Only invalidateAll and executeBindings write this field, and both set it
     * to zero. executeBindings' local copy gathers extra branch markers that do not fit in the
     * first word, such as the false markers tested by the showAllErrors gate.
     */
    public long dirtyFlags2 = -1;
    /**
     * Taken from bindings[0], the layout root, and assigned in the constructor because this class
     * declares it rather than the base binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from bindings[26]. It is shown or hidden opposite to the country rows, depending on
     * shouldNavigateToMain for the current country name.
     */
    @NonNull
    public final android.widget.FrameLayout containerFrame;
    /**
     * Source id 3. The first-bind block attaches it to firstNameInput, and
     * _internalCallbackOnFocusChange routes it to onFirstNameFocusChanged.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener codeFocusListener;
    /**
     * Source id 4, attached to firstNameEdit. It reaches onFirstNameFocusChanged, the same model
     * method as id 3.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener nameFocusListener;
    /**
     * Source id 1, attached to lastNameInput. _internalCallbackOnFocusChange routes it to
     * onConfirmPasswordFocusChanged.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener phoneFocusListener;
    /**
     * Source id 2, attached to lastNameEdit and routed to onCountryCodeFocusChanged.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener countryFocusListener;
    /**
     * Source id 7, attached to phoneInput and routed to onPhoneFocusChanged.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener confirmFocusListener;
    /**
     * Source id 5, attached to emailInput and routed to onPasswordFocusChanged.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener passwordFocusListener;
    /**
     * Source id 9, attached to codeInput. It also reaches onPhoneFocusChanged, the same model
     * method as id 7.
     */
    @Nullable
    public final android.view.View.OnFocusChangeListener emailFocusListener;
    /**
     * Click source id 8, attached to clearPhoneButton. _internalCallbackOnClick turns it into
     * model.clearPhone().
     */
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    /**
     * Click source id 10, attached to resendButton and turned into model.clearVerificationCode().
     */
    @Nullable
    public final android.view.View.OnClickListener resendClickListener;
    /**
     * Click source id 6, attached to clearEmailButton and turned into model.clearEmail().
     */
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    /**
     * Maps the layout ids of views that have ids but no binding expressions to fixed slots in the
     * bindings array. mapBindings uses it to put each such view where the constructor's casts
     * expect it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number must match the index the constructor casts. For example, clName at slot
        // 30 is read as the ConstraintLayout at bindings[30], and barrierEmail at 34 as the first
        // Barrier argument.
        sViewsWithIds.put(R.id.clName, 30);
        sViewsWithIds.put(R.id.lastNameSeparator, 31);
        sViewsWithIds.put(R.id.lastNameEditUnderline, 32);
        sViewsWithIds.put(R.id.firstNameSeparator, 33);
        sViewsWithIds.put(R.id.barrierEmail, 34);
        sViewsWithIds.put(R.id.countryChooseImage, 35);
        sViewsWithIds.put(R.id.clPhoneContet, 36);
        sViewsWithIds.put(R.id.clPhone, 37);
        sViewsWithIds.put(R.id.countryCodeSeparator, 38);
        sViewsWithIds.put(R.id.captchaSeparator, 39);
        sViewsWithIds.put(R.id.barrierErrorSms, 40);
        sViewsWithIds.put(R.id.mobileBindingCheckBox, 41);
        sViewsWithIds.put(R.id.mobileBindingCheckBoxText, 42);
    }

    /**
     * Receives the views that mapBindings collected, indexed by slot: 0 is the root and 30 to 42
     * are the id-only views from sViewsWithIds. Every index and cast in the super call must agree
     * with the layout, or construction fails with a ClassCastException. The constructor ends with
     * invalidateAll, so the first executeBindings applies every value and installs the listeners.
     */
    public EnrollmentScreenBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        // 24 is the number of LiveData observation slots, matching indices 0 to 23 used by
        // onFieldChange and updateLiveDataRegistration. The views after it fill the base binding's
        // fields in the order its constructor declares them.
        super(bindingComponent, root, 24, (androidx.constraintlayout.widget.Barrier) bindings[34], (androidx.constraintlayout.widget.Barrier) bindings[40], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatEditText) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[28], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx.constraintlayout.widget.Group) bindings[15], (android.view.View) bindings[39], (androidx.constraintlayout.widget.ConstraintLayout) bindings[30], (androidx.constraintlayout.widget.ConstraintLayout) bindings[37], (androidx.constraintlayout.widget.ConstraintLayout) bindings[36], (androidx.appcompat.widget.AppCompatImageView) bindings[35], (android.view.View) bindings[38], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatEditText) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (android.view.View) bindings[33], (android.widget.FrameLayout) bindings[20], (androidx.appcompat.widget.AppCompatButton) bindings[18], (androidx.appcompat.widget.AppCompatEditText) bindings[1], (android.view.View) bindings[32], (androidx.appcompat.widget.AppCompatEditText) bindings[2], (android.view.View) bindings[31], (androidx.appcompat.widget.AppCompatImageView) bindings[41], (android.widget.LinearLayout) bindings[24], (androidx.appcompat.widget.AppCompatTextView) bindings[42], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatEditText) bindings[12], (android.view.View) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[27], (androidx.appcompat.widget.AppCompatTextView) bindings[21], (androidx.appcompat.widget.AppCompatTextView) bindings[29], (androidx.appcompat.widget.AppCompatTextView) bindings[23], (android.view.View) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[25]);
        // mapBindings found these views through their tags. Clearing the tags here frees each
        // bound view's tag, and setRootTag below then ties the root view to this binding.
        this.resendButton.setTag(null);
        this.codeInput.setTag(null);
        this.errorLabel.setTag(null);
        this.errorIcon.setTag(null);
        this.countryLayout.setTag(null);
        this.countryPrefixText.setTag(null);
        this.countryNameText.setTag(null);
        this.clearEmailButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailFormatErrorView.setTag(null);
        this.emailConfirmedIcon.setTag(null);
        this.phoneErrorView.setTag(null);
        this.firstNameInput.setTag(null);
        this.firstNameEdit.setTag(null);
        this.phoneSection.setTag(null);
        this.captchaButton.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameEdit.setTag(null);
        // rootLayout and containerFrame are declared in this class, so they are assigned here from
        // bindings[0] and bindings[26] rather than through the super call.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerFrame = (android.widget.FrameLayout) bindings[26];
        this.containerFrame.setTag(null);
        this.phoneRow.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.phoneInput.setTag(null);
        this.countrySeparator.setTag(null);
        this.passwordErrorText.setTag(null);
        this.passwordErrorIcon.setTag(null);
        this.errorEventView.setTag(null);
        this.errorEventIcon.setTag(null);
        this.firstNameError.setTag(null);
        this.lastNameError.setTag(null);
        setRootTag(root);
        // listeners
        this.codeFocusListener = new FocusChangeCallback(this, 3);
        this.nameFocusListener = new FocusChangeCallback(this, 4);
        this.phoneFocusListener = new FocusChangeCallback(this, 1);
        this.countryFocusListener = new FocusChangeCallback(this, 2);
        this.confirmFocusListener = new FocusChangeCallback(this, 7);
        this.passwordFocusListener = new FocusChangeCallback(this, 5);
        this.emailFocusListener = new FocusChangeCallback(this, 9);
        this.submitClickListener = new ClickHandler(this, 8);
        this.resendClickListener = new ClickHandler(this, 10);
        this.backClickListener = new ClickHandler(this, 6);
        // Replaces the initial -1 flags with the full-rebind bit and requests the first pass. That
        // pass both fills the views and attaches the listeners.
        invalidateAll();
    }

    /**
     * 43 is the size of the bindings array, one slot for each index from 0 to 42. The highest
     * index comes from mobileBindingCheckBoxText in sViewsWithIds.
     */
    public EnrollmentScreenBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * Assigns rather than ORs: bit 25 is present in every mask executeBindings tests, so it
     * already covers any pending per-field bits. Bit 25 is also the only bit that makes
     * executeBindings reattach click and focus listeners and text watchers. requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000000L;
            dirtyFlags2 = 0x000000000000000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit of either dirty word is set. For example, it is true right after
     * setModel sets bit 24 and before executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts only BR.model. Any other id returns false and changes nothing. An object passed with
     * BR.model that is not an EnrollmentScreenViewModel throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking bit 24, so the rebind reads the new model's getters. Bit 24
     * is in every per-field mask but not in the first-bind test. As a result, every value is
     * re-read and every LiveData is re-registered, while the listeners stay attached; they look up
     * mModel when each event arrives. A null model makes every getter path yield null or false.
     */
    @Override
    public void setModel(@Nullable cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * The framework calls this with the index under which executeBindings registered a LiveData.
     * Each index goes to the handler that sets the bit of the same number; for example, index 9
     * sets 0x200. Unknown indices return false, and then no rebind is requested. The casts rely on
     * each index holding the LiveData type named here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelEmailConfirmed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeModelCountryPrefix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelFirstNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelPostalCodeErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeModelPasswordErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeModelAlertMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeModelCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeModelErrorEvent((androidx.lifecycle.MutableLiveData<ErrorState>) object, fieldId);
            case 10:
                return onChangeModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeModelEmailFormatError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeModelCountryCodeErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeModelResendEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onChangeModelFirstNameErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16:
                return onChangeModelLastNameErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17:
                return onChangeModelPhoneErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18:
                return onChangeModelIsMainlandChina((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19:
                return onChangeModelLastNameInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20:
                return onChangeModelPhoneError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21:
                return onChangeModelEmailErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22:
                return onChangeModelResendCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23:
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * For LiveData the framework reports changes with BR._all. Any other fieldId is ignored and
     * returns false, so no rebind is scheduled. Returning true after setting bit 0 makes it
     * schedule one, which updates codeInput's text and resendButton's visibility.
     */
    public final boolean onChangeModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (getEmailRestrictedError) drives emailConfirmedIcon's visibility and, through the
     * 0x3101002 group, emailInput's text color.
     */
    public final boolean onChangeModelEmailConfirmed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEmailConfirmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 refreshes only countryPrefixText's text.
     */
    public final boolean onChangeModelCountryPrefix(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryPrefix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 refreshes only firstNameInput's text.
     */
    public final boolean onChangeModelFirstNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (getMissingFieldError) drives the visibility of errorLabel and errorIcon together.
     */
    public final boolean onChangeModelPostalCodeErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPostalCodeErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (getPasswordBlurred) feeds lastNameEdit's hint color, combined with the index 6 value.
     */
    public final boolean onChangeModelPasswordErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPasswordErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 tracks getMissingFieldError a second time, as the shared input of five hint colors:
     * lastNameEdit, emailInput, phoneInput, codeInput and firstNameEdit.
     */
    public final boolean onChangeModelAlertMessage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAlertMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 refreshes countryNameText and the visibility of phoneSection, containerFrame,
     * phoneRow, firstNameError and lastNameError.
     */
    public final boolean onChangeModelCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 refreshes phoneInput's text and clearPhoneButton's visibility.
     */
    public final boolean onChangeModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (getErrorState) drives the visibility of errorEventView and errorEventIcon.
     */
    public final boolean onChangeModelErrorEvent(androidx.lifecycle.MutableLiveData<ErrorState> ModelErrorEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 refreshes lastNameEdit's text.
     */
    public final boolean onChangeModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 refreshes firstNameEdit's text.
     */
    public final boolean onChangeModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives emailFormatErrorView's visibility and takes part in emailInput's text color.
     */
    public final boolean onChangeModelEmailFormatError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEmailFormatError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (getVerificationCodeError) feeds codeInput's hint color, combined with the index 6
     * value.
     */
    public final boolean onChangeModelCountryCodeErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCountryCodeErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 sets both captchaButton's enabled state and its text color.
     */
    public final boolean onChangeModelResendEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelResendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (getFirstNameBlurred) feeds firstNameEdit's hint color.
     */
    public final boolean onChangeModelFirstNameErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelFirstNameErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (getLastNameBlurred) feeds emailInput's hint color, not lastNameEdit's.
     */
    public final boolean onChangeModelLastNameErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLastNameErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (getPhoneError) drives phoneInput's text color and the visibility of
     * passwordErrorText and passwordErrorIcon.
     */
    public final boolean onChangeModelPhoneErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPhoneErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (isMainlandChina) drives countryLayout and countrySeparator, and is half of
     * resendButton's visibility condition.
     */
    public final boolean onChangeModelIsMainlandChina(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsMainlandChina, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 refreshes lastNameInput's text.
     */
    public final boolean onChangeModelLastNameInput(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 tracks getPhoneError a second time, for phoneErrorView's visibility and emailInput's
     * text color.
     */
    public final boolean onChangeModelPhoneError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPhoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (getEmailError) feeds phoneInput's hint color.
     */
    public final boolean onChangeModelEmailErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEmailErrorShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 refreshes captchaButton's text, switching between the countdown text and the plain
     * text.
     */
    public final boolean onChangeModelResendCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelResendCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 refreshes emailInput's text and clearEmailButton's visibility.
     */
    public final boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: it snapshots and clears the dirty words, computes each value whose
     * mask meets the snapshot, and then writes only the views whose mask meets it. Every mask is
     * one or more field bits plus 0x3000000 (bits 24 and 25), so a new model or a full rebind
     * recomputes all of them. A value derived from several fields ORs their bits together; for
     * example, 0x3040001 combines the verification code (bit 0) with isMainlandChina (bit 18).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // The words are copied and zeroed under the lock. Any LiveData change that arrives while
        // this method runs sets a fresh bit in the field and gets its own later pass, instead of
        // being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Read once, so the whole pass uses a single model even if setModel runs meanwhile.
        EnrollmentScreenViewModel model = mModel;
        LiveData modelEmailFormatError;
        Boolean modelEmailFormatErrorValue;
        boolean countryCodeErrorShown;
        boolean firstNameErrorShown;
        boolean lastNameErrorShown;
        Boolean modelMainlandChinaValue;
        LiveData modelMainlandChina;
        boolean phoneError;
        LiveData modelPhoneError;
        Boolean modelPhoneErrorValue;
        boolean emailErrorShown;
        boolean countdownRunning;
        String emailValue;
        String countryPrefixValue;
        int containerFrameVisibility;
        int countryRowsVisibility;
        int clearPhoneVisibility;
        int postalCodeErrorVisibility;
        int phoneTextColor;
        boolean emailFormatErrorShown;
        boolean verificationCodeEmpty;
        int countryLayoutVisibility;
        String lastNameInputValue;
        int captchaTextColor;
        String lastNameValue;
        int countrySeparatorVisibility;
        Integer resendCountdownValue;
        boolean passwordErrorShown;
        boolean resendEnabled;
        String phoneValue;
        boolean emailConfirmed;
        String verificationCodeValue;
        String countryNameValue;
        int clearEmailVisibility;
        String firstNameValue;
        String firstNameInputValue;
        int phoneErrorVisibility;
        int emailConfirmedVisibility;
        int emailFormatErrorVisibility;
        int phoneErrorShownVisibility;
        int errorEventVisibility;
        // Each low bit of dirtyFlags marks the model LiveData registered under that index as changed
        if ((dirtyFlags & 0x3ffffffL) != 0L) {
            // Bit 18 is part of this mask because resendButton's visibility, derived further down,
            // combines the code text with isMainlandChina.
            long verificationCodeDirty = dirtyFlags & 0x3040001L;
            if (verificationCodeDirty != 0L) {
                LiveData modelVerificationCode;
                if (model != null) {
                    modelVerificationCode = model.getVerificationCode();
                } else {
                    modelVerificationCode = null;
                }
                // updateLiveDataRegistration moves the index 0 observer to this LiveData and drops
                // any earlier one, so a replaced model's LiveData stops triggering rebinds.
                // Passing null only removes the observer.
                updateLiveDataRegistration(0, modelVerificationCode);
                if (modelVerificationCode != null) {
                    verificationCodeValue = (String) modelVerificationCode.getValue();
                } else {
                    verificationCodeValue = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing model or LiveData also
                // counts as an empty code.
                verificationCodeEmpty = TextUtils.isEmpty(verificationCodeValue);
                if (verificationCodeDirty != 0L) {
                    if (verificationCodeEmpty) {
                        // Sets a high branch marker outside the 26 input bits, and only in the
                        // local copy. 0x400000000000 (non-empty code) is the marker that later
                        // enables the isMainlandChina lookup for resendButton.
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                verificationCodeEmpty = false;
                verificationCodeValue = null;
            }
            // Besides bit 1, 0x3101002 pulls in bits 12 and 20, because emailInput's text color
            // ORs this value with the email-format and phone-error values.
            if ((dirtyFlags & 0x3101002L) != 0L) {
                LiveData modelEmailConfirmed;
                if (model != null) {
                    modelEmailConfirmed = model.getEmailRestrictedError();
                } else {
                    modelEmailConfirmed = null;
                }
                updateLiveDataRegistration(1, modelEmailConfirmed);
                // safeUnbox turns a null Boolean into false, so an unset LiveData reads the same
                // as false.
                emailConfirmed = ViewDataBinding.safeUnbox(modelEmailConfirmed != null ? (Boolean) modelEmailConfirmed.getValue() : null);
                if ((dirtyFlags & 0x3000002L) != 0L) {
                    dirtyFlags |= emailConfirmed ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x3101002L) != 0L) {
                    if (emailConfirmed) {
                        // 0x4000000000000000 marks "false". That marker later triggers the
                        // phone-error reread for the email text color.
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // emailConfirmedIcon is VISIBLE (0) while getEmailRestrictedError is true and GONE
                // (8) otherwise. When only bit 12 or 20 triggered this block, the value comes out
                // as 0 but is not applied, because the icon is written under 0x3000002 alone.
                if ((dirtyFlags & 0x3000002L) != 0L && !emailConfirmed) {
                    emailConfirmedVisibility = 8;
                } else {
                    emailConfirmedVisibility = 0;
                }
            } else {
                emailConfirmed = false;
                emailConfirmedVisibility = 0;
            }
            // Read-only display value: no text watcher writes countryPrefixText back to the model.
            if ((dirtyFlags & 0x3000004L) != 0L) {
                LiveData modelCountryPrefix;
                if (model != null) {
                    modelCountryPrefix = model.getCountryPrefix();
                } else {
                    modelCountryPrefix = null;
                }
                updateLiveDataRegistration(2, modelCountryPrefix);
                if (modelCountryPrefix != null) {
                    countryPrefixValue = (String) modelCountryPrefix.getValue();
                } else {
                    countryPrefixValue = null;
                }
            } else {
                countryPrefixValue = null;
            }
            // The same LiveData that firstNameInput's text watcher writes, so the value read here
            // is usually the text the user just typed.
            if ((dirtyFlags & 0x3000008L) != 0L) {
                LiveData modelFirstNameInput;
                if (model != null) {
                    modelFirstNameInput = model.getFirstNameInput();
                } else {
                    modelFirstNameInput = null;
                }
                updateLiveDataRegistration(3, modelFirstNameInput);
                if (modelFirstNameInput != null) {
                    firstNameInputValue = (String) modelFirstNameInput.getValue();
                } else {
                    firstNameInputValue = null;
                }
            } else {
                firstNameInputValue = null;
            }
            // Index 4 observes getMissingFieldError for the error label and icon. Index 6, further
            // down, observes the same getter for the hint colors, so the two uses keep separate
            // dirty bits.
            long postalCodeErrorDirty = dirtyFlags & 0x3000010L;
            if (postalCodeErrorDirty != 0L) {
                LiveData modelPostalCodeErrorShown;
                if (model != null) {
                    modelPostalCodeErrorShown = model.getMissingFieldError();
                } else {
                    modelPostalCodeErrorShown = null;
                }
                updateLiveDataRegistration(4, modelPostalCodeErrorShown);
                boolean postalCodeErrorShown = ViewDataBinding.safeUnbox(modelPostalCodeErrorShown != null ? (Boolean) modelPostalCodeErrorShown.getValue() : null);
                if (postalCodeErrorDirty != 0L) {
                    dirtyFlags |= postalCodeErrorShown ? 144115188075855872L : 72057594037927936L;
                }
                // errorLabel and errorIcon are GONE (8) when the value is false or null, and
                // VISIBLE (0) when it is true.
                if (!postalCodeErrorShown) {
                    postalCodeErrorVisibility = 8;
                } else {
                    postalCodeErrorVisibility = 0;
                }
            } else {
                postalCodeErrorVisibility = 0;
            }
            // 0x3000060 includes bit 6 because lastNameEdit's hint color is this value ORed with
            // the index 6 value.
            long passwordErrorDirty = dirtyFlags & 0x3000060L;
            if (passwordErrorDirty != 0L) {
                LiveData modelPasswordErrorShown;
                if (model != null) {
                    modelPasswordErrorShown = model.getPasswordBlurred();
                } else {
                    modelPasswordErrorShown = null;
                }
                updateLiveDataRegistration(5, modelPasswordErrorShown);
                passwordErrorShown = ViewDataBinding.safeUnbox(modelPasswordErrorShown != null ? (Boolean) modelPasswordErrorShown.getValue() : null);
                if (passwordErrorDirty != 0L) {
                    // The false marker, 274877906944 (bit 38), is one of the conditions that later
                    // lets the index 6 value be read.
                    dirtyFlags |= passwordErrorShown ? 549755813888L : 274877906944L;
                }
            } else {
                passwordErrorShown = false;
            }
            long countryNameDirty = dirtyFlags & 0x3000080L;
            if (countryNameDirty != 0L) {
                LiveData modelCountryName;
                if (model != null) {
                    modelCountryName = model.getCountryName();
                } else {
                    modelCountryName = null;
                }
                updateLiveDataRegistration(7, modelCountryName);
                if (modelCountryName != null) {
                    countryNameValue = (String) modelCountryName.getValue();
                } else {
                    countryNameValue = null;
                }
                boolean navigateToMain;
                if (model != null) {
                    // shouldNavigateToMain receives the root view's Context and the country name,
                    // which may be null. Its result alone chooses between the two layouts below.
                    navigateToMain = model.shouldNavigateToMain(getRoot().getContext(), countryNameValue);
                } else {
                    navigateToMain = false;
                }
                if (countryNameDirty != 0L) {
                    long extraFlags;
                    // Records the branch in both words. None of these four markers is tested later
                    // in this method.
                    if (navigateToMain) {
                        dirtyFlags |= 0x20000000L;
                        extraFlags = 2048L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        extraFlags = 1024L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                // The two visibilities are complements. True makes containerFrame GONE and the
                // country rows VISIBLE; false does the reverse. With a null model the result is
                // false, so containerFrame shows and the rows hide.
                if (navigateToMain) {
                    containerFrameVisibility = 8;
                } else {
                    containerFrameVisibility = 0;
                }
                if (!navigateToMain) {
                    countryRowsVisibility = 8;
                } else {
                    countryRowsVisibility = 0;
                }
            } else {
                countryNameValue = null;
                containerFrameVisibility = 0;
                countryRowsVisibility = 0;
            }
            long phoneDirty = dirtyFlags & 0x3000100L;
            if (phoneDirty != 0L) {
                LiveData modelPhone;
                if (model != null) {
                    modelPhone = model.getPhone();
                } else {
                    modelPhone = null;
                }
                updateLiveDataRegistration(8, modelPhone);
                if (modelPhone != null) {
                    phoneValue = (String) modelPhone.getValue();
                } else {
                    phoneValue = null;
                }
                // An empty or null phone hides clearPhoneButton (GONE). Any text, even one
                // character, shows it.
                boolean phoneEmpty = TextUtils.isEmpty(phoneValue);
                if (phoneDirty != 0L) {
                    dirtyFlags |= phoneEmpty ? 137438953472L : 68719476736L;
                }
                if (phoneEmpty) {
                    clearPhoneVisibility = 8;
                } else {
                    clearPhoneVisibility = 0;
                }
            } else {
                phoneValue = null;
                clearPhoneVisibility = 0;
            }
            // Only presence matters: any non-null ErrorState shows errorEventView and
            // errorEventIcon, and null hides both. The ErrorState's contents are not inspected
            // here.
            long errorEventDirty = dirtyFlags & 0x3000200L;
            if (errorEventDirty != 0L) {
                LiveData modelErrorEvent;
                if (model != null) {
                    modelErrorEvent = model.getErrorState();
                } else {
                    modelErrorEvent = null;
                }
                updateLiveDataRegistration(9, modelErrorEvent);
                boolean hasErrorEvent = (modelErrorEvent != null ? (ErrorState) modelErrorEvent.getValue() : null) != null;
                if (errorEventDirty != 0L) {
                    dirtyFlags |= hasErrorEvent ? 2305843009213693952L : 1152921504606846976L;
                }
                if (!hasErrorEvent) {
                    errorEventVisibility = 8;
                } else {
                    errorEventVisibility = 0;
                }
            } else {
                errorEventVisibility = 0;
            }
            // Indices 10 and 11 feed only the texts of lastNameEdit and firstNameEdit; the hint
            // colors of those views come from other indices.
            if ((dirtyFlags & 0x3000400L) != 0L) {
                LiveData modelLastName;
                if (model != null) {
                    modelLastName = model.getLastName();
                } else {
                    modelLastName = null;
                }
                updateLiveDataRegistration(10, modelLastName);
                if (modelLastName != null) {
                    lastNameValue = (String) modelLastName.getValue();
                } else {
                    lastNameValue = null;
                }
            } else {
                lastNameValue = null;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                LiveData modelFirstName;
                if (model != null) {
                    modelFirstName = model.getFirstName();
                } else {
                    modelFirstName = null;
                }
                updateLiveDataRegistration(11, modelFirstName);
                if (modelFirstName != null) {
                    firstNameValue = (String) modelFirstName.getValue();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            // The LiveData and its value are kept in method-scope locals because the email text
            // color step falls back to them when no model is set.
            long emailFormatErrorDirty = dirtyFlags & 0x3001000L;
            if (emailFormatErrorDirty != 0L) {
                if (model != null) {
                    modelEmailFormatError = model.getEmailFormatError();
                } else {
                    modelEmailFormatError = null;
                }
                updateLiveDataRegistration(12, modelEmailFormatError);
                if (modelEmailFormatError != null) {
                    modelEmailFormatErrorValue = (Boolean) modelEmailFormatError.getValue();
                } else {
                    modelEmailFormatErrorValue = null;
                }
                emailFormatErrorShown = ViewDataBinding.safeUnbox(modelEmailFormatErrorValue);
                if (emailFormatErrorDirty != 0L) {
                    dirtyFlags2 |= emailFormatErrorShown ? 128L : 64L;
                }
                // emailFormatErrorView is VISIBLE only when the value is true. A null value
                // unboxes to false and hides it.
                if (emailFormatErrorShown) {
                    emailFormatErrorVisibility = 0;
                } else {
                    emailFormatErrorVisibility = 8;
                }
            } else {
                modelEmailFormatError = null;
                modelEmailFormatErrorValue = null;
                emailFormatErrorVisibility = 0;
                emailFormatErrorShown = false;
            }
            // Index 13 (getVerificationCodeError) decides codeInput's hint color together with
            // index 6, which is why 0x40 is in the mask.
            long countryCodeErrorDirty = dirtyFlags & 0x3002040L;
            if (countryCodeErrorDirty != 0L) {
                LiveData modelCountryCodeErrorShown;
                if (model != null) {
                    modelCountryCodeErrorShown = model.getVerificationCodeError();
                } else {
                    modelCountryCodeErrorShown = null;
                }
                updateLiveDataRegistration(13, modelCountryCodeErrorShown);
                countryCodeErrorShown = ViewDataBinding.safeUnbox(modelCountryCodeErrorShown != null ? (Boolean) modelCountryCodeErrorShown.getValue() : null);
                if (countryCodeErrorDirty != 0L) {
                    // 256 is the false marker. It lets the index 6 lookup run, since the hint
                    // color then depends on that value.
                    dirtyFlags2 |= countryCodeErrorShown ? 512L : 256L;
                }
            } else {
                countryCodeErrorShown = false;
            }
            long resendEnabledDirty = dirtyFlags & 0x3004000L;
            if (resendEnabledDirty != 0L) {
                LiveData modelResendEnabled;
                if (model != null) {
                    modelResendEnabled = model.getResendEnabled();
                } else {
                    modelResendEnabled = null;
                }
                updateLiveDataRegistration(14, modelResendEnabled);
                resendEnabled = ViewDataBinding.safeUnbox(modelResendEnabled != null ? (Boolean) modelResendEnabled.getValue() : null);
                if (resendEnabledDirty != 0L) {
                    dirtyFlags2 |= resendEnabled ? 2097152L : 1048576L;
                }
                // The color comes from captchaButton's resources: secondaryColor when enabled,
                // hh_lightGrey otherwise. The same boolean sets setEnabled when the views are
                // written.
                captchaTextColor = ViewDataBinding.getColorFromResource(this.captchaButton,
                        resendEnabled ? R.color.secondaryColor : R.color.hh_lightGrey);
            } else {
                resendEnabled = false;
                captchaTextColor = 0;
            }
            long firstNameErrorDirty = dirtyFlags & 0x3008040L;
            if (firstNameErrorDirty != 0L) {
                LiveData modelFirstNameErrorShown;
                if (model != null) {
                    modelFirstNameErrorShown = model.getFirstNameBlurred();
                } else {
                    modelFirstNameErrorShown = null;
                }
                updateLiveDataRegistration(15, modelFirstNameErrorShown);
                firstNameErrorShown = ViewDataBinding.safeUnbox(modelFirstNameErrorShown != null ? (Boolean) modelFirstNameErrorShown.getValue() : null);
                if (firstNameErrorDirty != 0L) {
                    dirtyFlags2 |= firstNameErrorShown ? 8192L : 4096L;
                }
            } else {
                firstNameErrorShown = false;
            }
            // Index 16 (getLastNameBlurred) colors emailInput's hint. Its false marker, bit 50, is
            // part of the showAllErrors gate.
            long lastNameErrorDirty = dirtyFlags & 0x3010040L;
            if (lastNameErrorDirty != 0L) {
                LiveData modelLastNameErrorShown;
                if (model != null) {
                    modelLastNameErrorShown = model.getLastNameBlurred();
                } else {
                    modelLastNameErrorShown = null;
                }
                updateLiveDataRegistration(16, modelLastNameErrorShown);
                lastNameErrorShown = ViewDataBinding.safeUnbox(modelLastNameErrorShown != null ? (Boolean) modelLastNameErrorShown.getValue() : null);
                if (lastNameErrorDirty != 0L) {
                    dirtyFlags |= lastNameErrorShown ? 2251799813685248L : 1125899906842624L;
                }
            } else {
                lastNameErrorShown = false;
            }
            // Index 17 observes getPhoneError for phoneInput's text color and the
            // passwordErrorText and passwordErrorIcon visibility. Index 20, below, observes the
            // same getter for phoneErrorView and the email text color.
            long phoneErrorShownDirty = dirtyFlags & 0x3020000L;
            if (phoneErrorShownDirty != 0L) {
                LiveData modelPhoneErrorShown;
                if (model != null) {
                    modelPhoneErrorShown = model.getPhoneError();
                } else {
                    modelPhoneErrorShown = null;
                }
                updateLiveDataRegistration(17, modelPhoneErrorShown);
                boolean phoneErrorShown = ViewDataBinding.safeUnbox(modelPhoneErrorShown != null ? (Boolean) modelPhoneErrorShown.getValue() : null);
                if (phoneErrorShownDirty != 0L) {
                    dirtyFlags |= phoneErrorShown ? 576495936675512320L : 288247968337756160L;
                }
                if (phoneErrorShown) {
                    phoneErrorShownVisibility = 0;
                } else {
                    phoneErrorShownVisibility = 8;
                }
                int phoneTextColorRes;
                if (phoneErrorShown) {
                    phoneTextColorRes = R.color.hh_error;
                } else {
                    phoneTextColorRes = R.color.hh_black;
                }
                phoneTextColor = ViewDataBinding.getColorFromResource(this.phoneInput, phoneTextColorRes);
            } else {
                phoneTextColor = 0;
                phoneErrorShownVisibility = 0;
            }
            long mainlandChinaDirty = dirtyFlags & 0x3040000L;
            if (mainlandChinaDirty != 0L) {
                if (model != null) {
                    modelMainlandChina = model.isMainlandChina();
                } else {
                    modelMainlandChina = null;
                }
                updateLiveDataRegistration(18, modelMainlandChina);
                if (modelMainlandChina != null) {
                    modelMainlandChinaValue = (Boolean) modelMainlandChina.getValue();
                } else {
                    modelMainlandChinaValue = null;
                }
                boolean mainlandChina = ViewDataBinding.safeUnbox(modelMainlandChinaValue);
                if (mainlandChinaDirty != 0L) {
                    dirtyFlags2 |= mainlandChina ? 34L : 17L;
                }
                // countryLayout goes GONE when the value is false, but countrySeparator only goes
                // INVISIBLE (4), so the separator keeps its space in the layout.
                if (mainlandChina) {
                    countryLayoutVisibility = 0;
                } else {
                    countryLayoutVisibility = 8;
                }
                if (mainlandChina) {
                    countrySeparatorVisibility = 0;
                } else {
                    countrySeparatorVisibility = 4;
                }
            } else {
                // These nulls are the fallbacks that the resendButton step reads when no model is
                // set.
                modelMainlandChinaValue = null;
                modelMainlandChina = null;
                countrySeparatorVisibility = 0;
                countryLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                LiveData modelLastNameInput;
                if (model != null) {
                    modelLastNameInput = model.getLastNameInput();
                } else {
                    modelLastNameInput = null;
                }
                updateLiveDataRegistration(19, modelLastNameInput);
                if (modelLastNameInput != null) {
                    lastNameInputValue = (String) modelLastNameInput.getValue();
                } else {
                    lastNameInputValue = null;
                }
            } else {
                lastNameInputValue = null;
            }
            // Index 20 gives phoneErrorView its visibility from the plain phone-error value. Later
            // steps may overwrite phoneError, but not this visibility.
            long phoneErrorDirty = dirtyFlags & 0x3100000L;
            if (phoneErrorDirty != 0L) {
                if (model != null) {
                    modelPhoneError = model.getPhoneError();
                } else {
                    modelPhoneError = null;
                }
                updateLiveDataRegistration(20, modelPhoneError);
                if (modelPhoneError != null) {
                    modelPhoneErrorValue = (Boolean) modelPhoneError.getValue();
                } else {
                    modelPhoneErrorValue = null;
                }
                phoneError = ViewDataBinding.safeUnbox(modelPhoneErrorValue);
                if (phoneErrorDirty != 0L) {
                    dirtyFlags2 |= phoneError ? 32768L : 16384L;
                }
                if (phoneError) {
                    phoneErrorVisibility = 0;
                } else {
                    phoneErrorVisibility = 8;
                }
            } else {
                modelPhoneError = null;
                modelPhoneErrorValue = null;
                phoneErrorVisibility = 0;
                phoneError = false;
            }
            // Index 21 (getEmailError) colors phoneInput's hint together with index 6. Its false
            // marker, dirtyFlags2 bit 4, is part of the showAllErrors gate.
            long emailErrorDirty = dirtyFlags & 0x3200040L;
            if (emailErrorDirty != 0L) {
                LiveData modelEmailErrorShown;
                if (model != null) {
                    modelEmailErrorShown = model.getEmailError();
                } else {
                    modelEmailErrorShown = null;
                }
                updateLiveDataRegistration(21, modelEmailErrorShown);
                emailErrorShown = ViewDataBinding.safeUnbox(modelEmailErrorShown != null ? (Boolean) modelEmailErrorShown.getValue() : null);
                if (emailErrorDirty != 0L) {
                    dirtyFlags2 |= emailErrorShown ? 8L : 4L;
                }
            } else {
                emailErrorShown = false;
            }
            long resendCountdownDirty = dirtyFlags & 0x3400000L;
            if (resendCountdownDirty != 0L) {
                LiveData modelResendCountdown;
                if (model != null) {
                    modelResendCountdown = model.getResendCountdown();
                } else {
                    modelResendCountdown = null;
                }
                updateLiveDataRegistration(22, modelResendCountdown);
                if (modelResendCountdown != null) {
                    resendCountdownValue = (Integer) modelResendCountdown.getValue();
                } else {
                    resendCountdownValue = null;
                }
                // A null countdown unboxes to 0. The countdown counts as running only above zero:
                // 30 is running, while 0, a negative value or null is not.
                countdownRunning = ViewDataBinding.safeUnbox(resendCountdownValue) > 0;
                if (resendCountdownDirty != 0L) {
                    if (countdownRunning) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                resendCountdownValue = null;
                countdownRunning = false;
            }
            long emailDirty = dirtyFlags & 0x3800000L;
            if (emailDirty != 0L) {
                LiveData modelEmail;
                if (model != null) {
                    modelEmail = model.getEmail();
                } else {
                    modelEmail = null;
                }
                updateLiveDataRegistration(23, modelEmail);
                if (modelEmail != null) {
                    emailValue = (String) modelEmail.getValue();
                } else {
                    emailValue = null;
                }
                // An empty or null email hides clearEmailButton (GONE); any text shows it.
                boolean emailEmpty = TextUtils.isEmpty(emailValue);
                if (emailDirty != 0L) {
                    dirtyFlags |= emailEmpty ? 34359738368L : 17179869184L;
                }
                if (emailEmpty) {
                    clearEmailVisibility = 8;
                } else {
                    clearEmailVisibility = 0;
                }
            } else {
                emailValue = null;
                clearEmailVisibility = 0;
            }
        } else {
            // No input bit is pending. The locals take neutral defaults only to satisfy definite
            // assignment; every view write below tests bits in the low 26 and is skipped.
            countryPrefixValue = null;
            emailValue = null;
            emailFormatErrorVisibility = 0;
            firstNameValue = null;
            phoneErrorVisibility = 0;
            countrySeparatorVisibility = 0;
            emailConfirmedVisibility = 0;
            verificationCodeValue = null;
            containerFrameVisibility = 0;
            clearEmailVisibility = 0;
            countryLayoutVisibility = 0;
            countryRowsVisibility = 0;
            postalCodeErrorVisibility = 0;
            countryNameValue = null;
            firstNameInputValue = null;
            resendCountdownValue = null;
            passwordErrorShown = false;
            emailConfirmed = false;
            errorEventVisibility = 0;
            phoneErrorShownVisibility = 0;
            phoneTextColor = 0;
            verificationCodeEmpty = false;
            countryCodeErrorShown = false;
            modelEmailFormatError = null;
            modelEmailFormatErrorValue = null;
            firstNameErrorShown = false;
            phoneValue = null;
            lastNameValue = null;
            lastNameErrorShown = false;
            lastNameInputValue = null;
            emailFormatErrorShown = false;
            modelMainlandChinaValue = null;
            modelMainlandChina = null;
            captchaTextColor = 0;
            resendEnabled = false;
            phoneError = false;
            emailErrorShown = false;
            modelPhoneError = null;
            modelPhoneErrorValue = null;
            countdownRunning = false;
            clearPhoneVisibility = 0;
        }
        // Holds the index 6 value (getMissingFieldError), read only when some hint color needs it.
        // Each hint color is its own error flag ORed with this value, so it matters only when that
        // flag is false. The gate tests the five false markers: bits 38 and 50 in the first word,
        // and 4, 256 and 4096 in the second. When every recomputed flag is true, the lookup and
        // the index 6 registration are skipped in this pass.
        boolean showAllErrors;
        if ((dirtyFlags & 0x4004000000000L) == 0L && (dirtyFlags2 & 0x1104L) == 0L) {
            showAllErrors = false;
        } else {
            LiveData modelAlertMessageShown;
            if (model != null) {
                // This is the same getter as index 4 but tracked under index 6, so its changes
                // re-run the hint colors rather than the error label.
                modelAlertMessageShown = model.getMissingFieldError();
            } else {
                modelAlertMessageShown = null;
            }
            updateLiveDataRegistration(6, modelAlertMessageShown);
            showAllErrors = ViewDataBinding.safeUnbox(modelAlertMessageShown != null ? (Boolean) modelAlertMessageShown.getValue() : null);
        }
        // Countdown text first: when the running marker (bit 49) is set,
        // enrollment_get_captcha_countdown is formatted with the countdown value. For example, 30
        // fills the string's argument with 30.
        String captchaText;
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            captchaText = this.captchaButton.getResources().getString(R.string.enrollment_get_captcha_countdown, resendCountdownValue);
        } else {
            captchaText = null;
        }
        // Computes resendButton's hidden state as "code empty OR not isMainlandChina" in two
        // steps. This lookup runs only under the non-empty marker (bit 46), and the later step
        // forces true for an empty code. For example, code "1234" with isMainlandChina true gives
        // false, so resendButton is VISIBLE; an empty code gives GONE without reading
        // isMainlandChina here.
        boolean hideCodeClear;
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            // Falls back to the LiveData and value captured in the main block when no model is
            // set. A null value unboxes to false, so the button hides.
            LiveData modelMainlandChinaData = model != null ? model.isMainlandChina() : modelMainlandChina;
            updateLiveDataRegistration(18, modelMainlandChinaData);
            hideCodeClear = !ViewDataBinding.safeUnbox(modelMainlandChinaData != null ? (Boolean) modelMainlandChinaData.getValue() : modelMainlandChinaValue);
        } else {
            hideCodeClear = false;
        }
        // Under the marker for a false getEmailRestrictedError (bit 62), the phone-error value is
        // reread so the email text color can OR it in. When the restriction value is true, the
        // outcome is already decided.
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            LiveData modelPhoneErrorData = model != null ? model.getPhoneError() : modelPhoneError;
            updateLiveDataRegistration(20, modelPhoneErrorData);
            phoneError = ViewDataBinding.safeUnbox(modelPhoneErrorData != null ? (Boolean) modelPhoneErrorData.getValue() : modelPhoneErrorValue);
        }
        // lastNameEdit's hint is hh_error when getPasswordBlurred or the index 6 value is true,
        // and login_form_hint_text otherwise.
        long lastNameHintDirty = dirtyFlags & 0x3000060L;
        int lastNameEditHintColor;
        if (lastNameHintDirty != 0L) {
            boolean lastNameEditError;
            if (passwordErrorShown) {
                lastNameEditError = true;
            } else {
                lastNameEditError = showAllErrors;
            }
            if (lastNameHintDirty != 0L) {
                dirtyFlags |= lastNameEditError ? 134217728L : 67108864L;
            }
            lastNameEditHintColor = ViewDataBinding.getColorFromResource(this.lastNameEdit,
                    lastNameEditError ? R.color.hh_error : R.color.login_form_hint_text);
        } else {
            lastNameEditHintColor = 0;
        }
        // This is the same mask as the verification-code block, so verificationCodeEmpty is always
        // fresh when this runs.
        long codeClearDirty = dirtyFlags & 0x3040001L;
        int codeClearVisibility;
        if (codeClearDirty != 0L) {
            if (verificationCodeEmpty) {
                hideCodeClear = true;
            }
            if (codeClearDirty != 0L) {
                dirtyFlags |= hideCodeClear ? 8589934592L : 4294967296L;
            }
            if (hideCodeClear) {
                codeClearVisibility = 8;
            } else {
                codeClearVisibility = 0;
            }
        } else {
            codeClearVisibility = 0;
        }
        // When the countdown is not running, the plain enrollment_get_captcha string replaces the
        // text; when it is running, the formatted countdown text from above stays. Outside this
        // mask the text is null, but it is also not written.
        if ((dirtyFlags & 0x3400000L) != 0L) {
            if (!countdownRunning) {
                captchaText = this.captchaButton.getResources().getString(R.string.enrollment_get_captcha);
            }
        } else {
            captchaText = null;
        }
        int emailHintColor;
        // emailInput's hint is hh_error when getLastNameBlurred or the index 6 value is true.
        if ((dirtyFlags & 0x3010040L) != 0L) {
            boolean emailHintError = lastNameErrorShown ? true : showAllErrors;
            int emailHintColorRes;
            if (emailHintError) {
                emailHintColorRes = R.color.hh_error;
            } else {
                emailHintColorRes = R.color.login_form_hint_text;
            }
            emailHintColor = ViewDataBinding.getColorFromResource(this.emailInput, emailHintColorRes);
        } else {
            emailHintColor = 0;
        }
        // Here phoneError becomes getEmailRestrictedError OR getPhoneError. phoneErrorView's
        // visibility was derived earlier from the plain phone-error value, so this overwrite does
        // not reach it. The false marker (bit 40) then asks for the email-format value.
        long emailStateDirty = dirtyFlags & 0x3101002L;
        if (emailStateDirty != 0L) {
            if (emailConfirmed) {
                phoneError = true;
            }
            if (emailStateDirty != 0L) {
                if (phoneError) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            phoneError = false;
        }
        int phoneHintColor;
        // phoneInput's hint is hh_error when getEmailError or the index 6 value is true.
        if ((dirtyFlags & 0x3200040L) != 0L) {
            boolean phoneHintError = emailErrorShown ? true : showAllErrors;
            int phoneHintColorRes;
            if (phoneHintError) {
                phoneHintColorRes = R.color.hh_error;
            } else {
                phoneHintColorRes = R.color.login_form_hint_text;
            }
            phoneHintColor = ViewDataBinding.getColorFromResource(this.phoneInput, phoneHintColorRes);
        } else {
            phoneHintColor = 0;
        }
        // codeInput's hint is hh_error when getVerificationCodeError or the index 6 value is true.
        long codeHintDirty = dirtyFlags & 0x3002040L;
        int codeHintColor;
        if (codeHintDirty != 0L) {
            boolean codeHintError;
            if (countryCodeErrorShown) {
                codeHintError = true;
            } else {
                codeHintError = showAllErrors;
            }
            if (codeHintDirty != 0L) {
                dirtyFlags |= codeHintError ? 8796093022208L : 4398046511104L;
            }
            int codeHintColorRes;
            if (codeHintError) {
                codeHintColorRes = R.color.hh_error;
            } else {
                codeHintColorRes = R.color.login_form_hint_text;
            }
            codeHintColor = ViewDataBinding.getColorFromResource(this.codeInput, codeHintColorRes);
        } else {
            codeHintColor = 0;
        }
        // This step must stay the last reader of showAllErrors. It ORs firstNameErrorShown into
        // that variable in place, and the result would leak into any hint color computed after it.
        long firstNameHintDirty = dirtyFlags & 0x3008040L;
        int firstNameEditHintColor;
        if (firstNameHintDirty != 0L) {
            if (firstNameErrorShown) {
                showAllErrors = true;
            }
            if (firstNameHintDirty != 0L) {
                dirtyFlags |= showAllErrors ? 36028797018963968L : 18014398509481984L;
            }
            int firstNameHintColorRes;
            if (showAllErrors) {
                firstNameHintColorRes = R.color.hh_error;
            } else {
                firstNameHintColorRes = R.color.login_form_hint_text;
            }
            firstNameEditHintColor = ViewDataBinding.getColorFromResource(this.firstNameEdit, firstNameHintColorRes);
        } else {
            firstNameEditHintColor = 0;
        }
        // Under the marker for a false combined phone error (bit 40), the email-format value is
        // reread so it can join the OR. With no model, it falls back to the locals kept from the
        // main block.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            LiveData modelEmailFormatErrorData = model != null ? model.getEmailFormatError() : modelEmailFormatError;
            updateLiveDataRegistration(12, modelEmailFormatErrorData);
            emailFormatErrorShown = ViewDataBinding.safeUnbox(modelEmailFormatErrorData != null ? (Boolean) modelEmailFormatErrorData.getValue() : modelEmailFormatErrorValue);
        }
        // emailInput's text is hh_error when any of getEmailRestrictedError, getPhoneError or
        // getEmailFormatError is true, and hh_black otherwise. For example, restriction false,
        // phone error false and format error true gives hh_error.
        long emailTextDirty = dirtyFlags & 0x3101002L;
        int emailTextColor;
        if (emailTextDirty != 0L) {
            if (phoneError) {
                emailFormatErrorShown = true;
            }
            if (emailTextDirty != 0L) {
                dirtyFlags |= emailFormatErrorShown ? 2147483648L : 1073741824L;
            }
            emailTextColor = ViewDataBinding.getColorFromResource(this.emailInput,
                    emailFormatErrorShown ? R.color.hh_error : R.color.hh_black);
        } else {
            emailTextColor = 0;
        }
        // Only a full rebind (bit 25) attaches listeners and text watchers, so this runs after
        // construction and after later invalidateAll calls, but not after setModel. The callbacks
        // reach the current model through mModel when each event fires.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            this.resendButton.setOnClickListener(resendClickListener);
            this.codeInput.setOnFocusChangeListener(emailFocusListener);
            // setTextWatcher with only the inverse listener leaves the before, on and after hooks
            // null. Each inverse listener copies this view's current text into the model LiveData
            // it names.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, emailInverseListener);
            this.clearEmailButton.setOnClickListener(backClickListener);
            this.emailInput.setOnFocusChangeListener(passwordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, codeInverseListener);
            this.firstNameInput.setOnFocusChangeListener(codeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, confirmInverseListener);
            this.firstNameEdit.setOnFocusChangeListener(nameFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, countryInverseListener);
            this.lastNameInput.setOnFocusChangeListener(phoneFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameInputInverseListener);
            this.lastNameEdit.setOnFocusChangeListener(countryFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameInverseListener);
            this.clearPhoneButton.setOnClickListener(submitClickListener);
            this.phoneInput.setOnFocusChangeListener(confirmFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInverseListener);
        }
        // resendButton is VISIBLE only when the code is non-empty and isMainlandChina is true. It
        // is written under the combined mask, so a change in either input updates it.
        if ((dirtyFlags & 0x3040001L) != 0L) {
            this.resendButton.setVisibility(codeClearVisibility);
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged. This keeps the
        // cursor in place when a text watcher's own write comes back here.
        if ((dirtyFlags & 0x3000001L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, verificationCodeValue);
        }
        if ((dirtyFlags & 0x3002040L) != 0L) {
            this.codeInput.setHintTextColor(codeHintColor);
        }
        // The label and icon always share one visibility value.
        if ((dirtyFlags & 0x3000010L) != 0L) {
            this.errorLabel.setVisibility(postalCodeErrorVisibility);
            this.errorIcon.setVisibility(postalCodeErrorVisibility);
        }
        // The separator uses INVISIBLE, not GONE, for the false case, so the two views can differ.
        if ((dirtyFlags & 0x3040000L) != 0L) {
            this.countryLayout.setVisibility(countryLayoutVisibility);
            this.countrySeparator.setVisibility(countrySeparatorVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            TextViewBindingAdapter.setText(this.countryPrefixText, countryPrefixValue);
        }
        // One country-name change drives five views from countryRowsVisibility, plus
        // containerFrame, which gets the opposite visibility.
        if ((dirtyFlags & 0x3000080L) != 0L) {
            TextViewBindingAdapter.setText(this.countryNameText, countryNameValue);
            this.phoneSection.setVisibility(countryRowsVisibility);
            this.containerFrame.setVisibility(containerFrameVisibility);
            this.phoneRow.setVisibility(countryRowsVisibility);
            this.firstNameError.setVisibility(countryRowsVisibility);
            this.lastNameError.setVisibility(countryRowsVisibility);
        }
        // The clear button and the email text update together, because both come from the index 23
        // value.
        if ((dirtyFlags & 0x3800000L) != 0L) {
            this.clearEmailButton.setVisibility(clearEmailVisibility);
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        if ((dirtyFlags & 0x3101002L) != 0L) {
            this.emailInput.setTextColor(emailTextColor);
        }
        if ((dirtyFlags & 0x3010040L) != 0L) {
            this.emailInput.setHintTextColor(emailHintColor);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            this.emailFormatErrorView.setVisibility(emailFormatErrorVisibility);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            this.emailConfirmedIcon.setVisibility(emailConfirmedVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            this.phoneErrorView.setVisibility(phoneErrorVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameInputValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameEdit, firstNameValue);
        }
        if ((dirtyFlags & 0x3008040L) != 0L) {
            this.firstNameEdit.setHintTextColor(firstNameEditHintColor);
        }
        // Both the enabled state and the color come from getResendEnabled, so a disabled button is
        // also grey.
        if ((dirtyFlags & 0x3004000L) != 0L) {
            this.captchaButton.setEnabled(resendEnabled);
            this.captchaButton.setTextColor(captchaTextColor);
        }
        // captchaText is never null when this mask is set, because both countdown branches above
        // fill it.
        if ((dirtyFlags & 0x3400000L) != 0L) {
            TextViewBindingAdapter.setText(this.captchaButton, captchaText);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameInputValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameEdit, lastNameValue);
        }
        if ((dirtyFlags & 0x3000060L) != 0L) {
            this.lastNameEdit.setHintTextColor(lastNameEditHintColor);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.clearPhoneButton.setVisibility(clearPhoneVisibility);
            TextViewBindingAdapter.setText(this.phoneInput, phoneValue);
        }
        // getPhoneError under index 17 colors phoneInput's text and shows or hides
        // passwordErrorText and passwordErrorIcon together.
        if ((dirtyFlags & 0x3020000L) != 0L) {
            this.phoneInput.setTextColor(phoneTextColor);
            this.passwordErrorText.setVisibility(phoneErrorShownVisibility);
            this.passwordErrorIcon.setVisibility(phoneErrorShownVisibility);
        }
        if ((dirtyFlags & 0x3200040L) != 0L) {
            this.phoneInput.setHintTextColor(phoneHintColor);
        }
        // Both views follow whether an ErrorState is present.
        if ((dirtyFlags & 0x3000200L) != 0L) {
            this.errorEventView.setVisibility(errorEventVisibility);
            this.errorEventIcon.setVisibility(errorEventVisibility);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // Receives focus changes from the FocusChangeCallback objects with their source id, and
        // forwards the view and the focus flag to the current model. With no model the event is
        // dropped. Ids 3 and 4 both reach onFirstNameFocusChanged, ids 7 and 9 both reach
        // onPhoneFocusChanged, and any other id does nothing.
        cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel model = mModel;
        if (model != null) {
            switch (sourceId) {
                case 1: {
                    model.onConfirmPasswordFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 2: {
                    model.onCountryCodeFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 3: {
                    model.onFirstNameFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 4: {
                    model.onFirstNameFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 5: {
                    model.onPasswordFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 7: {
                    model.onPhoneFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 9: {
                    model.onPhoneFocusChanged(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes clicks by source id: 6 to clearEmail, 8 to clearPhone and 10 to
        // clearVerificationCode. Clicks are ignored while no model is set. If a clear method
        // changes an observed LiveData, the matching index is marked dirty and the next pass
        // rewrites the view.
        cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel model = mModel;
        if (model != null) {
            switch (sourceId) {
                case 6: {
                    model.clearEmail();
                    break;
                }
                case 8: {
                    model.clearPhone();
                    break;
                }
                case 10: {
                    model.clearVerificationCode();
                    break;
                }
            }
        }
    }
}
