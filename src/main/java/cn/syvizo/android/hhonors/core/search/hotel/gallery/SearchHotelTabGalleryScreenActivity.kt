package cn.syvizo.android.hhonors.core.search.hotel.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelGalleryImage
import cn.syvizo.android.hhonors.core.search.custom.FullScreenGalleryDialogFragment
import cn.syvizo.android.hhonors.search.custom.GalleryImageItem
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ContextUtils
import unnamed.SearchHotelTabGalleryBinding
import unnamed.ServiceLocatorInstance
import unnamed.loadImage
import unnamed.setClickListener

/**
 * The hotel's photos, one tab a category as the main gallery lists them ("All" first, "Other" last, each photo under
 * the label that the main gallery gave it); it opens on the tab of the category tapped there. A photo opens the
 * full-screen gallery of its tab at that photo.
 */
class SearchHotelTabGalleryScreenActivity : CoreBaseActivity() {
    companion object {
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val EXTRA_POSITION = "KEY_POSITION"

        val LAUNCHER = Launcher()
    }

    class Launcher {
        fun launch(activity: Activity, hotelDetail: HotelDetail?, position: Int) {
            val intent = Intent(activity, SearchHotelTabGalleryScreenActivity::class.java)
            intent.putExtra(EXTRA_HOTEL_DETAIL, hotelDetail as Parcelable?)
            intent.putExtra(EXTRA_POSITION, position)
            activity.startActivity(intent)
        }
    }

    private val hotelDetail by lazy { intent?.getParcelableExtra<HotelDetail>(EXTRA_HOTEL_DETAIL) }

    private lateinit var mBinding: SearchHotelTabGalleryBinding

    /** The photo at [position] of the full-screen gallery was shown. */
    fun trackImageView(position: Int) {
        ServiceLocatorInstance.getInstance().tracker.trackGalleryImageView(hotelDetail, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_search_hotel_tab_gallery_screen, null, false)
        setContentView(mBinding.root)
        val images = hotelDetail?.images?.gallery?.filter { it.image?.url != null }
        if (images == null) {
            finish()
            return
        }
        mBinding.titleText.text = hotelDetail?.name
        val all = getString(R.string.hh_all)
        val other = getString(R.string.hh_other)
        val categories = images.map { it.category ?: other }.toMutableSet().apply { remove(other) }.toMutableList()
        categories.add(0, all)
        categories.add(other)
        val pages = categories.map { category -> if (category == all) images else images.filter { (it.category ?: other) == category } }
        mBinding.galleryPager.adapter = CategoryPagerAdapter(pages) { page, index ->
            val items = pages[page].map { GalleryImageItem(it.image?.url, it.image?.altText ?: it.image?.caption) }
            FullScreenGalleryDialogFragment.newInstance(categories[page], items, index)
                .show(supportFragmentManager, FullScreenGalleryDialogFragment.TAG)
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.galleryPager) { tab, position ->
            tab.setCustomView(R.layout.item_gallery_tab)
            tab.customView?.findViewById<AppCompatTextView>(R.id.title)?.text = categories[position]
        }.attach()
        mBinding.galleryPager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
    }

    /** One page a category: a two-column grid of its photos; [onImageClick] gets the page and the photo's index. */
    class CategoryPagerAdapter(
        private val pages: List<List<HotelGalleryImage>>,
        private val onImageClick: (Int, Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = GridLayoutManager(parent.context, 2)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = ImageAdapter(pages[position]) { onImageClick(position, it) }
        }
    }

    class ImageAdapter(
        private val images: List<HotelGalleryImage>,
        private val onClick: (Int) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ContextUtils.dpToPx(context, 120f).toInt())
                scaleType = ImageView.ScaleType.CENTER_CROP
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            imageView.loadImage(images[position].image?.url) { it.placeholder(R.drawable.shape_ph_gallery) }
            imageView.setClickListener { onClick(holder.bindingAdapterPosition) }
        }
    }
}
