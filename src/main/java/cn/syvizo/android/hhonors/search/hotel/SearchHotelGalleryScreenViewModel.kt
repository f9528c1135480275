/*
 * Forwards gallery image clicks and back requests to a GalleryNavigator, which the gallery
 * fragment attaches in onViewCreated.
 */
package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelGalleryImage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import javax.inject.Inject

class SearchHotelGalleryScreenViewModel @Inject constructor() : BaseScreenViewModel() {

    /**
     * Calling either method before attachNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: GalleryNavigator

    fun openGallery(title: String, images: List<HotelGalleryImage>, initPos: Int) {
        mNavigator.openFullScreenGallery(title, images, initPos)
    }

    fun navigateBack2() = mNavigator.navigateBack()

    fun attachNavigator(navigator: GalleryNavigator) {
        this.mNavigator = navigator
    }

    interface GalleryNavigator {
        fun openFullScreenGallery(title: String, images: List<HotelGalleryImage>, initPos: Int)
        fun navigateBack()
    }
}
