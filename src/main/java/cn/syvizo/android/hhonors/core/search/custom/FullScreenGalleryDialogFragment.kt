/*
 * Shows a full-screen, swipeable image gallery inside a dialog, built from the arguments that
 * newInstance packs into a Bundle: a title, a list of image items and a starting index. The
 * ViewPager2 gets its pages from GalleryPagerAdapter over those items. A shared page callback
 * refreshes the caption and the "n / total" label on each page change, and reports the position
 * when the host is SearchHotelTabGalleryScreenActivity. onCreateView allows free rotation and
 * calls setLightStatusBar with false. onDestroyView forces portrait, calls it with true and
 * unregisters the callback.
 */
package cn.syvizo.android.hhonors.core.search.custom

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.search.custom.GalleryImageItem
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelTabGalleryScreenActivity
import helper.SystemHelper
import unnamed.GalleryBinding
import unnamed.GalleryPagerAdapter
import unnamed.setClickListener

class FullScreenGalleryDialogFragment : DialogFragment() {

    /**
     * The double-bang makes a "title" argument mandatory, so building the fragment through
     * newInstance guarantees one is present.
     */
    private val title by lazy { requireArguments().getString("title")!! }

    /**
     * A missing list becomes empty, but onViewCreated still indexes it with initPos, so initPos
     * must be a valid index.
     */
    private val items by lazy {
        requireArguments().getParcelableArrayList<GalleryImageItem>("items").orEmpty()
    }

    private val initPos by lazy {
        // Bundle.getInt yields 0 when the key is absent.
        requireArguments().getInt("initPos")
    }

    /**
     * The lazy delegate keeps a single callback instance, so the object unregistered in
     * onDestroyView is the same one registered in onViewCreated.
     */
    private val pageCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.altView.text = items[position].alt
                mBinding.pageNumberView.text = formatPageLabel(position)
                (requireActivity() as? SearchHotelTabGalleryScreenActivity)?.trackImageView(position)
            }
        }
    }

    private val adapter by lazy {
        GalleryPagerAdapter(this, items)
    }

    /**
     * Converts the zero-based position to one-based; for example, index 2 of 5 items gives "3 /
     * 5".
     */
    private fun formatPageLabel(index: Int): String {
        return "${index + 1} / ${items.size}"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This returns the default dialog; its window is stretched to full screen later, in
        // onStart.
        return super.onCreateDialog(savedInstanceState)
    }

    private lateinit var mBinding: GalleryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Gallery may rotate freely while shown; restored to portrait in onDestroyView
        SystemHelper.setLightStatusBar(requireActivity(), false)
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        mBinding = GalleryBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        SystemHelper.setLightStatusBar(requireActivity(), true)
        mBinding.pager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onStart() {
        super.onStart()

        // The dialog and its window exist by onStart, so layout and background are set here rather
        // than in onCreateDialog.
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.titleView.text = title
        // These labels are set directly because the callback is registered only after the pager is
        // positioned, so the start page is not reported through it.
        mBinding.altView.text = items[initPos].alt
        mBinding.pageNumberView.text = formatPageLabel(initPos)

        mBinding.pager.adapter = adapter
        // Passing false jumps straight to the start page without a smooth-scroll animation.
        mBinding.pager.setCurrentItem(initPos, false)
        mBinding.pager.registerOnPageChangeCallback(pageCallback)

        mBinding.closeView.setClickListener {
            // This avoids an exception if the close tap arrives after the activity's state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {

        const val TAG = "FullScreenGallery"

        fun newInstance(
            title: String,
            items: List<GalleryImageItem>,
            initPos: Int = 0
        ): FullScreenGalleryDialogFragment {
            return FullScreenGalleryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    // The list is copied into an ArrayList because putParcelableArrayList accepts
                    // only that type.
                    putParcelableArrayList("items", ArrayList(items))
                    putInt("initPos", initPos)
                }
            }
        }
    }
}
