package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.app.android.hotels.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import com.app.android.hotels.core.util.HolidayStorage
import cn.syvizo.android.hhonors.R
import com.app.android.hotels.search.adapter.GalleryPagerAdapter
import unnamed.ScSearchHotelGalleryScreenBinding
import com.app.android.hotels.search.gallery.FullScreenGalleryDialog
import cn.syvizo.android.hhonors.search.custom.GalleryImageItem
import com.google.android.material.tabs.TabLayoutMediator
import io.realm.Realm
import javax.inject.Inject

class SearchHotelGalleryScreenFragment : BaseFragment2(), SearchHotelGalleryScreenViewModel.GalleryNavigator {

    @Inject
    lateinit var realm: Realm

    private lateinit var mBinding: ScSearchHotelGalleryScreenBinding
    private var hotel: HotelDetail? = null
    private val viewModel: SearchHotelGalleryScreenViewModel by viewModels { viewModelFactory }
    private val presenter by lazy { hostScreen.trackers().gallery() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sc_search_hotel_gallery_screen,
            container,
            false
        )
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Every time the screen starts, the first tab, "all images", is selected.
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before anything else, because the view model's navigator is lateinit.
        viewModel.attachNavigator(this)
        val ctyhocn: String by ArgumentDelegate(this, "ctyhocn")
        val hotel = HolidayStorage.findHotel(realm, ctyhocn)
        // If no stored hotel matches the "ctyhocn" argument, the screen closes and nothing is
        // tracked.
        if (hotel == null) {
            findNavController().popBackStack()
            return
        }
        this.hotel = hotel
        // When images is null, no pager or tabs are set up, but the screen view is still tracked.
        hotel.images?.let { images ->
            val imagesCategory = images.mapNotNull(HotelImage::category).toSet().toMutableList()
            imagesCategory.add(0, requireContext().getString(R.string.hh_all))
            val adapter = GalleryPagerAdapter(imagesCategory, this, viewModel, hotel.images!!)
            mBinding.viewPager2.adapter = adapter
            mBinding.tabLayout.setupTabs()
            // Each tab uses the custom layout, with its title taken from the adapter for the same
            // position.
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
                tab.setCustomView(R.layout.item_gallery_tab)
                tab.customView?.let {
                    it.findViewById<AppCompatTextView>(R.id.title).text = adapter.getTabTitle(position)
                }
            }.attach()
        }
        presenter.trackScreenView(hotel)
    }

    /**
     * initPos is an index into images; it is passed to the dialog and to tracking.
     */
    override fun openFullScreenGallery(title: String, images: List<HotelImage>, initPos: Int) {
        val imagesPager: ArrayList<GalleryImageItem> = images.mapTo(arrayListOf()) {
            GalleryImageItem(
                it.url,
                it.description
            )
        }
        val fullScreenGalleryFrg = FullScreenGalleryDialog.newInstance(title, imagesPager, initPos)
        fullScreenGalleryFrg.show(childFragmentManager, "FullScreenGallery")
        presenter.trackImageClick(hotel, initPos)
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }
}
