/*
 * Binds one payment-card row to a GuestPaymentMethod, a PaymentScreenViewModel, a selected id and
 * a position, using Android data binding. Setters and live-data callbacks OR bits into mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits, recomputes only the values whose inputs changed, and pushes them to the views. The view
 * model's two live data values are observed through local slots 0 and 1, which onFieldChange maps
 * back to bits 0x1 and 0x2. Bit 0x80, set by invalidateAll, is in every mask, so a full
 * invalidation refreshes all views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod;
import cn.syvizo.android.hhonors.core.profile.PaymentScreenViewModel;

import com.google.android.material.card.MaterialCardView;

public class PaymentMethodItemBinding extends PaymentItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider is located by its id and stored in slot 8 of the bindings array the constructor
    // unpacks.
    sViewsWithIds.put(R.id.divider, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
   */
  public long mDirtyFlags = -1L;

  public PaymentMethodItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 9-slot array, indices 0 to 8, with this layout's views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observable slots this binding tracks, matching the live-data
      // registrations at indices 0 and 1 in executeBindings.
      super(bindingComponent, root, 2
      , (MaterialCardView) bindings[0]
      , (AppCompatTextView) bindings[2]
      , (AppCompatCheckBox) bindings[7]
      , (View) bindings[8]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[3]
      , (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[5]
      , (AppCompatCheckBox) bindings[6]
      );
    // Clears each bound view's tag once the view is held in its field.
    this.cardView.setTag(null);
    this.cardNumberText.setTag(null);
    this.preferredCheckBox.setTag(null);
    this.expireDateText.setTag(null);
    this.labelText.setTag(null);
    this.cardIcon.setTag(null);
    this.errorText.setTag(null);
    this.selectedCheckBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 is part of every mask executeBindings tests, so all values
        // get recomputed and other pending bits add nothing.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a setter or live-data change has not yet reached the views.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the generated BR id; an unknown id returns false, and a value of the wrong
    // type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.paymentMethod == variableId) {
      setPaymentMethod((GuestPaymentMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((PaymentScreenViewModel) variable);
    }
    else if (BR.selectedId == variableId) {
      setSelectedId((java.lang.Integer) variable);
    }
    else if (BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (BR.dividerVisible == variableId) {
      setDividerVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The setters for payment method, view model, selected id and position store the value, OR in
   * their own bit (0x4, 0x8, 0x10, 0x20), fire a property change and request a rebind.
   */
  @Override
  public void setPaymentMethod(@Nullable GuestPaymentMethod PaymentMethod) {
    this.mPaymentMethod = PaymentMethod;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.paymentMethod);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PaymentScreenViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setSelectedId(@Nullable java.lang.Integer SelectedId) {
    this.mSelectedId = SelectedId;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.selectedId);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  @Override
  public void setDividerVisible(@Nullable java.lang.Boolean DividerVisible) {
    this.mDividerVisible = DividerVisible;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids are the indices passed to updateLiveDataRegistration: 0 for the
    // selected-id live data and 1 for the enabled live data; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedIdLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelEnabledLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedIdLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedIdLiveData, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the framework a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEnabledLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabledLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock, so a setter that runs during binding sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    GuestPaymentMethod paymentMethod = mPaymentMethod;
    PaymentScreenViewModel viewModel = mViewModel;
    java.lang.Integer selectedId = mSelectedId;
    java.lang.Integer position = mPosition;
    // Masks group the bits by input: 0x84 is payment method or full invalidation; 0x8c adds the
    // view model; 0x99 is selected id, view model and selected-id live data; 0xae is payment
    // method, view model, position and enabled live data; 0x8a is view model and enabled live
    // data.
    long paymentMethodOrViewModelFlags = dirtyFlags & 0x8cL;
    Drawable cardIconDrawable;
    String cardNumber;
    String expireDate;
    // Card number, expiry and icon depend only on the payment method, so they are recomputed only
    // when a 0x84 bit is set; a null payment method passes null card code and expiry to CardUtils
    // and leaves the card number null.
    if (paymentMethodOrViewModelFlags != 0L && (dirtyFlags & 0x84L) != 0L) {
        String paymentMethodCardCode;
        String paymentMethodCardExpireDate;
        if (paymentMethod != null) {
            // read paymentMethod.cardCode
            paymentMethodCardCode = paymentMethod.getCardCode();
            // read paymentMethod.cardNumberFormat()
            cardNumber = paymentMethod.cardNumberFormat();
            // read paymentMethod.cardExpireDate
            paymentMethodCardExpireDate = paymentMethod.getCardExpireDate();
        } else {
            paymentMethodCardCode = null;
            cardNumber = null;
            paymentMethodCardExpireDate = null;
        }
        int cardIconRes = CardUtils.getCardIconRes(paymentMethodCardCode);
        expireDate = CardUtils.formatExpireDateSlashed(paymentMethodCardExpireDate);
        // Loads the drawable for the resource id chosen from the card code, using the root view's
        // context.
        cardIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), cardIconRes);
    } else {
        cardIconDrawable = null;
        cardNumber = null;
        expireDate = null;
    }

    float cardIconAlpha = 0.0F;
    int errorTextVisibility;
    int labelTextColor;
    int errorTextColor;
    int cardNumberTextColor;
    int expireDateTextColor;
    boolean viewModelEnabledLiveDataNotSet;
    boolean selectedCheckBoxEnabled;
    java.lang.Integer viewModelSelectedIdLiveDataGetValue;
    int viewModelGetPaymentMethodLabelResPaymentMethod;
    // 0xbf covers every bit this class sets, so this branch runs on any change.
    if ((dirtyFlags & 0xbfL) != 0L) {
        if (paymentMethodOrViewModelFlags != 0L) {
            boolean viewModelIsPaymentMethodAvailablePaymentMethod;
            if (viewModel != null) {
                // read viewModel.getPaymentMethodLabelRes(paymentMethod)
                viewModelGetPaymentMethodLabelResPaymentMethod = viewModel.paymentStatusRes(paymentMethod);
                // read viewModel.isPaymentMethodAvailable(paymentMethod)
                viewModelIsPaymentMethodAvailablePaymentMethod = viewModel.isPaymentUnavailable(paymentMethod);
            } else {
                viewModelGetPaymentMethodLabelResPaymentMethod = 0;
                viewModelIsPaymentMethodAvailablePaymentMethod = false;
            }
            if (paymentMethodOrViewModelFlags != 0L) {
                // These extra bits go into the local copy only; mDirtyFlags is not touched.
                dirtyFlags |= viewModelIsPaymentMethodAvailablePaymentMethod ? 145367040L : 72683520L;
            }
            errorTextVisibility = viewModelIsPaymentMethodAvailablePaymentMethod ? 0 : 8;
            labelTextColor = getColorFromResource(labelText,
                    viewModelIsPaymentMethodAvailablePaymentMethod ? R.color.hh_lightGrey : R.color.secondaryTextColor);
            errorTextColor = getColorFromResource(errorText,
                    viewModelIsPaymentMethodAvailablePaymentMethod ? R.color.hh_error : R.color.black);
            cardIconAlpha = viewModelIsPaymentMethodAvailablePaymentMethod ? 0.5F : 1.0F;
            cardNumberTextColor = getColorFromResource(cardNumberText,
                    viewModelIsPaymentMethodAvailablePaymentMethod ? R.color.hh_grey : R.color.hh_black);
            expireDateTextColor = getColorFromResource(expireDateText,
                    viewModelIsPaymentMethodAvailablePaymentMethod ? R.color.hh_grey : R.color.hh_black_111);
        } else {
            expireDateTextColor = 0;
            cardNumberTextColor = 0;
            errorTextVisibility = 0;
            labelTextColor = 0;
            errorTextColor = 0;
            viewModelGetPaymentMethodLabelResPaymentMethod = 0;
        }
        if ((dirtyFlags & 0x99L) != 0L) {
            // read viewModel.selectedIdLiveData
            LiveData<java.lang.Integer> viewModelSelectedIdLiveData = (viewModel != null) ? viewModel.getSelectedIndexState() : null;
            // Registers the live data in observer slot 0, so its later changes reach onFieldChange
            // as local field 0 and set bit 0x1.
            updateLiveDataRegistration(0, viewModelSelectedIdLiveData);
            // read viewModel.selectedIdLiveData.getValue()
            viewModelSelectedIdLiveDataGetValue = (viewModelSelectedIdLiveData != null) ? viewModelSelectedIdLiveData.getValue() : null;
        } else {
            viewModelSelectedIdLiveDataGetValue = null;
        }
        if ((dirtyFlags & 0xaeL) != 0L) {
            // read viewModel.enabledLiveData
            LiveData<java.lang.Boolean> viewModelEnabledLiveData = (viewModel != null) ? viewModel.getFormVisible() : null;
            // Slot 1 works the same way for the enabled live data and bit 0x2.
            updateLiveDataRegistration(1, viewModelEnabledLiveData);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledLiveData.getValue())
            boolean viewModelEnabledLiveDataGetValue = safeUnbox((viewModelEnabledLiveData != null) ? viewModelEnabledLiveData.getValue() : null);
            if ((dirtyFlags & 0x8aL) != 0L) {
                dirtyFlags |= viewModelEnabledLiveDataGetValue ? 512L : 256L;
            }
            // The selected checkbox is enabled only when the enabled live value is false, and a
            // null value unboxes to false.
            selectedCheckBoxEnabled = (dirtyFlags & 0x8aL) != 0L ? !viewModelEnabledLiveDataGetValue : false;
            viewModelEnabledLiveDataNotSet = !viewModelEnabledLiveDataGetValue;
            if ((dirtyFlags & 0xaeL) != 0L) {
                if (!viewModelEnabledLiveDataGetValue) {
                    // Bit 0x800 marks the enabled value as false, and the preferred-checkbox logic
                    // below runs only then.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            selectedCheckBoxEnabled = false;
            viewModelEnabledLiveDataNotSet = false;
        }
    } else {
        cardIconAlpha = 0.0F;
        expireDateTextColor = 0;
        selectedCheckBoxEnabled = false;
        cardNumberTextColor = 0;
        viewModelGetPaymentMethodLabelResPaymentMethod = 0;
        errorTextVisibility = 0;
        labelTextColor = 0;
        errorTextColor = 0;
        viewModelSelectedIdLiveDataGetValue = null;
        viewModelEnabledLiveDataNotSet = false;
    }
    // selectedId == viewModel.selectedIdLiveData.getValue()
    boolean viewModelSelectedIdSelectedId = (dirtyFlags & 0x99L) != 0L && (viewModelSelectedIdLiveDataGetValue != null ? viewModelSelectedIdLiveDataGetValue.equals(selectedId) : selectedId == null);

    long positionFlags = dirtyFlags & 0x800L;
    boolean positionInt1;
    if (positionFlags != 0L) {
        // read position == 1
        positionInt1 = safeUnbox(position) == 1;
        if (positionFlags != 0L) {
            if (positionInt1) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
        }
    } else {
        positionInt1 = false;
    }
    boolean notPreferred;
    boolean preferredCheckBoxEnabled;
    if ((dirtyFlags & 0x1000000L) != 0L) {
        // A null payment method counts as not preferred, so notPreferred becomes true.
        boolean preferred = paymentMethod != null ? paymentMethod.getPreferred() : false;
        preferredCheckBoxEnabled = true;
        notPreferred = !preferred;
    } else {
        preferredCheckBoxEnabled = true;
        notPreferred = false;
    }
    if ((dirtyFlags & 0x800L) != 0L) {
        // position == 1 ? true : !paymentMethod.preferred
        if (!positionInt1) {
            preferredCheckBoxEnabled = notPreferred;
        }
    } else {
        preferredCheckBoxEnabled = false;
    }
    long enabledFlags = dirtyFlags & 0xaeL;
    if (enabledFlags != 0L) {
        // A true enabled live value disables the preferred checkbox whatever the position or
        // preference.
        if (!viewModelEnabledLiveDataNotSet) {
            preferredCheckBoxEnabled = false;
        }
        if (enabledFlags != 0L) {
            dirtyFlags |= preferredCheckBoxEnabled ? 32768L : 16384L;
        }
    } else {
        preferredCheckBoxEnabled = false;
    }
    // batch finished
    if ((dirtyFlags & 0x84L) != 0L) {
        TextViewBindingAdapter.setText(this.cardNumberText, cardNumber);
        TextViewBindingAdapter.setText(this.expireDateText, expireDate);
        ImageViewBindingAdapter.setImageDrawable(this.cardIcon, cardIconDrawable);
    }
    if ((dirtyFlags & 0x8cL) != 0L) {
        this.cardNumberText.setTextColor(cardNumberTextColor);
        this.expireDateText.setTextColor(expireDateTextColor);
        this.labelText.setTextColor(labelTextColor);
        this.errorText.setText(viewModelGetPaymentMethodLabelResPaymentMethod);
        this.errorText.setTextColor(errorTextColor);
        this.errorText.setVisibility(errorTextVisibility);
        // View.setAlpha exists from API level 11, hence the build version check.
        if (getBuildSdkInt() >= 11) {
            this.cardIcon.setAlpha(cardIconAlpha);
        }
    }
    if ((dirtyFlags & 0xaeL) != 0L) {
        this.preferredCheckBox.setEnabled(preferredCheckBoxEnabled);
    }
    if ((dirtyFlags & 0x99L) != 0L) {
        CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, viewModelSelectedIdSelectedId);
    }
    if ((dirtyFlags & 0x8aL) != 0L) {
        this.selectedCheckBox.setEnabled(selectedCheckBoxEnabled);
    }
  }
}
