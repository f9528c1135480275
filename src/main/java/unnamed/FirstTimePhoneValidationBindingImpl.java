/*
 * Keeps a phone field, a code field, a countdown text and a submit button in step with six
 * LiveData values of the view model, and sends edits and focus changes back to it. Each LiveData
 * slot, the view model variable and a full invalidation own one bit of mDirtyFlags; change
 * callbacks and setViewModel set bits under the object lock and request a rebind. executeBindings
 * then takes and clears the flags in one step and refreshes only the views whose masks overlap
 * them. Typed text reaches the view model both through a per-field watcher calling its text-change
 * handler and through an inverse listener writing the LiveData value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.login.FirstTimePhoneValidationScreenViewModel;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirstTimePhoneValidationBindingImpl extends FirstTimePhoneValidationBinding implements FocusChangeCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views used without expressions get indices 5 to 13; slots 0 to 4 hold the root and the
        // four bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarContainer, 5);
        sViewsWithIds.put(R.id.up, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.warning, 9);
        sViewsWithIds.put(R.id.input, 10);
        sViewsWithIds.put(R.id.prefix, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }

    // views
    @NonNull
    public final ConstraintLayout rootView;
    @Nullable
    public final View.OnFocusChangeListener codeFocusListener;
    /**
     * Focus listener for the phone field, built with id 1 to match the phone branch of
     * _internalCallbackOnFocusChange.
     */
    @Nullable
    public final View.OnFocusChangeListener second;
    // variables
    public CodeWatcher codeWatcher;
    /**
     * Both watchers are created lazily during executeBindings and then reused; later passes only
     * replace their view model.
     */
    public PhoneWatcher phoneWatcher;
    // Inverse Binding Event Handlers

    public InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        // Runs when the phone field's text changes and copies it into viewModel.phoneNumber, doing
        // nothing while no view model or LiveData is set; the write then sets 0x20 through
        // onPhoneNumberChanged, and the rebind finds the field already holding that text.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            // localize variables for thread safety
            MutableLiveData<String> phoneNumber_Value = null;
            FirstTimePhoneValidationScreenViewModel viewModel = mViewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.phoneNumber != null
                phoneNumber_Value = viewModel.getPhoneNumber();
                // viewModel.phoneNumber.setValue(callbackArg_0)
                if (phoneNumber_Value != null) {
                    phoneNumber_Value.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the code field into viewModel.codeInput, which sets 0x10 through
     * onCodeInputChanged.
     */
    public InverseBindingListener codeChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeInput.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEditText);
            // localize variables for thread safety
            MutableLiveData<String> codeInput_Value = null;
            FirstTimePhoneValidationScreenViewModel viewModel = mViewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.codeInput != null
                codeInput_Value = viewModel.getCodeInput();
                // viewModel.codeInput.setValue(callbackArg_0)
                if (codeInput_Value != null) {
                    codeInput_Value.setValue(callbackArg_0);
                }
            }
        }
    };

    // End Of Inverse Binding Event Handlers
    public long mDirtyFlags = -1L;

    public FirstTimePhoneValidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest view index, 13, so mapBindings fills slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FirstTimePhoneValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed LiveData slots, ids 0 to 5 in onFieldChange; the casts follow
        // the index map above.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[5]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (LoadingView) bindings[13]
                , (AppCompatEditText) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[3]
                , (AppCompatEditText) bindings[2]
                , (MaterialButton) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[9]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.phoneEditText.setTag(null);
        this.countdownText.setTag(null);
        this.codeEditText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.codeFocusListener = new FocusChangeCallback(this, 2);
        this.second = new FocusChangeCallback(this, 1);
        // Marks the binding fully dirty, so the first executeBindings fills every view and
        // installs every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every mask tested later contains 0x80 except 0x200, which
                // the countdown step sets itself. A full pass therefore still touches each view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is recognised; any other id returns false and changes nothing.
            if (BR.viewModel == variableId) {
                setViewModel((FirstTimePhoneValidationScreenViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FirstTimePhoneValidationScreenViewModel Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
                // 0x40 falls in every mask that includes 0xc0, so all LiveData are re-read and the
                // watchers re-pointed. The focus listeners, gated by 0x80 alone, stay as
                // installed.
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnFocusChange(int id, View view, boolean focus) {
        // Each branch reads mViewModel once into a local and skips the call when no view model is
        // set; ids other than 1 and 2 do nothing.
        switch(id) {
            case 1: {
                    // localize variables for thread safety
                FirstTimePhoneValidationScreenViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {

                    // viewModel.onPhoneFocusChanged(focus)
                    viewModel.onPhoneFocusChanged(focus);
                }
                break;
            }
            case 2: {
                    // localize variables for thread safety
                FirstTimePhoneValidationScreenViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {

                    // viewModel.onCodeFocusChanged(focus)
                    viewModel.onCodeFocusChanged(focus);
                }
                break;
            }
        }
    }

    /**
     * Bits of mDirtyFlags: 0x1 valid, 0x2 countdown, 0x4 code color, 0x8 phone color, 0x10 code
     * input and 0x20 phone number (LiveData slots 0 to 5); 0x40 is the view model variable and
     * 0x80 a full invalidation. 0x100 and 0x200 are set only locally, for a running or a finished
     * countdown.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstTimePhoneValidationScreenViewModel viewModel = mViewModel;
        boolean countdownEnabled = false;
        CodeWatcher viewModelCodeWatcher;
        PhoneWatcher viewModelPhoneWatcher;
        String countdownString;
        boolean countdownFinished;
        int codeTextColor;
        int phoneTextColor;
        String codeInputValue;
        String phoneNumberValue;
        boolean submitEnabled;

        // 0xff covers every bit that callers set; when none is set, every value takes its default
        // and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // Without a view model both watchers stay null, so the fields get no on-change
            // handler, though the inverse listeners are still installed below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                CodeWatcher codeWatcherValue = this.codeWatcher;
                if (codeWatcherValue == null) {
                    codeWatcherValue = new CodeWatcher(0);
                    this.codeWatcher = codeWatcherValue;
                }
                viewModelCodeWatcher = codeWatcherValue.setValue(viewModel);
                PhoneWatcher phoneWatcherValue = this.phoneWatcher;
                if (phoneWatcherValue == null) {
                    phoneWatcherValue = new PhoneWatcher(0);
                    this.phoneWatcher = phoneWatcherValue;
                }
                viewModelPhoneWatcher = phoneWatcherValue.setValue(viewModel);
            } else {
                viewModelCodeWatcher = null;
                viewModelPhoneWatcher = null;
            }

            if ((dirtyFlags & 0xc3L) != 0) {
                LiveData<Integer> viewModelCountdown = null;
                if (viewModel != null) {
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.getCountdownSeconds();
                }
                // Registering slot 1 routes later countdown changes to onCountdownChanged; passing
                // null drops any earlier registration.
                updateLiveDataRegistration(1, viewModelCountdown);
                // safeUnbox turns a missing value into 0, so an absent view model or an unset
                // countdown counts as finished.
                int countdownValue = ViewDataBinding.safeUnbox(viewModelCountdown != null ? viewModelCountdown.getValue() : null);
                // Formatting is skipped when only the valid bit 0x1 changed, since that cannot
                // alter the countdown text.
                countdownString = (dirtyFlags & 0xc2L) != 0
                        ? PhoneValidationBindings.formatCountdown(getRoot().getContext(), countdownValue)
                        : null;
                // Example: 30 seconds left sets 0x100 and leaves countdownEnabled false, while 0
                // sets 0x200, which makes the step below read viewModel.valid.
                countdownFinished = countdownValue == 0;
                if (countdownFinished) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                countdownFinished = false;
                countdownString = null;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Integer> viewModelCodeTextColor = null;
                if (viewModel != null) {
                    // read viewModel.codeTextColor
                    viewModelCodeTextColor = viewModel.getCodeTextColor();
                }
                updateLiveDataRegistration(2, viewModelCodeTextColor);
                // The LiveData holds a color resource id, which is resolved to a color here. A
                // missing value unboxes to 0 and keeps the current text color.
                int colorRes = ViewDataBinding.safeUnbox(viewModelCodeTextColor != null ? viewModelCodeTextColor.getValue() : null);
                codeTextColor = colorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), colorRes) : this.codeEditText.getCurrentTextColor();
            } else {
                // This 0 is never applied, because the color is only set under the same 0xc4 mask.
                codeTextColor = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Integer> viewModelPhoneTextColor = null;
                if (viewModel != null) {
                    // read viewModel.phoneTextColor
                    viewModelPhoneTextColor = viewModel.getPhoneTextColor();
                }
                updateLiveDataRegistration(3, viewModelPhoneTextColor);
                // Same resolution as the code color: a resource id becomes a color, and 0 keeps
                // the phone field's current color.
                int colorRes = ViewDataBinding.safeUnbox(viewModelPhoneTextColor != null ? viewModelPhoneTextColor.getValue() : null);
                phoneTextColor = colorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), colorRes) : this.phoneEditText.getCurrentTextColor();
            } else {
                phoneTextColor = 0;
            }

            // Phone and code share one block because submitEnabled depends on both, so a change to
            // either re-reads both values.
            if ((dirtyFlags & 0xf0L) != 0) {
                LiveData<String> viewModelCodeInput = null;
                LiveData<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.codeInput
                    viewModelCodeInput = viewModel.getCodeInput();
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Slots 4 and 5 report code and phone edits, setting 0x10 and 0x20 respectively.
                updateLiveDataRegistration(4, viewModelCodeInput);
                updateLiveDataRegistration(5, viewModelPhoneNumber);
                codeInputValue = viewModelCodeInput != null ? viewModelCodeInput.getValue() : null;
                phoneNumberValue = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
                submitEnabled = PhoneValidationBindings.canSubmit(phoneNumberValue, codeInputValue);
            } else {
                submitEnabled = false;
                codeInputValue = null;
                phoneNumberValue = null;
            }
        } else {
            codeTextColor = 0;
            phoneTextColor = 0;
            submitEnabled = false;
            countdownFinished = false;
            viewModelCodeWatcher = null;
            viewModelPhoneWatcher = null;
            countdownString = null;
            codeInputValue = null;
            phoneNumberValue = null;
        }

        // viewModel.valid is only read once the countdown has reached zero
        boolean viewModelValidValue;
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData<Boolean> viewModelValid = null;
            if (viewModel != null) {
                // read viewModel.valid
                viewModelValid = viewModel.getPhoneValid();
            }
            // Slot 0 is registered only on this path; a later valid change sets 0x1, which lies in
            // 0xc3 and recomputes the countdown state.
            updateLiveDataRegistration(0, viewModelValid);
            viewModelValidValue = ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
        } else {
            viewModelValidValue = false;
        }
        // The countdown text is enabled only when the countdown is 0 and valid is true. For
        // example, 0 with valid unset unboxes to false, so the text stays disabled.
        long countdownFlags = dirtyFlags & 0xc3L;
        if (countdownFlags != 0 && countdownFinished) {
            countdownEnabled = viewModelValidValue;
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // TextViewBindingAdapter.setText returns early when the field already shows the same
            // text, which stops the inverse listener's write-back from looping.
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumberValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.phoneEditText.setTextColor(phoneTextColor);
        }
        // The focus listeners never change, so they are installed only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.phoneEditText.setOnFocusChangeListener(this.second);
            this.codeEditText.setOnFocusChangeListener(this.codeFocusListener);
        }
        // Both fields are rewired whenever the view model changes, pairing the current watcher
        // with the field's inverse listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, viewModelPhoneWatcher, null, phoneChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, viewModelCodeWatcher, null, codeChangeListener);
        }
        // countdownFlags is the 0xc3 mask that produced countdownEnabled, so the two stay in step.
        if (countdownFlags != 0) {
            this.countdownText.setEnabled(countdownEnabled);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, countdownString);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, codeInputValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.codeEditText.setTextColor(codeTextColor);
        }
        // Submit state follows any phone or code change, using PhoneValidationBindings.canSubmit
        // on the two current values.
        if ((dirtyFlags & 0xf0L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
    }

    // Listener Stub Implementations
    public static class CodeWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model that receives code edits; setValue replaces it on each pass that touches
         * 0xc0.
         */
        public FirstTimePhoneValidationScreenViewModel value;

        public CodeWatcher() {
        }

        public CodeWatcher(int unused) {
        }

        /**
         * Returns this only for a non-null view model, so the binding installs the watcher only
         * while one is set.
         */
        public CodeWatcher setValue(FirstTimePhoneValidationScreenViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onCodeTextChanged(s, start, before, count);
        }
    }

    public static class PhoneWatcher implements TextViewBindingAdapter.OnTextChanged {
        public FirstTimePhoneValidationScreenViewModel value;

        public PhoneWatcher() {
        }

        public PhoneWatcher(int unused) {
        }

        /**
         * Same contract as CodeWatcher.setValue, for phone edits.
         */
        public PhoneWatcher setValue(FirstTimePhoneValidationScreenViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onPhoneTextChanged(s, start, before, count);
        }
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the
     * framework schedule a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValidChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onCountdownChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onCodeTextColorChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onPhoneTextColorChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onCodeInputChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onPhoneNumberChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with BR._all, so each handler sets its bit only for that id; 0x1
     * lies in 0xc3 and re-evaluates countdownEnabled.
     */
    public final boolean onValidChanged(MutableLiveData<Boolean> ViewModelValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 0x2 lies in 0xc2 and 0xc3, refreshing the countdown text and its enabled state.
     */
    public final boolean onCountdownChanged(MutableLiveData<Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 0x20 lies in 0xe0 and 0xf0, refreshing the phone text and the submit state.
     */
    public final boolean onPhoneNumberChanged(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 0x8 lies only in 0xc8 and 0xff, so just the phone text color is refreshed.
     */
    public final boolean onPhoneTextColorChanged(LiveData<Integer> ViewModelPhoneTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 0x10 lies in 0xd0 and 0xf0, refreshing the code text and the submit state.
     */
    public final boolean onCodeInputChanged(MutableLiveData<String> ViewModelCodeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 0x4 lies in 0xc4, so just the code text color is refreshed.
     */
    public final boolean onCodeTextColorChanged(LiveData<Integer> ViewModelCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
}
