/*
 * Shows a two-step dialog for sharing a key for one stay. When the tips preference is on, the
 * dialog first shows a tips step; confirming it stores the switch choice and moves to a name-entry
 * step. Names are checked against NAME_PATTERN and against roomNames, and a valid name goes to
 * onConfirm. The outcome comes back as events from GlobalStore's stays view model, which drive the
 * loading view, dismissal and calls into the host DkKeyManagerScreenActivity. The caller must set
 * stay before the view is created, and DkShareState is updated at each step.
 */
package cn.syvizo.android.hhonors.core.dk.share

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.dk.DkKeyManagerScreenActivity
import cn.syvizo.android.hhonors.core.dk.faq.DkFaqListScreenActivity
import unnamed.AppContainer
import unnamed.AuthTokenProvider
import unnamed.CampaignLoadingStarted
import unnamed.DkShareRequestBinding
import unnamed.FailData
import unnamed.FailException
import unnamed.GlobalStore
import unnamed.Resource
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.isDkShareTipsEnabled
import unnamed.observeEvent
import unnamed.setClickListener
import unnamed.setEnableDkShareTipsDialog
import unnamed.showKeyboard

class DkShareRequestDialogFragment : BaseDialogFragment() {

    /**
     * The preference store that decides whether the tips step appears. Confirming the tips step
     * writes to it.
     */
    private val prefs = AuthTokenProvider.provider.cacheKey()

    private lateinit var mBinding: DkShareRequestBinding

    var dismissCallback: (() -> Unit)? = null
    /**
     * Called only from the name step, and only with a name that passes the pattern and is not a
     * duplicate.
     */
    var onConfirm: ((UpcomingStay, String) -> Unit)? = null
    var stay: UpcomingStay? = null
    /**
     * Only the first value of each pair is compared with the input, ignoring case.
     */
    var roomNames: List<Pair<String, String>>? = null

    /**
     * True while the tips step shows. It is loaded from prefs in setupViews and set to false once
     * the tips step is confirmed.
     */
    var agreeMode: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DkShareRequestBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        mBinding.closeButton.setClickListener { onCancelClick(it) }
        dialog?.setOnDismissListener { handleDismiss(it) }

        // A missing stay closes the dialog at once. The close and dismiss listeners above are
        // still attached.
        val stay = stay ?: run {
            dismissAllowingStateLoss()
            return
        }
        // Falls back to an empty room number when there is no checkin or no assigned room.
        mBinding.roomText.text = requireActivity().getString(R.string.hh_dk_key_room_suffix, stay.checkin?.roomAssigned ?: "")

        mBinding.faqLink.setClickListener { onFaqClick(it) }

        agreeMode = prefs.isDkShareTipsEnabled()
        updateButtons()

        mBinding.confirmButton.setOnClickListener { onConfirmClick(stay, it) }

