package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.profile.AddressItemViewModel;
import cn.syvizo.android.hhonors.core.profile.ProfileAddressScreenViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.json.JSONArray;

/**
 * Implements ClickHandler.Listener so the click listeners built in the constructor, each created
 * with this as its target, have a _internalCallbackOnClick method to reach.
 */
public class ProfileAddressBindingImpl extends ProfileAddressBinding implements ClickHandler.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each one at the slot
     * given here, 21 to 30 of the 31-element bindings array, so the constructor can pass them to
     * the superclass by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.disPlayDividerView, 21);
        sViewsWithIds.put(R.id.clEditContent, 22);
        sViewsWithIds.put(R.id.countryDividerView, 23);
        sViewsWithIds.put(R.id.cityContainer, 24);
        sViewsWithIds.put(R.id.cityBarrier, 25);
        sViewsWithIds.put(R.id.cityDividerView, 26);
        sViewsWithIds.put(R.id.address1DividerView, 27);
        sViewsWithIds.put(R.id.addressBarrier, 28);
        sViewsWithIds.put(R.id.cancelButton, 29);
        sViewsWithIds.put(R.id.saveButton, 30);
    }
    /**
     * Cached text-changed adapter, created on the first pass that sees a dirty non-null presenter
     * and reused afterwards; each pass re-points it at the current presenter through setValue
     * instead of allocating a new one.
     */
    public ProfileTextChangedListener mPresenterOnTextChangedListener;
    // Inverse Binding Event Handlers

    public InverseBindingListener mFirstInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.addressLine1Input.getValue()
            String text = TextViewBindingAdapter.getTextString(addressLine1Edit);
            // The field is copied into a local once, so the null check and the getter call act on
            // the same presenter object even if setPresenter runs in between.
            AddressItemViewModel presenter = mPresenter;
            if (presenter != null) {
                MutableLiveData<String> presenterAddressLine1Input = presenter.getAddressLine1Input();
                // A presenter whose getter returns null simply drops the typed text; no exception
                // reaches the EditText.
                if (presenterAddressLine1Input != null) {
                    presenterAddressLine1Input.setValue(text);
                }
            }
        }
    };

    /**
     * Copies cityEdit text into presenter.getCityName(), which executeBindings observes under id 0
     * and shows in both cityEdit and cityValueText, so typing here also updates the read-only city
     * text.
     */
    public InverseBindingListener mSecondInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.cityName.getValue()
            String text = TextViewBindingAdapter.getTextString(cityEdit);
            AddressItemViewModel presenter = mPresenter;
            if (presenter != null) {
                MutableLiveData<String> presenterCityName = presenter.getCityName();
                if (presenterCityName != null) {
                    presenterCityName.setValue(text);
                }
            }
        }
    };

    /**
     * Copies postalCodeEdit text into presenter.getPostalCodeInput() (id 13). Unlike the other
     * three, it is re-installed whenever the presenter changes, together with the postal
     * text-changed callback.
     */
    public InverseBindingListener mThirdInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.postalCodeInput.getValue()
            String text = TextViewBindingAdapter.getTextString(postalCodeEdit);
            AddressItemViewModel presenter = mPresenter;
            if (presenter != null) {
                MutableLiveData<String> presenterPostalCodeInput = presenter.getPostalCodeInput();
                if (presenterPostalCodeInput != null) {
                    presenterPostalCodeInput.setValue(text);
                }
            }
        }
    };

    /**
     * Copies stateEdit text into presenter.getStateSelection(), observed under id 19 and written
     * back into stateEdit on the next pass that marks that id.
     */
    public InverseBindingListener mFourthInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.stateSelection.getValue()
            String text = TextViewBindingAdapter.getTextString(stateEdit);
            AddressItemViewModel presenter = mPresenter;
            if (presenter != null) {
                MutableLiveData<String> presenterStateSelection = presenter.getStateSelection();
                if (presenterStateSelection != null) {
                    presenterStateSelection.setValue(text);
                }
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Bit layout of mDirtyFlags: bit n for n from 0 to 22 marks the LiveData registered under
     * local id n, 0x800000 the presenter variable, 0x1000000 the viewModel variable and 0x2000000
     * a full invalidation; higher bits are only set inside executeBindings to record branch
     * choices. Both fields start as all ones, but the constructor's invalidateAll replaces them
     * with 0x2000000 and 0 before any pass runs.
     */
    public long mDirtyFlags1 = 0xffffffffffffffffL;

    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnSubmitClickListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnCancelClickListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnDateClickListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnCountryClickListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnBackClickListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mOnSaveClickListener;

    /**
     * mapBindings walks the inflated root and fills a 31-slot array, one slot per tagged or
     * id-listed view, which the second constructor unpacks by index.
     */
    public ProfileAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 passed to the superclass is the number of observable local ids, 0 to 22, that
     * onFieldChange and updateLiveDataRegistration use. Each bindings slot is cast to the widget
     * type the superclass constructor expects at that argument position.
     */
    public ProfileAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (View) bindings[27]
            , (AppCompatEditText) bindings[19]
            , (Barrier) bindings[28]
            , (AppCompatTextView) bindings[3]
            , (MaterialButton) bindings[29]
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[17]
            , (Barrier) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (View) bindings[26]
            , (AppCompatEditText) bindings[18]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[16]
            , (ConstraintLayout) bindings[22]
            , (AppCompatImageView) bindings[10]
            , (View) bindings[23]
            , (AppCompatTextView) bindings[9]
            , (AppCompatCheckBox) bindings[7]
            , (View) bindings[21]
            , (ConstraintLayout) bindings[8]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatEditText) bindings[20]
            , (AppCompatCheckBox) bindings[5]
            , (MaterialButton) bindings[30]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[15]
            , (AppCompatEditText) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            );
        // Clears the view tags that mapBindings used to locate the bound views, leaving each tag
        // null once the view is stored in its field.
        this.addressLine1Edit.setTag(null);
        this.addressLine1Text.setTag(null);
        this.addressLine1Layout.setTag(null);
        this.countryLayout.setTag(null);
        this.cityEdit.setTag(null);
        this.cityLabel.setTag(null);
        this.cityValueText.setTag(null);
        this.stateLayout.setTag(null);
        this.stateValueText.setTag(null);
        this.saveButton.setTag(null);
        this.progressIndicator.setTag(null);
        this.cancelButton.setTag(null);
        this.postalCodeText.setTag(null);
        this.postalCodeEdit.setTag(null);
        this.preferredCheckBox.setTag(null);
        this.stateDropdown.setTag(null);
        this.stateRow.setTag(null);
        this.stateLabel.setTag(null);
        this.stateEdit.setTag(null);
        this.regionNameText.setTag(null);
        this.contentLayout.setTag(null);
        // Marks the root so this binding object can be found from the root view.
        setRootTag(root);
        // listeners
        mOnSubmitClickListener = new ClickHandler(this, 2);
        mOnCancelClickListener = new ClickHandler(this, 5);
        mOnDateClickListener = new ClickHandler(this, 6);
        mOnCountryClickListener = new ClickHandler(this, 3);
        mOnBackClickListener = new ClickHandler(this, 1);
        mOnSaveClickListener = new ClickHandler(this, 4);
        // Runs after the listeners exist because the first pass, a full invalidation, attaches
        // them and the inverse listeners to the views; calling it earlier would install null click
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, but the 0x2000000 it sets is part of every view mask in
     * executeBindings, so no pending update is lost; mDirtyFlags1 is zeroed alongside.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
                mDirtyFlags1 = 0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work if any bit in either flag word is set. Both are read under the same
     * lock that setters and field-change handlers use to write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter. An unknown id returns false and leaves
     * the flags untouched, and a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((AddressItemViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProfileAddressScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is raised so the pass the rebind triggers sees the new
     * presenter. Bit 0x800000 appears in every presenter section mask, so a new presenter, null
     * included, makes the next pass re-read and re-register all 23 observed LiveData.
     */
    @Override
    public void setPresenter(@Nullable AddressItemViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.presenter);
        // Calls the superclass requestRebind directly, which schedules executeBindings rather than
        // running it inline.
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 reaches only the loading logic (masks 0x3800404 and 0x3000400). The presenter
     * block's guard 0x2fffbff leaves this bit out, so swapping the screen view model alone never
     * re-reads presenter data.
     */
    @Override
    public void setViewModel(@Nullable ProfileAddressScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id under which executeBindings registered a LiveData, and each handler
     * sets bit 1 << id. Handler names do not decide which data an id carries: id 0, handled by
     * onAddressLine3Changed, is registered for getCityName(). Ids outside 0 to 22 fall through and
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressLine3Changed((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onTravelersChanged((MutableLiveData<JSONArray>) object, fieldId);
            case 2 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onCityChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onFormValidChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onRequiredChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onAddressLine2Changed((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onAddressValidChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onCityErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onSaveEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onProgressChanged((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onFirstNameChanged((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onWarningChanged((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onAddressLine1Changed((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onAddressLine4Changed((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onCountriesChanged((MutableLiveData<JSONArray>) object, fieldId);
            case 17 :
                return onPostalErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onErrorVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onPostalCodeChanged((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onCountryChanged((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 22 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this shape. Only fieldId BR._all, a whole-value change, marks the bit
     * and returns true to request a rebind; any other fieldId is ignored and reports no change.
     * Here bit 0x1 reruns the city-name section.
     */
    public final boolean onAddressLine3Changed(MutableLiveData<String> AddressLine3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 carries presenter.getStateList(); bit 0x2 reruns the region-options section and the
     * state-row visibility step that depends on it.
     */
    public final boolean onTravelersChanged(MutableLiveData<JSONArray> Travelers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 carries presenter.getPreferred(); bit 0x4 also sits in the save-button mask 0x3800404,
     * so toggling preferred re-evaluates whether Save is enabled.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCityChanged(MutableLiveData<String> City, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 carries presenter.getCityError(), which picks cityEdit's text color.
     */
    public final boolean onFormValidChanged(MutableLiveData<Boolean> FormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 carries presenter.getRegionSupported(), whose negation enables or disables stateEdit.
     */
    public final boolean onRequiredChanged(MutableLiveData<Boolean> Required, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressLine2Changed(MutableLiveData<String> AddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 carries presenter.getEditMode(), which swaps the visibility of progressIndicator and
     * contentLayout.
     */
    public final boolean onAddressValidChanged(MutableLiveData<Boolean> AddressValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 carries presenter.getUsOrCanada(), which drives the postal-code hint text and gates the
     * postal hint error color.
     */
    public final boolean onStateChanged(MutableLiveData<Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCityErrorChanged(MutableLiveData<Boolean> CityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is the only id fed by the screen view model, viewModel.getLoading(); bit 0x400 is
     * excluded from the presenter guard and reaches just the loading and save-button logic.
     */
    public final boolean onSaveEnabledChanged(MutableLiveData<Boolean> SaveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(MutableLiveData<Boolean> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 carries presenter.getAddressCountryLabel() and shares the city-label section with id
     * 3, whose mask 0x2801008 includes both bits.
     */
    public final boolean onFirstNameChanged(MutableLiveData<String> FirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWarningChanged(MutableLiveData<String> Warning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressLine1Changed(MutableLiveData<String> AddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressLine4Changed(MutableLiveData<String> AddressLine4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountriesChanged(MutableLiveData<JSONArray> Countries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostalErrorChanged(MutableLiveData<Boolean> PostalError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 carries presenter.getMissingFieldError(); bit 0x40000 is also in the usOrCanada mask,
     * so a change here recomputes the postal hint color as well as the address and city hint
     * colors.
     */
    public final boolean onErrorVisibleChanged(MutableLiveData<Boolean> ErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPostalCodeChanged(MutableLiveData<String> PostalCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountryChanged(MutableLiveData<String> Country, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 carries presenter.getAddressLine1Input(), the LiveData mFirstInverseListener writes
     * to; bit 0x400000 rewrites addressLine1Edit's text.
     */
    public final boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is one of the ids given to ClickHandler in the constructor; ids outside 1 to 6 do
     * nothing. With a null presenter each case breaks without acting, so clicks before a presenter
     * is set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickCountry();
                }
                // Breaks instead of returning as the other cases do; the effect is the same
                // because no code follows the switch.
                break;
            }
            case 2: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickCountry();
                    return;
                }
                break;
            }
            case 3: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickState();
                    return;
                }
                break;
            }
            case 4: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickState();
                    return;
                }
                break;
            }
            case 5: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickCity();
                    return;
                }
                break;
            }
            case 6: {
                AddressItemViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.pickCity();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs one binding pass: snapshot flags, compute presenter-derived values, compute
     * loading-derived values, combine them, then apply each value to its views only when its mask
     * bit is set. Bits ORed into the local dirtyFlags during the pass record which side of each
     * condition was taken, and later steps in the same pass test them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a mark arriving mid-pass lands in the cleared
        // field and triggers another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags1 = 0L;
        }
        // Both variables are read once so the whole pass works against one presenter and one view
        // model even if a setter runs meanwhile.
        AddressItemViewModel presenter = mPresenter;
        ProfileAddressScreenViewModel viewModel = mViewModel;
        Boolean showErrorsValue;
        String addressLine1Value;
        int cityEditVisibility;
        int stateDropdownVisibility;
        int addressLine1TextColor;
        String stateSelectionValue;
        String postalCodeInputValue;
        boolean stateInputShown;
        Boolean preferredValue;
        int stateEditTextColor;
        int cityHintTextColor;
        int postalCodeTextVisibility;
        int postalCodeEditTextColor;
        boolean usOrCanada;
        boolean showErrors;
        String postalCodeDisplayValue;
        String regionNameValue;
        int editingVisibility;
        int cityPickerVisibility;
        boolean stateEditEnabled;
        int cityEditTextColor;
        String countryNameValue;
        ProfileTextChangedListener postalCodeTextChanged;
        String cityLabelText;
        String addressTextValue;
        int stateEditVisibility;
        boolean noRegionOptions;
        String cityNameValue;
        int addressLine1HintTextColor;
        String postalCodeHint;
        int displayVisibility;
        LiveData<Boolean> preferredData;
        LiveData<Boolean> showErrorsData;
        boolean preferred;
        // Bits above 0x2000000 record which side of each conditional expression was taken.
        if ((0x2fffbffL & dirtyFlags) != 0L) {
            // Entered when any presenter-side bit (0 to 23 except 10) or the invalidation bit is
            // set. Each section below uses mask 0x2800000 | (1 << id): it reruns when the
            // presenter changed, on full invalidation, or when its own LiveData fired. This one
            // reads id 0, getCityName(), for both city text views.
            if ((dirtyFlags & 0x2800001L) != 0L) {
                LiveData<String> cityNameData;
                if (presenter != null) {
                    cityNameData = presenter.getCityName();
                } else {
                    cityNameData = null;
                }
                // Re-points the observer for id 0 at the current LiveData, so after a presenter
                // swap only the new presenter's city name drives this binding.
                updateLiveDataRegistration(0, cityNameData);
                if (cityNameData != null) {
                    cityNameValue = cityNameData.getValue();
                } else {
                    cityNameValue = null;
                }
            } else {
                cityNameValue = null;
            }
            // Runs only on presenter change or invalidation. It binds the postal text-changed
            // callback to the presenter and decides from isRegionCountry() whether stateEdit is
            // shown; with a null presenter the callback is null and stateEdit is hidden.
            long presenterDirty = dirtyFlags & 0x2800000L;
            if (presenterDirty != 0L) {
                if (presenter != null) {
                    ProfileTextChangedListener listener = mPresenterOnTextChangedListener;
                    if (listener == null) {
                        // The int argument is ignored; this creates an adapter with no presenter
                        // until setValue is called on the next line.
                        listener = new ProfileTextChangedListener(0);
                        mPresenterOnTextChangedListener = listener;
                    }
                    postalCodeTextChanged = listener.setValue(presenter);
                    stateInputShown = presenter.isRegionCountry();
                } else {
                    postalCodeTextChanged = null;
                    stateInputShown = false;
                }
                // Records the isRegionCountry() outcome as branch bit 0x200000000 (true) or
                // 0x100000000 (false) in the local flags.
                if (presenterDirty != 0L) {
                    if (stateInputShown) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                stateEditVisibility = stateInputShown ? View.VISIBLE : View.GONE;
            } else {
                postalCodeTextChanged = null;
                stateEditVisibility = 0;
                stateInputShown = false;
            }
            // Id 1, getStateList(). Only a null LiveData or a null value counts as no options: an
            // empty JSONArray still makes stateDropdown visible. noRegionOptions also feeds the
            // state-row step after the loading logic.
            long regionOptionsDirty = dirtyFlags & 0x2800002L;
            if (regionOptionsDirty != 0L) {
                LiveData<JSONArray> regionOptionsData;
                if (presenter != null) {
                    regionOptionsData = presenter.getStateList();
                } else {
                    regionOptionsData = null;
                }
                updateLiveDataRegistration(1, regionOptionsData);
                noRegionOptions = (regionOptionsData != null ? regionOptionsData.getValue() : null) == null;
                if (regionOptionsDirty != 0L) {
                    dirtyFlags |= noRegionOptions ? 140771848093696L : 70385924046848L;
                }
                if (noRegionOptions) {
                    stateDropdownVisibility = View.GONE;
                } else {
                    stateDropdownVisibility = View.VISIBLE;
                }
            } else {
                noRegionOptions = false;
                stateDropdownVisibility = 0;
            }
            // Id 2, getPreferred(). safeUnbox maps a null value to false, so a missing preference
            // leaves the checkbox unchecked; preferredData and preferredValue are kept for the
            // save-button step later in the pass.
            if ((dirtyFlags & 0x2800004L) != 0L) {
                if (presenter != null) {
                    preferredData = presenter.getPreferred();
                } else {
                    preferredData = null;
                }
                updateLiveDataRegistration(2, preferredData);
                if (preferredData != null) {
                    preferredValue = preferredData.getValue();
                } else {
                    preferredValue = null;
                }
                preferred = ViewDataBinding.safeUnbox(preferredValue);
            } else {
                preferredData = null;
                preferredValue = null;
                preferred = false;
            }
            // Ids 3 and 12 together build the city label. The format string receives the country
            // label, the plain getStateLabelValue() string and the city, in that order; only the
            // two LiveData are observed, so a change to the plain state label shows up only on the
            // next pass that marks one of these bits.
            if ((dirtyFlags & 0x2801008L) != 0L) {
                LiveData<String> labelCityData;
                LiveData<String> labelCountryData;
                String labelState;
                if (presenter != null) {
                    labelCityData = presenter.getCity();
                    labelCountryData = presenter.getAddressCountryLabel();
                    labelState = presenter.getStateLabelValue();
                } else {
                    labelState = null;
                    labelCityData = null;
                    labelCountryData = null;
                }
                updateLiveDataRegistration(3, labelCityData);
                updateLiveDataRegistration(12, labelCountryData);
                String labelCityValue = labelCityData != null ? labelCityData.getValue() : null;
                String labelCountryValue = labelCountryData != null ? labelCountryData.getValue() : null;
                cityLabelText = cityLabel.getResources().getString(R.string.account_profile_address_city_format, labelCountryValue, labelState, labelCityValue);
            } else {
                cityLabelText = null;
            }
            // Id 4, getCityError(): true paints cityEdit's text hh_error, false or null paints
            // hh_black_111.
            long cityErrorDirty = dirtyFlags & 0x2800010L;
            if (cityErrorDirty != 0L) {
                LiveData<Boolean> cityErrorData;
                if (presenter != null) {
                    cityErrorData = presenter.getCityError();
                } else {
                    cityErrorData = null;
                }
                updateLiveDataRegistration(4, cityErrorData);
                boolean cityError = ViewDataBinding.safeUnbox(cityErrorData != null ? cityErrorData.getValue() : null);
                if (cityErrorDirty != 0L) {
                    dirtyFlags |= cityError ? 549755813888L : 274877906944L;
                }
                cityEditTextColor = ViewDataBinding.getColorFromResource(cityEdit,
                        cityError ? R.color.hh_error : R.color.hh_black_111);
            } else {
                cityEditTextColor = 0;
            }
            // Id 5, getRegionSupported(), inverted: true disables stateEdit, while false or null
            // enables it, because safeUnbox(null) is false and its negation is true.
            if ((dirtyFlags & 0x2800020L) != 0L) {
                LiveData<Boolean> stateInputLockedData;
                if (presenter != null) {
                    stateInputLockedData = presenter.getRegionSupported();
                } else {
                    stateInputLockedData = null;
                }
                updateLiveDataRegistration(5, stateInputLockedData);
                stateEditEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(stateInputLockedData != null
                        ? stateInputLockedData.getValue() : null)));
            } else {
                stateEditEnabled = false;
            }
            if ((dirtyFlags & 0x2800040L) != 0L) {
                LiveData<String> regionNameData;
                if (presenter != null) {
                    regionNameData = presenter.getRegionName();
                } else {
                    regionNameData = null;
                }
                updateLiveDataRegistration(6, regionNameData);
                if (regionNameData != null) {
                    regionNameValue = regionNameData.getValue();
                } else {
                    regionNameValue = null;
                }
            } else {
                regionNameValue = null;
            }
            // Id 7, getEditMode(): true shows progressIndicator and hides contentLayout, false or
            // null does the reverse, so exactly one of the two is visible after this section runs.
            long editingDirty = dirtyFlags & 0x2800080L;
            if (editingDirty != 0L) {
                LiveData<Boolean> editingData;
                if (presenter != null) {
                    editingData = presenter.getEditMode();
                } else {
                    editingData = null;
                }
                updateLiveDataRegistration(7, editingData);
                boolean editing = ViewDataBinding.safeUnbox(editingData != null ? editingData.getValue() : null);
                if (editingDirty != 0L) {
                    dirtyFlags |= editing ? 146366987889541120L : 73183493944770560L;
                }
                editingVisibility = editing ? View.VISIBLE : View.GONE;
                if (editing) {
                    displayVisibility = View.GONE;
                } else {
                    displayVisibility = View.VISIBLE;
                }
            } else {
                editingVisibility = 0;
                displayVisibility = 0;
            }
            // Id 8, getUsOrCanada(). The mask also includes 0x40000 because the later postal hint
            // color depends on both usOrCanada and the missing-field flag. The hint text itself is
            // chosen only under 0x2800100, so a missing-field change alone does not reload the
            // string resource.
            long usOrCanadaDirty = dirtyFlags & 0x2840100L;
            if (usOrCanadaDirty != 0L) {
                LiveData<Boolean> usOrCanadaData;
                if (presenter != null) {
                    usOrCanadaData = presenter.getUsOrCanada();
                } else {
                    usOrCanadaData = null;
                }
                updateLiveDataRegistration(8, usOrCanadaData);
                usOrCanada = ViewDataBinding.safeUnbox(usOrCanadaData != null ? usOrCanadaData.getValue() : null);
                if (usOrCanadaDirty != 0L) {
                    if (usOrCanada) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Two branch records come from the same usOrCanada result: 0x2000000000 or
                // 0x1000000000 above, and a second pair here that is set only when the narrower
                // hint mask is dirty.
                if ((dirtyFlags & 0x2800100L) != 0L) {
                    dirtyFlags |= usOrCanada ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x2800100L) != 0L) {
                    EditText postalEdit = this.postalCodeEdit;
                    if (usOrCanada) {
                        postalCodeHint = postalEdit.getResources().getString(R.string.account_profile_address_postal_us_hint);
                    } else {
                        postalCodeHint = postalEdit.getResources().getString(R.string.account_profile_address_postal_hint);
                    }
                } else {
                    postalCodeHint = null;
                }
            } else {
                postalCodeHint = null;
                usOrCanada = false;
            }
            // Id 9, getPostalError(), sets postalCodeEdit's text color to hh_error when true and
            // hh_black_111 otherwise, and records the chosen branch in the local flags.
            long postalCodeErrorDirty = dirtyFlags & 0x2800200L;
            if (postalCodeErrorDirty != 0L) {
                LiveData<Boolean> postalCodeErrorData;
                if (presenter != null) {
                    postalCodeErrorData = presenter.getPostalError();
                } else {
                    postalCodeErrorData = null;
                }
                updateLiveDataRegistration(9, postalCodeErrorData);
                boolean postalCodeError = ViewDataBinding.safeUnbox(postalCodeErrorData != null ? postalCodeErrorData.getValue() : null);
                dirtyFlags = postalCodeErrorDirty != 0L ? dirtyFlags | (postalCodeError ? 8796093022208L : 4398046511104L) : dirtyFlags;
                postalCodeEditTextColor = ViewDataBinding.getColorFromResource(this.postalCodeEdit,
                        postalCodeError ? R.color.hh_error : R.color.hh_black_111);
            } else {
                postalCodeEditTextColor = 0;
            }
            // Id 11, getAddressError(), colors addressLine1Edit's text the same way; id 10 is
            // skipped here because it belongs to the screen view model.
            long addressLine1ErrorDirty = dirtyFlags & 0x2800800L;
            if (addressLine1ErrorDirty != 0L) {
                LiveData<Boolean> addressLine1ErrorData;
                if (presenter != null) {
                    addressLine1ErrorData = presenter.getAddressError();
                } else {
                    addressLine1ErrorData = null;
                }
                updateLiveDataRegistration(11, addressLine1ErrorData);
                boolean addressLine1Error = ViewDataBinding.safeUnbox(addressLine1ErrorData != null ? addressLine1ErrorData.getValue() : null);
                dirtyFlags = addressLine1ErrorDirty != 0L ? dirtyFlags | (addressLine1Error ? 9007199254740992L : 4503599627370496L) : dirtyFlags;
                addressLine1TextColor = ViewDataBinding.getColorFromResource(addressLine1Edit,
                        addressLine1Error ? R.color.hh_error : R.color.hh_black_111);
            } else {
                addressLine1TextColor = 0;
            }
            // Id 13, getPostalCodeInput(), is the editable postal value also written by
            // mThirdInverseListener.
            if ((dirtyFlags & 0x2802000L) != 0L) {
                LiveData<String> postalCodeInputData;
                if (presenter != null) {
                    postalCodeInputData = presenter.getPostalCodeInput();
                } else {
                    postalCodeInputData = null;
                }
                updateLiveDataRegistration(13, postalCodeInputData);
                if (postalCodeInputData != null) {
                    postalCodeInputValue = postalCodeInputData.getValue();
                } else {
                    postalCodeInputValue = null;
                }
            } else {
                postalCodeInputValue = null;
            }
            // Id 14, getAddressLine1(), feeds the read-only addressLine1Text, separate from the
            // editable addressLine1Input under id 22.
            if ((dirtyFlags & 0x2804000L) != 0L) {
                LiveData<String> addressTextData;
                if (presenter != null) {
                    addressTextData = presenter.getAddressLine1();
                } else {
                    addressTextData = null;
                }
                updateLiveDataRegistration(14, addressTextData);
                if (addressTextData != null) {
                    addressTextValue = addressTextData.getValue();
                } else {
                    addressTextValue = null;
                }
            } else {
                addressTextValue = null;
            }
            // Id 15, getCountryLabel(), supplies the text written into stateValueText.
            if ((dirtyFlags & 0x2808000L) != 0L) {
                LiveData<String> countryNameData;
                if (presenter != null) {
                    countryNameData = presenter.getCountryLabel();
                } else {
                    countryNameData = null;
                }
                updateLiveDataRegistration(15, countryNameData);
                if (countryNameData != null) {
                    countryNameValue = countryNameData.getValue();
                } else {
                    countryNameValue = null;
                }
            } else {
                countryNameValue = null;
            }
            // Id 16, getCityList(). A null list shows cityEdit and hides countryLayout and
            // cityValueText; any non-null list, even an empty one, does the opposite, so exactly
            // one way of entering the city is offered.
            long cityOptionsDirty = dirtyFlags & 0x2810000L;
            if (cityOptionsDirty != 0L) {
                LiveData<JSONArray> cityOptionsData;
                if (presenter != null) {
                    cityOptionsData = presenter.getCityList();
                } else {
                    cityOptionsData = null;
                }
                updateLiveDataRegistration(16, cityOptionsData);
                boolean noCityOptions = (cityOptionsData != null ? cityOptionsData.getValue() : null) == null;
                dirtyFlags = cityOptionsDirty != 0L ? dirtyFlags | (noCityOptions ? 2306405959167115264L : 1153202979583557632L) : dirtyFlags;
                cityPickerVisibility = noCityOptions ? View.GONE : View.VISIBLE;
                if (!noCityOptions) {
                    cityEditVisibility = View.GONE;
                } else {
                    cityEditVisibility = View.VISIBLE;
                }
            } else {
                cityPickerVisibility = 0;
                cityEditVisibility = 0;
            }
            // Id 17, getStateError(), chooses stateEdit's text color, hh_error when true and
            // hh_black_111 otherwise.
            long stateErrorDirty = dirtyFlags & 0x2820000L;
            if (stateErrorDirty != 0L) {
                LiveData<Boolean> stateErrorData;
                if (presenter != null) {
                    stateErrorData = presenter.getStateError();
                } else {
                    stateErrorData = null;
                }
                updateLiveDataRegistration(17, stateErrorData);
                boolean stateError = ViewDataBinding.safeUnbox(stateErrorData != null ? stateErrorData.getValue() : null);
                dirtyFlags = stateErrorDirty != 0L ? dirtyFlags | (stateError ? 2199023255552L : 1099511627776L) : dirtyFlags;
                stateEditTextColor = ViewDataBinding.getColorFromResource(stateEdit,
                        stateError ? R.color.hh_error : R.color.hh_black_111);
            } else {
                stateEditTextColor = 0;
            }
            // Id 18, getMissingFieldError(). True turns the hints of addressLine1Edit and cityEdit
            // to hh_error, and false or null to text_hint. The data and raw value are kept so the
            // second stage can re-read them when this section was skipped.
            long showErrorsDirty = dirtyFlags & 0x2840000L;
            if (showErrorsDirty != 0L) {
                if (presenter != null) {
                    showErrorsData = presenter.getMissingFieldError();
                } else {
                    showErrorsData = null;
                }
                updateLiveDataRegistration(18, showErrorsData);
                if (showErrorsData != null) {
                    showErrorsValue = showErrorsData.getValue();
                } else {
                    showErrorsValue = null;
                }
                showErrors = ViewDataBinding.safeUnbox(showErrorsValue);
                if (showErrorsDirty != 0L) {
                    dirtyFlags = showErrors ? dirtyFlags | 0x800000080000000L : dirtyFlags | 0x400000040000000L;
                }
                addressLine1HintTextColor = ViewDataBinding.getColorFromResource(addressLine1Edit,
                        showErrors ? R.color.hh_error : R.color.text_hint);
                cityHintTextColor = ViewDataBinding.getColorFromResource(this.cityEdit,
                        showErrors ? R.color.hh_error : R.color.text_hint);
            } else {
                cityHintTextColor = 0;
                addressLine1HintTextColor = 0;
                showErrors = false;
                showErrorsData = null;
                showErrorsValue = null;
            }
            // Id 19, getStateSelection(), is the text shown in stateEdit and written back by
            // mFourthInverseListener.
            if ((dirtyFlags & 0x2880000L) != 0L) {
                LiveData<String> stateSelectionData;
                if (presenter != null) {
                    stateSelectionData = presenter.getStateSelection();
                } else {
                    stateSelectionData = null;
                }
                updateLiveDataRegistration(19, stateSelectionData);
                if (stateSelectionData != null) {
                    stateSelectionValue = stateSelectionData.getValue();
                } else {
                    stateSelectionValue = null;
                }
            } else {
                stateSelectionValue = null;
            }
            // Id 20, getPostalCode(), is the read-only text of postalCodeText; its visibility is
            // decided separately by id 21.
            if ((dirtyFlags & 0x2900000L) != 0L) {
                LiveData<String> postalCodeDisplayData;
                if (presenter != null) {
                    postalCodeDisplayData = presenter.getPostalCode();
                } else {
                    postalCodeDisplayData = null;
                }
                updateLiveDataRegistration(20, postalCodeDisplayData);
                if (postalCodeDisplayData != null) {
                    postalCodeDisplayValue = postalCodeDisplayData.getValue();
                } else {
                    postalCodeDisplayValue = null;
                }
            } else {
                postalCodeDisplayValue = null;
            }
            // Id 21, getPostalCodeVisible(): true shows postalCodeText, false or null hides it
            // with GONE.
            long postalCodeDisplayVisibleDirty = dirtyFlags & 0x2a00000L;
            if (postalCodeDisplayVisibleDirty != 0L) {
                LiveData<Boolean> postalCodeDisplayVisibleData;
                if (presenter != null) {
                    postalCodeDisplayVisibleData = presenter.getPostalCodeVisible();
                } else {
                    postalCodeDisplayVisibleData = null;
                }
                updateLiveDataRegistration(21, postalCodeDisplayVisibleData);
                boolean postalCodeDisplayVisible = ViewDataBinding.safeUnbox(postalCodeDisplayVisibleData != null
                        ? postalCodeDisplayVisibleData.getValue() : null);
                if (postalCodeDisplayVisibleDirty != 0L) {
                    dirtyFlags |= postalCodeDisplayVisible ? 36028797018963968L : 18014398509481984L;
                }
                if (!postalCodeDisplayVisible) {
                    postalCodeTextVisibility = View.GONE;
                } else {
                    postalCodeTextVisibility = View.VISIBLE;
                }
            } else {
                postalCodeTextVisibility = 0;
            }
            // Id 22, getAddressLine1Input(), is the editable address line shown in
            // addressLine1Edit.
            if ((dirtyFlags & 0x2c00000L) != 0L) {
                LiveData<String> addressLine1InputData;
                if (presenter != null) {
                    addressLine1InputData = presenter.getAddressLine1Input();
                } else {
                    addressLine1InputData = null;
                }
                updateLiveDataRegistration(22, addressLine1InputData);
                if (addressLine1InputData != null) {
                    addressLine1Value = addressLine1InputData.getValue();
                } else {
                    addressLine1Value = null;
                }
            } else {
                addressLine1Value = null;
            }
        } else {
            // Placeholders that keep every local definitely assigned. They never reach a view,
            // because each setter below is gated by a mask whose bits all lie inside the guard of
            // the block that was skipped.
            addressLine1Value = null;
            cityHintTextColor = 0;
            addressTextValue = null;
            countryNameValue = null;
            addressLine1HintTextColor = 0;
            cityEditVisibility = 0;
            cityPickerVisibility = 0;
            cityLabelText = null;
            cityEditTextColor = 0;
            cityNameValue = null;
            displayVisibility = 0;
            editingVisibility = 0;
            addressLine1TextColor = 0;
            noRegionOptions = false;
            preferredData = null;
            regionNameValue = null;
            stateSelectionValue = null;
            stateInputShown = false;
            preferredValue = null;
            preferred = false;
            stateEditEnabled = false;
            stateDropdownVisibility = 0;
            stateEditVisibility = 0;
            postalCodeTextChanged = null;
            usOrCanada = false;
            postalCodeEditTextColor = 0;
            postalCodeInputValue = null;
            postalCodeHint = null;
            postalCodeDisplayValue = null;
            showErrorsData = null;
            showErrorsValue = null;
            showErrors = false;
            stateEditTextColor = 0;
            postalCodeTextVisibility = 0;
        }
        // Mask 0x3800404 covers the preferred bit, the loading bit, the presenter, the viewModel
        // and invalidation. A missing view model or a null loading value counts as not loading.
        // Branch bit 0x20000000 means not loading and 0x10000000 means loading.
        long loadingDirty = dirtyFlags & 0x3800404L;
        boolean notLoading;
        boolean inputsEnabled;
        if (loadingDirty != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(10, loadingData);
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            notLoading = !loading;
            if (loadingDirty != 0L) {
                if (!loading) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Cancel and the preferred checkbox follow the loading state alone (viewModel, loading
            // or invalidation), unlike Save, which also depends on the preferred value.
            if ((dirtyFlags & 0x3000400L) != 0L) {
                inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
            } else {
                inputsEnabled = false;
            }
        } else {
            inputsEnabled = false;
            notLoading = false;
        }
        boolean saveButtonEnabled;
        boolean hideStateRow;
        // Second stage: it re-reads presenter values that the Save button, the postal hint color
        // and the state row need when their first-stage sections were skipped in this pass, keyed
        // on branch bits set earlier.
        if ((dirtyFlags & 0x2820000000L) != 0L) {
            // Example: only loading changed, so the presenter block was skipped and preferredData
            // is null. This branch fetches getPreferred() again and re-registers it under id 2
            // before computing saveButtonEnabled = !preferred.
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (presenter != null) {
                    preferredData = presenter.getPreferred();
                }
                updateLiveDataRegistration(2, preferredData);
                preferred = ViewDataBinding.safeUnbox(preferredData != null ? preferredData.getValue() : preferredValue);
                saveButtonEnabled = !preferred;
            } else {
                saveButtonEnabled = false;
            }
            // Only when usOrCanada was true: refreshes showErrors for a pass where id 8 fired but
            // id 18's section did not, leaving showErrors at false.
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (presenter != null) {
                    showErrorsData = presenter.getMissingFieldError();
                }
                updateLiveDataRegistration(18, showErrorsData);
                showErrors = ViewDataBinding.safeUnbox(showErrorsData != null ? showErrorsData.getValue() : showErrorsValue);
                if ((dirtyFlags & 0x2840000L) != 0L) {
                    if (showErrors) {
                        dirtyFlags |= 0x800000080000000L;
                    } else {
                        dirtyFlags |= 0x400000040000000L;
                    }
                }
            }
            // Recomputes isRegionCountry() when branch bit 0x800000000 was set earlier in this
            // pass; hideStateRow becomes its negation, and the row stays visible whenever the bit
            // is absent.
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (presenter != null) {
                    stateInputShown = presenter.isRegionCountry();
                }
                if ((dirtyFlags & 0x2800000L) != 0L) {
                    dirtyFlags = stateInputShown ? dirtyFlags | 0x200000000L : dirtyFlags | 0x100000000L;
                }
                hideStateRow = !stateInputShown;
            } else {
                hideStateRow = false;
            }
        } else {
            hideStateRow = false;
            saveButtonEnabled = false;
        }
        // Final Save rule: enabled only when the loading mask was dirty, loading is false and
        // preferred is false. For example, loading false with preferred false enables Save,
        // preferred true disables it, and loading true disables it whatever the preference.
        if ((dirtyFlags & 0x3800404L) == 0L || !notLoading) {
            saveButtonEnabled = false;
        }
        // Under the region-options mask, any non-null state list forces the row visible; only a
        // null list combined with isRegionCountry() false hides stateRow, stateLabel and
        // regionNameText.
        long stateRowDirty = dirtyFlags & 0x2800002L;
        int stateRowVisibility;
        if (stateRowDirty != 0L) {
            if (!noRegionOptions) {
                hideStateRow = false;
            }
            if (stateRowDirty != 0L) {
                dirtyFlags |= hideStateRow ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (hideStateRow) {
                stateRowVisibility = View.GONE;
            } else {
                stateRowVisibility = View.VISIBLE;
            }
        } else {
            stateRowVisibility = 0;
        }
        // The postal hint shows hh_error only when both usOrCanada and the missing-field flag are
        // true; for example, a missing-field error outside the US or Canada still gives text_hint.
        // The local showErrors is cleared here, after the address and city hint colors have
        // already been computed from it.
        long postalCodeHintColorDirty = dirtyFlags & 0x2840100L;
        int postalCodeHintTextColor;
        if (postalCodeHintColorDirty != 0L) {
            if (!usOrCanada) {
                showErrors = false;
            }
            if (postalCodeHintColorDirty != 0L) {
                dirtyFlags |= showErrors ? 134217728L : 67108864L;
            }
            postalCodeHintTextColor = ViewDataBinding.getColorFromResource(this.postalCodeEdit,
                    showErrors ? R.color.hh_error : R.color.text_hint);
        } else {
            postalCodeHintTextColor = 0;
        }
        // Apply phase: each view property is written under the same mask that computed its value
        // earlier in the pass, so unchanged properties are not touched.
        if ((dirtyFlags & 0x2c00000L) != 0L) {
            TextViewBindingAdapter.setText(this.addressLine1Edit, addressLine1Value);
        }
        if ((dirtyFlags & 0x2800800L) != 0L) {
            this.addressLine1Edit.setTextColor(addressLine1TextColor);
        }
        if ((dirtyFlags & 0x2840000L) != 0L) {
            this.addressLine1Edit.setHintTextColor(addressLine1HintTextColor);
            this.cityEdit.setHintTextColor(cityHintTextColor);
        }
        // Only a full invalidation attaches the three inverse text watchers with null
        // before/on/after callbacks and the six click listeners; they stay on the views across
        // later passes. The listener-to-view pairing makes countryLayout and cityValueText call
        // pickCity, stateLayout and stateValueText call pickCountry, and stateDropdown and
        // regionNameText call pickState.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.addressLine1Edit, null, null, null, mFirstInverseListener);
            this.countryLayout.setOnClickListener(mOnDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, mSecondInverseListener);
            this.cityValueText.setOnClickListener(mOnCancelClickListener);
            this.stateLayout.setOnClickListener(mOnSubmitClickListener);
            this.stateValueText.setOnClickListener(mOnBackClickListener);
            this.stateDropdown.setOnClickListener(mOnSaveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, null, null, mFourthInverseListener);
            this.regionNameText.setOnClickListener(mOnCountryClickListener);
        }
        if ((dirtyFlags & 0x2804000L) != 0L) {
            TextViewBindingAdapter.setText(this.addressLine1Text, addressTextValue);
        }
        // countryLayout and cityValueText share the picker visibility while cityEdit takes the
        // opposite value, following the city-list null check.
        if ((dirtyFlags & 0x2810000L) != 0L) {
            this.countryLayout.setVisibility(cityPickerVisibility);
            this.cityEdit.setVisibility(cityEditVisibility);
            this.cityValueText.setVisibility(cityPickerVisibility);
        }
        // The same city-name value is written into both the editable and the read-only city views.
        if ((dirtyFlags & 0x2800001L) != 0L) {
            TextViewBindingAdapter.setText(this.cityEdit, cityNameValue);
            TextViewBindingAdapter.setText(this.cityValueText, cityNameValue);
        }
        if ((dirtyFlags & 0x2800010L) != 0L) {
            this.cityEdit.setTextColor(cityEditTextColor);
        }
        if ((dirtyFlags & 0x2801008L) != 0L) {
            TextViewBindingAdapter.setText(this.cityLabel, cityLabelText);
        }
        if ((dirtyFlags & 0x2808000L) != 0L) {
            TextViewBindingAdapter.setText(this.stateValueText, countryNameValue);
        }
        // Save's enabled state is re-applied whenever loading, preferred, the presenter, the
        // viewModel or invalidation marked the pass.
        if ((dirtyFlags & 0x3800404L) != 0L) {
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        // Editing mode shows progressIndicator and hides contentLayout, and the reverse when not
        // editing.
        if ((dirtyFlags & 0x2800080L) != 0L) {
            this.progressIndicator.setVisibility(editingVisibility);
            this.contentLayout.setVisibility(displayVisibility);
        }
        // Cancel and the preferred checkbox are enabled exactly when not loading.
        if ((dirtyFlags & 0x3000400L) != 0L) {
            this.cancelButton.setEnabled(inputsEnabled);
            this.preferredCheckBox.setEnabled(inputsEnabled);
        }
        if ((dirtyFlags & 0x2900000L) != 0L) {
            TextViewBindingAdapter.setText(this.postalCodeText, postalCodeDisplayValue);
        }
        if ((dirtyFlags & 0x2a00000L) != 0L) {
            this.postalCodeText.setVisibility(postalCodeTextVisibility);
        }
        if ((dirtyFlags & 0x2800100L) != 0L) {
            this.postalCodeEdit.setHint(postalCodeHint);
        }
        if ((dirtyFlags & 0x2802000L) != 0L) {
            TextViewBindingAdapter.setText(this.postalCodeEdit, postalCodeInputValue);
        }
        if ((dirtyFlags & 0x2800200L) != 0L) {
            this.postalCodeEdit.setTextColor(postalCodeEditTextColor);
        }
        if ((dirtyFlags & 0x2840100L) != 0L) {
            this.postalCodeEdit.setHintTextColor(postalCodeHintTextColor);
        }
        // Re-installed on every presenter change so the postal text-changed callback targets the
        // current presenter; with a null presenter the callback is null and only the inverse
        // listener remains.
        if ((dirtyFlags & 0x2800000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.postalCodeEdit, null, postalCodeTextChanged, null, mThirdInverseListener);
            this.stateEdit.setVisibility(stateEditVisibility);
        }
        // CompoundButtonBindingAdapter sets the checkbox from the unboxed preferred value, false
        // when the LiveData or its value is null.
        if ((dirtyFlags & 0x2800004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.preferredCheckBox, preferred);
        }
        // The dropdown follows the region-options null check, while stateRow, stateLabel and
        // regionNameText share the combined row visibility.
        if ((dirtyFlags & 0x2800002L) != 0L) {
            this.stateDropdown.setVisibility(stateDropdownVisibility);
            this.stateRow.setVisibility(stateRowVisibility);
            this.stateLabel.setVisibility(stateRowVisibility);
            this.regionNameText.setVisibility(stateRowVisibility);
        }
        // stateEdit is enabled when getRegionSupported() is false or null and disabled when it is
        // true.
        if ((dirtyFlags & 0x2800020L) != 0L) {
            this.stateEdit.setEnabled(stateEditEnabled);
        }
        // Writes the state selection into stateEdit, closing the loop with mFourthInverseListener,
        // which writes edits back into the same LiveData.
        if ((dirtyFlags & 0x2880000L) != 0L) {
            TextViewBindingAdapter.setText(this.stateEdit, stateSelectionValue);
        }
        if ((dirtyFlags & 0x2820000L) != 0L) {
            this.stateEdit.setTextColor(stateEditTextColor);
        }
        // regionNameText shows the presenter's region name and is null with no presenter.
        if ((dirtyFlags & 0x2800040L) != 0L) {
            TextViewBindingAdapter.setText(this.regionNameText, regionNameValue);
        }
    }
    // Listener Stub Implementations
    // Forwards postal code text changes to the presenter.
    public static class ProfileTextChangedListener implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Presenter that receives postal-code text changes; set through setValue on each
         * presenter-dirty pass.
         */
        public AddressItemViewModel value;
        public ProfileTextChangedListener() {
        }
        /**
         * Stores the presenter and returns this, or null for a null presenter, so executeBindings
         * installs no callback rather than one that would dereference null.
         */
        public ProfileTextChangedListener setValue(AddressItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards every postal-code text change, with its start, before and count values, to the
         * stored presenter's onPostalCodeTextChanged. It is only installed after setValue returned
         * this, so value was non-null when it was attached.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { value.onPostalCodeTextChanged(s, start, before, count); }
        /**
         * The int argument is ignored; this behaves like the no-argument constructor and leaves
         * value null until setValue is called.
         */
        public ProfileTextChangedListener(int ignored) {
        }
    }
}
