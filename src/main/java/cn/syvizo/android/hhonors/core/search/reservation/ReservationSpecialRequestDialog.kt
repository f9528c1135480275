/*
 * Shows a bottom sheet where a guest sets pet, room, bed, smoking and accessibility requests for a
 * reservation, and hands the chosen values back through a callback. The factory seeds a baseline
 * copy and a working copy of the request state, and onViewCreated binds both to switches and
 * button groups. Each bed or smoking button writes the working selection and then re-syncs its
 * group so exactly one button stays checked. Applying calls the callback with the current values
 * and closes the sheet. Closing without applying compares the controls to the baseline and asks
 * for confirmation only when something differs.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppContainer
import unnamed.FragmentReservationSpecialRequirementDialogBinding
import unnamed.getScreenHeight
import unnamed.DialogCallbacks
import unnamed.setClickListener

class ReservationSpecialRequestDialog : BottomSheetDialogFragment(), LifecycleObserver {
    companion object {
        const val TAG = "ReservationSpecialRequirementDialog"

        /**
         * Builds an instance by setting fields directly instead of passing arguments. The incoming
         * bed and smoking types seed both the saved* baseline and the selected* working value, so
         * an untouched dialog compares as unchanged.
         */
        fun create(
            is100NoSmoking: Boolean,
            isPetAllowedHotel: Boolean,
            petDescription: String,
            hasSpecialRequirementServicePet: Boolean,
            hasSpecialRequirementPet: Boolean,
            hasSpecialRequirementRoom: Boolean,
            specialRequirementBedType: ReservationBedType?,
            specialRequirementSmokingType: ReservationSmokingType?,
            hasRoomRequirementAccessible: Boolean,
            confirmCb: (hasServicePet: Boolean,
                        hasPet: Boolean,
                        allowPetFly: Boolean,
                        bedType: ReservationBedType?,
                        smokingType: ReservationSmokingType?,
                        hasRequirementAccessible: Boolean) -> Unit
        ): ReservationSpecialRequestDialog {
            return ReservationSpecialRequestDialog().apply {
                this.confirmCallback = confirmCb
                this.is100NoSmoking = is100NoSmoking
                this.isPetAllowedHotel = isPetAllowedHotel
                this.petDescription = petDescription
                this.hasServicePetRequirement = hasSpecialRequirementServicePet
                this.hasPetRequirement = hasSpecialRequirementPet
                this.hasRoomRequirement = hasSpecialRequirementRoom
                this.savedBedType = specialRequirementBedType
                this.savedSmokingType = specialRequirementSmokingType
                this.selectedBedType = specialRequirementBedType
                this.selectedSmokingType = specialRequirementSmokingType
                this.hasAccessibleRoom = hasRoomRequirementAccessible
            }
        }
    }

    /**
     * Set in onCreateView; every listener and both update methods read it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var mBinding: FragmentReservationSpecialRequirementDialogBinding

    /**
     * The first three flags and hasAccessibleRoom are the values the dialog opened with: they set
     * the initial switch states, and the close handler compares the live switches against them.
     */
    private var hasServicePetRequirement: Boolean = false
    private var hasPetRequirement: Boolean = false
    private var hasRoomRequirement: Boolean = false
    private var savedBedType: ReservationBedType? = null
    private var savedSmokingType: ReservationSmokingType? = null
    /**
     * Working selections changed by the radio-style buttons; null means the "no preference" button
     * in that group.
     */
    private var selectedBedType: ReservationBedType? = null
    private var selectedSmokingType: ReservationSmokingType? = null
    private var hasAccessibleRoom: Boolean = false
    private var is100NoSmoking: Boolean = false
    private var isPetAllowedHotel: Boolean = false
    private var petDescription: String = ""

    /**
     * Called only from the apply handler, with arguments in this order: extraSwitch,
     * primarySwitch, noteSwitch, bed type, smoking type, secondarySwitch.
     */
    private var confirmCallback: ((
        hasServicePet: Boolean,
        hasPet: Boolean,
        allowPetFly: Boolean,
        bedType: ReservationBedType?,
        smokingType: ReservationSmokingType?,
        hasRequirementAccessible: Boolean
    ) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the fragment builds its dialog, or the sheet keeps
        // the default theme.
        setStyle(STYLE_NORMAL, R.style.CoreBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reservation_special_requirement_dialog,
            container,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With outside taps ignored, the sheet closes through the titleText handler, which checks
        // for unsaved edits, or through the subtitleText handler, which applies.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because it needs the dialog that the fragment has already created by this
        // point.
        setupBottomSheet()

        mBinding.labelText.text = petDescription

        // Close handler: any difference from the opening state counts as an edit. For example,
        // opening with KING_BED and then tapping the two-double-beds button makes selectedBedType
        // differ from savedBedType, so the confirmation appears.
        mBinding.titleText.setClickListener {
            var changed = false
            if (mBinding.extraSwitch.isChecked != hasServicePetRequirement) {
                changed = true
            }
            if (mBinding.primarySwitch.isChecked != hasPetRequirement) {
                changed = true
            }
            if (mBinding.noteSwitch.isChecked != hasRoomRequirement) {
                changed = true
            }
            if (selectedBedType != savedBedType) {
                changed = true
            }
            if (selectedSmokingType != savedSmokingType) {
                changed = true
            }
            if (mBinding.secondarySwitch.isChecked != hasAccessibleRoom) {
                changed = true
            }
            if (changed) {
                (requireActivity() as CoreBaseActivity).showMaterialDialog {
                    it.title(requireActivity().getString(R.string.reservation_special_requirement_dialog_save_title))
                    it.content(requireActivity().getString(R.string.reservation_special_requirement_dialog_save_content))
                    it.contentColor(ContextCompat.getColor(requireActivity(), R.color.hh_black))
                    it.positiveText(requireActivity().getString(R.string.reservation_special_requirement_dialog_save_ok))
                    it.negativeText(requireActivity().getString(R.string.reservation_special_requirement_dialog_save_cancel))
                    it.positiveColor(ContextCompat.getColor(requireActivity(), R.color.hh_error))
                    it.negativeColor(ContextCompat.getColor(requireActivity(), R.color.secondaryColor))
                    // Confirming discards the edits: the sheet is dismissed without calling
                    // confirmCallback.
                    it.onPositive { _, _ ->
                        dismissAllowingStateLoss()
                    }
                    // Cancelling closes only the confirmation, so the sheet stays open with its
                    // edits.
                    it.onNegative { dialog, action -> DialogCallbacks.dismiss(dialog, action) }
                    it.autoDismiss(true)
                    it.canceledOnTouchOutside(false)
                }
            } else {
                dismissAllowingStateLoss()
            }
        }

        // Apply handler. When noteSwitch is off, the bed, smoking and accessible choices are reset
        // first, so the callback never reports room details for an unchecked room section.
        mBinding.subtitleText.setClickListener {
            if (!mBinding.noteSwitch.isChecked) {
                // Checking this button fires its listener, which sets selectedBedType to null and
                // re-syncs the group.
                mBinding.optionThreeButton.isChecked = true
                // In a fully non-smoking hotel the smoking buttons have no listeners, so checking
                // one would not change selectedSmokingType. It is cleared directly.
                if (!is100NoSmoking) {
                    mBinding.noteThreeButton.isChecked = true
                }
                selectedSmokingType = null
                mBinding.secondarySwitch.isChecked = false
            }
            // The callback runs before the sheet is dismissed, so the caller gets the values while
            // the binding is still current.
            confirmCallback?.invoke(
                mBinding.extraSwitch.isChecked,
                mBinding.primarySwitch.isChecked,
                mBinding.noteSwitch.isChecked,
                selectedBedType,
                selectedSmokingType,
                mBinding.secondarySwitch.isChecked
            )
            dismissAllowingStateLoss()
            // Tracking is skipped entirely when the service locator has no current instance.
            AppContainer.ServiceLocatorInstance.current()?.hotelTracker?.trackDialogApplied()
            if (mBinding.extraSwitch.isChecked) {
                AppContainer.ServiceLocatorInstance.current()?.hotelTracker?.trackExtraSwitch()
            }
            if (mBinding.primarySwitch.isChecked) {
                AppContainer.ServiceLocatorInstance.current()?.hotelTracker?.trackPrimarySwitch()
            }
            if (mBinding.noteSwitch.isChecked) {
                AppContainer.ServiceLocatorInstance.current()?.hotelTracker?.trackNoteSwitch()
            }
        }

        // The listener is attached before isChecked is set, so the initial value also updates
        // hintLabel's visibility when it changes the switch.
        mBinding.extraSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.hintLabel.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        mBinding.extraSwitch.isChecked = hasServicePetRequirement

        mBinding.apply {
            // The pet card shows only for hotels that allow pets; its switches keep their values
            // while hidden.
            if (isPetAllowedHotel) {
                card.visibility = View.VISIBLE
            } else {
                card.visibility = View.GONE
            }
        }

        // No-op listener: this switch's state is read only when the sheet is closed or applied.
        mBinding.primarySwitch.setOnCheckedChangeListener { _, _ -> }
        mBinding.primarySwitch.isChecked = hasPetRequirement

        // Shows or hides the room details block so that it follows noteSwitch.
        mBinding.noteSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.contentLayout.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        mBinding.noteSwitch.isChecked = hasRoomRequirement

        // No loop arises here: updateBedTypeSelection sets this button to true again, which is no
        // change and fires nothing, and it unchecks the other two buttons, whose listeners ignore
        // false.
        mBinding.optionOneButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                selectedBedType = ReservationBedType.KING_BED
                updateBedTypeSelection()
            }
        }
        mBinding.optionTwoButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                selectedBedType = ReservationBedType.TWO_DOUBLE_BEDS
                updateBedTypeSelection()
            }
        }
        mBinding.optionThreeButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                selectedBedType = null
                updateBedTypeSelection()
            }
        }
        // Syncs the buttons to the selectedBedType passed in. Checking one fires its listener,
        // which stores the same value and syncs once more without further change.
        updateBedTypeSelection()

        // In a fully non-smoking hotel the smoking buttons are disabled, greyed and left without
        // listeners or an initial sync, so selectedSmokingType keeps the value passed to create.
        if (is100NoSmoking) {
            mBinding.noteTitle.visibility = View.VISIBLE
            mBinding.noteOneButton.isEnabled = false
            mBinding.noteOneButton.setTextColor(requireActivity().getColor(R.color.secondaryTextColor))
            mBinding.noteTwoButton.isEnabled = false
            mBinding.noteTwoButton.setTextColor(requireActivity().getColor(R.color.secondaryTextColor))
            mBinding.noteThreeButton.isEnabled = false
            mBinding.noteThreeButton.setTextColor(requireActivity().getColor(R.color.secondaryTextColor))
        } else {
            mBinding.noteTitle.visibility = View.GONE

            mBinding.noteOneButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
                if (isChecked) {
                    selectedSmokingType = ReservationSmokingType.SMOKING
                    updateSmokingTypeSelection()
                }
            }
            mBinding.noteTwoButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
                if (isChecked) {
                    selectedSmokingType = ReservationSmokingType.NON_SMOKING
                    updateSmokingTypeSelection()
                }
            }
            mBinding.noteThreeButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
                if (isChecked) {
                    selectedSmokingType = null
                    updateSmokingTypeSelection()
                }
            }
            // Checks the button that matches the incoming smoking type, or the "no preference"
            // button when it is null.
            updateSmokingTypeSelection()
        }

        // No-op listener, like primarySwitch: its state is read only on close or apply.
        mBinding.secondarySwitch.setOnCheckedChangeListener { _, _ -> }
        mBinding.secondarySwitch.isChecked = hasAccessibleRoom

        // Counts one view of the sheet each time its view is created.
        AppContainer.ServiceLocatorInstance.current()?.hotelTracker?.trackScreenShown()
    }

    // Keeps the sheet collapsed: any drag snaps it back.
    class SheetCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Left empty: only state changes matter here.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        /**
         * A drag that starts is reset at once to the collapsed state, which setupBottomSheet sizes
         * to cover most of the screen.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> behavior.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    }

    private fun setupBottomSheet() {
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Peek height is 85% of the screen. For example, a 2000 px screen gives (2000 *
            // 0.85).toInt() = 1700 px. The second argument animates the change.
            setPeekHeight((requireActivity().getScreenHeight() * 0.85).toInt(), true)
            // No taller than that either, so the sheet's list scrolls within what shows.
            maxHeight = peekHeight
            addBottomSheetCallback(SheetCallback(this))
        }
    }

    /**
     * Checks exactly one bed button from selectedBedType; null and any other value fall to the "no
     * preference" button.
     */
    private fun updateBedTypeSelection() {
        when (selectedBedType) {
            ReservationBedType.KING_BED -> {
                mBinding.optionOneButton.isChecked = true
                mBinding.optionTwoButton.isChecked = false
                mBinding.optionThreeButton.isChecked = false
            }
            ReservationBedType.TWO_DOUBLE_BEDS -> {
                mBinding.optionOneButton.isChecked = false
                mBinding.optionTwoButton.isChecked = true
                mBinding.optionThreeButton.isChecked = false
            }
            else -> {
                mBinding.optionOneButton.isChecked = false
                mBinding.optionTwoButton.isChecked = false
                mBinding.optionThreeButton.isChecked = true
            }
        }
    }

    /**
     * Same pattern as updateBedTypeSelection for the smoking group: null selects the third button.
     */
    private fun updateSmokingTypeSelection() {
        when (selectedSmokingType) {
            ReservationSmokingType.SMOKING -> {
                mBinding.noteOneButton.isChecked = true
                mBinding.noteTwoButton.isChecked = false
                mBinding.noteThreeButton.isChecked = false
            }
            ReservationSmokingType.NON_SMOKING -> {
                mBinding.noteOneButton.isChecked = false
                mBinding.noteTwoButton.isChecked = true
                mBinding.noteThreeButton.isChecked = false
            }
            else -> {
                mBinding.noteOneButton.isChecked = false
                mBinding.noteTwoButton.isChecked = false
                mBinding.noteThreeButton.isChecked = true
            }
        }
    }

    /**
     * Shows the sheet under TAG through the activity's support fragment manager.
     */
    fun show2(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }
}
