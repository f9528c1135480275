/*
 * Shows a full-screen dialog where the user picks one of up to four share entries of an upcoming
 * stay to cancel, then confirms through a warning dialog. The caller sets stay and selections, a
 * list of (name, id) pairs, before the view is built. setupViews fills four fixed rows from the
 * first four pairs, stores each id in its name view's tag, and wires the checkboxes so that
 * checking one unchecks the others. On confirm, the checked visible row is read back and passed to
 * onConfirmListener and DkShareState.cancelShare. A loading indicator follows the
 * dkSenderCancelData state in staysViewModel.
 */
package cn.syvizo.android.hhonors.core.dk.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.DkShareCancellationPageScreenBinding
import unnamed.GlobalStore
import unnamed.setClickListener

class DkShareCancellationDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so it may be used only from onViewCreated onward.
     */
    private lateinit var mBinding: DkShareCancellationPageScreenBinding
    /**
     * Fires once per close, whether the close button or any other dismissal of the dialog ends it.
     */
    var onDismissListener: (() -> Unit)? = null
    /**
     * Gets the stay and only the pairs whose row is visible and whose box is checked.
     */
    var onConfirmListener: ((UpcomingStay, List<Pair<String, String>>) -> Unit)? = null

    /**
     * newInstance does not put stay or selections into the arguments bundle. After a system
     * recreation both start as null, and setupViews then dismisses at once.
     */
    var stay: UpcomingStay? = null
    var selections: List<Pair<String, String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        enableFullScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToRoot false; the dialog framework attaches the
        // returned root.
        mBinding = DkShareCancellationPageScreenBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any state other than CampaignLoadingStarted hides the loader, so the loader is visible
        // only while that state is current.
        GlobalStore.staysViewModel.uiState.dkSenderCancelData.observe(this) {
            when (it) {
                is CampaignLoadingStarted -> {
                    mBinding.loadingView.showLoading()
                }
                else -> {
                    mBinding.loadingView.hideLoading()
                }
            }
        }
        setupViews()
    }

    private fun setupViews() {
        mBinding.close.setClickListener {
            // Clearing the dialog listener first stops onDismissListener from running twice: once
            // from the dismiss and once from the explicit call below.
            dialog?.setOnDismissListener(null)
            dismissAllowingStateLoss()
            onDismissListener?.invoke()
        }
        // Covers every other dismissal path, including the one in the warning dialog's positive
        // action.
        dialog?.setOnDismissListener {
            onDismissListener?.invoke()
        }
        val stay = stay
        val selections = selections
        // An empty list, for example, dismisses right away, so no row is filled and
        // prepareCancellation is never called.
        if (stay == null || selections.isNullOrEmpty()){
            dismissAllowingStateLoss()
            return
        }
        // When no room is assigned, an empty string is formatted into the room suffix text.
        val roomNumber = stay!!.checkin?.roomAssigned ?: ""
        mBinding.roomName.setText(requireActivity().getString(R.string.hh_dk_key_room_suffix,roomNumber))

        // A row is shown (0 = VISIBLE) only if a pair exists at that index with a non-empty name.
        // Otherwise it is GONE (8). With two pairs, rows 3 and 4 are hidden, and any pairs after
        // the fourth are ignored.
        if (selections.getOrNull(0)?.first.isNullOrEmpty().not()) {
            mBinding.cancelLayout1.setVisibility(0)
            mBinding.cancelName1.setText(selections.getOrNull(0)?.first)
            mBinding.cancelName1.setTag(selections.getOrNull(0)?.second)
        } else {
            mBinding.cancelLayout1.setVisibility(8)
        }

        if (selections.getOrNull(1)?.first.isNullOrEmpty().not()) {
            mBinding.cancelLayout2.setVisibility(0)
            mBinding.cancelName2.setText(selections.getOrNull(1)?.first)
            mBinding.cancelName2.setTag(selections.getOrNull(1)?.second)
        } else {
            mBinding.cancelLayout2.setVisibility(8)
        }

        if (selections.getOrNull(2)?.first.isNullOrEmpty().not()) {
            mBinding.cancelLayout3.setVisibility(0)
            mBinding.cancelName3.setText(selections.getOrNull(2)?.first)
            mBinding.cancelName3.setTag(selections.getOrNull(2)?.second)
        } else {
            mBinding.cancelLayout3.setVisibility(8)
        }

        if (selections.getOrNull(3)?.first.isNullOrEmpty().not()) {
            mBinding.cancelLayout4.setVisibility(0)
            mBinding.cancelName4.setText(selections.getOrNull(3)?.first)
            mBinding.cancelName4.setTag(selections.getOrNull(3)?.second)
        }else {
            mBinding.cancelLayout4.setVisibility(8)
        }
        // Only one cancellation option can be checked at a time
        mBinding.cancelCheckbox1.setOnClickListener {
            // Unchecking a box leaves the others as they are; in both cases the button tint is
            // refreshed.
            if (mBinding.cancelCheckbox1.isChecked) {
                mBinding.cancelCheckbox2.isChecked = false
                mBinding.cancelCheckbox3.isChecked = false
                mBinding.cancelCheckbox4.isChecked = false
            }
            updateConfirmButtonTint()
        }
        mBinding.cancelCheckbox2.setOnClickListener {
            if (mBinding.cancelCheckbox2.isChecked) {
                mBinding.cancelCheckbox1.isChecked = false
                mBinding.cancelCheckbox3.isChecked = false
                mBinding.cancelCheckbox4.isChecked = false
            }
            updateConfirmButtonTint()
        }
        mBinding.cancelCheckbox3.setOnClickListener {
            if (mBinding.cancelCheckbox3.isChecked) {
                mBinding.cancelCheckbox1.isChecked = false
                mBinding.cancelCheckbox2.isChecked = false
                mBinding.cancelCheckbox4.isChecked = false
            }
            updateConfirmButtonTint()
        }
        mBinding.cancelCheckbox4.setOnClickListener {
            if (mBinding.cancelCheckbox4.isChecked) {
                mBinding.cancelCheckbox1.isChecked = false
                mBinding.cancelCheckbox2.isChecked = false
                mBinding.cancelCheckbox3.isChecked = false
            }
            updateConfirmButtonTint()
        }
        // With no box checked the tap does nothing, and the button stays grey.
        mBinding.cancelBtn.setOnClickListener {
            if (hasSelection()) {
                (requireActivity() as CoreBaseActivity).showMaterialDialog {
                    title(getString(R.string.hh_dk_share_dialog_cancellation_waring_title))
                    content(getString(R.string.hh_dk_share_dialog_cancellation_waring_content))
                    negativeText(getString(R.string.hh_dk_share_dialog_cancellation_waring_ok))
                    positiveText(getString(R.string.hh_dk_share_dialog_cancellation_waring_cancel))
                    positiveColor(ContextCompat.getColor(requireContext(), R.color.secondaryColor))
                    negativeColor(ContextCompat.getColor(requireContext(), R.color.hh_error))
                    // The negative button uses the error color and carries out the cancellation.
                    // The positive button only backs out.
                    onNegative { dialog, which ->
                        dialog.dismiss()
                        val selected = mutableListOf<Pair<String, String>>()
                        // Only visible rows are read, so a hidden row cannot add a pair. The id
                        // comes from the tag that was set from the pair's second value.
                        if (mBinding.cancelLayout1.visibility == 0) {
                            if (mBinding.cancelCheckbox1.isChecked) {
                                val name = mBinding.cancelName1.text.toString()
                                val id = mBinding.cancelName1.tag.toString()
                                selected.add(Pair(name,id))
                            }
                        }
                        if (mBinding.cancelLayout2.visibility == 0) {
                            if (mBinding.cancelCheckbox2.isChecked) {
                                val name = mBinding.cancelName2.text.toString()
                                val id = mBinding.cancelName2.tag.toString()
                                selected.add(Pair(name,id))
                            }
                        }
                        if (mBinding.cancelLayout3.visibility == 0) {
                            if (mBinding.cancelCheckbox3.isChecked) {
                                val name = mBinding.cancelName3.text.toString()
                                val id = mBinding.cancelName3.tag.toString()
                                selected.add(Pair(name,id))
                            }
                        }
                        if (mBinding.cancelLayout4.visibility == 0) {
                            if (mBinding.cancelCheckbox4.isChecked) {
                                val name = mBinding.cancelName4.text.toString()
                                val id = mBinding.cancelName4.tag.toString()
                                selected.add(Pair(name,id))
                            }
                        }
                        // If no pair was collected, nothing is called. This branch does not
                        // dismiss the fragment itself.
                        if (selected.isNotEmpty()){
                            onConfirmListener?.invoke(stay, selected)
                            // stay is the non-null local copy taken at the start of setupViews.
                            DkShareState.cancelShare(stay)
                        }
                    }
                    onPositive { dialog, which ->
                        dialog.dismiss()
                        // Closes this fragment too. The dismiss listener set above then calls
                        // onDismissListener.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // Sets the starting tint from whatever check states the boxes hold now.
        updateConfirmButtonTint()
        // Reached only when stay is non-null and selections has at least one pair.
        DkShareState.prepareCancellation(stay)
    }

    fun hasSelection(): Boolean {
        // True if any of the four boxes is checked, including the box of a hidden row.
        return mBinding.cancelCheckbox1.isChecked ||
                mBinding.cancelCheckbox2.isChecked ||
                mBinding.cancelCheckbox3.isChecked ||
                mBinding.cancelCheckbox4.isChecked

    }

    /**
     * Tints the cancel button red (hh_error) when hasSelection is true, and light grey otherwise.
     * It runs after every checkbox click and once at setup.
     */
    fun updateConfirmButtonTint() {
        val confirmButtonTintColors = if (hasSelection()) {
            ContextCompat.getColorStateList(requireActivity(), R.color.hh_error)
        } else {
            ContextCompat.getColorStateList(requireActivity(), R.color.hh_lightGrey)
        }
        mBinding.cancelBtn.backgroundTintList = confirmButtonTintColors
    }

    companion object {
        const val TAG = "DkShareCancellationDialogFragment"

        /**
         * Returns a fragment with an empty arguments bundle. The caller must set stay and
         * selections on it before it is shown.
         */
        fun newInstance(): DkShareCancellationDialogFragment {
            return DkShareCancellationDialogFragment().apply {
                arguments = bundleOf()
            }
        }
    }
}
