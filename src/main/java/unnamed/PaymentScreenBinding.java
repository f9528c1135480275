/*
 * Binds a payment-card form to a PaymentScreenViewModel. It observes fifteen of the model's
 * LiveData values, pushes their text, colours, drawables and visibility into the mapped views, and
 * routes clicks, focus and text edits back to the model. Change notifications, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then recomputes and applies only the values whose masks they
 * hit. Click and focus listeners forward by numeric id to the two _internalCallback methods, which
 * read the current view model when the event happens.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.profile.PaymentScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PaymentScreenBinding extends FragmentPaymentScreenBinding implements ClickHandler.Listener, FocusChangeCallback.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to their slots 13–28 in the bindings
     * array so mapBindings can find them by id; slots 0–12 are the thirteen views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 13);
        sViewsWithIds.put(R.id.appBarContainer, 14);
        sViewsWithIds.put(R.id.backButton, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.scroller, 17);
        sViewsWithIds.put(R.id.scrollerContainer, 18);
        sViewsWithIds.put(R.id.subTitle, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        sViewsWithIds.put(R.id.input, 21);
        sViewsWithIds.put(R.id.inputCard, 22);
        sViewsWithIds.put(R.id.clEditContent, 23);
        sViewsWithIds.put(R.id.cancelButton, 24);
        sViewsWithIds.put(R.id.saveButton, 25);
        sViewsWithIds.put(R.id.add, 26);
        sViewsWithIds.put(R.id.space, 27);
        sViewsWithIds.put(R.id.loadingView, 28);
    }

    /**
     * Created lazily in executeBindings and reused on later passes, so the same watcher instance
     * is handed to the text views each time the view model changes.
     */
    public ViewModelTextWatcherV mViewModelTextWatcherV;
    public ViewModelTextWatcherT mViewModelTextWatcherT;
    public ViewModelTextWatcherN mViewModelTextWatcherN;

    // Writes the edited card number back into the view model (two-way binding).
    public InverseBindingListener cardNumberInputAndroidTextAttrChanged = new InverseBindingListener() {
        // Installed as the text-attribute-changed callback on cardNumberInput in executeBindings.
        // It reads the field's current text and stores it in getCardNumber(), and it drops the
        // edit when no model is bound or that LiveData is null. Storing the value notifies field
        // 13, which marks bit 0x2000 for the next pass.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PaymentScreenBinding.this.cardNumberInput);
            PaymentScreenViewModel viewModel = PaymentScreenBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> cardNumber = viewModel.getCardNumber();
                if (cardNumber != null) {
                    cardNumber.setValue(text);
                }
            }
        }
    };

    // Bits 0-14: the view model's LiveData fields, bit 15: the view model, bit 16: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Root layout taken from slot 0 of the bindings array; it is assigned here because the
     * superclass constructor receives every slot except 0.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * Click and focus listeners are created once in the constructor. The number given to each (2–7
     * for clicks, 1 for focus) is the sourceId that the _internalCallback methods switch on, and
     * they are attached to their views only on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnFocusChangeListener mFocusCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    /**
     * Locates the 29 views of the inflated layout (slots 0–28) through mapBindings, using
     * sViewsWithIds for the untagged ones, and hands the resulting array to the main constructor.
     */
    public PaymentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29,
                sIncludes, sViewsWithIds));
    }

    public PaymentScreenBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Passes 15 as the number of observable local fields, matching ids 0–14 in onFieldChange
        // and updateLiveDataRegistration, followed by the views cast from their bindings slots.
        super(bindingComponent, root, 15
                , (AppCompatButton) bindings[26]
                , (ConstraintLayout) bindings[14]
                , (AppCompatImageView) bindings[15]
                , (MaterialButton) bindings[24]
                , (AppCompatEditText) bindings[4]
                , (ConstraintLayout) bindings[23]
                , (AppCompatImageView) bindings[5]
                , (Group) bindings[3]
                , (Group) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[21]
                , (MaterialCardView) bindings[22]
                , (LoadingView) bindings[28]
                , (RecyclerView) bindings[20]
                , (MaterialButton) bindings[25]
                , (NestedScrollView) bindings[17]
                , (LinearLayoutCompat) bindings[18]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[27]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[16]
                , (AppBarLayout) bindings[13]
        );
        // Clears the binding tags on the bound views now that mapBindings has located them.
        this.cardNumberInput.setTag(null);
        this.cardNumberAction.setTag(null);
        this.editableGroup.setTag(null);
        this.readOnlyGroup.setTag(null);
        this.expiryMonthText.setTag(null);
        this.cardTypeText.setTag(null);
        this.labelText.setTag(null);
        this.expiryYearText.setTag(null);
        this.holderNameText.setTag(null);
        this.cardIcon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.selectField.setTag(null);
        this.optionalRow.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mFocusCallback1 = new FocusChangeCallback(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        // Schedules the first full pass so every view receives its initial values and listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-rebind bit 0x10000, which every mask in
     * executeBindings includes, and then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. It returns false for every other variable id and leaves the
     * binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentScreenViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8000, which every field mask includes, so the next pass fetches each LiveData
     * again from the new model and moves its registration over; a null model passes null to each
     * registration.
     */
    @Override
    public void setViewModel(@Nullable PaymentScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells outside property listeners about the new model before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches a change from the LiveData registered under localFieldId (0–14) to the handler
     * that owns bit 1 << localFieldId; for example, id 10 marks 0x400. Any other id returns false,
     * so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveInt1((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeLiveInt2((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeLiveInt4((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeLiveInt8((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeLiveInt10((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeBoolean20((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeString40((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeString80((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeString100((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeInt200((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangeLiveInt400((LiveData<Integer>) object, fieldId);
            case 11:
                return onChangeString800((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeBoolean1000((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeString2000((MutableLiveData<String>) object, fieldId);
            case 14:
                return onChangeLiveInt4000((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 is getCardIconRes(). Only a whole-value change (BR._all) marks bit 0x1, and
     * returning true asks for a rebind that reloads cardIcon's drawable.
     */
    public final boolean onChangeLiveInt1(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is getExpireLabelColorState(); bit 0x2 refreshes the hint colour of both expiry text
     * views.
     */
    public final boolean onChangeLiveInt2(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is getErrorMessageState(); bit 0x4 resolves the string resource shown in labelText
     * again.
     */
    public final boolean onChangeLiveInt4(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is getCardNumberLabelColorState(); bit 0x8 refreshes cardNumberInput's hint colour.
     */
    public final boolean onChangeLiveInt8(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is getCodeTextColorState(); bit 0x10 refreshes holderNameText's text colour.
     */
    public final boolean onChangeLiveInt10(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is getFormVisible(). Bit 0x20 switches editableGroup against readOnlyGroup, and it
     * also rechecks cardNumberAction because mask 0x19020 contains it.
     */
    public final boolean onChangeBoolean20(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is getExpireMonth(); bit 0x40 rewrites expiryMonthText.
     */
    public final boolean onChangeString40(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is getCardLast4(); bit 0x80 rewrites cardTypeText.
     */
    public final boolean onChangeString80(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 is getExpireYear(); bit 0x100 rewrites expiryYearText.
     */
    public final boolean onChangeString100(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 is getCardNumberTextColorState(); bit 0x200 recolours the text of cardNumberInput
     * and cardTypeText together.
     */
    public final boolean onChangeInt200(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 is getExpireTextColorState(); bit 0x400 recolours the text of both expiry views.
     */
    public final boolean onChangeLiveInt400(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is getExpireDisplay(); bit 0x800 rewrites holderNameText.
     */
    public final boolean onChangeString800(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 is getClearCardVisible(); bit 0x1000 rechecks cardNumberAction's visibility through
     * mask 0x19020.
     */
    public final boolean onChangeBoolean1000(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 is getCardNumber(); bit 0x2000 pushes the text into cardNumberInput, and the
     * inverse listener's writes come back through here.
     */
    public final boolean onChangeString2000(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 14 is getCodeLabelColorState(); bit 0x4000 refreshes holderNameText's hint colour.
     */
    public final boolean onChangeLiveInt4000(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each value whose mask hits the snapshot of dirty bits, then applies it with a
     * setter gated by the same mask. Bits from 0x20000 upward are added only to the local snapshot
     * and are not stored back into mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives during the pass sets
        // fresh bits and is handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so every block in this pass works on the same
        // instance even if setViewModel runs meanwhile.
        PaymentScreenViewModel viewModel = mViewModel;
        ViewModelTextWatcherN cardNumberWatcher;
        int cardNumberHintColor;
        String cardTypeValue;
        int holderNameTextColor;
        ViewModelTextWatcherT expiryWatcher;
        ViewModelTextWatcherV holderNameWatcher;
        int expiryHintColor;
        int inputTextColor;
        String holderNameValue;
        String expiryYearValue;
        int holderNameHintColor;
        int editableVisibility;
        int optionalRowVisibility;
        int readOnlyVisibility;
        int expiryTextColor;
        Boolean readOnlyValue;
        Drawable iconDrawable;
        String expiryMonthValue;
        boolean showAction;
        String cardNumberValue;
        LiveData<Boolean> readOnlyData;
        String labelString;
        // 0x1ffff covers bits 0–16. When none is set, every local takes a placeholder, and none of
        // them reaches a view because each setter below is gated by a mask inside that range.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // Each block tests its own field bit together with 0x18000 (model bit 15 plus
            // full-rebind bit 16). For example, 0x18001 reruns the icon block on a full rebind, on
            // a new model, or on a change in field 0 alone.
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData<Integer> iconRes;
                if (viewModel != null) {
                    iconRes = viewModel.getCardIconRes();
                } else {
                    iconRes = null;
                }
                // Registers the observer for field 0, or drops it when given null, so later icon
                // changes arrive through onChangeLiveInt1.
                updateLiveDataRegistration(0, iconRes);
                // safeUnbox turns a missing or null value into 0 before it is used as a drawable
                // resource id.
                int iconResId = ViewDataBinding.safeUnbox(iconRes != null ? iconRes.getValue() : null);
                iconDrawable = ContextCompat.getDrawable(getRoot().getContext(), iconResId);
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getExpireLabelColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(1, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                expiryHintColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                expiryHintColor = 0;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData<Integer> stringRes;
                if (viewModel != null) {
                    stringRes = viewModel.getErrorMessageState();
                } else {
                    stringRes = null;
                }
                updateLiveDataRegistration(2, stringRes);
                int stringResId = ViewDataBinding.safeUnbox(stringRes != null ? stringRes.getValue() : null);
                // The Integer is a string resource id, resolved against the root view's context.
                labelString = getRoot().getContext().getString(stringResId);
            } else {
                labelString = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getCardNumberLabelColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(3, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                cardNumberHintColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                cardNumberHintColor = 0;
            }
            // Only bits 15 and 16 gate this block: the watchers and the optional row depend on
            // which model is bound, not on any observed LiveData.
            long viewModelFlags = dirtyFlags & 0x18000L;
            if (viewModelFlags != 0L) {
                boolean showOptionalRow;
                if (viewModel != null) {
                    ViewModelTextWatcherV watcherV = mViewModelTextWatcherV;
                    if (watcherV == null) {
                        watcherV = new ViewModelTextWatcherV(0);
                        mViewModelTextWatcherV = watcherV;
                    }
                    holderNameWatcher = watcherV.setValue(viewModel);
                    ViewModelTextWatcherT watcherT = mViewModelTextWatcherT;
                    if (watcherT == null) {
                        watcherT = new ViewModelTextWatcherT(0);
                        mViewModelTextWatcherT = watcherT;
                    }
                    expiryWatcher = watcherT.setValue(viewModel);
                    // getChosenMode() is read as a plain boolean with no registration, so the
                    // optional row changes only when a model is set again or everything is
                    // invalidated.
                    showOptionalRow = viewModel.getChosenMode();
                    ViewModelTextWatcherN watcherN = mViewModelTextWatcherN;
                    if (watcherN == null) {
                        watcherN = new ViewModelTextWatcherN(0);
                        mViewModelTextWatcherN = watcherN;
                    }
                    cardNumberWatcher = watcherN.setValue(viewModel);
                } else {
                    holderNameWatcher = null;
                    expiryWatcher = null;
                    showOptionalRow = false;
                    cardNumberWatcher = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= showOptionalRow ? 1048576L : 524288L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For example, chosen mode true shows
                // optionalRow, and false removes it from the layout.
                if (showOptionalRow) {
                    optionalRowVisibility = 0;
                } else {
                    optionalRowVisibility = 8;
                }
            } else {
                // These are placeholders only; the setters for these values use the same 0x18000
                // mask, so they are not applied.
                optionalRowVisibility = 0;
                holderNameWatcher = null;
                expiryWatcher = null;
                cardNumberWatcher = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getCodeTextColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(4, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                holderNameTextColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                holderNameTextColor = 0;
            }
            long readOnlyFlags = dirtyFlags & 0x18020L;
            if (readOnlyFlags != 0L) {
                if (viewModel != null) {
                    readOnlyData = viewModel.getFormVisible();
                } else {
                    readOnlyData = null;
                }
                updateLiveDataRegistration(5, readOnlyData);
                if (readOnlyData != null) {
                    readOnlyValue = readOnlyData.getValue();
                } else {
                    readOnlyValue = null;
                }
                // Read-only while the add-card form is closed (formVisible false or unset).
                boolean readOnly = !ViewDataBinding.safeUnbox(readOnlyValue);
                if (readOnlyFlags != 0L) {
                    if (readOnly) {
                        dirtyFlags |= 0x4040000L;
                    } else {
                        dirtyFlags |= 0x2020000L;
                    }
                }
                // For example, formVisible true gives readOnly false, which makes editableGroup
                // VISIBLE (0) and readOnlyGroup GONE (8); false or null gives the reverse.
                if (readOnly) {
                    editableVisibility = 8;
                } else {
                    editableVisibility = 0;
                }
                if (!readOnly) {
                    readOnlyVisibility = 8;
                } else {
                    readOnlyVisibility = 0;
                }
            } else {
                readOnlyData = null;
                editableVisibility = 0;
                readOnlyValue = null;
                readOnlyVisibility = 0;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<String> expiryMonth;
                if (viewModel != null) {
                    expiryMonth = viewModel.getExpireMonth();
                } else {
                    expiryMonth = null;
                }
                updateLiveDataRegistration(6, expiryMonth);
                if (expiryMonth != null) {
                    expiryMonthValue = expiryMonth.getValue();
                } else {
                    expiryMonthValue = null;
                }
            } else {
                expiryMonthValue = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<String> cardType;
                if (viewModel != null) {
                    cardType = viewModel.getCardLast4();
                } else {
                    cardType = null;
                }
                updateLiveDataRegistration(7, cardType);
                if (cardType != null) {
                    cardTypeValue = cardType.getValue();
                } else {
                    cardTypeValue = null;
                }
            } else {
                cardTypeValue = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData<String> expiryYear;
                if (viewModel != null) {
                    expiryYear = viewModel.getExpireYear();
                } else {
                    expiryYear = null;
                }
                updateLiveDataRegistration(8, expiryYear);
                if (expiryYear != null) {
                    expiryYearValue = expiryYear.getValue();
                } else {
                    expiryYearValue = null;
                }
            } else {
                expiryYearValue = null;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getCardNumberTextColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(9, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                inputTextColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                inputTextColor = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getExpireTextColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(10, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                expiryTextColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                expiryTextColor = 0;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                LiveData<String> holderName;
                if (viewModel != null) {
                    holderName = viewModel.getExpireDisplay();
                } else {
                    holderName = null;
                }
                updateLiveDataRegistration(11, holderName);
                if (holderName != null) {
                    holderNameValue = holderName.getValue();
                } else {
                    holderNameValue = null;
                }
            } else {
                holderNameValue = null;
            }
            // Mask 0x19020 joins field 5 (formVisible) and field 12 (clearCardVisible), so the
            // action's visibility is recomputed when either one changes.
            long actionFlags = dirtyFlags & 0x19020L;
            if (actionFlags != 0L) {
                LiveData<Boolean> showActionData;
                if (viewModel != null) {
                    showActionData = viewModel.getClearCardVisible();
                } else {
                    showActionData = null;
                }
                updateLiveDataRegistration(12, showActionData);
                // A null clearCardVisible value counts as false.
                showAction = ViewDataBinding.safeUnbox(showActionData != null ? showActionData.getValue() : null);
                if (actionFlags != 0L) {
                    if (showAction) {
                        // Bit 0x400000 lives only in the local snapshot and tells the block below
                        // to combine this result with the form state.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                showAction = false;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                LiveData<String> cardNumber;
                if (viewModel != null) {
                    cardNumber = viewModel.getCardNumber();
                } else {
                    cardNumber = null;
                }
                updateLiveDataRegistration(13, cardNumber);
                if (cardNumber != null) {
                    cardNumberValue = cardNumber.getValue();
                } else {
                    cardNumberValue = null;
                }
            } else {
                cardNumberValue = null;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                LiveData<Integer> colorRes;
                if (viewModel != null) {
                    colorRes = viewModel.getCodeLabelColorState();
                } else {
                    colorRes = null;
                }
                updateLiveDataRegistration(14, colorRes);
                int colorResId = ViewDataBinding.safeUnbox(colorRes != null ? colorRes.getValue() : null);
                holderNameHintColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
            } else {
                holderNameHintColor = 0;
            }
        } else {
            editableVisibility = 0;
            cardNumberHintColor = 0;
            cardNumberValue = null;
            inputTextColor = 0;
            expiryMonthValue = null;
            expiryTextColor = 0;
            cardNumberWatcher = null;
            expiryWatcher = null;
            cardTypeValue = null;
            readOnlyVisibility = 0;
            expiryHintColor = 0;
            holderNameWatcher = null;
            optionalRowVisibility = 0;
            labelString = null;
            readOnlyData = null;
            iconDrawable = null;
            holderNameHintColor = 0;
            holderNameTextColor = 0;
            holderNameValue = null;
            readOnlyValue = null;
            expiryYearValue = null;
            showAction = false;
        }
        // The card number action is shown only while it is requested and the screen is not read-only.
        boolean actionVisible;
        // This block runs only when showAction was true in this pass. formVisible is read and
        // registered again under field 5, falling back to the readOnlyValue read earlier when no
        // LiveData is available.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                readOnlyData = viewModel.getFormVisible();
            }
            updateLiveDataRegistration(5, readOnlyData);
            boolean readOnly = !ViewDataBinding.safeUnbox(readOnlyData != null ? readOnlyData.getValue() : readOnlyValue);
            if ((dirtyFlags & 0x18020L) != 0L) {
                if (readOnly) {
                    dirtyFlags |= 0x4040000L;
                } else {
                    dirtyFlags |= 0x2020000L;
                }
            }
            // For example, showAction true with formVisible true gives actionVisible true, while
            // formVisible false or null gives false.
            actionVisible = !readOnly;
        } else {
            actionVisible = false;
        }
        long actionVisibilityFlags = dirtyFlags & 0x19020L;
        int actionVisibility;
        // Both clearCardVisible and formVisible must be true for VISIBLE (0). For example,
        // clearCardVisible false forces GONE (8) whatever the form state.
        if (actionVisibilityFlags != 0L) {
            if (!showAction) {
                actionVisible = false;
            }
            if (actionVisibilityFlags != 0L) {
                dirtyFlags |= actionVisible ? 16777216L : 8388608L;
            }
            if (!actionVisible) {
                actionVisibility = 8;
            } else {
                actionVisibility = 0;
            }
        } else {
            actionVisibility = 0;
        }
        // Runs on a full rebind, a new model or a change in field 13. If only getCardNumber()
        // changed, the snapshot is 0x2000: it hits 0x1a000 here, while masks such as 0x18001 miss
        // it, so only this text is rewritten.
        if ((dirtyFlags & 0x1a000L) != 0L) {
            TextViewBindingAdapter.setText(cardNumberInput, cardNumberValue);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            // cardTypeText shares the card number's text colour; field 9 drives both.
            cardNumberInput.setTextColor(inputTextColor);
            cardTypeText.setTextColor(inputTextColor);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            cardNumberInput.setHintTextColor(cardNumberHintColor);
        }
        // The listeners are final and look up mViewModel when an event happens, so they are
        // attached only on a full rebind and a new model needs no reattachment.
        if ((dirtyFlags & 0x10000L) != 0L) {
            cardNumberInput.setOnFocusChangeListener(mFocusCallback1);
            cardNumberAction.setOnClickListener(mCallback2);
            expiryMonthText.setOnClickListener(mCallback4);
            cardTypeText.setOnClickListener(mCallback3);
            expiryYearText.setOnClickListener(mCallback5);
            holderNameText.setOnClickListener(mCallback7);
            selectField.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // Only cardNumberInput gets the inverse listener, so only its edits flow back into a
            // LiveData. A null watcher, which happens with no model, means no model-side
            // onTextChanged call for that view.
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, cardNumberWatcher, null, cardNumberInputAndroidTextAttrChanged);
            // The same expiry watcher instance is attached to both expiryMonthText and
            // expiryYearText.
            TextViewBindingAdapter.setTextWatcher(expiryMonthText, null, expiryWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(expiryYearText, null, expiryWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(holderNameText, null, holderNameWatcher, null, null);
            optionalRow.setVisibility(optionalRowVisibility);
        }
        if ((dirtyFlags & 0x19020L) != 0L) {
            cardNumberAction.setVisibility(actionVisibility);
        }
        // The two groups are always set opposite each other, so exactly one of them is visible
        // after this step.
        if ((dirtyFlags & 0x18020L) != 0L) {
            editableGroup.setVisibility(editableVisibility);
            readOnlyGroup.setVisibility(readOnlyVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(expiryMonthText, expiryMonthValue);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            expiryMonthText.setTextColor(expiryTextColor);
            expiryYearText.setTextColor(expiryTextColor);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            expiryMonthText.setHintTextColor(expiryHintColor);
            expiryYearText.setHintTextColor(expiryHintColor);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(cardTypeText, cardTypeValue);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(labelText, labelString);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(expiryYearText, expiryYearValue);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(holderNameText, holderNameValue);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            holderNameText.setTextColor(holderNameTextColor);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            holderNameText.setHintTextColor(holderNameHintColor);
        }
        // The icon is applied last, from the drawable loaded out of field 0's resource id.
        if ((dirtyFlags & 0x18001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(cardIcon, iconDrawable);
        }
    }

    /**
     * Routes clicks by the id given to each ClickHandler. 2 on cardNumberAction clears the number
     * and 3 on cardTypeText requests adding a card. 4, 5, 6 and 7 (expiryMonthText,
     * expiryYearText, selectField, holderNameText) each open the expiry picker. With no model
     * bound, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.addCardRequested();
                    return;
                }
                break;
            }
            case 4: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openExpiryPicker();
                    return;
                }
                break;
            }
            // Case 2 breaks instead of returning; both end the method with the same effect.
            case 2: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.clearCardNumber();
                }
                break;
            }
            case 7: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openExpiryPicker();
                    return;
                }
                break;
            }
            case 5: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openExpiryPicker();
                    return;
                }
                break;
            }
            case 6: {
                PaymentScreenViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.openExpiryPicker();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only mFocusCallback1 on cardNumberInput calls this, so sourceId is not checked. The new
     * focus state goes to onCardNumberFocusChanged when a model is bound.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        PaymentScreenViewModel viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onCardNumberFocusChanged(callbackArg_1);
        }
    }

    /**
     * Forwards each text change of cardNumberInput to the model's onCardNumberTextChanged, passing
     * the start, before and count arguments through unchanged.
     */
    public static class ViewModelTextWatcherN implements TextViewBindingAdapter.OnTextChanged {
        public PaymentScreenViewModel value;

        public ViewModelTextWatcherN() {
        }

        /**
         * The int argument is ignored; this builds the same empty watcher as the no-argument
         * constructor.
         */
        public ViewModelTextWatcherN(int i) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Requires value to be set: executeBindings attaches this watcher only when setValue
            // returned it for a non-null model.
            this.value.onCardNumberTextChanged(s, start, before, count);
        }

        /**
         * Stores the model and returns this, or returns null for a null model so the caller
         * attaches no watcher; setValue(null) still clears value.
         */
        public ViewModelTextWatcherN setValue(PaymentScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Forwards text changes from both expiry fields to the model's onExpiryTextChanged, with the
     * same arguments it receives.
     */
    public static class ViewModelTextWatcherT implements TextViewBindingAdapter.OnTextChanged {
        public PaymentScreenViewModel value;

        public ViewModelTextWatcherT() {
        }

        public ViewModelTextWatcherT(int i) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onExpiryTextChanged(s, start, before, count);
        }

        /**
         * Returns null for a null model so no watcher is attached to either expiry view.
         */
        public ViewModelTextWatcherT setValue(PaymentScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    /**
     * Forwards text changes of holderNameText to the model's onCodeTextChanged, passing the
     * arguments through unchanged.
     */
    public static class ViewModelTextWatcherV implements TextViewBindingAdapter.OnTextChanged {
        public PaymentScreenViewModel value;

        public ViewModelTextWatcherV() {
        }

        public ViewModelTextWatcherV(int i) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onCodeTextChanged(s, start, before, count);
        }

        /**
         * Returns this only for a non-null model, which keeps onTextChanged from running without a
         * model.
         */
        public ViewModelTextWatcherV setValue(PaymentScreenViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
