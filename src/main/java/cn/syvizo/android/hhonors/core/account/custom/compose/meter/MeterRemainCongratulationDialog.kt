/*
 * Shows a full-screen congratulation dialog for one Tier that can only be closed with its close
 * button. The Factory puts the Tier into the fragment arguments and shows the dialog at once.
 * onCreateDialog picks a theme from the host activity and returns a dialog that ignores back
 * presses. The view comes from a binding that is inflated once, and onViewCreated fills it and
 * passes the tier to TierUtil.saveCongratulation.
 */
package cn.syvizo.android.hhonors.core.account.custom.compose.meter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import unnamed.MeterRemainCongratulationBinding

class MeterRemainCongratulationDialog : BaseDialogFragment() {

    private class NoBackDialog : Dialog {

        constructor(activity: FragmentActivity, theme: Int) : super(activity, theme)
        constructor(context: Context, theme: Int) : super(context, theme)

        // Back press is ignored so the dialog can only be closed by its button
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
        }
    }

    companion object Factory {
        fun create(tier: Tier) = MeterRemainCongratulationDialog().apply { arguments = bundleOf(ARG_TIER to tier) }

        const val TAG = "MeterRemainCongratulationDialog"
        private const val ARG_TIER = "tier"

        fun show(activity: CoreBaseActivity, tier: Tier) {
            // showNow commits the transaction at once, so the fragment is attached when this
            // returns; like commitNow, it throws if the activity's state has already been saved.
            create(tier).showNow(activity.supportFragmentManager, TAG)
        }

    }


    // Kept in the arguments, so a dialog that the system recreates still has it.
    private val tier: Tier by lazy { BundleCompat.getParcelable(requireArguments(), ARG_TIER, Tier::class.java)!! }

    /**
     * Inflated on first access with no parent, so this needs a context and happens when
     * onCreateView first reads the root.
     */
    private val binding by lazy { MeterRemainCongratulationBinding.inflate(LayoutInflater.from(context), null, false) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A fragment's context is its host activity, so the hotel detail screen gets the
        // transport-bar variant of the theme and every other host gets the plain one.
        val theme = if (context is SearchHotelDetailScreenActivity) {
            R.style.NewFeatureDialogThemeTransportBar
        } else {
            R.style.NewFeatureDialogTheme
        }
        return NoBackDialog(requireActivity() as Context, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Together with NoBackDialog, this stops both back and outside touches from closing the
        // dialog, so closeButton is the only way out.
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        binding.tierImage.setImageResource(TierUtil.instance.getMeterRemainCongratulationIcon(tier))
        binding.rootLayout.setBackgroundColor(requireContext().getColor(R.color.black))
        // mutate() gives this view its own drawable state, so other users of the same drawable are
        // not dimmed. An alpha of 38 out of 255 is about 15% opaque black.
        binding.rootLayout.background.mutate().alpha = 38
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // This runs during view setup, when the dialog appears, not when it is closed. If the view
        // is recreated, it runs again with the same tier.
        TierUtil.instance.saveCongratulation(tier)
    }

}
