/*
 * Shows a bottom sheet that offers to message or call a hotel, using values the companion factory
 * stores in the fragment's arguments Bundle. show builds the fragment through newInstance and adds
 * it under a fixed tag, and onCreateView renders a Compose sheet whose three actions lead to chat,
 * dial or dismiss. Both action handlers first log an analytics event picked by the "from"
 * argument, then act and dismiss the sheet. The chat callback sits in a plain field rather than
 * the Bundle, so only newInstance sets it.
 */
package cn.syvizo.android.hhonors.core.stay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.ContactHotelComposable
import unnamed.ContextUtils
import unnamed.ServiceLocatorInstance
import unnamed.trackUpcomingChatClick
import unnamed.trackPastChatClick
import unnamed.trackUpcomingCallClick
import unnamed.trackPastCallClick

class ContactHotelBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Lazy, so the cast runs on first use in openContactActivity, when the fragment is attached; a
     * host that is not a CoreBaseActivity makes that cast throw.
     */
    private val hostActivity: CoreBaseActivity by lazy { requireActivity() as CoreBaseActivity }
    /**
     * A missing Bundle or key gives an empty string, which matches neither UPCOMING nor PAST, so
     * no tracking event is sent.
     */
    val fromSource by lazy { arguments?.getString(FROM_KEY, "") ?: "" }
    val hotelCode by lazy { arguments?.getString(CTYHOCN_KEY, "") ?: "" }
    val phoneNumber by lazy { arguments?.getString(PHONE_NUMBER_KEY, "") ?: "" }
    /**
     * getBoolean returns false when the key is absent, so messaging stays disabled unless it was
     * passed as true.
     */
    val kipsuAvailable by lazy { arguments?.getBoolean(KIPSU_AVAILABLE_KEY) ?: false }

    private var openChatCallback: (() -> Unit)? = null
    companion object {
        const val UPCOMING = "upcoming"
        const val PAST = "past"
        const val FROM_KEY = "from"
        const val CTYHOCN_KEY = "ctyhocn"
        const val PHONE_NUMBER_KEY = "phoneNumber"
        const val KIPSU_AVAILABLE_KEY = "kipsuAvailable"
        const val CONTACT_HOTEL_TAG = "Contact Hotel"

        fun newInstance(
            from: String,
            ctyhocn: String,
            phoneNumber: String,
            kipsuAvailable: Boolean,
            openChatCb: (() -> Unit)
        ): ContactHotelBottomSheetDialogFragment {
            val fragment = ContactHotelBottomSheetDialogFragment()
            val args = Bundle()
            args.putString(FROM_KEY, from)
            args.putString(CTYHOCN_KEY, ctyhocn)
            args.putString(PHONE_NUMBER_KEY, phoneNumber)
            args.putBoolean(KIPSU_AVAILABLE_KEY, kipsuAvailable)
            fragment.arguments = args
            // If this is null, a chat tap only tracks and dismisses.
            fragment.openChatCallback = openChatCb
            return fragment
        }

        fun show(
            from: String,
            ctyhocn: String,
            phoneNumber: String,
            kipsuAvailable: Boolean,
            fragmentManager: FragmentManager,
            openChatCb: (() -> Unit)
        ) {
            newInstance(from, ctyhocn, phoneNumber, kipsuAvailable, openChatCb).show(fragmentManager, CONTACT_HOTEL_TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // isMessagingEnabled is driven by kipsuAvailable.
                ContactHotelComposable(
                    isMessagingEnabled = kipsuAvailable,
                    onMessagingClick = { onChatButtonClicked() },
                    onCallHotelClick = { openContactActivity() },
                    onCancelClick = { dismiss() }
                )
            }
        }
    }

    private fun onChatButtonClicked() {
        // The when has no else branch: any other source skips tracking but still runs the callback
        // and dismisses.
        when (fromSource) {
            UPCOMING -> ServiceLocatorInstance.getInstance().tracker.trackUpcomingChatClick(hotelCode)
            PAST -> ServiceLocatorInstance.getInstance().tracker.trackPastChatClick(hotelCode)
        }
        openChatCallback?.invoke()
        dismiss()
    }

    private fun openContactActivity() {
        when (fromSource) {
            UPCOMING -> ServiceLocatorInstance.getInstance().tracker.trackUpcomingCallClick(hotelCode)
            PAST -> ServiceLocatorInstance.getInstance().tracker.trackPastCallClick(hotelCode)
        }
        // The host activity starts the dial intent built from the phoneNumber argument, and the
        // sheet then closes.
        hostActivity.startActivity(ContextUtils.createDialIntent(hostActivity, phoneNumber))
        dismiss()
    }
}
