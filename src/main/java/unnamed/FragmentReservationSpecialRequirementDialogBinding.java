/*
 * Data-binding class for the fragment_reservation_special_requirement_dialog layout, holding 28
 * view references: 14 text views, 4 switches, 2 radio groups, 6 radio buttons, a card and a
 * constraint layout. The constructor passes binding component, root and local field count to
 * ViewDataBinding and then stores every view. The static bind and inflate overloads resolve the
 * layout id through ViewDataBinding and cast the result to this type, using DataBindingUtil's
 * default component when none is given. Nothing here reads or changes any view's state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentReservationSpecialRequirementDialogBinding extends ViewDataBinding {

    /**
     * Fields are declared in the same order as the constructor parameters, and each is assigned
     * exactly once there, since all are final.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * card is the only CardView field and contentLayout the only ConstraintLayout field; every
     * other field is a text view, switch, radio group or radio button.
     */
    @NonNull
    public final CardView card;
    /**
     * primarySwitch, secondarySwitch, noteSwitch and extraSwitch are the four SwitchCompat fields;
     * their checked state is never read in this class.
     */
    @NonNull
    public final SwitchCompat primarySwitch;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final SwitchCompat secondarySwitch;
    /**
     * optionGroup and noteGroup are the two RadioGroup fields; the three RadioButton fields after
     * each are stored separately, and this class does not add them to any group.
     */
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final AppCompatTextView optionLabel;
    @NonNull
    public final RadioButton optionOneButton;
    @NonNull
    public final RadioButton optionTwoButton;
    @NonNull
    public final RadioButton optionThreeButton;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView noteTitle;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final SwitchCompat noteSwitch;
    @NonNull
    public final RadioGroup noteGroup;
    @NonNull
    public final RadioButton noteOneButton;
    @NonNull
    public final RadioButton noteTwoButton;
    @NonNull
    public final RadioButton noteThreeButton;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView hintLabel;
    @NonNull
    public final SwitchCompat extraSwitch;
    @NonNull
    public final AppCompatTextView extraText;
    @NonNull
    public final AppCompatTextView extraLabel;

    /**
     * Many parameters share a type, 14 AppCompatTextView and 4 SwitchCompat among them, so swapped
     * arguments compile without error; callers must pass the views in exactly this order.
     */
    public FragmentReservationSpecialRequirementDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText,
                                                                 AppCompatTextView labelText, CardView card, SwitchCompat primarySwitch, AppCompatTextView primaryLabel, SwitchCompat secondarySwitch, RadioGroup optionGroup,
                                                                 AppCompatTextView optionLabel, RadioButton optionOneButton, RadioButton optionTwoButton, RadioButton optionThreeButton, AppCompatTextView footerText, AppCompatTextView footerLabel,
                                                                 ConstraintLayout contentLayout, AppCompatTextView noteTitle, AppCompatTextView noteText, SwitchCompat noteSwitch,
                                                                 RadioGroup noteGroup, RadioButton noteOneButton, RadioButton noteTwoButton, RadioButton noteThreeButton, AppCompatTextView hintText, AppCompatTextView hintLabel, SwitchCompat extraSwitch, AppCompatTextView extraText, AppCompatTextView extraLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.card = card;
        this.primarySwitch = primarySwitch;
        this.primaryLabel = primaryLabel;
        this.secondarySwitch = secondarySwitch;
        this.optionGroup = optionGroup;
        this.optionLabel = optionLabel;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.contentLayout = contentLayout;
        this.noteTitle = noteTitle;
        this.noteText = noteText;
        this.noteSwitch = noteSwitch;
        this.noteGroup = noteGroup;
        this.noteOneButton = noteOneButton;
        this.noteTwoButton = noteTwoButton;
        this.noteThreeButton = noteThreeButton;
        this.hintText = hintText;
        this.hintLabel = hintLabel;
        this.extraSwitch = extraSwitch;
        this.extraText = extraText;
        this.extraLabel = extraLabel;
    }

    public static FragmentReservationSpecialRequirementDialogBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component by delegating to the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReservationSpecialRequirementDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding ViewDataBinding returns for this layout id is of this
        // class; otherwise it throws ClassCastException.
        return (FragmentReservationSpecialRequirementDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_reservation_special_requirement_dialog);
    }

    @NonNull
    public static FragmentReservationSpecialRequirementDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the two-argument inflate, giving a root that has no parent and is not
        // attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReservationSpecialRequirementDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the two-argument form; viewGroup may be null, and
        // attachToParent decides whether the root is added to it.
        return (FragmentReservationSpecialRequirementDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reservation_special_requirement_dialog, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentReservationSpecialRequirementDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default component to the four-argument inflate.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReservationSpecialRequirementDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the caller must attach the returned root to a view hierarchy
        // itself.
        return (FragmentReservationSpecialRequirementDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reservation_special_requirement_dialog, null, false, bindingComponent);
    }
}
