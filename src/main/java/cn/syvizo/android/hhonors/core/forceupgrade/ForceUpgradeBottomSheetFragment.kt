/*
 * Shows a bottom sheet driven by a MaintenanceNotice passed in through the fragment arguments. The
 * companion show method packs the notice into the argument bundle, and the lazy notice property
 * reads it back on first use. onViewCreated wires throttled click handlers and shows the store
 * section only when the notice enables it. The handlers open the app's store listing, open the
 * notice's confirm URL, or dismiss the sheet.
 */
package cn.syvizo.android.hhonors.core.forceupgrade

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import java.util.Objects
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.FragmentForceUpgradeBinding
import unnamed.throttleClicks

class ForceUpgradeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Lazy so that the arguments are read only after show has attached them; reading with no
     * argument bundle makes requireArguments throw.
     */
    private val notice : MaintenanceNotice? by lazy { readNotice() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so it must be assigned here before onViewCreated reads it.
        mBinding = FragmentForceUpgradeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.playStoreText.throttleClicks { openPlayStore(it) }
        // The link and its section are toggled together, so the section never shows without the
        // link.
        if (BooleanUtils.isTrue(notice?.enableStore)) {
            mBinding.playStoreText.visibility = View.VISIBLE
            mBinding.storeSection.visibility = View.VISIBLE
        } else {
            mBinding.playStoreText.visibility = View.GONE
            mBinding.storeSection.visibility = View.GONE
        }
        mBinding.confirmUrlText.throttleClicks { openConfirmUrl(it) }
        mBinding.dismissText.throttleClicks { onDismissClick(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun openPlayStore(view: View) {
        try {
            // Tries the market scheme first; if no app handles it, the ActivityNotFoundException
            // falls back to the web listing for the same package id.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Objects.requireNonNull<Uri>(Uri.parse("market://details?id=cn.syvizo.android.hhonors"))
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Objects.requireNonNull<Uri>(Uri.parse("https://play.google.com/store/apps/details?id=cn.syvizo.android.hhonors"))
                )
            )
        }
    }

    private fun onDismissClick(view : View){
        dismiss()
    }

    private fun openConfirmUrl(view : View) {
        try {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notice?.confirmUrl?:"")))
        } catch (e : Exception) {
        }
    }

    /**
     * getParcelable gives null when the key is absent, which is why notice is nullable.
     */
    private fun readNotice() = requireArguments().getParcelable<MaintenanceNotice>(ARG_MAINTENANCE_NOTICE)

    lateinit var mBinding: FragmentForceUpgradeBinding

    companion object {
        const val TAG = "force_upgrade_bottom_sheet"
        /**
         * The bundle key shared by show and readNotice.
         */
        const val ARG_MAINTENANCE_NOTICE = "maintenanceNotice"

        fun show(maintenanceNotice: MaintenanceNotice, fm: FragmentManager) {
            val fragment = ForceUpgradeBottomSheetFragment().apply {
                arguments = bundleOf(ARG_MAINTENANCE_NOTICE to maintenanceNotice)
            }
            fragment.show(fm, TAG)
        }
    }
}
