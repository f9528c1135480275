/*
 * Shows a hotel's gallery screen built from the HotelDetail in the launching intent: a two-column
 * grid of photo categories, an optional VR entry card and an optional video area. onCreate labels
 * each gallery image with a localized category, orders the category names with "all" first and
 * "other" last, and hands them with the images to CategoryAdapter, whose taps open the tab
 * gallery. The video area either starts the first video that has a URL or shows its cover, and the
 * cover callback and the player's state callback move between showVideoCover and initVideoPlayer.
 * Lifecycle callbacks pause, resume, report on and release the shared videoController.
 */
package cn.syvizo.android.hhonors.core.search.hotel.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelGalleryImage
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import cn.syvizo.android.hhonors.core.search.hotel.vr.VRViewScreenActivity
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import unnamed.ServiceLocatorInstance
import unnamed.ContextUtils
import unnamed.ImageLoader
import unnamed.SearchHotelMainGalleryScreenBinding
import unnamed.loadImage
import unnamed.orZeroInt
import unnamed.setClickListener

class SearchHotelMainGalleryScreenActivity : CoreBaseActivity() {
    companion object {
        const val TAG = "SearchHotelMainGalleryScreenActivity"
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"

        fun startActivity(activity: Activity, hotelDetail: HotelDetail?) {
            val intent = Intent(activity, SearchHotelMainGalleryScreenActivity::class.java)
            // The cast picks the Parcelable overload of putExtra. A null detail is stored as null,
            // and onCreate then finishes the screen at once.
            intent.putExtra(EXTRA_HOTEL_DETAIL, hotelDetail as Parcelable?)
            activity.startActivity(intent)
        }
    }

    /**
     * Read once, on first access. It is null when the extra is missing.
     */
    private val hotelDetail by lazy {
        intent?.getParcelableExtra<HotelDetail>(EXTRA_HOTEL_DETAIL)
    }

    private lateinit var mBinding: SearchHotelMainGalleryScreenBinding
    private var videoController: SingleVideoPlayer? = null
    /**
     * Holds the last state from the player's callback. onStop reports progress 100 while it is
     * true.
     */
    private var isVideoPlaying = false

    /**
     * Assumes two columns: even positions are the left column and odd positions the right.
     */
    class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

        val spacing = ContextUtils.dpToPx(context, 12f).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Positions 0 and 1 form the first row and get no top gap, and every later item gets
            // the full spacing above it. Example: if 12dp is 36px, position 2 gets top 36, left 0,
            // right 18, and position 3 gets top 36, left 18, right 0.
            val position = parent.getChildLayoutPosition(view)

            // 设置每一行之间的上边距
            val top = if (position > 1) spacing else 0

