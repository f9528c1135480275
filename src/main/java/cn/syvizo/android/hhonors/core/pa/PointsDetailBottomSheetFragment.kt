/*
 * Shows a list of guest point activity items as swipeable pages in a full-screen bottom sheet,
 * with a row of dot indicators marking the current page. The list and the starting page travel in
 * the fragment's arguments, which newInstance sets, and are read lazily on first use. Once the
 * view exists, the pager gets the adapter and a page-change callback. Each time a different page
 * is selected, the callback stores its index and rebuilds the dots.
 */
package cn.syvizo.android.hhonors.core.pa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import unnamed.PointsDetailBinding
import unnamed.PointsPagerAdapter
import unnamed.dpToPx
import unnamed.throttleClicks

@StabilityInferred(parameters = 0)
class PointsDetailBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: PointsDetailBinding

    /**
     * Index of the page on screen; updateDots marks the dot at this index as active, so it must be
     * set before the dots are built.
     */
    private var currentPosition = 0

    /**
     * Created once, so the same callback instance stays registered on the pager.
     */
    private val pageChangeCallback by lazy { PageChangeCallback(this) }

    /**
     * Keeps a reference to the fragment and writes its currentPosition directly; being nested, it
     * can reach the private adapter and field.
     */
    private class PageChangeCallback(private val fragment: PointsDetailBottomSheetFragment): ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Skips the redraw when the already-recorded page is reported again, such as by
            // setCurrentItem with the same index.
            if (fragment.currentPosition != position) {
                fragment.currentPosition = position
                fragment.updateDots(fragment.adapter.items.size)
            }
        }
    }

    /**
     * Wraps items; the dots are counted from the adapter's own items list.
     */
    private val adapter by lazy { PointsPagerAdapter( items ) }

    /**
     * Bundle.getInt gives 0 when the argument is absent.
     */
    private val initPosition by lazy { requireArguments().getInt(ARG_INIT_POSITION ) }

    /**
     * Throws if the fragment was created without ARG_ITEMS, since the list is forced non-null;
     * newInstance always supplies it.
     */
    private val items by lazy {
        val list = requireArguments().getParcelableArrayList<GuestPointActivityItem>(ARG_ITEMS)
        list!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        enableFullScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PointsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        items.toString()
        // Reset from the arguments each time the view is built, so a rebuilt view returns to the
        // starting page, not the last one viewed.
        currentPosition = initPosition
        val size = items.size
        // With zero or one item there is nothing to switch between, so the indicator row is
        // hidden, though the dots are still built below.
        if (size <=1 ) {
            binding.dotsContainer.setVisibility(View.GONE)
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Jumps without animation; if the callback fires here with the index already stored, it
        // does nothing.
        binding.viewPager.setCurrentItem(currentPosition, false)
        updateDots(adapter.items.size)
        binding.closeButton.throttleClicks {
            dismiss()
        }
    }

    /**
     * Rebuilds every dot from scratch on each call. With 3 items and currentPosition 1, three
     * image views are added, the middle one with the active drawable, each with 4 dp margins on
     * the left and right.
     */
    fun updateDots(length: Int) {
        binding.dotsContainer.removeAllViews()
        for (i in 0 until length) {
            val dot = AppCompatImageView(requireContext())
            val resId = if (i == currentPosition) R.drawable.ic_vec_carousel_dot_active else R.drawable.ic_vec_carousel_dot_inactive
            dot.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
            val param = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            param.setMargins(requireContext().dpToPx(4.0f).toInt(), 0, requireContext().dpToPx(4.0f).toInt(), 0)
            dot.layoutParams = param
            binding.dotsContainer.addView(dot)
        }
    }

    companion object {
        const val ARG_ITEMS = "items"
        const val ARG_INIT_POSITION = "initPosition"
        const val TAG = "Points detail"

        /**
         * Packs the list and start index into arguments so they survive the framework recreating
         * the fragment.
         */
        fun newInstance(items: ArrayList<GuestPointActivityItem>, initPosition: Int = 0): PointsDetailBottomSheetFragment {
            val fragment = PointsDetailBottomSheetFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_ITEMS, items)
            args.putInt(ARG_INIT_POSITION, initPosition)
            fragment.arguments = args
            return fragment
        }

        /**
         * Shows a new sheet under TAG in the given manager.
         */
        fun show(items: ArrayList<GuestPointActivityItem>, fm: FragmentManager, initPosition: Int = 0) {
            newInstance(items, initPosition).show(fm, TAG)
        }
    }
}
