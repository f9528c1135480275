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
    private lateinit var binding: FragmentMyWayUniversalBenefitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager adds the returned root
        // itself.
        binding = FragmentMyWayUniversalBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops this screen off the navigation back stack.
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        bindBenefitText()
    }

    /**
     * Each line is its own view, so each gets one bullet drawn at the start of its text.
     */
    private fun bindBenefitText() {
        val context = requireContext()
        val string1 = context.getString(AppResources.string.myway_ub_ch)
        val string2 = context.getString(AppResources.string.myway_ub_qq)
        val string3 = context.getString(AppResources.string.myway_ub_hr)
        val string4 = context.getString(AppResources.string.myway_ub_dt)
        val string5 = context.getString(AppResources.string.myway_ub_tc)
        val string6 = context.getString(AppResources.string.myway_ub_lr)
        // The bullet is black with a 16 px gap before the text. The span covers the whole string,
        // and exclusive ends keep text inserted at either edge outside it.
        binding.info2Ch.text = SpannableString(string1).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Qq.text = SpannableString(string2).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Hr.text = SpannableString(string3).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string3.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Dt.text = SpannableString(string4).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string4.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Tc.text = SpannableString(string5).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string5.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.info2Lr.text = SpannableString(string6).apply {
            setSpan(BulletSpan(16, Color.BLACK), 0, string6.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
