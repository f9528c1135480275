/*
 * Shows six bulleted lines of text loaded from string resources, with a back button that returns
 * to the previous navigation destination. The view binding is inflated in onCreateView and only
 * used from onViewCreated onward, so the click listener and the text setup run once the views
 * exist. Each string is wrapped in a SpannableString whose whole length carries a black bullet.
 */
package cn.syvizo.android.hhonors.account.myway

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R as AppResources
import unnamed.FragmentMyWayUniversalBenefitBinding
import cn.syvizo.android.hhonors.core.base.BaseFragment2

class MyWayUniversalBenefitScreenFragment : BaseFragment2() {
    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: FragmentMyWayUniversalBenefitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyWayUniversalBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            // Pops the current destination so the previous screen shows again.
            findNavController().popBackStack()
        }
        bindBenefitText()
    }

    /**
     * requireContext throws if the fragment is not attached; here it runs from onViewCreated, when
     * it is.
     */
    private fun bindBenefitText() {
        val context = requireContext()
        val chText = context.getString(AppResources.string.myway_ub_ch)
        val qqText = context.getString(AppResources.string.myway_ub_qq)
        val hrText = context.getString(AppResources.string.myway_ub_hr)
        val dtText = context.getString(AppResources.string.myway_ub_dt)
        val tcText = context.getString(AppResources.string.myway_ub_tc)
        val lrText = context.getString(AppResources.string.myway_ub_lr)
        binding.info2Ch.text = SpannableString(chText).apply {
            // The 16 is the gap width in pixels between bullet and text; the span runs from 0 to
            // the string's length so the whole entry is bulleted, and the exclusive flags keep
            // text inserted at either edge outside it.
            setSpan(BulletSpan(16, Color.BLACK), 0, chText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Qq.text = SpannableString(qqText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, qqText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Hr.text = SpannableString(hrText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, hrText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Dt.text = SpannableString(dtText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, dtText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Tc.text = SpannableString(tcText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, tcText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Lr.text = SpannableString(lrText).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, lrText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
