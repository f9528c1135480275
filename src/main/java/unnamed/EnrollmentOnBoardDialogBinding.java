/*
 * Binds a dialog layout's views to an enrollment view model. The constructor collects views from
 * mapBindings, clears their tags, creates four click handlers and forces a first pass through
 * invalidateAll. Changes to the view model or to its two observed LiveData values set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Clicks come back through
 * _internalCallbackOnClick with the handler's number and are forwarded to the current view model,
 * if any.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.EnrollmentOnBoardDialogViewModel;

import com.google.android.material.button.MaterialButton;

public class EnrollmentOnBoardDialogBinding extends BaseBinding implements ClickHandler.Listener {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   /**
    * Gives the three views with no binding expressions their slots, 7 to 9, in the ten-slot array
    * from mapBindings.
    */
   @Nullable
   public static final SparseIntArray sparseViewIds = new SparseIntArray();
   // Bit 0: hhonorsNumber, bit 1: submitEnabled, bit 2: view model, bit 3: initial binding.
   public long dirtyFlags;
   @Nullable
   public final View.OnClickListener listener1;
   @Nullable
   public final View.OnClickListener listener2;
   @Nullable
   public final View.OnClickListener listener3;
   @Nullable
   public final View.OnClickListener listener4;
   @NonNull
   public final FrameLayout rootFrame;

   static {
      sparseViewIds.put(R.id.hotel, 7);
      sparseViewIds.put(R.id.textTop, 8);
      sparseViewIds.put(R.id.textBottom, 9);
   }

   public EnrollmentOnBoardDialogBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      this(component, view, mapBindings(component, view, 10, includedLayouts, sparseViewIds));
   }

   public EnrollmentOnBoardDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
      // The 2 is the count of observed LiveData slots, 0 for the number text and 1 for
      // submitEnabled; view slots follow the layout, e.g. 6 is the primary button and 4 the submit
      // group.
      super(component, view, 2, (MaterialButton)bindings[6], (ImageView)bindings[2], (AppCompatImageView)bindings[7], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3], (Group)bindings[4], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[8]);
      this.dirtyFlags = -1L;
      this.primaryButton.setTag(null);
      this.closeImage.setTag(null);
      FrameLayout root = (FrameLayout)bindings[0];
      this.rootFrame = root;
      root.setTag(null);
      this.hhonorsNumberText.setTag(null);
      this.signInText.setTag(null);
      this.submitGroup.setTag(null);
      this.continueText.setTag(null);
      this.setRootTag(view);
      // Each handler calls _internalCallbackOnClick with its number, which picks the view model
      // action.
      this.listener4 = new ClickHandler(this, 4);
      this.listener3 = new ClickHandler(this, 3);
      this.listener1 = new ClickHandler(this, 1);
      this.listener2 = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Numbers map as 1 close image to onBackPressed, 2 sign-in text and 4 primary button to
      // onSignIn, 3 continue text to onContinue; with no view model a click does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId != 3) {
               if (sourceId == 4) {
                  EnrollmentOnBoardDialogViewModel viewModel = this.viewModel;
                  if (viewModel != null) {
                     viewModel.onSignIn();
                  }
               }
            } else {
               EnrollmentOnBoardDialogViewModel viewModel = this.viewModel;
               if (viewModel != null) {
                  viewModel.onContinue();
               }
            }
         } else {
            EnrollmentOnBoardDialogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onSignIn();
            }
         }
      } else {
         EnrollmentOnBoardDialogViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.onBackPressed();
         }
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      // Taking and clearing the bits under the lock means a change arriving mid-pass sets new bits
      // for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      EnrollmentOnBoardDialogViewModel viewModel = this.viewModel;
      int groupVisibility = 0;
      String numberValue = null;
      // 15 covers bits 0 to 3; 13 drops bit 1 and 14 drops bit 0, so a first pass with flags 8
      // enters both branches.
      if ((flags & 15L) != 0L) {
         if ((flags & 13L) != 0L) {
            LiveData<String> numberData;
            if (viewModel != null) {
               numberData = viewModel.getHhonorsNumber();
            } else {
               numberData = null;
            }

            // Subscribes slot 0 to the current LiveData, replacing any earlier one, so its changes
            // reach onFieldChange.
            this.updateLiveDataRegistration(0, numberData);
            if (numberData != null) {
               numberValue = numberData.getValue();
            }
         }

         long visibilityFlags = flags & 14L;
         if (visibilityFlags != 0L) {
            LiveData submitData;
            if (viewModel != null) {
               submitData = viewModel.getSubmitEnabled();
            } else {
               submitData = null;
            }

            this.updateLiveDataRegistration(1, submitData);
            // A null view model or null value unboxes to false, which hides the group with GONE
            // (8); true leaves it VISIBLE (0).
            boolean enabled = ViewDataBinding.safeUnbox(submitData != null ? (Boolean)submitData.getValue() : (Boolean)null);
            if (visibilityFlags != 0L) {
               // Bits 4 and 5 record the chosen branch only in the local copy, never in
               // dirtyFlags.
               flags |= enabled ? 32L : 16L;
            }

            if (!enabled) {
               groupVisibility = 8;
            }
         }
      }

      // Listeners are set only on the initial pass or after invalidateAll, since the listener
      // fields are final.
      if ((flags & 8L) != 0L) {
         this.primaryButton.setOnClickListener(this.listener4);
         this.closeImage.setOnClickListener(this.listener1);
         this.signInText.setOnClickListener(this.listener2);
         this.continueText.setOnClickListener(this.listener3);
      }

      if ((flags & 13L) != 0L) {
         TextViewBindingAdapter.setText(this.hhonorsNumberText, numberValue);
      }

      if ((flags & 14L) != 0L) {
         this.submitGroup.setVisibility(groupVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs: bit 3 alone forces every branch of executeBindings.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   public final boolean onChangeTextData(LiveData<String> data, int fieldId) {
      // Only whole-value changes mark bit 0; the true result tells the framework to rebind.
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeVisibleData(MutableLiveData<Boolean> data, int fieldId) {
      if (fieldId == BR._all) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         // Slot 0 is the number text, slot 1 submitEnabled; any other slot reports no change.
         return localFieldId != 1 ? false : this.onChangeVisibleData((MutableLiveData)object, fieldId);
      } else {
         return this.onChangeTextData((LiveData)object, fieldId);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any other variable id is refused with false.
      if (BR.viewModel == variableId) {
         this.setViewModel((EnrollmentOnBoardDialogViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(@Nullable EnrollmentOnBoardDialogViewModel viewModel) {
      // The field is set before bit 2 so the next executeBindings reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