        // The watcher only recolours and shows or hides the hints. onConfirmClick repeats the same
        // checks itself.
        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isNotEmpty()) {
                    mBinding.inputHint.visibility = View.VISIBLE
                    // An invalid name turns the hint red and hides the duplicate warning. The
                    // duplicate check is skipped until the pattern matches.
                    if (!text.matches(Regex(NAME_PATTERN))) {
                        mBinding.inputHint.setTextColor(requireActivity().getColor(R.color.hh_error))
                        mBinding.duplicateHint.visibility = View.GONE
                        return
                    }
                    // check duplicate
                    val list = roomNames
                    // Example: with roomNames [("Anna", x)], typing "anna" shows the red duplicate
                    // hint.
                    if (!list.isNullOrEmpty()) {
                        for ((name, _) in list) {
                            if (name.equals(text, true)) {
                                mBinding.inputHint.setTextColor(requireActivity().getColor(R.color.hh_grey))
                                mBinding.duplicateHint.visibility = View.VISIBLE
                                mBinding.duplicateHint.setTextColor(requireActivity().getColor(R.color.hh_error))
                                return
                            }
                        }
                    }
                    // Valid and unique input, so both hints return to grey.
                    mBinding.inputHint.setTextColor(requireActivity().getColor(R.color.hh_grey))
                    mBinding.duplicateHint.setTextColor(requireActivity().getColor(R.color.hh_grey))
                    mBinding.duplicateHint.visibility = View.GONE
                } else {
                    mBinding.inputHint.setTextColor(requireActivity().getColor(R.color.hh_grey))
                    mBinding.duplicateHint.setTextColor(requireActivity().getColor(R.color.hh_grey))
                    mBinding.duplicateHint.visibility = View.GONE
                }
            }
        })

        // Events arrive only while this fragment's lifecycle allows observation.
        GlobalStore.staysViewModel.uiState.dkSenderCreatedData.observeEvent(this) { handleResult(it) }
    }

    /**
     * Switches the confirm label and the visible group, and records the step in DkShareState.
     */
    fun updateButtons() {
        if (agreeMode) {
            mBinding.confirmButton.text = requireActivity().getString(R.string.hh_dk_share_dialog_btn_1)
            mBinding.agreeGroup.visibility = View.VISIBLE
            mBinding.disagreeGroup.visibility = View.GONE
            DkShareState.enableShare(stay)
        } else {
            mBinding.confirmButton.text = requireActivity().getString(R.string.hh_dk_share_dialog_btn_2)
            mBinding.agreeGroup.visibility = View.GONE
            mBinding.disagreeGroup.visibility = View.VISIBLE
            // Posting defers focus and the keyboard until the queued layout work has run, so the
            // input group is already visible.
            mBinding.root.post { focusInputAndShowKeyboard() }
            DkShareState.disableShare(stay)
        }
    }

    private fun handleResult(result: Any) {
        when (result) {
            is Success<*> -> {
                hideLoading()
                dismissAllowingStateLoss()
                (requireActivity() as DkKeyManagerScreenActivity).showShareTypeDialog(result.data as Triple<UpcomingStay, String, String>)
            }

            is FailData -> {
                hideLoading()
                (requireActivity() as DkKeyManagerScreenActivity).handleShareError(
                    (result as? FailException<*>)?.error
                )
                DkShareState.clearShare(stay)
            }

            is CampaignLoadingStarted -> {
                showLoading()
            }

            is StabilityMarker -> Unit /* Do nothing */
            else -> {
                // Any other event type ends the loading state.
                hideLoading()
            }
        }
    }

    private fun handleDismiss(di: DialogInterface) {
        // Runs on every dismissal, including dismissAllowingStateLoss calls made after a success.
        dismissCallback?.invoke()
    }

    private fun showLoading() {
        mBinding.loadingView.showLoading()
    }
    private fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    private fun onConfirmClick(stay: UpcomingStay, v: View) {
        if (agreeMode) {
            // A checked switch means "don't show again", so the stored preference is its inverse.
            prefs.setEnableDkShareTipsDialog(!mBinding.agreeSwitch.isChecked)
            agreeMode = false
            updateButtons()
        } else {
            val text = mBinding.inputEdit.text?.toString() ?: ""
            // Invalid or duplicate input makes confirm do nothing, with no message beyond the
            // hints.
            if (text.isNotEmpty() && text.matches(Regex(NAME_PATTERN))) {
                // check duplicate
                val list = roomNames
                if (!list.isNullOrEmpty()) {
                    for ((name, _) in list) {
                        if (name.equals(text, true)) {
                            return
                        }
                    }
                }
                onConfirm?.let {
                    it(stay, text)
                }
                // Uses the field, which holds the same stay that setupViews passed in.
                DkShareState.markShared(this.stay)
            }
        }
    }

    private fun onFaqClick(v: View) {
        // Calls the launcher's start extension with the current activity as receiver.
        with(DkFaqListScreenActivity.LAUNCHER) { requireActivity().start() }
    }

    private fun focusInputAndShowKeyboard() {
        mBinding.inputEdit.requestFocus()
        requireActivity().showKeyboard(mBinding.inputEdit)
    }

    private fun onCancelClick(it: View) {
        // Dismisses first, then calls dismissCallback directly.
        dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }

    companion object {
        const val TAG = "DkShareRequestDialogFragment"
        /**
         * One to thirty letters, digits or characters from the given Unicode range. "Room12"
         * matches; "Room 12" fails on the space, and 31 characters fail on length.
         */
        const val NAME_PATTERN = "^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,30}$"

        /**
         * Only an empty bundle is stored. stay, roomNames and the callbacks are set as properties
         * on the returned instance.
         */
        fun newInstance(): DkShareRequestDialogFragment {
            return DkShareRequestDialogFragment().apply {
                arguments = bundleOf()
            }
        }
    }
}
