/*
 * Binds a layout made of a root LinearLayoutCompat, a description text view and a recycler,
 * writing the bound Benefit's description into the text view. Setters mark bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then updates only
 * what they mark. Bit 2 marks the benefit and bit 4 a full invalidation, while the view model is
 * stored but never marks a bit or touches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.myway.MyWayBrandBenefitScreenViewModel;
import cn.syvizo.android.hhonors.core.bean.profile.Benefit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyWayBrandBenefitBinding extends BenefitBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the recycler id to slot 2 of the bindings array; slot 0 is the root and slot 1 the
    * description view.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   @NonNull
   public final LinearLayoutCompat root;

   static {
      sViewsWithIds.put(R.id.recycler, 2);
   }

   public MyWayBrandBenefitBinding(@Nullable DataBindingComponent component, @NonNull View view) {
      // The count 3 is the number of view slots mapBindings fills.
      this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   public MyWayBrandBenefitBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (AppCompatTextView)bindings[1], (RecyclerView)bindings[2]);
      // -1 sets every bit until invalidateAll below overwrites it with 4.
      this.dirtyFlags = -1L;
      this.descriptionView.setTag((Object)null);
      this.root = (LinearLayoutCompat)bindings[0];
      this.root.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Benefit benefit = this.benefit;
      // Mask 6 covers bit 2 (benefit set) and bit 4 (invalidateAll), so either one rewrites the
      // text, and a null benefit writes null text.
      long benefitDirty = flags & 6L;
      String description = benefitDirty != 0L && benefit != null ? benefit.getDescription() : null;
      if (benefitDirty != 0L) {
         TextViewBindingAdapter.setText(this.descriptionView, description);
      }

   }

   @NonNull
   public static MyWayBrandBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Casts the result of BenefitBinding.inflate, so that call must yield this class.
      return (MyWayBrandBenefitBinding)BenefitBinding.inflate(inflater, root, attachToRoot);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any remaining dirty bit means a rebind is still pending.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, replacing a pending benefit bit; mask 6 still rebinds the
         // text.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked here, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public void setBenefit(@Nullable Benefit benefit) {
      this.benefit = benefit;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.benefit);
      super.requestRebind();
   }

   @Override
   public void setViewModel(@Nullable MyWayBrandBenefitScreenViewModel viewModel) {
      // Only stored; no dirty bit is set and no rebind is requested.
      this.viewModel = viewModel;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns false for variable ids this binding doesn't handle.
      if (BR.viewModel == variableId) {
         this.setViewModel((MyWayBrandBenefitScreenViewModel)variable);
         return true;
      } else if (BR.benefit == variableId) {
         this.setBenefit((Benefit)variable);
         return true;
      } else {
         return false;
      }
   }
}
