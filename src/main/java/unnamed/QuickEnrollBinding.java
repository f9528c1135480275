/*
 * Binds the logged-out quick-enroll form views to two variables: a FormData object (searchOption)
 * and its QuickEnrollHolder (searchData). It keeps the captcha field, the dwp rule indicators, the
 * repetition field and the campaign checkbox in step with the LiveData each variable exposes.
 * Setters and LiveData change callbacks only set bits in a shared dirty-flag word under the
 * instance lock and request a rebind. executeBindings later snapshots and clears that word, reads
 * only the values whose bits are set, and writes only the view groups whose masks match. LiveData
 * slots 0 to 11 each own bit 1 << slot, the two variables own bits 12 and 13, and invalidateAll
 * uses bit 14 to force every group.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the mapped views and the two bound variables through its superclass, and turns variable or
 * LiveData changes into view updates. Any caller that changes state must go through the setters or
 * the LiveData objects, so that the matching dirty bit is set before the next executeBindings.
 */
public class QuickEnrollBinding extends ItemSearchReservationNonLoginReserveQuickEnrollmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are looked up by id but have no bound expression, each paired with its
        // index in the 41-slot bindings array. Indices 0 to 17 are left to the tagged views that
        // the constructor handles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quickEnrollHeaderSpace, 18);
        sViewsWithIds.put(R.id.quickEnrollToggleHideSpace, 19);
        sViewsWithIds.put(R.id.imgGlideLoad, 20);
        sViewsWithIds.put(R.id.quickEnrollContentLayout, 21);
        sViewsWithIds.put(R.id.fl_campaign, 22);
        sViewsWithIds.put(R.id.cd_campaign, 23);
        sViewsWithIds.put(R.id.img_campaign, 24);
        sViewsWithIds.put(R.id.ll_campaign_check, 25);
        sViewsWithIds.put(R.id.quickEnrollCaptcha, 26);
        sViewsWithIds.put(R.id.captchaClearImage, 27);
        sViewsWithIds.put(R.id.quickEnrollPassword, 28);
        sViewsWithIds.put(R.id.passwordValidationGroup, 29);
        sViewsWithIds.put(R.id.passwordLayout, 30);
        sViewsWithIds.put(R.id.passwordClearImage, 31);
        sViewsWithIds.put(R.id.passwordToggleCheckBox, 32);
        sViewsWithIds.put(R.id.repeatPasswordLayout, 33);
        sViewsWithIds.put(R.id.repeatPasswordClearImage, 34);
        sViewsWithIds.put(R.id.repeatPasswordToggleCheckBox, 35);
        sViewsWithIds.put(R.id.quickEnrollHeader, 36);
        sViewsWithIds.put(R.id.quickEnrollBanner, 37);
        sViewsWithIds.put(R.id.quickEnrollToggle, 38);
        sViewsWithIds.put(R.id.showQuickEnroll, 39);
        sViewsWithIds.put(R.id.hideQuickEnroll, 40);
    }

    // Bits 0-11: observed LiveData fields, bit 12: searchOption, bit 13: searchData, higher bits: derived branches
    public long dirtyFlags = -1L;
    /**
     * Cleared alongside dirtyFlags and checked by hasPendingBindings, but no branch in
     * executeBindings tests any of its bits.
     */
    public long dirtyFlags2 = -1L;
    /**
     * Root of the inflated layout, taken from bindings[0] and tagged "quickEnroll" by the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Maps up to 41 views under root into an array, using sViewsWithIds for views found by id,
     * then hands the array to the array-based constructor.
     */
    public QuickEnrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 12 as the count of observable local fields, which matches the twelve slots handled in
     * onFieldChange. It then casts every array entry to the type the superclass expects, so a
     * layout whose view types differ fails here with ClassCastException.
     */
    public QuickEnrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (cn.syvizo.android.hhonors.login.SafeFocusEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (cn.syvizo.android.hhonors.login.SafeFocusEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.legacy.widget.Space) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.legacy.widget.Space) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.LinearLayout) bindings[33]
            , (cn.syvizo.android.hhonors.login.SafeFocusEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            );
        // Clears the tags on the bound views once they have been mapped, leaving them free for
        // other use.
        this.headerText.setTag(null);
        this.inputField.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.optionsGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Unlike the other bound views, the root keeps a tag, the string "quickEnroll".
        this.rootLayout.setTag("quickEnroll");
        this.secondaryIcon.setTag(null);
        this.labelText.setTag(null);
        this.chevronImage.setTag(null);
        this.valueText.setTag(null);
        this.infoImage.setTag(null);
        this.hintText.setTag(null);
        this.secondInputField.setTag(null);
        this.clearImage.setTag(null);
        this.errorText.setTag(null);
        this.expandImage.setTag(null);
        this.footerText.setTag(null);
        this.optionsGroup2.setTag(null);
        this.thirdInputField.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Schedules a first full bind, so every view group is written at least once.
        invalidateAll();
    }

    /**
     * Replaces both flag words rather than OR-ing into them. Bit 14 (0x4000) appears in every
     * group mask used by executeBindings, so the next pass recomputes and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
                dirtyFlags2 = 0;
        }
        requestRebind();
    }

    /**
     * Reports pending work when either flag word has any bit set. The read is under the same lock
     * the setters use, so it sees their updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0 || dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter and returns false for ids this layout does
     * not declare. The cast throws ClassCastException if a value of the wrong type arrives under a
     * known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchOption == variableId) {
            setSearchOption((cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder.FormData) variable);
        }
        else if (BR.searchData == variableId) {
            setSearchData((cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the form object, marks bit 12 (0x1000), notifies observers of the property and
     * requests a rebind. Bit 12 is in every searchOption-driven mask (0x5002, 0x5004, 0x5010,
     * 0x5020, 0x5041, 0x50c0, 0x5440, 0x5840), so swapping the object re-reads and re-registers
     * all of its LiveData.
     */
    @Override
    public void setSearchOption(@Nullable cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder.FormData SearchOption) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mSearchOption = SearchOption;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.searchOption);
        super.requestRebind();
    }
    /**
     * Stores the holder and marks bit 13 (0x2000). Bit 13 appears in the masks for dwpFocused
     * (0x6008), countdown (0x6100) and the repetition-rule group (0x7244).
     */
    @Override
    public void setSearchData(@Nullable cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder SearchData) {
        this.mSearchData = SearchData;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.searchData);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in a numbered slot changes. It dispatches on the slot
     * number passed to updateLiveDataRegistration in executeBindings. Unknown slots return false,
     * so no rebind is triggered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchOptionIsCampaignCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSearchOptionInvalidDwp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchDataDwpFocused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSearchOptionInvalidCaptcha((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSearchOptionInvalidDwpRepetition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSearchOptionDwp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSearchOptionDwpUpperLetterRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSearchDataCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSearchDataRepetitionFocused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSearchOptionDwpNumRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeSearchOptionDwpLengthRight((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered in executeBindings with searchOption.dwpLowerLetterRight, so this
     * handler marks that value dirty despite its name. Each handler here sets bit 1 << slot only
     * when fieldId equals BR.value and returns whether it did.
     */
    public final boolean onChangeSearchOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOption, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionIsCampaignCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionIsCampaignCheck, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionInvalidDwp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionInvalidDwp, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds searchData.dwpFocused; bit 0x8 drives only the dwp-rule group visibility.
     */
    public final boolean onChangeSearchDataDwpFocused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchDataDwpFocused, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionInvalidCaptcha(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionInvalidCaptcha, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionInvalidDwpRepetition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionInvalidDwpRepetition, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionDwp(androidx.lifecycle.MutableLiveData<java.lang.String> SearchOptionDwp, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionDwpUpperLetterRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionDwpUpperLetterRight, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds searchData.countdown; bit 0x100 feeds the captcha button text through mask
     * 0x6100.
     */
    public final boolean onChangeSearchDataCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchDataCountdown, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds searchData.repetitionFocused. Bit 0x200 is part of mask 0x7244, so a focus
     * change re-runs the invalidDwp block and recomputes the repetition-rule visibility.
     */
    public final boolean onChangeSearchDataRepetitionFocused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchDataRepetitionFocused, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionDwpNumRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionDwpNumRight, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchOptionDwpLengthRight(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchOptionDwpLengthRight, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes view values from the two variables, using dirty bits to skip unchanged groups.
     * Each block reads a LiveData only when its mask matches, re-registers that LiveData in its
     * slot, and ORs a high bit into the local copy recording which branch was taken. The final
     * section then writes each view group only when its own mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the shared flags atomically. Any change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlags2 = 0;
        }
        // Reads both variables once, so one pass sees a single consistent pair even if a setter
        // runs concurrently.
        QuickEnrollHolder.FormData searchOption = mSearchOption;
        QuickEnrollHolder searchData = mSearchData;
        Drawable repetitionStateDrawable;
        int repetitionHintColor;
        int repetitionTextColor;
        int captchaTextColor;
        int captchaHintColor;
        boolean isCampaignChecked;
        int repetitionLabelColor;
        boolean upperLetterRight;
        boolean numRight;
        boolean lengthRight;
        boolean lowerLetterRight;
        boolean dwpValid;
        boolean repetitionEnabled;
        int dwpHintColor;
        int dwpTextColor;
        // 0x7ef7 is the union of every searchOption-related group mask. When none of those bits
        // are set, the else branch gives every derived value a neutral default.
        if ((dirtyFlags & 0x7ef7L) != 0) {
            // 0x5041 covers slot 0 (dwpLowerLetterRight), slot 6 (dwp), bit 12 and bit 14. The
            // lower-letter indicator depends on the dwp text as well as on its own flag.
            long lowerLetterFlags = dirtyFlags & 0x5041L;
            if (lowerLetterFlags != 0) {
                LiveData<Boolean> lowerLetterRightData = null;
                if (searchOption != null) {
                    lowerLetterRightData = searchOption.dwpLowerLetterRight;
                }
                // Re-registers slot 0 on each evaluation. Passing null when searchOption is null
                // stops observing any previously registered LiveData.
                updateLiveDataRegistration(0, lowerLetterRightData);
                // safeUnbox turns a null LiveData or null value into false, so a missing form
                // object shows the rule as not met.
                lowerLetterRight = ViewDataBinding.safeUnbox(lowerLetterRightData != null ? lowerLetterRightData.getValue() : null);
                if (lowerLetterFlags != 0) {
                    dirtyFlags |= lowerLetterRight ? 281474976710656L : 140737488355328L;
                }
            } else {
                lowerLetterRight = false;
            }
            // 0x5002 covers slot 1, bit 12 and bit 14, so only a change to isCampaignCheck or a
            // new form object re-reads the checkbox state.
            if ((dirtyFlags & 0x5002L) != 0) {
                LiveData<Boolean> isCampaignCheckData = null;
                if (searchOption != null) {
                    isCampaignCheckData = searchOption.isCampaignCheck;
                }
                updateLiveDataRegistration(1, isCampaignCheckData);
                isCampaignChecked = ViewDataBinding.safeUnbox(isCampaignCheckData != null ? isCampaignCheckData.getValue() : null);
            } else {
                isCampaignChecked = false;
            }
            // 0x7244 covers invalidDwp (slot 2), dwp (slot 6), repetitionFocused (slot 9), both
            // variables and bit 14. Every input to the repetition-rule visibility at the end of
            // the method re-enters this block.
            if ((dirtyFlags & 0x7244L) != 0) {
                LiveData<Boolean> invalidDwpData = null;
                if (searchOption != null) {
                    invalidDwpData = searchOption.invalidDwp;
                }
                updateLiveDataRegistration(2, invalidDwpData);
                boolean invalidDwp = ViewDataBinding.safeUnbox(invalidDwpData != null ? invalidDwpData.getValue() : null);
                if ((dirtyFlags & 0x5004L) != 0) {
                    dirtyFlags |= invalidDwp ? 288230376168488960L : 144115188084244480L;
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                    // Colours are resolved only when 0x5004 matches, because only the 0x5004 group
                    // later writes them. For example, invalidDwp true gives hh_error for both hint
                    // and text, and false gives hh_lightGrey hint with hh_black text.
                    dwpHintColor = ViewDataBinding.getColorFromResource(secondInputField,
                            invalidDwp ? R.color.hh_error : R.color.hh_lightGrey);
                    dwpTextColor = ViewDataBinding.getColorFromResource(secondInputField,
                            invalidDwp ? R.color.hh_error : R.color.hh_black);
                } else {
                    dwpHintColor = 0;
                    dwpTextColor = 0;
                }
                // Kept for the dwpAccepted check further down, which also requires non-empty dwp
                // text.
                dwpValid = !invalidDwp;
                if ((dirtyFlags & 0x7244L) != 0) {
                    dirtyFlags |= !invalidDwp ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x5004L) != 0) {
                    // The repetition field is enabled whenever the dwp is not flagged invalid;
                    // unlike dwpAccepted, this does not require any dwp text.
                    repetitionEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(dwpValid));
                } else {
                    repetitionEnabled = false;
                }
            } else {
                repetitionEnabled = false;
                dwpHintColor = 0;
                dwpTextColor = 0;
                dwpValid = false;
            }
            // 0x5010 covers slot 4 (invalidCaptcha), bit 12 and bit 14, so captcha colours change
            // only with that flag or a new form object.
            long captchaFlags = dirtyFlags & 0x5010L;
            if (captchaFlags != 0) {
                LiveData<Boolean> invalidCaptchaData = null;
                if (searchOption != null) {
                    invalidCaptchaData = searchOption.invalidCaptcha;
                }
                updateLiveDataRegistration(4, invalidCaptchaData);
                boolean invalidCaptcha = ViewDataBinding.safeUnbox(invalidCaptchaData != null ? invalidCaptchaData.getValue() : null);
                if (captchaFlags != 0) {
                    dirtyFlags |= invalidCaptcha ? 4503599895805952L : 2251799947902976L;
                }
                // An invalid captcha turns both hint and text hh_error; otherwise the hint is
                // hh_lightGrey and the text hh_black.
                captchaHintColor = ViewDataBinding.getColorFromResource(inputField,
                        invalidCaptcha ? R.color.hh_error : R.color.hh_lightGrey);
                captchaTextColor = ViewDataBinding.getColorFromResource(inputField,
                        invalidCaptcha ? R.color.hh_error : R.color.hh_black);
            } else {
                captchaHintColor = 0;
                captchaTextColor = 0;
            }
            // 0x5020 covers slot 5 (invalidDwpRepetition), bit 12 and bit 14, and controls four
            // values: one icon plus three colours.
            long repetitionFlags = dirtyFlags & 0x5020L;
            if (repetitionFlags != 0) {
                LiveData<Boolean> invalidDwpRepetitionData = null;
                if (searchOption != null) {
                    invalidDwpRepetitionData = searchOption.invalidDwpRepetition;
                }
                updateLiveDataRegistration(5, invalidDwpRepetitionData);
                boolean invalidRepetition = ViewDataBinding.safeUnbox(invalidDwpRepetitionData != null ? invalidDwpRepetitionData.getValue() : null);
                if (repetitionFlags != 0) {
                    dirtyFlags |= invalidRepetition ? 18084835973201920L : 9042417986600960L;
                }
                // For example, invalidRepetition false yields the check icon, hh_black text,
                // hh_lightGrey hint and secondaryColor label. True switches the icon to the
                // uncheck drawable and all three colours to hh_error.
                repetitionStateDrawable = AppCompatResources.getDrawable(secondaryIcon.getContext(),
                        invalidRepetition ? R.drawable.ic_vec_pass_uncheck : R.drawable.icon_password_input_right_check);
                repetitionTextColor = ViewDataBinding.getColorFromResource(thirdInputField,
                        invalidRepetition ? R.color.hh_error : R.color.hh_black);
                repetitionHintColor = ViewDataBinding.getColorFromResource(thirdInputField,
                        invalidRepetition ? R.color.hh_error : R.color.hh_lightGrey);
                repetitionLabelColor = ViewDataBinding.getColorFromResource(labelText,
                        invalidRepetition ? R.color.hh_error : R.color.secondaryColor);
            } else {
                repetitionTextColor = 0;
                repetitionHintColor = 0;
                repetitionStateDrawable = null;
                repetitionLabelColor = 0;
            }
            // 0x50c0 covers slot 6 (dwp), slot 7 (dwpUpperLetterRight), bit 12 and bit 14.
            long upperLetterFlags = dirtyFlags & 0x50c0L;
            if (upperLetterFlags != 0) {
                LiveData<Boolean> upperLetterRightData = null;
                if (searchOption != null) {
                    upperLetterRightData = searchOption.dwpUpperLetterRight;
                }
                updateLiveDataRegistration(7, upperLetterRightData);
                upperLetterRight = ViewDataBinding.safeUnbox(upperLetterRightData != null ? upperLetterRightData.getValue() : null);
                if (upperLetterFlags != 0) {
                    dirtyFlags |= upperLetterRight ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                upperLetterRight = false;
            }
            // 0x5440 covers slot 6 (dwp), slot 10 (dwpNumRight), bit 12 and bit 14.
            long numFlags = dirtyFlags & 0x5440L;
            if (numFlags != 0) {
                LiveData<Boolean> numRightData = null;
                if (searchOption != null) {
                    numRightData = searchOption.dwpNumRight;
                }
                updateLiveDataRegistration(10, numRightData);
                numRight = ViewDataBinding.safeUnbox(numRightData != null ? numRightData.getValue() : null);
                if (numFlags != 0) {
                    dirtyFlags |= numRight ? 4398046511104L : 2199023255552L;
                }
            } else {
                numRight = false;
            }
            // 0x5840 covers slot 6 (dwp), slot 11 (dwpLengthRight), bit 12 and bit 14.
            long lengthFlags = dirtyFlags & 0x5840L;
            if (lengthFlags != 0) {
                LiveData<Boolean> lengthRightData = null;
                if (searchOption != null) {
                    lengthRightData = searchOption.dwpLengthRight;
                }
                updateLiveDataRegistration(11, lengthRightData);
                lengthRight = ViewDataBinding.safeUnbox(lengthRightData != null ? lengthRightData.getValue() : null);
                if (lengthFlags != 0) {
                    dirtyFlags |= lengthRight ? 1073741824L : 536870912L;
                }
            } else {
                lengthRight = false;
            }
        } else {
            repetitionStateDrawable = null;
            repetitionLabelColor = 0;
            lengthRight = false;
            repetitionEnabled = false;
            dwpHintColor = 0;
            isCampaignChecked = false;
            lowerLetterRight = false;
            dwpTextColor = 0;
            dwpValid = false;
            captchaHintColor = 0;
            captchaTextColor = 0;
            repetitionTextColor = 0;
            repetitionHintColor = 0;
            upperLetterRight = false;
            numRight = false;
        }
        boolean countingDown;
        int dwpRulesVisibility;
        Integer countdown;
        // 0x6108 is the union of the two searchData-driven masks: focus (0x6008) and countdown
        // (0x6100).
        if ((dirtyFlags & 0x6108L) != 0) {
            long focusFlags = dirtyFlags & 0x6008L;
            if (focusFlags != 0) {
                LiveData<Boolean> dwpFocusedData = null;
                if (searchData != null) {
                    dwpFocusedData = searchData.dwpFocused;
                }
                updateLiveDataRegistration(3, dwpFocusedData);
                boolean dwpFocused = ViewDataBinding.safeUnbox(dwpFocusedData != null ? dwpFocusedData.getValue() : null);
                if (focusFlags != 0) {
                    dirtyFlags |= dwpFocused ? 1125899906842624L : 562949953421312L;
                }
                // The dwp rule group shows only while the dwp field is focused. A null holder
                // unboxes to false and hides it.
                dwpRulesVisibility = dwpFocused ? View.VISIBLE : View.GONE;
            } else {
                // This default is never applied, because the visibility write uses mask 0x6008,
                // the same one that gates this branch.
                dwpRulesVisibility = View.VISIBLE;
            }
            long countdownFlags = dirtyFlags & 0x6100L;
            if (countdownFlags != 0) {
                LiveData<Integer> countdownData = null;
                if (searchData != null) {
                    countdownData = searchData.countdown;
                }
                updateLiveDataRegistration(8, countdownData);
                if (countdownData != null) {
                    countdown = countdownData.getValue();
                } else {
                    countdown = null;
                }
                // A null countdown unboxes to 0, so countingDown is false. A value of 30 gives
                // true.
                countingDown = ViewDataBinding.safeUnbox(countdown) > 0;
                if (countdownFlags != 0) {
                    dirtyFlags |= countingDown ? 0x4000000000L : 0x2000000000L;
                }
            } else {
                countdown = null;
                countingDown = false;
            }
        } else {
            countdown = null;
            dwpRulesVisibility = View.VISIBLE;
            countingDown = false;
        }
        boolean hasDwp;
        // The dwp text is read only when one of several branch bits set above is present.
        // Otherwise hasDwp stays false.
        if ((dirtyFlags & 0x4101040040000000L) != 0) {
            LiveData<String> dwpData = null;
            if (searchOption != null) {
                dwpData = searchOption.dwp;
            }
            updateLiveDataRegistration(6, dwpData);
            String dwp = dwpData != null ? dwpData.getValue() : null;
            // A null or empty value gives false, and any non-empty string gives true. Every rule
            // indicator below requires this, so an empty field shows all rules as failing.
            hasDwp = (dwp != null ? dwp.length() : 0) > 0;
        } else {
            hasDwp = false;
        }
        String captchaText;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // For example, countdown 30 formats enrollment_get_captcha_countdown with 30 as its
            // argument.
            captchaText = headerText.getResources().getString(R.string.enrollment_get_captcha_countdown, countdown);
        } else {
            captchaText = null;
        }
        // Each rule passes only when its own flag is true and the dwp is non-empty. lengthRight
        // true with an empty dwp still shows hh_error and the uncheck icon.
        long lengthRuleFlags = dirtyFlags & 0x5840L;
        int lengthColor;
        Drawable lengthDrawable;
        if (lengthRuleFlags != 0) {
            boolean lengthPassed = lengthRight && hasDwp;
            if (lengthRuleFlags != 0) {
                dirtyFlags |= lengthPassed ? 17180131328L : 8590065664L;
            }
            lengthColor = ViewDataBinding.getColorFromResource(valueText,
                    lengthPassed ? R.color.hh_lightGrey : R.color.hh_error);
            lengthDrawable = AppCompatResources.getDrawable(chevronImage.getContext(),
                    lengthPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
        } else {
            lengthColor = 0;
            lengthDrawable = null;
        }
        // When the countdown group is dirty but not counting down, the text falls back to
        // enrollment_get_captcha, for example once the countdown reaches 0 or is null. When the
        // group is not dirty, the text is set to null here, and the write at the end is skipped
        // under the same mask anyway.
        if ((dirtyFlags & 0x6100L) != 0) {
            if (!countingDown) {
                captchaText = headerText.getResources().getString(R.string.enrollment_get_captcha);
            }
        } else {
            captchaText = null;
        }
        long numRuleFlags = dirtyFlags & 0x5440L;
        int numColor;
        Drawable numDrawable;
        if (numRuleFlags != 0) {
            // Same rule as the length check: numRight true and a non-empty dwp give the check icon
            // with hh_lightGrey, and anything else gives the uncheck icon with hh_error.
            boolean numPassed = numRight && hasDwp;
            if (numRuleFlags != 0) {
                dirtyFlags |= numPassed ? 17592253153280L : 8796126576640L;
            }
            ImageView clearImage = this.clearImage;
            numDrawable = AppCompatResources.getDrawable(clearImage.getContext(),
                    numPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
            AppCompatTextView errorText = this.errorText;
            numColor = ViewDataBinding.getColorFromResource(errorText,
                    numPassed ? R.color.hh_lightGrey : R.color.hh_error);
        } else {
            numDrawable = null;
            numColor = 0;
        }
        long lowerRuleFlags = dirtyFlags & 0x5041L;
        Drawable lowerDrawable;
        int lowerColor;
        if (lowerRuleFlags != 0) {
            // Uses lowerLetterRight from slot 0 together with hasDwp, with the same colour and
            // icon choice as the other rules.
            boolean lowerPassed = lowerLetterRight && hasDwp;
            if (lowerRuleFlags != 0) {
                dirtyFlags |= lowerPassed ? 1103806595072L : 551903297536L;
            }
            lowerColor = ViewDataBinding.getColorFromResource(hintText,
                    lowerPassed ? R.color.hh_lightGrey : R.color.hh_error);
            ImageView infoImage = this.infoImage;
            lowerDrawable = AppCompatResources.getDrawable(infoImage.getContext(),
                    lowerPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
        } else {
            lowerDrawable = null;
            lowerColor = 0;
        }
        long upperRuleFlags = dirtyFlags & 0x50c0L;
        Drawable upperDrawable;
        int upperColor;
        if (upperRuleFlags != 0) {
            // Combines dwpUpperLetterRight from slot 7 with hasDwp, with the same colour and icon
            // choice as the other rules.
            boolean upperPassed = upperLetterRight && hasDwp;
            if (upperRuleFlags != 0) {
                dirtyFlags |= upperPassed ? 1152921504606846976L : -8646911284551352320L;
            }
            ImageView expandImage = this.expandImage;
            upperDrawable = AppCompatResources.getDrawable(expandImage.getContext(),
                    upperPassed ? R.drawable.icon_password_input_right_check : R.drawable.ic_vec_pass_uncheck);
            AppCompatTextView footerText = this.footerText;
            upperColor = ViewDataBinding.getColorFromResource(footerText,
                    upperPassed ? R.color.hh_lightGrey : R.color.hh_error);
        } else {
            upperDrawable = null;
            upperColor = 0;
        }
        long invalidDwpFlags = dirtyFlags & 0x7244L;
        boolean dwpAccepted;
        if (invalidDwpFlags != 0) {
            // The dwp counts as accepted only when it is non-empty and not flagged invalid. Its
            // branch bit, 0x100000, then gates whether repetitionFocused is read.
            dwpAccepted = dwpValid && hasDwp;
            if (invalidDwpFlags != 0) {
                dirtyFlags |= dwpAccepted ? 0x100000L : 0x80000L;
            }
        } else {
            dwpAccepted = false;
        }
        boolean repetitionFocused;
        // Slot 9 is read and registered only when dwpAccepted set 0x100000 above, so focus on the
        // repetition field is ignored while the dwp is empty or invalid.
        if ((dirtyFlags & 0x100000L) != 0) {
            LiveData<Boolean> repetitionFocusedData = null;
            if (searchData != null) {
                repetitionFocusedData = searchData.repetitionFocused;
            }
            updateLiveDataRegistration(9, repetitionFocusedData);
            repetitionFocused = ViewDataBinding.safeUnbox(repetitionFocusedData != null ? repetitionFocusedData.getValue() : null);
        } else {
            repetitionFocused = false;
        }
        long repetitionRuleFlags = dirtyFlags & 0x7244L;
        int repetitionRulesVisibility;
        if (repetitionRuleFlags != 0) {
            // Forces the repetition rules hidden whenever the dwp is not accepted, whatever the
            // focus. For example, dwp "abc", invalidDwp false and repetitionFocused true give
            // VISIBLE; invalidDwp true gives GONE.
            if (!dwpAccepted) {
                repetitionFocused = false;
            }
            if (repetitionRuleFlags != 0) {
                dirtyFlags |= repetitionFocused ? 4194304L : 2097152L;
            }
            repetitionRulesVisibility = repetitionFocused ? View.VISIBLE : View.GONE;
        } else {
            repetitionRulesVisibility = View.VISIBLE;
        }
        // Writes to views happen only in this final section, each guarded by the mask that
        // produced its values. Groups whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(headerText, captchaText);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            inputField.setTextColor(captchaTextColor);
            inputField.setHintTextColor(captchaHintColor);
        }
        // Pushes the campaign LiveData value into the checkbox.
        if ((dirtyFlags & 0x5002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(rememberCheckBox, isCampaignChecked);
        }
        // Applies the dwpFocused visibility to the dwp rule group.
        if ((dirtyFlags & 0x6008L) != 0) {
            optionsGroup.setVisibility(dwpRulesVisibility);
        }
        // The repetition field's colours and state icon are updated together from
        // invalidDwpRepetition.
        if ((dirtyFlags & 0x5020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(secondaryIcon, repetitionStateDrawable);
            labelText.setTextColor(repetitionLabelColor);
            thirdInputField.setTextColor(repetitionTextColor);
            thirdInputField.setHintTextColor(repetitionHintColor);
        }
        if ((dirtyFlags & 0x5840L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(chevronImage, lengthDrawable);
            valueText.setTextColor(lengthColor);
        }
        if ((dirtyFlags & 0x5041L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(infoImage, lowerDrawable);
            hintText.setTextColor(lowerColor);
        }
        // Enabling the repetition field shares a mask with the dwp field colours because both come
        // only from invalidDwp.
        if ((dirtyFlags & 0x5004L) != 0) {
            secondInputField.setTextColor(dwpTextColor);
            secondInputField.setHintTextColor(dwpHintColor);
            thirdInputField.setEnabled(repetitionEnabled);
        }
        if ((dirtyFlags & 0x5440L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(clearImage, numDrawable);
            errorText.setTextColor(numColor);
        }
        if ((dirtyFlags & 0x50c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(expandImage, upperDrawable);
            footerText.setTextColor(upperColor);
        }
        // Applies the visibility derived from dwpAccepted and repetitionFocused to the second
        // options group.
        if ((dirtyFlags & 0x7244L) != 0) {
            optionsGroup2.setVisibility(repetitionRulesVisibility);
        }
    }
}
