/*
 * Shows a hotel's photos in tabs: an All tab first, then one tab per image category, each backed
 * by a ViewPager2 page. The hotel is read from a Realm instance opened when the fragment is
 * constructed and closed in onDestroy; if the hotel is missing from storage, the screen is popped.
 * Tapping an image goes through SearchHotelGalleryScreenViewModel.openGallery, which calls back
 * openFullScreenGallery here to show a full-screen dialog and track the tap.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelGalleryImage
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery.Hotel as HotelDetail
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.search.hotel.gallery.SearchHotelTabGalleryScreenActivity.CategoryPagerAdapter
import unnamed.ScSearchHotelGalleryScreenBinding
import cn.syvizo.android.hhonors.core.search.custom.FullScreenGalleryDialogFragment as FullScreenGalleryDialog
import cn.syvizo.android.hhonors.search.custom.GalleryImageItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.realm.Realm

class SearchHotelGalleryScreenFragment : BaseFragment2(), SearchHotelGalleryScreenViewModel.GalleryNavigator {

    /**
     * Opened at construction and closed in onDestroy; Realm objects read from it, such as hotel,
     * cannot be used after it closes.
     */
    var realm: Realm = Realm.getDefaultInstance()

    private lateinit var mBinding: ScSearchHotelGalleryScreenBinding
    private var hotel: HotelDetail? = null
    private val viewModel: SearchHotelGalleryScreenViewModel by viewModels { viewModelFactory }
    private val tracker by lazy { hostActivity().appComponent().tracker().gallery }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ScSearchHotelGalleryScreenBinding.inflate(
            inflater,
            container,
            false
        )
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Every start reselects the first tab, which is the All tab.
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachNavigator(this)
        val ctyhocn: String by ArgumentDelegate(this, "ctyhocn")
        // Looked up by the "ctyhocn" argument; with no stored detail there is nothing to show, so
        // the screen closes.
        val hotel = HolidayStorage.findHotelDetail(realm, ctyhocn)
        if (hotel == null) {
            findNavController().popBackStack()
            return
        }
        this.hotel = hotel
        // The pager and tabs are built from the gallery images, then the screen view is tracked.
        hotel.galleryImages().map { HotelGalleryImage(HotelImage(url = it.hiResSrc(), altText = it.alt()), it.category()) }.let { images ->
            val imagesCategory = images.mapNotNull(HotelGalleryImage::category).toSet().toMutableList()
            imagesCategory.add(0, requireContext().getString(R.string.hh_all))
            // The first tab holds every image, each other tab the images of its category.
            val pages = imagesCategory.mapIndexed { i, category -> if (i == 0) images else images.filter { it.category == category } }
            // The click reports the page and the image's index within that page, so initPos is
            // relative to that tab's own list.
            val adapter = CategoryPagerAdapter(pages) { page, index -> viewModel.openGallery(imagesCategory[page], pages[page], index) }
            mBinding.viewPager2.adapter = adapter
            mBinding.tabLayout.setupTabs()
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
                tab.setCustomView(R.layout.item_gallery_tab)
                tab.customView?.let {
                    it.findViewById<AppCompatTextView>(R.id.title).text = imagesCategory[position]
                }
            }.attach()
        }
        tracker.trackScreenView(hotel)
    }

    override fun openFullScreenGallery(title: String, images: List<HotelGalleryImage>, initPos: Int) {
        // Only the url and alt text are passed on; the category is dropped.
        val imagesPager: ArrayList<GalleryImageItem> = images.mapTo(arrayListOf()) {
            GalleryImageItem(
                it.image?.url,
                it.image?.altText
            )
        }
        val fullScreenGalleryFrg = FullScreenGalleryDialog.newInstance(title, imagesPager, initPos)
        // Shown through childFragmentManager, so the dialog belongs to this fragment; the tap is
        // tracked with its position.
        fullScreenGalleryFrg.show(childFragmentManager, "FullScreenGallery")
        tracker.trackImageClick(hotel, initPos)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }
}

/** The category tabs scroll when they do not fit the screen's width. */
private fun TabLayout.setupTabs() {
    tabMode = TabLayout.MODE_SCROLLABLE
}
