/*
 * Binds an EnrollmentScreenViewModel to a layout of 18 mapped views, two of which are the included
 * info and password layouts. invalidateAll, setViewModel and the includes' change callbacks set
 * bits in a dirtyFlags bitmask, and executeBindings consumes them. Bit 1 marks the password
 * include, bit 2 the info include, bit 4 a new view model and bit 8 a full rebind. executeBindings
 * pushes the view model into both includes and installs the back-button listener. Clicks on that
 * button call navigateBack on the current view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.login.EnrollmentScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GroupEnrollmentScreenBinding extends ActivityEnrollmentScreenBinding implements ClickHandler.Listener {
    /**
     * Describes the two layouts included inside the view at index 2. It is filled in by the static
     * block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding-array indices 5 to 17 for the views that are looked up by id.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created once with click id 1. It is attached to backButton only on a pass that has bit 8
     * set.
     */
    @Nullable
    public final View.OnClickListener backClick;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Pending-change bits. They are read and written only inside synchronized (this), so the
     * snapshot-and-reset in executeBindings cannot lose a bit set at the same time.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public GroupEnrollmentScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must match the size given to IncludedLayouts, which is the highest index used,
        // 17, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    public GroupEnrollmentScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, for the two includes routed through onFieldChange.
        // The array indices cast here must agree with setIncludes and viewIdMap.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (AppCompatImageView) bindings[1], (FrameLayout) bindings[15], (LinearLayout) bindings[13], (NestedScrollView) bindings[12], (GroupEnrollmentPasswordBinding) bindings[4], (ConstraintLayout) bindings[8], (GroupEnrollmentInfoBinding) bindings[3], (ImageView) bindings[9], (AppCompatTextView) bindings[10], (LoadingView) bindings[17], (MaterialButton) bindings[16], (AppCompatTextView) bindings[11], (ComposeView) bindings[14], (AppCompatTextView) bindings[7], (AppBarLayout) bindings[5]);
        // This value is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.backButton.setTag(null);
        setContainedBinding(passwordBinding);
        setContainedBinding(infoBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // Click id 1 is handed back to _internalCallbackOnClick, which ignores it.
        this.backClick = new ClickHandler(this, 1);
        // Called last, so the first executeBindings sees bit 8. That pass installs the click
        // listener and pushes the view model, which may still be null.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 8 instead of OR-ing it in. Nothing is lost, because 8 falls
     * inside the view-model mask 12 used in executeBindings. The includes are invalidated as well,
     * so their own bindings rerun.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        infoBinding.invalidateAll();
        passwordBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 2 only for a whole-object change, BR._all. Any other field id is ignored and
     * returns false.
     */
    public final boolean onInfoBindingChanged(GroupEnrollmentInfoBinding infoBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the info handler but sets bit 1 for the password include.
     */
    public final boolean onPasswordBindingChanged(GroupEnrollmentPasswordBinding passwordBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes by local field id: 0 is the password include and 1 is the info include. Any other id
     * returns false.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onPasswordBindingChanged((GroupEnrollmentPasswordBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onInfoBindingChanged((GroupEnrollmentInfoBinding) object, fieldId);
    }

    /**
     * Forwards the same lifecycle owner to both includes.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBinding.setLifecycleOwner(lifecycleOwner);
        this.passwordBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if any own bit is set or if either include has pending bindings. Only
     * the own flags are read under the lock.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.passwordBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. A value that is not an EnrollmentScreenViewModel throws
     * ClassCastException, while null is passed through.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EnrollmentScreenViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model before setting bit 4, so the next executeBindings reads the new value. It
     * then notifies BR.viewModel and schedules a rebind.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public void setViewModel(@Nullable EnrollmentScreenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the bits under the lock, so bits set during binding wait for the next
     * pass. Example: after only setViewModel the bits are 4, so the listener step is skipped, but
     * 4 & 12 is non-zero and the model reaches both includes. After invalidateAll the bits are 8
     * and both steps run. Bits 1 and 2 need no step of their own, because the includes are
     * executed on every pass.
     */
    @Override // unnamed.EnrollmentScreenBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnrollmentScreenViewModel viewModel = this.viewModel;
        // flag 8: full rebind, flag 4: view model changed
        if ((dirtyFlags & 8) != 0) {
            this.backButton.setOnClickListener(this.backClick);
        }
        if ((dirtyFlags & 12) != 0) {
            this.passwordBinding.setViewModel(viewModel);
            this.infoBinding.setModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.infoBinding);
        ViewDataBinding.executeBindingsOn(this.passwordBinding);
    }

    /**
     * Ignores clickID and view. It reads the view model at click time, so a click before any model
     * is set does nothing.
     */
    @Override // unnamed.ClickHandler.Listener
    public final void _internalCallbackOnClick(int clickID, View view) {
        EnrollmentScreenViewModel vm = this.viewModel;
        if (vm != null) {
            vm.navigateBack();
        }
    }

    static {
        // Sized 18 to match the binding array passed to mapBindings.
        IncludedLayouts layouts = new IncludedLayouts(18);
        includedLayouts = layouts;
        // The includes sit inside the view at index 2 and fill slots 3 and 4. These slots match
        // the casts to GroupEnrollmentInfoBinding and GroupEnrollmentPasswordBinding in the
        // constructor.
        layouts.setIncludes(2, new String[]{"group_enrollment_info", "group_enrollment_password"}, new int[]{3, 4}, new int[]{R.layout.group_enrollment_info, R.layout.group_enrollment_password});
        // These indices must agree with the positional casts in the three-argument constructor.
        viewIdMap.put(R.id.toolBar, 5);
        viewIdMap.put(R.id.appBarContainer, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.headerLayout, 8);
        viewIdMap.put(R.id.joinImage, 9);
        viewIdMap.put(R.id.joinText, 10);
        viewIdMap.put(R.id.reminderText, 11);
        viewIdMap.put(R.id.contentScrollView, 12);
        viewIdMap.put(R.id.contentContainer, 13);
        viewIdMap.put(R.id.subscriptionComposeView, 14);
        viewIdMap.put(R.id.buttonBackgroundLayout, 15);
        viewIdMap.put(R.id.registrationButton, 16);
        viewIdMap.put(R.id.loadingView, 17);
    }
}
