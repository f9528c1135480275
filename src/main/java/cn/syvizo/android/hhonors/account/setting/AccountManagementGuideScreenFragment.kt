/*
 * Shows a swipeable guide in a ViewPager2 with a row of dot indicators under it. The adapter and
 * page callback are created lazily, attached in onViewCreated and detached in onDestroyView. When
 * the selected page changes, the callback updates currentPosition and rebuilds every dot so only
 * the current one uses the selected drawable.
 */
package cn.syvizo.android.hhonors.account.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.R as AppResources
import unnamed.FragmentAccountManagementGuideBinding
import cn.syvizo.android.hhonors.core.account.about.faq.AccountManagementGuideActivity.GuideAdapter
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.util.ScreenUtils

class AccountManagementGuideScreenFragment : BaseFragment2() {

    private val adapter by lazy {
        GuideAdapter()
    }

    /**
     * Rebuilds the dots only when the selected index actually differs from the stored one, which
     * skips repeat callbacks for the same page.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (currentPosition != position) {
                    currentPosition = position
                    showIndicators(adapter.itemCount)
                }
            }
        }
    }

    /**
     * Index of the selected page, which decides which dot is drawn as selected. It starts at 0 to
     * match the first page.
     */
    private var currentPosition = 0
    private lateinit var mBinding: FragmentAccountManagementGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentAccountManagementGuideBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        mBinding.viewpager2.adapter = adapter
        mBinding.viewpager2.registerOnPageChangeCallback(pageChangeCallback)
        // Draws the initial dots before any page callback has fired.
        showIndicators(adapter.itemCount)
    }

    /**
     * The lazy adapter and callback belong to the fragment and outlive the view, so they are
     * unhooked here and attached again when the view is recreated.
     */
    override fun onDestroyView() {
        mBinding.viewpager2.unregisterOnPageChangeCallback(pageChangeCallback)
        mBinding.viewpager2.adapter = null
        super.onDestroyView()
    }


    /**
     * Clears the container and adds one dot per page. For example, length 3 with currentPosition 1
     * gives unselected, selected, unselected, and length 0 leaves the row empty.
     */
    private fun showIndicators(length: Int) {
        logDebug("pos $length")
        mBinding.indicatorContainer.removeAllViews()
        for (i in 0 until length) {
            val indicator = AppCompatImageView(requireContext())
            indicator.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (i == currentPosition) {
                        AppResources.drawable.indicator_selected
                    } else {
                        AppResources.drawable.indicator_unselected
                    }
                )
            )

            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            // A 4dp margin on both sides puts 8dp between neighbouring dots.
            params.setMargins(
                ScreenUtils.dpToPx(requireContext(), 4f).toInt(), 0,
                ScreenUtils.dpToPx(requireContext(), 4f).toInt(), 0
            )

            indicator.layoutParams = params
            mBinding.indicatorContainer.addView(indicator)
        }

    }
}
