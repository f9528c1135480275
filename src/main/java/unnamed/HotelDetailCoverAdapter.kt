/*
 * Turns a hotel's optional video URL and its list of (image URL, link) pairs into one paged list
 * of up to five covers, with the video first, and binds them in a RecyclerView. Image covers load
 * through ImageBinder and open their link as a deep link when tapped. Video covers show a blurred
 * still, then either attach the shared SingleVideoPlayer right away, when autoplay is allowed, or
 * wait behind a tap-to-play overlay. One `player` field serves every video holder: it is reused
 * when the same VideoView is bound again, played or paused as holders attach to and detach from
 * the window, and torn down by releasePlayer. The player's bridge callback writes `fullScreen`,
 * which `maxProgress` reads.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.widget.videoview.VideoView
import unnamed.FormType.HOTEL_DETAIL
import unnamed.FormType.HOTEL_LANDING_PAGE
import unnamed.FormType.MINI_HOTEL_DETAIL
import unnamed.FormType.SEASONAL_HOTEL_LANDING_PAGE
import unnamed.FormType.SEASONAL_HOTEL_LANDING_PAGE_ITEM

class HotelDetailCoverAdapter(
    val activity: Activity,
    val pairs: List<Pair<String, String?>>,
    val videoUrl: String?,
    val videoCover: String?,
    val hotelDetail: HotelDetail? = null,
    val form: FormType = FormType.HOTEL_DETAIL,
    val onScroll: ((percent: Float) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init, so the list and item count never change afterwards.
     */
    val items: ArrayList<MediaCover> = ArrayList()

    init {
        // An empty URL is skipped like null; when a video is present it always sits at position 0.
        videoUrl?.takeIf { it.isNotEmpty() }?.let {
            items.add(VideoCover(it))
        }
        pairs.forEach {
            // Caps the whole list at five items, counting the video too: with a video and 7 pairs
            // the list is 1 video + 4 images, and with no video it is 5 images.
            if (items.size < 5) {
                items.add(ImageCover(it.first, it.second))
            }
        }
    }

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so scrollToTop
     * does nothing while the adapter is unattached.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Written by the full-screen bridge callback set up in bindVideoHolder, and cleared by
     * resetFullScreen.
     */
    var fullScreen: Boolean = false
    /**
     * The one player shared by all video holders. It stays null until bindVideoHolder attaches it,
     * and releasePlayer nulls it again.
     */
    var player: SingleVideoPlayer? = null

    /**
     * Reads a fixed 100 while full screen. Otherwise it reads the player's own maxProgress, passed
     * through orZero, so it gives 0 when no player exists.
     */
    val maxProgress: Int
        get() = if (fullScreen) {
            100
        } else {
            player?.maxProgress.orZero()
        }

    /**
     * Clears the played record kept under TAG, then releases and drops the player. Because the
     * reuse check in bindVideoHolder needs a non-null player, the next bind attaches a new one.
     */
    fun releasePlayer() {
        SingleVideoPlayer.removePlayedRecord(TAG)
        player?.release()
        player = null
    }

    fun onDestroy() {
        releasePlayer()
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Back on the screen after the video was shown full screen: the cover's video counts as inline
     * again, so maxProgress reads the player's progress once more.
     */
    fun resetFullScreen() {
        fullScreen = false
    }

    fun pauseOrStop() {
        player?.pauseOrStop()
    }

    /**
     * Passes the flag straight to the player, and does nothing when no player has been attached
     * yet.
     */
    fun play(ignoreMobileNetworkAutoPlay: Boolean = false) {
        player?.play(ignoreMobileNetworkAutoPlay)
    }

    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VIDEO = 2
        const val VIEW_TYPE_EMPTY = 3
        /**
         * Key passed to both attachPlayer and removePlayedRecord, so both calls refer to this
         * adapter's player.
         */
        const val TAG = "SearchHotelDetailCoverAdapter"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items.isEmpty() -> VIEW_TYPE_EMPTY
            items[position] is ImageCover -> VIEW_TYPE_IMAGE
            items[position] is VideoCover -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * The form picks the video layout: MINI_HOTEL_DETAIL gets the mini holder and every other form
     * gets the full one. Any other view type also falls back to the full video holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> ImageCoverViewHolder.create(parent)
            VIEW_TYPE_VIDEO -> if (form == MINI_HOTEL_DETAIL) {
                MiniCoverVideoViewHolder.create(parent)
            } else {
                CoverVideoViewHolder.create(parent)
            }
            else -> CoverVideoViewHolder.create(parent)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against binding a position beyond the fixed item list.
        if (position >= items.size) {
            return
        }
        val mediaCover = items[position]
        when (holder) {
            is ImageCoverViewHolder -> {
                ImageBinder.bind(holder.view as AppCompatImageView, mediaCover.url) {
                    it.placeholder(R.drawable.ph_galley)
                }
                // Holders are recycled, so when an image has no link its listener and clickability
                // are cleared. Otherwise it would keep the previous item's tap handler.
                if (!mediaCover.link.isNullOrEmpty()) {
                    holder.view.throttleClicks {
                        // The deep link is dispatched only when the item's context is a
                        // CoreBaseActivity; in any other context the tap does nothing.
                        when (val context = holder.itemView.context) {
                            is CoreBaseActivity -> DeepLinkHelper.instance.dispatchDeepLink(
                                mediaCover.link, context
                            )
                            else -> {
                            }
                        }
                    }
                } else {
                    holder.view.setOnClickListener(null)
                    holder.view.isClickable = false
                }
            }
            is CoverVideoViewHolder -> {
                // Blurred still of videoCover (blur radius 25, sampling 4), shown in `cover`
                // behind the video.
                val requestBuilder = Glide.with(holder.view.context)
                    .load(videoCover)
                    .placeholder(cn.syvizo.android.hhonors.core.R.drawable.ph_galley)
                    .centerCrop()
                    .transform(BlurTransformation(25, 4))

                requestBuilder.into(holder.cover)
                // Seasonal landing-page items never autoplay. They, and any case where
                // SingleVideoPlayer.canAutoPlay refuses, start behind the tap-to-play cover
                // instead.
                if (SingleVideoPlayer.canAutoPlay(activity) && form != SEASONAL_HOTEL_LANDING_PAGE_ITEM) {
                    bindVideoHolder(holder, videoUrl.orEmpty())
                } else {
                    bindVideoCover(holder)
                }

                // Landing pages use a 212dp video height and every other form uses 200dp. The
                // mobile-network cover gets the same height so it overlays the video exactly.
                if (form == HOTEL_LANDING_PAGE || form == SEASONAL_HOTEL_LANDING_PAGE) {
                    holder.videoView.layoutParams.height = ContextUtils.dpToPx(activity, 212f).toInt()
                    holder.videoMobileNetworkCover.layoutParams.height =
                        ContextUtils.dpToPx(activity, 212f).toInt()
                } else {
                    holder.videoView.layoutParams.height = ContextUtils.dpToPx(activity, 200f).toInt()
                    holder.videoMobileNetworkCover.layoutParams.height =
                        ContextUtils.dpToPx(activity, 200f).toInt()
                }
                // A seasonal item replaces the height just set with MATCH_PARENT, drops the bottom
                // margins and centres the play button. Every other form keeps a 68dp bottom margin
                // under the video.
                if (form == SEASONAL_HOTEL_LANDING_PAGE_ITEM) {
                    (holder.videoView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = 0
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    (holder.videoMobileNetworkCover.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = 0
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    (holder.videoMobileNetworkPlay.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.CENTER
                        bottomMargin = 0
                    }
                } else {
                    (holder.videoView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = ContextUtils.dpToPx(activity, 68f).toInt()
                    }
                }

            }
            is MiniCoverVideoViewHolder -> {
                Glide.with(holder.view.context)
                    .load(videoCover)
                    .placeholder(R.drawable.ph_galley)
                    .centerCrop()
                    .transform(BlurTransformation(25, 4))
                    .into(holder.cover)
                // The mini holder always starts behind the cover here, whatever canAutoPlay says.
                bindVideoCover(holder)
            }
        }
    }

    /**
     * Resolves the video, cover and play views from either video holder type; for any other holder
     * it does nothing. Tapping the cover attaches the player through bindVideoHolder and plays
     * with true, the value the adapter's play passes as ignoreMobileNetworkAutoPlay.
     */
    fun bindVideoCover(holder: RecyclerView.ViewHolder) {
        val videoView = when (holder) {
            is CoverVideoViewHolder -> holder.videoView
            is MiniCoverVideoViewHolder -> holder.videoView
            else -> null
        }
        val cover = when (holder) {
            is CoverVideoViewHolder -> holder.videoMobileNetworkCover
            is MiniCoverVideoViewHolder -> holder.videoMobileNetworkCover
            else -> null
        }
        val play = when (holder) {
            is CoverVideoViewHolder -> holder.videoMobileNetworkPlay
            is MiniCoverVideoViewHolder -> holder.videoMobileNetworkPlay
            else -> null
        }
        if (videoView != null && cover != null && play != null) {
            SingleVideoPlayer.bindCover(
                videoCover.orEmpty(), cover, play, videoView, false,
            ) {
                bindVideoHolder(holder, videoUrl.orEmpty())
                player?.play(true)
            }
        }
    }

    /**
     * Creates or reuses the shared player for this holder's VideoView and wires its callbacks per
     * form. Holders of any other type are ignored.
     */
    fun bindVideoHolder(holder: RecyclerView.ViewHolder, videoUrl: String) {
        val videoView = when (holder) {
            is CoverVideoViewHolder -> holder.videoView
            is MiniCoverVideoViewHolder -> holder.videoView
            else -> null
        }
        val mobileCover = when (holder) {
            is CoverVideoViewHolder -> holder.videoMobileNetworkCover
            is MiniCoverVideoViewHolder -> holder.videoMobileNetworkCover
            else -> null
        }
        val mobilePlay = when (holder) {
            is CoverVideoViewHolder -> holder.videoMobileNetworkPlay
            is MiniCoverVideoViewHolder -> holder.videoMobileNetworkPlay
            else -> null
        }

        if (videoView != null && mobileCover != null && mobilePlay != null) {
            // A live player already attached to this same VideoView is kept, so binding again does
            // not restart playback.
            if (player != null && (player?.released == false) && videoView == player?.baseVideoView) {
                // do nothing
            } else {
                // The current player is handed to attachPlayer, and the returned player replaces
                // it in the shared field.
                player = SingleVideoPlayer.attachPlayer(
                    mobileCover, mobilePlay, videoView, activity, player,
                    videoCover, videoUrl, TAG,
                    {
                        // Playback tracking is sent only for HOTEL_DETAIL and MINI_HOTEL_DETAIL,
                        // with empty codes when hotelDetail is null.
                        when (form) {
                            HOTEL_DETAIL -> {
                                ServiceLocatorInstance.getInstance().tracker.trackHotelDetail(
                                    hotelDetail?.ctyhocn.orEmpty(),
                                    hotelDetail?.brandCode.orEmpty()
                                )
                            }
                            MINI_HOTEL_DETAIL -> {
                                ServiceLocatorInstance.getInstance().tracker.trackMiniHotelDetail(
                                    hotelDetail?.ctyhocn.orEmpty(),
                                    hotelDetail?.brandCode.orEmpty()
                                )
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }) {
                    // Setup run on the attached player: fill the view, wire the form's callbacks,
                    // then start playing.
                    it.baseVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
                    // The mini form gives the player no hotelDetail and drives the overlays
                    // itself, with no full-screen handling.
                    if (form == MINI_HOTEL_DETAIL) {
                        it.hotelDetail = null
                        it.setupBridgeWithPlayAndCompletion(
                            playBtnClickCb = {
                                if (mobilePlay.isGone) {
                                    it.startLoading()
                                } else {
                                    it.play(force = true, resetProgress = false)
                                }
                            },
                            pauseOrResumeCb = {
                                if (it) {
                                    // When true, only the play button comes back. When false, both
                                    // overlays are hidden and the video is shown.
                                    mobilePlay.isVisible = true
                                } else {
                                    mobileCover.isGone = true
                                    mobilePlay.isGone = true
                                    videoView.isVisible = true
                                }
                            },
                            completedCb = {
                                if (it) {
                                    // On completion with true, the cover and play button are
                                    // restored so the next play starts from the overlay.
                                    mobilePlay.isVisible = true
                                    mobileCover.isVisible = true
                                }
                            },
                        )
                    } else {
                        it.hotelDetail = this.hotelDetail
                        // Entering full screen rebinds the cover on this holder and reports scroll
                        // 1f. Leaving it hides the overlays and shows the video. The flag is
                        // stored last, so maxProgress follows it.
                        it.setupBridgeWithCallback { fullScreen ->
                            if (fullScreen) {
                                // Posted so the rebind and scroll report run after the current
                                // layout pass, not inside the player's callback.
                                videoView.post {
                                    bindVideoCover(holder)
                                    onScroll?.invoke(1f)
                                }
                            } else {
                                mobileCover.isGone = true
                                mobilePlay.isGone = true
                                videoView.isVisible = true
                            }
                            this.fullScreen = fullScreen
                        }
                    }
                    it.play(true)
                }
            }
        }
    }

    /**
     * A full video holder always asks the player to play after attachment. A mini holder does so
     * only when the player is prepared, not yet loaded and not released. Both are posted to run
     * after the view is laid out.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is CoverVideoViewHolder -> {
                holder.itemView.post {
                    player?.play(false)
                }
            }
            is MiniCoverVideoViewHolder -> {
                if (player?.loaded == false && player?.prepared == true && player?.released == false) {
                    holder.itemView.post {
                        player?.play(false)
                    }
                }
            }
        }
    }

    /**
     * Pauses the shared player when either video holder leaves the window, then runs
     * onViewRecycled on the holder directly.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is CoverVideoViewHolder -> {
                player?.pauseOrStop()
            }
            is MiniCoverVideoViewHolder -> {
                player?.pauseOrStop()
            }
        }
        onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Plain holder around the inflated image layout. onBindViewHolder casts its view to
     * AppCompatImageView, so the layout's root must be one.
     */
    internal class ImageCoverViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {

            fun create(parent: ViewGroup): ImageCoverViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hotel_detail_cover_image, parent, false)
                return ImageCoverViewHolder(view)
            }
        }
    }

    /**
     * The lateinit views are filled only in create, so a holder built any other way throws on
     * first access.
     */
    internal class CoverVideoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        lateinit var videoView: VideoView
        lateinit var cover: ImageView
        lateinit var videoMobileNetworkCover: ImageView
        lateinit var videoMobileNetworkPlay: ImageView

        companion object {
            fun create(parent: ViewGroup): CoverVideoViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hotel_detail_cover_video, parent, false)
                val holder = CoverVideoViewHolder(view)
                holder.cover = view.findViewById(R.id.coverImage)
                holder.videoView = view.findViewById(R.id.baseVideoView)
                holder.videoMobileNetworkCover =
                    view.findViewById(R.id.videoMobileNetworkCover)
                holder.videoMobileNetworkPlay =
                    view.findViewById(R.id.videoMobileNetworkPlay)
                return holder
            }
        }
    }

    /**
     * Same shape as the full video holder but with a different layout. It uses the same view ids,
     * so bindVideoCover and bindVideoHolder treat both alike.
     */
    internal class MiniCoverVideoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        lateinit var videoView: VideoView
        lateinit var cover: ImageView
        lateinit var videoMobileNetworkCover: ImageView
        lateinit var videoMobileNetworkPlay: ImageView

        companion object {
            fun create(parent: ViewGroup): MiniCoverVideoViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_hotel_detail_mini_cover_video, parent, false)
                val holder = MiniCoverVideoViewHolder(view)
                holder.cover = view.findViewById(R.id.coverImage)
                holder.videoView = view.findViewById(R.id.baseVideoView)
                holder.videoMobileNetworkCover =
                    view.findViewById(R.id.videoMobileNetworkCover)
                holder.videoMobileNetworkPlay =
                    view.findViewById(R.id.videoMobileNetworkPlay)
                return holder
            }
        }
    }
}
