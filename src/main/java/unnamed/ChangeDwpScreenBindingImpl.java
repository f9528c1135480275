/*
 * Binds a password-change screen to its view model: three password inputs with clear buttons, four
 * rule icons with texts, two error labels, a spec group, a match-rule group and a submit button.
 * Each LiveData the view model exposes is observed under a local field id from 0 to 17. A change
 * sets that id's bit in dirtyFlags, and executeBindings then re-reads only the expressions whose
 * masks contain that bit, the new-view-model bit 0x40000 or the full-rebind bit 0x80000. Typed
 * text flows back through three InverseBindingListeners attached as text watchers, and clicks and
 * focus changes reach the view model through listener objects that call back with a numeric source
 * id. executeBindings first evaluates the primary values and records the branch each one took in
 * higher bits, then reads dependent values such as focus state only where those branch bits call
 * for them, and finally pushes the results into the views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.profile.ChangeDwpScreenViewModel;
import cn.syvizo.android.hhonors.core.base.LoadingView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Implements both listener interfaces so that one object receives every click and focus callback,
 * told apart by the source id each listener was built with. Pending work lives in the two flag
 * words, which are only touched inside synchronized(this).
 */
@SuppressWarnings("unchecked")
public class ChangeDwpScreenBindingImpl extends ChangeDwpScreenBinding implements FocusChangeCallback.Listener, ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each listed view a fixed slot in the bindings array; mapBindings stores the view it
     * finds for an id at that slot, and the constructor reads slots 22 to 29 back out of the
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views that have ids but no bindings
    static {
        sViewsWithIds.put(R.id.toolBar, 22);
        sViewsWithIds.put(R.id.appBarContainer, 23);
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.currentPasswordToggleCheckBox, 25);
        sViewsWithIds.put(R.id.passwordToggleCheckBox, 26);
        sViewsWithIds.put(R.id.repeatPasswordToggleCheckBox, 27);
        sViewsWithIds.put(R.id.passwordSpecTitle, 28);
        sViewsWithIds.put(R.id.loadingView, 29);
    }

    /**
     * Writes the current-password field's text into the view model's password LiveData each time
     * the text watcher fires; with no view model or a null LiveData the edit is dropped. Setting
     * the value triggers onChangeCurrentPasswordText (bit 0x400), which leads back to setText on
     * the same field, where an unchanged value is not written again.
     */
    public InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordEditText);
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> currentPasswordText = viewModel.getPassword();
                if (currentPasswordText != null) {
                    currentPasswordText.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip for the new-password field into getNewPassword; the resulting value change
     * marks bit 0x8000 and refreshes the field text and its clear button.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(newPasswordEditText);
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> newPasswordText = viewModel.getNewPassword();
                if (newPasswordText != null) {
                    newPasswordText.setValue(textString);
                }
            }
        }
    };
    /**
     * Same round trip for the confirm field into getConfirmPassword; the resulting value change
     * marks bit 0x1000 and refreshes the confirm text and its clear button.
     */
    public InverseBindingListener repeatPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> confirmPasswordText = viewModel.getConfirmPassword();
                if (confirmPasswordText != null) {
                    confirmPasswordText.setValue(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20000 match the local field ids 0 to 17 dispatched in onFieldChange, one bit
     * per id in order, 0x40000 marks a new view model and 0x80000 a full rebind. The starting
     * value of -1 is replaced by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1;
    /**
     * Second flag word; invalidateAll clears it, and executeBindings uses a local copy of it for
     * branch bits such as 0x400, which means the new-password text is not empty.
     */
    public long dirtyFlags1 = -1;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Taken from slot 16. It is shown only when the new password is valid, its field has lost
     * focus, and the confirm entry either differs from it or has focus.
     */
    @NonNull
    public final Group matchRuleGroup;
    /**
     * Each listener is created once in the constructor with a fixed source id. It is attached to
     * its view only during a full rebind.
     */
    @Nullable
    public final View.OnFocusChangeListener newPasswordFocusListener;
    @Nullable
    public final View.OnClickListener clearRepeatPasswordClickListener;
    @Nullable
    public final View.OnClickListener clearNewPasswordClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnFocusChangeListener currentPasswordFocusListener;
    @Nullable
    public final View.OnClickListener currentPasswordHelpClickListener;
    @Nullable
    public final View.OnClickListener clearCurrentPasswordClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnFocusChangeListener repeatPasswordFocusListener;

    /**
     * mapBindings walks root and collects 30 views into an array: slots 0 to 21 hold the views
     * that carry bindings, and slots 22 to 29 come from sViewsWithIds. The array is then passed to
     * the other constructor.
     */
    public ChangeDwpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type of the matching superclass field. The 18 passed up is the
     * number of observable local fields, which covers ids 0 to 17 in onFieldChange.
     */
    public ChangeDwpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18, (ConstraintLayout) bindings[23], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (MaterialButton) bindings[21], (AppCompatEditText) bindings[3], (AppCompatCheckBox) bindings[25], (AppCompatTextView) bindings[2], (LoadingView) bindings[29], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[28], (AppCompatCheckBox) bindings[26], (Group) bindings[9], (AppCompatImageView) bindings[8], (AppCompatEditText) bindings[7], (AppCompatCheckBox) bindings[27], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[24], (AppBarLayout) bindings[22], (AppCompatTextView) bindings[19]);
        // Bound views carried slot markers in their tags so that mapBindings could find them;
        // those tags are cleared once the views are captured.
        this.backButton.setTag(null);
        this.clearCurrentPasswordButton.setTag(null);
        this.submitButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.currentPasswordHelpText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.matchRuleGroup = (Group) bindings[16];
        this.matchRuleGroup.setTag(null);
        this.clearNewPasswordButton.setTag(null);
        this.matchRuleIcon.setTag(null);
        this.matchRuleText.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.lengthRuleIcon.setTag(null);
        this.lengthRuleText.setTag(null);
        this.digitsRuleIcon.setTag(null);
        this.digitsRuleText.setTag(null);
        this.charactersRuleIcon.setTag(null);
        this.charactersRuleText.setTag(null);
        this.passwordSpecGroup.setTag(null);
        this.clearRepeatPasswordButton.setTag(null);
        this.confirmPasswordEditText.setTag(null);
        this.samePasswordErrorText.setTag(null);
        this.currentPasswordErrorText.setTag(null);
        // Associates the root view with this binding so that the binding can later be looked up
        // from the view.
        setRootTag(root);
        // The second arguments are the source ids that _internalCallbackOnFocusChange (3, 5, 7)
        // and _internalCallbackOnClick (1, 2, 4, 6, 8, 9) switch on. Changing one here without
        // changing the matching branch sends the event to the wrong view-model method or to none.
        this.newPasswordFocusListener = new FocusChangeCallback(this, 5);
        this.clearRepeatPasswordClickListener = new ClickHandler(this, 8);
        this.clearNewPasswordClickListener = new ClickHandler(this, 6);
        this.submitClickListener = new ClickHandler(this, 9);
        this.currentPasswordFocusListener = new FocusChangeCallback(this, 3);
        this.currentPasswordHelpClickListener = new ClickHandler(this, 2);
        this.clearCurrentPasswordClickListener = new ClickHandler(this, 4);
        this.backClickListener = new ClickHandler(this, 1);
        this.repeatPasswordFocusListener = new FocusChangeCallback(this, 7);
        // Runs last, after the listener fields are set, so that the first pass evaluates every
        // expression and attaches those listeners and the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the writers use, so a bit set on another thread is
        // seen; either word being non-zero counts as pending work.
        synchronized (this) {
            return dirtyFlags != 0 || dirtyFlags1 != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80000 is contained in every first-phase mask and is the only bit that re-attaches
            // listeners and watchers, so the next pass re-reads every value and rewires the views.
            dirtyFlags = 524288;
            dirtyFlags1 = 0;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false, which tells the
        // caller that the variable was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((ChangeDwpScreenViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Dispatches an observer callback by the local field id under which updateLiveDataRegistration
     * registered that LiveData, and the ids here must stay aligned with those calls. For example,
     * id 5 is the touched flag used for the new field's color, and id 16 is the same getter
     * registered for the spec group.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasDigits((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeRepeatPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeHasLetters((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeNewPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeIsCurrentPasswordSameWithNew((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeShowNewPasswordError((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeCurrentPasswordFocused((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeShowCurrentPasswordError((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeIsLengthValid((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeCanSubmit((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeCurrentPasswordText((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangePasswordsMatch((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeRepeatPasswordText((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeHasNoInvalidChars((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeIsPasswordValid((MutableLiveData<Boolean>) object, fieldId);
            case 15:
                return onChangeNewPasswordText((MutableLiveData<String>) object, fieldId);
            case 16:
                return onChangeShowPasswordSpec((MutableLiveData<Boolean>) object, fieldId);
            case 17:
                return onChangeIsCurrentPasswordWrong((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData observers report with BR._all, so only that id marks bit 0x1. Returning true tells
     * the base class that the binding is dirty so that a rebind gets requested. Bit 0x1 appears in
     * the digit-rule mask 0xc0005.
     */
    public final boolean onChangeHasDigits(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000001L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears in the validity mask 0xc480a and the confirm clear-button mask 0xc1002, so a
     * focus change on the confirm field refreshes both the match group and that button.
     */
    public final boolean onChangeRepeatPasswordFocused(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000002L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 shares the digit-rule mask 0xc0005 with hasDigits, because the digit rule's result
     * depends on both values.
     */
    public final boolean onChangeHasLetters(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000004L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 appears in 0xc480a, 0xc8008 and 0xd4008, so new-field focus refreshes the match
     * group, the new clear button and the spec group.
     */
    public final boolean onChangeNewPasswordFocused(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000008L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives only the same-as-current label through mask 0xc0010.
     */
    public final boolean onChangeIsCurrentPasswordSameWithNew(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000010L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears in mask 0xc4020, which recolors the new-password text.
     */
    public final boolean onChangeShowNewPasswordError(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000020L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 joins the current text bit in mask 0xc0440 for the current clear button; it is
     * absent from 0xc0400, so a focus change never rewrites the field's text.
     */
    public final boolean onChangeCurrentPasswordFocused(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000040L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 appears in 0xe0080, which recolors the current-password text. It is not in 0xe0000,
     * so it does not refresh the wrong-password label.
     */
    public final boolean onChangeShowCurrentPasswordError(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000080L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives the length rule's icon and color through mask 0xc0100.
     */
    public final boolean onChangeIsLengthValid(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives the submit button's tint, elevation and enabled state through mask 0xc0200.
     */
    public final boolean onChangeCanSubmit(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 appears in 0xc0440 for the clear button and in 0xc0400, which pushes the text back
     * into the current field.
     */
    public final boolean onChangeCurrentPasswordText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives the match icon and color through 0xc0800, and it also appears in the
     * validity mask 0xc480a that controls the match group.
     */
    public final boolean onChangePasswordsMatch(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000000800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 appears in 0xc1002 for the confirm clear button and in 0xc1000 for the confirm
     * text.
     */
    public final boolean onChangeRepeatPasswordText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000001000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 drives the characters rule's icon and color through mask 0xc2000.
     */
    public final boolean onChangeHasNoInvalidChars(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000002000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 appears in 0xc480a, 0xc4020, 0xd4008 and 0xc4000, so validity touches the match
     * group, the new-field color, the spec group and whether the confirm field is enabled.
     */
    public final boolean onChangeIsPasswordValid(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000004000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 appears in 0xc8008 for the new clear button and in 0xc8000 for the new-field
     * text.
     */
    public final boolean onChangeNewPasswordText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000008000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 appears only in the spec-group mask 0xd4008.
     */
    public final boolean onChangeShowPasswordSpec(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000010000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20000 appears in 0xe0080 for the current text color and in 0xe0000, the mask that
     * updates the wrong-password label.
     */
    public final boolean onChangeIsCurrentPasswordWrong(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x0000000000020000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before marking 0x40000, which every first-phase mask contains, so the next
     * pass fetches every LiveData from the new model and moves each observer over. Listeners stay
     * attached because 0x80000 is not set, and they read mViewModel only when they fire.
     */
    @Override
    public void setViewModel(@Nullable cn.syvizo.android.hhonors.core.account.profile.ChangeDwpScreenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x0000000000040000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Snapshots and clears both words under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags1 = this.dirtyFlags1;
            this.dirtyFlags1 = 0;
        }
        // Bits below 0x100000 mark changed LiveData fields, the view model and a full rebind;
        // the higher bits and dirtyFlags1 record which branch each expression took.
        ChangeDwpScreenViewModel viewModel = this.mViewModel;
        Boolean passwordsMatchValue;
        Boolean isPasswordValidValue;
        boolean newPasswordEmpty;
        Drawable matchRuleDrawable;
        int submitTintColor;
        boolean canSubmit;
        float submitElevation;
        String newPasswordValue;
        boolean showPasswordSpec;
        boolean currentPasswordEmpty;
        int matchRuleTextColor;
        boolean isCurrentPasswordWrong;
        String currentPasswordValue;
        Drawable lengthRuleDrawable;
        boolean repeatPasswordEmpty;
        boolean showNewPasswordError;
        boolean hasDigits;
        int currentPasswordErrorVisibility;
        int samePasswordErrorVisibility;
        String repeatPasswordValue;
        int charactersRuleTextColor;
        Drawable charactersRuleDrawable;
        LiveData isPasswordValidData;
        boolean isPasswordValid;
        LiveData passwordsMatchData;
        int lengthRuleTextColor;
        // When no field, view-model or rebind bit is set, the whole first phase is skipped. Each
        // later view update tests a subset of 0xfffff, so the neutral defaults in the else branch
        // are never written to a view.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Mask 0xc0005 covers hasDigits (0x1), hasLetters (0x4), a new view model and a full
            // rebind.
            long hasDigitsDirty = dirtyFlags & 0xc0005L;
            if (hasDigitsDirty != 0L) {
                LiveData hasDigitsData;
                if (viewModel != null) {
                    hasDigitsData = viewModel.getHasDigits();
                } else {
                    hasDigitsData = null;
                }
                // Points the observer for local field 0 at the current LiveData so that later
                // value changes reach onChangeHasDigits; with no view model, null is passed, which
                // drops the registration.
                updateLiveDataRegistration(0, hasDigitsData);
                // safeUnbox turns a missing LiveData or a null value into false.
                hasDigits = ViewDataBinding.safeUnbox(hasDigitsData != null ? (Boolean) hasDigitsData.getValue() : null);
                if (hasDigitsDirty != 0L) {
                    if (hasDigits) {
                        // 0x200000000 asks the second phase to read hasLetters. When digits are
                        // missing, letters are never fetched, because the digit rule fails anyway.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                hasDigits = false;
            }
            long sameWithNewDirty = dirtyFlags & 0xc0010L;
            if (sameWithNewDirty != 0L) {
                LiveData sameWithNewData;
                if (viewModel != null) {
                    sameWithNewData = viewModel.isNewSameAsCurrent();
                } else {
                    sameWithNewData = null;
                }
                updateLiveDataRegistration(4, sameWithNewData);
                boolean isSameWithNew = ViewDataBinding.safeUnbox(sameWithNewData != null ? (Boolean) sameWithNewData.getValue() : null);
                if (sameWithNewDirty != 0L) {
                    dirtyFlags |= isSameWithNew ? 2199023255552L : 1099511627776L;
                }
                // The same-as-current label is visible (0) only when isNewSameAsCurrent holds, and
                // gone (8) otherwise.
                if (!isSameWithNew) {
                    samePasswordErrorVisibility = 8;
                } else {
                    samePasswordErrorVisibility = 0;
                }
            } else {
                samePasswordErrorVisibility = 0;
            }
            // Mask 0xc4020 pairs the touched flag (0x20) with validity (0x4000), because the new
            // field's text color depends on both.
            long showNewErrorDirty = dirtyFlags & 0xc4020L;
            if (showNewErrorDirty != 0L) {
                LiveData showNewErrorData;
                if (viewModel != null) {
                    showNewErrorData = viewModel.getNewPasswordTouched();
                } else {
                    showNewErrorData = null;
                }
                updateLiveDataRegistration(5, showNewErrorData);
                showNewPasswordError = ViewDataBinding.safeUnbox(showNewErrorData != null ? (Boolean) showNewErrorData.getValue() : null);
                if (showNewErrorDirty != 0L) {
                    if (showNewPasswordError) {
                        // 0x800000 defers reading validity to the second phase; an untouched field
                        // stays black whatever its content.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                showNewPasswordError = false;
            }
            long lengthDirty = dirtyFlags & 0xc0100L;
            if (lengthDirty != 0L) {
                LiveData lengthValidData;
                if (viewModel != null) {
                    lengthValidData = viewModel.isLengthValid();
                } else {
                    lengthValidData = null;
                }
                updateLiveDataRegistration(8, lengthValidData);
                boolean isLengthValid = ViewDataBinding.safeUnbox(lengthValidData != null ? (Boolean) lengthValidData.getValue() : null);
                if (lengthDirty != 0L) {
                    dirtyFlags1 |= isLengthValid ? 8L : 4L;
                }
                ImageView lengthIcon = this.lengthRuleIcon;
                Context context;
                int drawableRes;
                // A met rule gets the check drawable and the secondary color, and an unmet one
                // gets the uncheck drawable and the error color; the characters, digit and match
                // rules use the same pair.
                if (isLengthValid) {
                    context = lengthIcon.getContext();
                    drawableRes = R.drawable.icon_password_input_right_check;
                } else {
                    context = lengthIcon.getContext();
                    drawableRes = R.drawable.ic_vec_pass_uncheck;
                }
                lengthRuleDrawable = AppCompatResources.getDrawable(context, drawableRes);
                if (lengthDirty != 0L) {
                    dirtyFlags |= !isLengthValid ? 140737488355328L : 70368744177664L;
                }
                lengthRuleTextColor = ViewDataBinding.getColorFromResource(this.lengthRuleText,
                        !isLengthValid ? R.color.hh_error : R.color.secondaryColor);
            } else {
                lengthRuleDrawable = null;
                lengthRuleTextColor = 0;
            }
            long canSubmitDirty = dirtyFlags & 0xc0200L;
            if (canSubmitDirty != 0L) {
                LiveData canSubmitData;
                if (viewModel != null) {
                    canSubmitData = viewModel.getCanSubmit();
                } else {
                    canSubmitData = null;
                }
                updateLiveDataRegistration(9, canSubmitData);
                canSubmit = ViewDataBinding.safeUnbox(canSubmitData != null ? (Boolean) canSubmitData.getValue() : null);
                if (canSubmitDirty != 0L) {
                    dirtyFlags |= canSubmit ? 9042383626829824L : 4521191813414912L;
                }
                // A submittable form gets the secondary tint and the elevation from the dimension
                // resource. Otherwise the button gets the disabled color and zero elevation.
                submitTintColor = ViewDataBinding.getColorFromResource(submitButton,
                        canSubmit ? R.color.secondaryColor : R.color.button_disable);
                if (canSubmit) {
                    submitElevation = submitButton.getResources().getDimension(R.dimen.button_elevation);
                } else {
                    submitElevation = 0.0F;
                }
            } else {
                submitElevation = 0.0F;
                canSubmit = false;
                submitTintColor = 0;
            }
            // Mask 0xc0440 pairs the current text (0x400) with its focus (0x40), because the clear
            // button depends on both.
            long currentTextDirty = dirtyFlags & 0xc0440L;
            if (currentTextDirty != 0L) {
                LiveData currentPasswordTextData;
                if (viewModel != null) {
                    currentPasswordTextData = viewModel.getPassword();
                } else {
                    currentPasswordTextData = null;
                }
                updateLiveDataRegistration(10, currentPasswordTextData);
                if (currentPasswordTextData != null) {
                    currentPasswordValue = (String) currentPasswordTextData.getValue();
                } else {
                    currentPasswordValue = null;
                }
                // A null value counts as empty, so a missing view model hides the clear button.
                currentPasswordEmpty = TextUtils.isEmpty(currentPasswordValue);
                if (currentTextDirty != 0L) {
                    if (currentPasswordEmpty) {
                        // Only non-empty text sets 0x4000000000000, which makes the second phase
                        // read focus; an empty field hides the clear button whatever its focus.
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                currentPasswordEmpty = false;
                currentPasswordValue = null;
            }
            // Both the LiveData and its raw value are kept, so the match group can fall back to
            // them if the second phase needs the match state again.
            long passwordsMatchDirty = dirtyFlags & 0xc0800L;
            if (passwordsMatchDirty != 0L) {
                if (viewModel != null) {
                    passwordsMatchData = viewModel.getPasswordsMatch();
                } else {
                    passwordsMatchData = null;
                }
                updateLiveDataRegistration(11, passwordsMatchData);
                if (passwordsMatchData != null) {
                    passwordsMatchValue = (Boolean) passwordsMatchData.getValue();
                } else {
                    passwordsMatchValue = null;
                }
                boolean passwordsMatch = ViewDataBinding.safeUnbox(passwordsMatchValue);
                if (passwordsMatchDirty != 0L) {
                    if (passwordsMatch) {
                        dirtyFlags |= 0x8000000000200000L;
                    } else {
                        dirtyFlags |= 0x4000000000100000L;
                    }
                }
                matchRuleTextColor = ViewDataBinding.getColorFromResource(this.matchRuleText,
                        passwordsMatch ? R.color.secondaryColor : R.color.hh_error);
                ImageView matchIcon = this.matchRuleIcon;
                if (passwordsMatch) {
                    matchRuleDrawable = AppCompatResources.getDrawable(matchIcon.getContext(),
                            R.drawable.icon_password_input_right_check);
                } else {
                    matchRuleDrawable = AppCompatResources.getDrawable(matchIcon.getContext(), R.drawable.ic_vec_pass_uncheck);
                }
            } else {
                passwordsMatchData = null;
                matchRuleDrawable = null;
                matchRuleTextColor = 0;
                passwordsMatchValue = null;
            }
            // Mask 0xc1002 pairs the confirm text (0x1000) with confirm focus (0x2) for the
            // confirm clear button.
            long repeatTextDirty = dirtyFlags & 0xc1002L;
            if (repeatTextDirty != 0L) {
                LiveData repeatPasswordTextData;
                if (viewModel != null) {
                    repeatPasswordTextData = viewModel.getConfirmPassword();
                } else {
                    repeatPasswordTextData = null;
                }
                updateLiveDataRegistration(12, repeatPasswordTextData);
                if (repeatPasswordTextData != null) {
                    repeatPasswordValue = (String) repeatPasswordTextData.getValue();
                } else {
                    repeatPasswordValue = null;
                }
                repeatPasswordEmpty = TextUtils.isEmpty(repeatPasswordValue);
                if (repeatTextDirty != 0L) {
                    if (repeatPasswordEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        // Non-empty confirm text sets 0x4000000, the condition under which the
                        // second phase reads confirm focus.
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                repeatPasswordEmpty = false;
                repeatPasswordValue = null;
            }
            // Mask 0xc2000 covers only the characters rule, its bit 0x2000, a new view model and a
            // full rebind.
            long charactersDirty = dirtyFlags & 0xc2000L;
            if (charactersDirty != 0L) {
                LiveData noInvalidCharsData;
                if (viewModel != null) {
                    noInvalidCharsData = viewModel.getHasNoInvalidChars();
                } else {
                    noInvalidCharsData = null;
                }
                updateLiveDataRegistration(13, noInvalidCharsData);
                boolean hasNoInvalidChars = ViewDataBinding.safeUnbox(noInvalidCharsData != null ? (Boolean) noInvalidCharsData.getValue() : null);
                if (charactersDirty != 0L) {
                    dirtyFlags1 |= hasNoInvalidChars ? 32768L : 16384L;
                }
                ImageView charactersIcon = this.charactersRuleIcon;
                if (hasNoInvalidChars) {
                    charactersRuleDrawable = AppCompatResources.getDrawable(charactersIcon.getContext(),
                            R.drawable.icon_password_input_right_check);
                } else {
                    charactersRuleDrawable = AppCompatResources.getDrawable(charactersIcon.getContext(), R.drawable.ic_vec_pass_uncheck);
                }
                if (charactersDirty != 0L) {
                    dirtyFlags1 |= !hasNoInvalidChars ? 512L : 256L;
                }
                charactersRuleTextColor = ViewDataBinding.getColorFromResource(this.charactersRuleText,
                        !hasNoInvalidChars ? R.color.hh_error : R.color.secondaryColor);
            } else {
                charactersRuleTextColor = 0;
                charactersRuleDrawable = null;
            }
            // Validity is read whenever it, either focus bit or the match flag changes, because it
            // feeds the match group, the confirm field's enabled state and the spec group.
            long passwordValidDirty = dirtyFlags & 0xc480aL;
            if (passwordValidDirty != 0L) {
                if (viewModel != null) {
                    isPasswordValidData = viewModel.isPasswordValid();
                } else {
                    isPasswordValidData = null;
                }
                updateLiveDataRegistration(14, isPasswordValidData);
                if (isPasswordValidData != null) {
                    isPasswordValidValue = (Boolean) isPasswordValidData.getValue();
                } else {
                    isPasswordValidValue = null;
                }
                isPasswordValid = ViewDataBinding.safeUnbox(isPasswordValidValue);
                if (passwordValidDirty != 0L) {
                    if (isPasswordValid) {
                        // 0x2000000000 (valid) later makes the pass check whether the new field
                        // has lost focus, which the match group needs.
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                isPasswordValidData = null;
                isPasswordValidValue = null;
                isPasswordValid = false;
            }
            // Mask 0xc8008 pairs the new text (0x8000) with new-field focus (0x8) for the new
            // clear button.
            long newTextDirty = dirtyFlags & 0xc8008L;
            if (newTextDirty != 0L) {
                LiveData newPasswordTextData;
                if (viewModel != null) {
                    newPasswordTextData = viewModel.getNewPassword();
                } else {
                    newPasswordTextData = null;
                }
                updateLiveDataRegistration(15, newPasswordTextData);
                if (newPasswordTextData != null) {
                    newPasswordValue = (String) newPasswordTextData.getValue();
                } else {
                    newPasswordValue = null;
                }
                newPasswordEmpty = TextUtils.isEmpty(newPasswordValue);
                if (newTextDirty != 0L) {
                    if (newPasswordEmpty) {
                        dirtyFlags1 |= 0x800L;
                    } else {
                        // dirtyFlags1 bit 0x400 (text present) lets the second phase read
                        // new-field focus for the clear button.
                        dirtyFlags1 |= 0x400L;
                    }
                }
            } else {
                newPasswordValue = null;
                newPasswordEmpty = false;
            }
            // Reads the touched getter again under local field id 16, so that its changes route to
            // onChangeShowPasswordSpec and mask 0xd4008.
            long showSpecDirty = dirtyFlags & 0xd4008L;
            if (showSpecDirty != 0L) {
                LiveData showSpecData;
                if (viewModel != null) {
                    showSpecData = viewModel.getNewPasswordTouched();
                } else {
                    showSpecData = null;
                }
                updateLiveDataRegistration(16, showSpecData);
                showPasswordSpec = ViewDataBinding.safeUnbox(showSpecData != null ? (Boolean) showSpecData.getValue() : null);
                if (showSpecDirty != 0L) {
                    if (showPasswordSpec) {
                        // 0x20000000 (spec allowed) makes the second phase read new-field focus,
                        // which decides whether the spec group stays up.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                showPasswordSpec = false;
            }
            // Mask 0xe0080 joins the wrong-password flag (0x20000) with the length-hint flag
            // (0x80) for the current field's color.
            long wrongPasswordDirty = dirtyFlags & 0xe0080L;
            if (wrongPasswordDirty != 0L) {
                LiveData wrongPasswordData;
                if (viewModel != null) {
                    wrongPasswordData = viewModel.isCurrentPasswordWrong();
                } else {
                    wrongPasswordData = null;
                }
                updateLiveDataRegistration(17, wrongPasswordData);
                isCurrentPasswordWrong = ViewDataBinding.safeUnbox(wrongPasswordData != null ? (Boolean) wrongPasswordData.getValue() : null);
                if (wrongPasswordDirty != 0L) {
                    if (isCurrentPasswordWrong) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        // When the password is not wrong, 0x100000000000000 asks the second phase
                        // for getShowLengthHint, the other reason the current field turns red.
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // 0xe0000 means that the wrong flag, the view model or a full rebind changed,
                // which is the only case in which the label is updated. The label ends up visible
                // (0) exactly when isCurrentPasswordWrong is true.
                if ((dirtyFlags & 0xe0000L) != 0L) {
                    dirtyFlags |= isCurrentPasswordWrong ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xe0000L) != 0L && !isCurrentPasswordWrong) {
                    currentPasswordErrorVisibility = 8;
                } else {
                    currentPasswordErrorVisibility = 0;
                }
            } else {
                isCurrentPasswordWrong = false;
                currentPasswordErrorVisibility = 0;
            }
        } else {
            currentPasswordValue = null;
            matchRuleDrawable = null;
            matchRuleTextColor = 0;
            newPasswordValue = null;
            charactersRuleTextColor = 0;
            repeatPasswordValue = null;
            submitElevation = 0.0F;
            charactersRuleDrawable = null;
            currentPasswordErrorVisibility = 0;
            samePasswordErrorVisibility = 0;
            lengthRuleDrawable = null;
            lengthRuleTextColor = 0;
            canSubmit = false;
            hasDigits = false;
            showNewPasswordError = false;
            submitTintColor = 0;
            passwordsMatchValue = null;
            passwordsMatchData = null;
            repeatPasswordEmpty = false;
            isPasswordValidData = null;
            isPasswordValidValue = null;
            isCurrentPasswordWrong = false;
            currentPasswordEmpty = false;
            isPasswordValid = false;
            showPasswordSpec = false;
            newPasswordEmpty = false;
        }
        Boolean newPasswordFocusedValue;
        boolean showCurrentPasswordError;
        Boolean repeatPasswordFocusedValue;
        boolean newPasswordUnfocused;
        boolean currentPasswordUnfocused;
        boolean repeatPasswordFocused;
        boolean repeatPasswordUnfocused;
        boolean digitsRuleMet;
        boolean newPasswordFocused;
        boolean passwordNotValid;
        LiveData newPasswordFocusedData;
        LiveData repeatPasswordFocusedData;
        // The second phase runs only when some branch needs a dependent value: touched new field
        // (0x800000), confirm text present (0x4000000), spec allowed (0x20000000), digits present
        // (0x200000000), current text present (0x4000000000000), password not wrong
        // (0x100000000000000), or new text present (dirtyFlags1 0x400).
        if ((dirtyFlags & 0x104000224800000L) == 0L && (dirtyFlags1 & 0x400L) == 0L) {
            passwordNotValid = false;
            newPasswordFocusedData = null;
            newPasswordFocusedValue = null;
            showCurrentPasswordError = false;
            repeatPasswordFocusedValue = null;
            repeatPasswordFocusedData = null;
            newPasswordUnfocused = false;
            currentPasswordUnfocused = false;
            repeatPasswordFocused = false;
            repeatPasswordUnfocused = false;
            digitsRuleMet = false;
            newPasswordFocused = false;
        } else {
            // Confirm focus is read only when the confirm field has text; its inverse later hides
            // the confirm clear button.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (viewModel != null) {
                    repeatPasswordFocusedData = viewModel.getConfirmFocused();
                } else {
                    repeatPasswordFocusedData = null;
                }
                updateLiveDataRegistration(1, repeatPasswordFocusedData);
                if (repeatPasswordFocusedData != null) {
                    repeatPasswordFocusedValue = (Boolean) repeatPasswordFocusedData.getValue();
                } else {
                    repeatPasswordFocusedValue = null;
                }
                repeatPasswordFocused = ViewDataBinding.safeUnbox(repeatPasswordFocusedValue);
                repeatPasswordUnfocused = !repeatPasswordFocused;
            } else {
                repeatPasswordFocusedValue = null;
                repeatPasswordFocusedData = null;
                repeatPasswordFocused = false;
                repeatPasswordUnfocused = false;
            }
            // Reads hasLetters under id 2, only when digits are present.
            if ((dirtyFlags & 0x200000000L) != 0L) {
                LiveData hasLettersData;
                if (viewModel != null) {
                    hasLettersData = viewModel.getHasLetters();
                } else {
                    hasLettersData = null;
                }
                updateLiveDataRegistration(2, hasLettersData);
                digitsRuleMet = ViewDataBinding.safeUnbox(hasLettersData != null ? (Boolean) hasLettersData.getValue() : null);
            } else {
                digitsRuleMet = false;
            }
            // New-field focus is needed either for the spec group (0x20000000) or for the clear
            // button when the field has text (dirtyFlags1 0x400).
            long newFocusDirty = dirtyFlags & 0x20000000L;
            if (newFocusDirty == 0L && (dirtyFlags1 & 0x400L) == 0L) {
                newPasswordFocusedData = null;
                newPasswordFocusedValue = null;
                newPasswordUnfocused = false;
                newPasswordFocused = false;
            } else {
                if (viewModel != null) {
                    newPasswordFocusedData = viewModel.getNewPasswordFocused();
                } else {
                    newPasswordFocusedData = null;
                }
                updateLiveDataRegistration(3, newPasswordFocusedData);
                if (newPasswordFocusedData != null) {
                    newPasswordFocusedValue = (Boolean) newPasswordFocusedData.getValue();
                } else {
                    newPasswordFocusedValue = null;
                }
                newPasswordFocused = ViewDataBinding.safeUnbox(newPasswordFocusedValue);
                if (newFocusDirty != 0L) {
                    if (newPasswordFocused) {
                        // dirtyFlags1 0x10 (spec allowed but field unfocused) later makes the pass
                        // read validity, so that the spec group can remain up for an invalid
                        // password.
                        dirtyFlags1 |= 0x20L;
                    } else {
                        dirtyFlags1 |= 0x10L;
                    }
                }
                // The unfocused value matters here only for the clear button, so it stays false
                // while the field is empty.
                if ((dirtyFlags1 & 0x400L) != 0L) {
                    newPasswordUnfocused = !newPasswordFocused;
                } else {
                    newPasswordUnfocused = false;
                }
            }
            // Current-field focus is read only when the current field has text, for its clear
            // button.
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                LiveData currentFocusedData;
                if (viewModel != null) {
                    currentFocusedData = viewModel.getPasswordFocused();
                } else {
                    currentFocusedData = null;
                }
                updateLiveDataRegistration(6, currentFocusedData);
                currentPasswordUnfocused = !ViewDataBinding.safeUnbox(currentFocusedData != null ? (Boolean) currentFocusedData.getValue() : null);
            } else {
                currentPasswordUnfocused = false;
            }
            // Reads getShowLengthHint under id 7, only when the password is not flagged wrong.
            if ((dirtyFlags & 0x100000000000000L) != 0L) {
                LiveData showCurrentErrorData;
                if (viewModel != null) {
                    showCurrentErrorData = viewModel.getShowLengthHint();
                } else {
                    showCurrentErrorData = null;
                }
                updateLiveDataRegistration(7, showCurrentErrorData);
                showCurrentPasswordError = ViewDataBinding.safeUnbox(showCurrentErrorData != null ? (Boolean) showCurrentErrorData.getValue() : null);
            } else {
                showCurrentPasswordError = false;
            }
            // With the field touched, the text color needs validity. The value is fetched again
            // from the view model, or the first-phase value is kept when there is no model.
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (viewModel != null) {
                    isPasswordValidData = viewModel.isPasswordValid();
                }
                updateLiveDataRegistration(14, isPasswordValidData);
                if (isPasswordValidData != null) {
                    isPasswordValidValue = (Boolean) isPasswordValidData.getValue();
                }
                isPasswordValid = ViewDataBinding.safeUnbox(isPasswordValidValue);
                passwordNotValid = !isPasswordValid;
                if ((dirtyFlags & 0xc480aL) != 0L) {
                    if (isPasswordValid) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                passwordNotValid = false;
            }
        }
        // The new field turns to the error color only when it has been touched and the password is
        // invalid. For example, touched and invalid gives red text, while untouched gives black
        // whatever the value.
        long newErrorDirty = dirtyFlags & 0xc4020L;
        int newPasswordTextColor;
        if (newErrorDirty != 0L) {
            boolean newPasswordErrorShown;
            if (showNewPasswordError) {
                newPasswordErrorShown = passwordNotValid;
            } else {
                newPasswordErrorShown = false;
            }
            if (newErrorDirty != 0L) {
                dirtyFlags |= newPasswordErrorShown ? 8796093022208L : 4398046511104L;
            }
            AppCompatEditText newInput = this.newPasswordEditText;
            int textColorRes;
            if (newPasswordErrorShown) {
                textColorRes = R.color.hh_error;
            } else {
                textColorRes = R.color.hh_black;
            }
            newPasswordTextColor = ViewDataBinding.getColorFromResource(newInput, textColorRes);
        } else {
            newPasswordTextColor = 0;
        }
        // The confirm clear button is gone (8) when the field is empty or unfocused; forcing
        // unfocused on empty covers the case in which focus was never read.
        long repeatClearDirty = dirtyFlags & 0xc1002L;
        int clearRepeatVisibility;
        if (repeatClearDirty != 0L) {
            if (repeatPasswordEmpty) {
                repeatPasswordUnfocused = true;
            }
            if (repeatClearDirty != 0L) {
                dirtyFlags1 |= repeatPasswordUnfocused ? 8192L : 4096L;
            }
            if (repeatPasswordUnfocused) {
                clearRepeatVisibility = 8;
            } else {
                clearRepeatVisibility = 0;
            }
        } else {
            clearRepeatVisibility = 0;
        }
        // The digit rule is met only when hasDigits and hasLetters are both true. Letters were
        // read only when digits existed, and missing digits force false. For example, digits true
        // and letters false gives the uncheck icon and the error color.
        long digitsDirty = dirtyFlags & 0xc0005L;
        Drawable digitsRuleDrawable;
        int digitsRuleTextColor;
        if (digitsDirty != 0L) {
            if (!hasDigits) {
                digitsRuleMet = false;
            }
            if (digitsDirty != 0L) {
                dirtyFlags |= digitsRuleMet ? 36029346774777856L : 18014673387388928L;
            }
            digitsRuleTextColor = ViewDataBinding.getColorFromResource(this.digitsRuleText,
                    digitsRuleMet ? R.color.secondaryColor : R.color.hh_error);
            ImageView digitsIcon = this.digitsRuleIcon;
            if (digitsRuleMet) {
                digitsRuleDrawable = AppCompatResources.getDrawable(digitsIcon.getContext(), R.drawable.icon_password_input_right_check);
            } else {
                digitsRuleDrawable = AppCompatResources.getDrawable(digitsIcon.getContext(), R.drawable.ic_vec_pass_uncheck);
            }
        } else {
            digitsRuleDrawable = null;
            digitsRuleTextColor = 0;
        }
        // The current clear button follows the same rule: it is hidden when the field is empty or
        // has lost focus, and shown only when the field has text and focus.
        long currentClearDirty = dirtyFlags & 0xc0440L;
        int clearCurrentVisibility;
        if (currentClearDirty != 0L) {
            if (currentPasswordEmpty) {
                currentPasswordUnfocused = true;
            }
            if (currentClearDirty != 0L) {
                dirtyFlags1 |= currentPasswordUnfocused ? 2L : 1L;
            }
            if (currentPasswordUnfocused) {
                clearCurrentVisibility = 8;
            } else {
                clearCurrentVisibility = 0;
            }
        } else {
            clearCurrentVisibility = 0;
        }
        // The current field's text turns to the error color when the password is wrong, or, when
        // it is not, when getShowLengthHint is true.
        long currentErrorDirty = dirtyFlags & 0xe0080L;
        int currentPasswordTextColor;
        if (currentErrorDirty != 0L) {
            if (isCurrentPasswordWrong) {
                showCurrentPasswordError = true;
            }
            if (currentErrorDirty != 0L) {
                dirtyFlags |= showCurrentPasswordError ? 562949953421312L : 281474976710656L;
            }
            AppCompatEditText currentInput = this.passwordEditText;
            int textColorRes;
            if (showCurrentPasswordError) {
                textColorRes = R.color.hh_error;
            } else {
                textColorRes = R.color.hh_black;
            }
            currentPasswordTextColor = ViewDataBinding.getColorFromResource(currentInput, textColorRes);
        } else {
            currentPasswordTextColor = 0;
        }
        // The new clear button is hidden when the text is empty; otherwise it is hidden exactly
        // when the field is unfocused.
        long newClearDirty = dirtyFlags & 0xc8008L;
        int clearNewVisibility;
        if (newClearDirty != 0L) {
            boolean hideClearNew;
            if (newPasswordEmpty) {
                hideClearNew = true;
            } else {
                hideClearNew = newPasswordUnfocused;
            }
            if (newClearDirty != 0L) {
                dirtyFlags |= hideClearNew ? 33554432L : 16777216L;
            }
            if (hideClearNew) {
                clearNewVisibility = 8;
            } else {
                clearNewVisibility = 0;
            }
        } else {
            clearNewVisibility = 0;
        }
        // With a valid password (0x2000000000), the match group needs new-field focus; with the
        // spec allowed but the field unfocused (dirtyFlags1 0x10), the spec group needs validity.
        // Each value is re-fetched from the view model, falling back to a value read earlier.
        long validFlag = dirtyFlags & 0x2000000000L;
        if (validFlag != 0L || (dirtyFlags1 & 0x10L) != 0L) {
            if (validFlag != 0L) {
                if (viewModel != null) {
                    newPasswordFocusedData = viewModel.getNewPasswordFocused();
                }
                updateLiveDataRegistration(3, newPasswordFocusedData);
                newPasswordFocused = ViewDataBinding.safeUnbox(newPasswordFocusedData != null ? (Boolean) newPasswordFocusedData.getValue() : newPasswordFocusedValue);
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (newPasswordFocused) {
                        dirtyFlags1 |= 0x20L;
                    } else {
                        dirtyFlags1 |= 0x10L;
                    }
                }
                // The clear button's visibility is already computed, so overwriting this variable
                // now affects only the match group.
                newPasswordUnfocused = !newPasswordFocused;
            }
            if ((dirtyFlags1 & 0x10L) != 0L) {
                if (viewModel != null) {
                    isPasswordValidData = viewModel.isPasswordValid();
                }
                updateLiveDataRegistration(14, isPasswordValidData);
                isPasswordValid = ViewDataBinding.safeUnbox(isPasswordValidData != null ? (Boolean) isPasswordValidData.getValue() : isPasswordValidValue);
                if ((dirtyFlags & 0xc480aL) != 0L) {
                    if (isPasswordValid) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                passwordNotValid = !isPasswordValid;
            }
        }
        // From here on, newPasswordUnfocused means valid and unfocused, because an invalid
        // password forces it false. Bit 0x80000000 then asks for the match state.
        long validDirty = dirtyFlags & 0xc480aL;
        if (validDirty != 0L) {
            if (!isPasswordValid) {
                newPasswordUnfocused = false;
            }
            if (validDirty != 0L) {
                if (newPasswordUnfocused) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            newPasswordUnfocused = false;
        }
        // With the spec allowed, passwordNotValid becomes true when the field is focused, and
        // otherwise keeps the invalid flag read earlier; without the spec bit it is false.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (newPasswordFocused) {
                passwordNotValid = true;
            }
        } else {
            passwordNotValid = false;
        }
        // The spec group is visible only when the touched flag is set and the new field is either
        // focused or holds an invalid password. For example, touched, unfocused and valid gives 8,
        // while touched and focused gives 0 whatever the validity.
        long specDirty = dirtyFlags & 0xd4008L;
        int passwordSpecVisibility;
        if (specDirty != 0L) {
            if (!showPasswordSpec) {
                passwordNotValid = false;
            }
            if (specDirty != 0L) {
                dirtyFlags |= passwordNotValid ? 34359738368L : 17179869184L;
            }
            if (!passwordNotValid) {
                passwordSpecVisibility = 8;
            } else {
                passwordSpecVisibility = 0;
            }
        } else {
            passwordSpecVisibility = 0;
        }
        boolean passwordsMismatch;
        // The match state is needed only for a valid password whose field is unfocused; a match
        // sets 0x1000000000000000, so confirm focus is read next.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (viewModel != null) {
                passwordsMatchData = viewModel.getPasswordsMatch();
            }
            updateLiveDataRegistration(11, passwordsMatchData);
            boolean passwordsMatch = ViewDataBinding.safeUnbox(passwordsMatchData != null ? (Boolean) passwordsMatchData.getValue() : passwordsMatchValue);
            if ((dirtyFlags & 0xc0800L) != 0L) {
                if (passwordsMatch) {
                    dirtyFlags |= 0x8000000000200000L;
                } else {
                    dirtyFlags |= 0x4000000000100000L;
                }
            }
            passwordsMismatch = !passwordsMatch;
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (!passwordsMatch) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            passwordsMismatch = false;
        }
        boolean showMatchRule;
        // showMatchRule begins as true. After a match it takes the confirm field's focus, after a
        // mismatch it stays true, and without the 0x80000000 branch it becomes false.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (viewModel != null) {
                repeatPasswordFocusedData = viewModel.getConfirmFocused();
            }
            showMatchRule = true;
            updateLiveDataRegistration(1, repeatPasswordFocusedData);
            repeatPasswordFocused = ViewDataBinding.safeUnbox(repeatPasswordFocusedData != null ? (Boolean) repeatPasswordFocusedData.getValue() : repeatPasswordFocusedValue);
        } else {
            showMatchRule = true;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (!passwordsMismatch) {
                showMatchRule = repeatPasswordFocused;
            }
        } else {
            showMatchRule = false;
        }
        long matchGroupDirty = dirtyFlags & 0xc480aL;
        // Visible only for a valid, unfocused new password whose confirm entry differs or has
        // focus. For example, valid, unfocused, matching, with confirm unfocused, gives 8 (gone).
        int matchRuleVisibility = matchGroupDirty != 0L && (!newPasswordUnfocused || !showMatchRule) ? 8 : 0;
        // Only a full rebind (0x80000) attaches the listeners and watchers. invalidateAll sets
        // that bit, while setViewModel alone does not.
        if ((dirtyFlags & 0x80000L) != 0L) {
            backButton.setOnClickListener(backClickListener);
            clearCurrentPasswordButton.setOnClickListener(clearCurrentPasswordClickListener);
            submitButton.setOnClickListener(submitClickListener);
            this.passwordEditText.setOnFocusChangeListener(currentPasswordFocusListener);
            // The three null callbacks leave only the inverse listener, which fires on text
            // changes and writes the field's text to the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.currentPasswordListener);
            currentPasswordHelpText.setOnClickListener(currentPasswordHelpClickListener);
            this.clearNewPasswordButton.setOnClickListener(clearNewPasswordClickListener);
            this.newPasswordEditText.setOnFocusChangeListener(newPasswordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, null, null, this.newPasswordListener);
            clearRepeatPasswordButton.setOnClickListener(clearRepeatPasswordClickListener);
            this.confirmPasswordEditText.setOnFocusChangeListener(repeatPasswordFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, this.repeatPasswordListener);
        }
        if ((dirtyFlags & 0xc0440L) != 0L) {
            clearCurrentPasswordButton.setVisibility(clearCurrentVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            // Tint and elevation are applied only on API 21 and above, while the enabled state is
            // set on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitTintColor));
                submitButton.setElevation(submitElevation);
            }
            submitButton.setEnabled(canSubmit);
        }
        // Text is pushed only when the text field, the model or a full rebind changed, never on
        // focus; setText skips a value the field already shows, so typed text is not rewritten.
        if ((dirtyFlags & 0xc0400L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEditText, currentPasswordValue);
        }
        if ((dirtyFlags & 0xe0080L) != 0L) {
            this.passwordEditText.setTextColor(currentPasswordTextColor);
        }
        if (matchGroupDirty != 0L) {
            matchRuleGroup.setVisibility(matchRuleVisibility);
        }
        if ((dirtyFlags & 0xc8008L) != 0L) {
            this.clearNewPasswordButton.setVisibility(clearNewVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.matchRuleIcon, matchRuleDrawable);
            this.matchRuleText.setTextColor(matchRuleTextColor);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordEditText, newPasswordValue);
        }
        if ((dirtyFlags & 0xc4020L) != 0L) {
            this.newPasswordEditText.setTextColor(newPasswordTextColor);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.lengthRuleIcon, lengthRuleDrawable);
            this.lengthRuleText.setTextColor(lengthRuleTextColor);
        }
        if ((dirtyFlags & 0xc0005L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.digitsRuleIcon, digitsRuleDrawable);
            this.digitsRuleText.setTextColor(digitsRuleTextColor);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.charactersRuleIcon, charactersRuleDrawable);
            this.charactersRuleText.setTextColor(charactersRuleTextColor);
        }
        if ((dirtyFlags & 0xd4008L) != 0L) {
            passwordSpecGroup.setVisibility(passwordSpecVisibility);
        }
        if ((dirtyFlags & 0xc1002L) != 0L) {
            clearRepeatPasswordButton.setVisibility(clearRepeatVisibility);
        }
        // The confirm field accepts input only while the new password is valid.
        if ((dirtyFlags & 0xc4000L) != 0L) {
            this.confirmPasswordEditText.setEnabled(isPasswordValid);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordEditText, repeatPasswordValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            this.samePasswordErrorText.setVisibility(samePasswordErrorVisibility);
        }
        // Updated only under 0xe0000, so the length-hint flag alone never changes this label.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            currentPasswordErrorText.setVisibility(currentPasswordErrorVisibility);
        }
    }

    /**
     * Routes by the source id each ClickHandler received in the constructor: 1 back, 2 help, 4
     * clear current, 6 clear new, 8 clear confirm, 9 submit. With no view model the click does
     * nothing, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.navigateBack();
            }
        } else if (sourceId == 2) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onHelpClicked();
            }
        } else if (sourceId == 4) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clearPassword();
            }
        } else if (sourceId == 6) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clearNewPassword();
            }
        } else if (sourceId == 8) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clearConfirmPassword();
            }
        } else if (sourceId == 9) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.submitPassword();
            }
        }
    }

    /**
     * Routes by the source id each FocusChangeCallback received: 3 current, 5 new, 7 confirm
     * field. The boolean argument is passed on unchanged, and the event is dropped when there is
     * no view model.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        if (sourceId == 3) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onPasswordFocusChanged(callbackArg_1);
            }
        } else if (sourceId == 5) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onNewPasswordFocusChanged(callbackArg_1);
            }
        } else if (sourceId == 7) {
            ChangeDwpScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onConfirmPasswordFocusChanged(callbackArg_1);
            }
        }
    }
}