            // 设置列之间的左右边距
            val left: Int
            val right: Int
            if (position % 2 == 0) {
                // 左列
                left = 0
                // The gap between columns is split across the two neighbours. With an odd spacing,
                // integer division loses one pixel.
                right = spacing / 2
            } else {
                // 右列
                left = spacing / 2
                right = 0
            }
            // Bottom is always 0, so vertical gaps come only from the next row's top offset.
            outRect.set(left, top, right, 0)
        }
    }

    /**
     * Binds one cell per category name, and position indexes categories. Both lists come from
     * onCreate.
     */
    class CategoryAdapter(
        private val activity: SearchHotelMainGalleryScreenActivity,
        private val categories: List<String>,
        private val images: List<HotelGalleryImage>
    ) :
        RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        class CategoryViewHolder(
            private val imageView: ImageView,
            private val titleView: TextView,
            private val rootView: View
        ) : RecyclerView.ViewHolder(rootView) {

            fun getImageView(): ImageView = imageView

            fun getTitle(): TextView = titleView
            fun getRootView(): View = rootView
        }

        /**
         * Cell width is taken from half the screen width minus 20dp, not measured from the
         * laid-out view.
         */
        private val itemWidth = (ContextUtils.getScreenWidth(activity) / 2) - ContextUtils.dpToPx(activity, 20f)
        private val cornerRadius: Int = ContextUtils.dpToPx(activity, 12f).toInt()

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val categoryName = categories[position]
            holder.getTitle().text = categoryName
            val layoutParams = holder.getImageView().layoutParams
            // Keeps a 170:160 width-to-height ratio, so itemWidth 340 gives height 320. Only the
            // height is set, and nothing is set when layoutParams is null.
            layoutParams?.height = (itemWidth * 160f / 170f).toInt()
            // Uses the category's first image as the cover. Named categories skip images without a
            // URL, but the "all" branch does not filter by URL.
            holder.getImageView().loadImage(filterImagesByCategory(category = categoryName).firstOrNull()?.image?.url) {
                it.placeholder(R.drawable.shape_ph_gallery)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius))
                        )
                    )
            }
            holder.itemView.setClickListener {
                // Passes the category position, not an image index, together with the activity's
                // hotel detail.
                SearchHotelTabGalleryScreenActivity.LAUNCHER.launch(
                    activity,
                    activity.hotelDetail,
                    position
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_main_image_gallery_category, parent, false)
            val imageView: ImageView = root.findViewById(R.id.image)
            val titleView: TextView = root.findViewById(R.id.title)
            return CategoryViewHolder(imageView, titleView, root)
        }

        override fun getItemCount(): Int = categories.size

        fun getCategoryName(position: Int): String {
            return categories[position]
        }

        private fun filterImagesByCategory(category: String): List<HotelGalleryImage> {
            // Matching relies on the same localized hh_all string that onCreate inserts at
            // position 0.
            return if (category == activity.getString(R.string.hh_all)) {
                images
            } else {
                images.filter { it.category == category && it.image?.url != null }
            }
        }
    }

    /**
     * The callback handed to bindCover builds or reuses the player through initVideoPlayer and
     * then starts it with play(true).
     */
    fun showVideoCover(hotelDetail: HotelDetail, videoCover: String?, videoUrl: String?) {
        SingleVideoPlayer.bindCover(
            coverUrl = videoCover.orEmpty(),
            coverImage = mBinding.videoCoverImage,
            coverPlayImage = mBinding.videoPlayImage,
            videoView = mBinding.videoView,
            radius = true,
            cb = {
                initVideoPlayer(hotelDetail, videoCover, videoUrl)
                videoController?.play(true)
            })
    }

    fun initVideoPlayer(hotelDetail: HotelDetail, videoCover: String?, videoUrl: String?) {
        // The current controller is passed in, and the returned one replaces it.
        videoController = SingleVideoPlayer.attachPlayer(
            coverImage = mBinding.videoCoverImage,
            coverPlayImage = mBinding.videoPlayImage,
            videoView = mBinding.videoView,
            activity = this,
            singleVideoPlayer = videoController,
            coverUrl = videoCover,
            url = videoUrl.orEmpty(),
            trackingKey = TAG,
            reportVideoPlayer10sListener = {
                ServiceLocatorInstance.getInstance().tracker.trackVideoPlay(
                    hotelDetail.ctyhocn ?: "",
                    hotelDetail.brandCode ?: ""
                )
            },
            cb = { controller ->
                controller.hotelDetail = hotelDetail
                controller.setupBridgeWithStateCallback { isPlaying ->
                    if (isPlaying) {
                        showVideoCover(hotelDetail, videoCover, videoUrl)
                    } else {
                        mBinding.videoCoverImage.visibility = View.GONE
                        mBinding.videoPlayImage.visibility = View.GONE
                        mBinding.videoView.visibility = View.VISIBLE
                    }
                    // Stored after the views are updated, so onStop can read it.
                    isVideoPlaying = isPlaying
                }
                controller.play(true)

                mBinding.videoView.setRoundRectShape(ContextUtils.dpToPx(this, 12f))
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes only when a player exists.
        videoController?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then set as the content view.
        mBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_search_hotel_main_gallery_screen, null, false)
        setContentView(mBinding.root)
        mBinding.backButton.setClickListener {
            finish()
        }
        // Everything below needs the detail. Without it, the Elvis branch finishes the activity.
        hotelDetail?.let { hotelDetail ->
            val imageList = hotelDetail.images?.gallery?.filter { it.image != null }

            // Only the first entry of categories counts. Golf and activity share one label, and a
            // missing or unknown value becomes "other".
            imageList?.forEach { item ->
                item.category = when (item.categories?.firstOrNull()) {
                    "room" -> getString(R.string.hh_hotel_galley_room)
                    "restaurant" -> getString(R.string.hh_hotel_galley_restaurant)
                    "meetingSpace" -> getString(R.string.hh_hotel_galley_meetingSpace)
                    "golf" -> getString(R.string.hh_hotel_galley_activity_golf)
                    "activity" -> getString(R.string.hh_hotel_galley_activity_golf)

                    else -> getString(R.string.hh_other)
                }
            }

            // toSet drops duplicates but keeps first-seen order. Example: labels [room, other,
            // restaurant, room] become [room, other, restaurant], then [all, room, other,
            // restaurant], and finally [all, room, restaurant, other]. "Other" is appended even
            // when no image has it, so an empty image list still gives [all, other].
            val category = imageList?.map { it.category.orEmpty() }?.toSet()?.toMutableList()
            if (category != null) {
                category.add(0, getString(R.string.hh_all))
                category.remove(getString(R.string.hh_other))
                category.add(getString(R.string.hh_other))
                val adapter = CategoryAdapter(
                    activity = this@SearchHotelMainGalleryScreenActivity,
                    categories = category,
                    images = imageList.orEmpty()
                )
                mBinding.categoryList.addItemDecoration(SpacingItemDecoration(this))
                mBinding.categoryList.adapter = adapter
            }

            // The VR card is shown only for a non-empty VR link.
            val vrUrl = hotelDetail.extended?.hotelExtension?.vrLinkString
            if (vrUrl.isNullOrEmpty()) {
                mBinding.vrCard.visibility = View.GONE
            } else {
                mBinding.vrCard.visibility = View.VISIBLE
                // The thumbnail is the first image with a URL. An empty string is passed when
                // there is none.
                val imageUrl = imageList?.firstOrNull { it.image?.url != null }?.image?.url
                ImageLoader.loadImage(this@SearchHotelMainGalleryScreenActivity, imageUrl.orEmpty(), mBinding.vrImage)
                mBinding.vrCard.setClickListener {
                    VRViewScreenActivity.start(this@SearchHotelMainGalleryScreenActivity, hotelDetail)

                    ServiceLocatorInstance.getInstance().tracker.trackVrEntryClick(hotelDetail)
                }
            }

            // Keeps only videos with a non-empty URL, as (url, poster) pairs. Only the first pair
            // is used.
            val videoList = hotelDetail.galleryVideos?.map {
                return@map if (it.url.isNullOrEmpty()) {
                    null
                } else {
                    it.url to it.posterImageUrl
                }
            }?.filterNotNull()
            // The player's shared state is reset before the autoplay check runs.
            SingleVideoPlayer.resetState()
            if (videoList.isNullOrEmpty()) {
                mBinding.videoContainer.visibility = View.GONE
            } else {
                val first = videoList.first()

                // Either playback starts at once, or only the cover is shown until it is tapped.
                if (SingleVideoPlayer.canAutoPlay(this)) {
                    initVideoPlayer(hotelDetail, first.second, first.first)
                } else {
                    showVideoCover(hotelDetail, first.second, first.first)
                }
                mBinding.videoContainer.visibility = View.VISIBLE
            }

            // The page view is tracked only when a detail is present.
            ServiceLocatorInstance.getInstance().tracker.trackGalleryPageView(hotelDetail)
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared after release, so later lifecycle calls skip the player.
        SingleVideoPlayer.removePlayedRecord(TAG)
        videoController?.release()
        videoController = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses or stops playback whenever the screen leaves the foreground.
        videoController?.pauseOrStop()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the existing player, if any, when the screen returns.
        videoController?.play()
    }

    override fun onStop() {
        super.onStop()
        if (videoController != null) {
            // Reports 100 if the last callback said the video was playing. Otherwise it reports
            // maxProgress, or 0 when that is null.
            ServiceLocatorInstance.getInstance().tracker.trackVideoProgress(hotelDetail, if (isVideoPlaying) 100 else videoController?.maxProgress.orZeroInt())
        }
    }
}
