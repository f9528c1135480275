/*
 * Shows a campaign landing page for the code passed in the launching intent, closing itself when
 * the code is missing or loading fails. onCreate wires the back button, observes the view model's
 * status and requests the load. A successful result builds header sections, a category-grouped
 * collection list, the search button, footer sections and the FAQ and terms links, then reveals
 * the content. Video sections attach a SingleVideoPlayer only when their cover's callback runs,
 * and keep it in a shared list that the pause, resume and destroy callbacks walk.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLanding
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLandingCollection
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.widget.videoview.VideoView

import unnamed.AppContainer
import unnamed.CampaignLandingPageBinding
import unnamed.CampaignLoadingStarted
import unnamed.CampaignSectionAdapterFactory
import unnamed.ContextUtils
import unnamed.DeepLinkHelper
import unnamed.FailException
import unnamed.HtmlFormatter
import unnamed.ImageLoader
import unnamed.Loading
import unnamed.Success
import unnamed.setClickListener

class CampaignLandingPageScreenActivity : CoreBaseActivity() {

    companion object {

        /**
         * Intent extra key that createIntent writes and campaignCode reads back.
         */
        const val KEY_CAMPAIGN_LANDING_PAGE_CODE = "KEY_CAMPAIGN_LANDING_PAGE_CODE"
        const val TAG = "CampaignLandingPageScreenActivity"

        fun start(context: Context, code: String) {
            val intent = createIntent(context, code)
            context.startActivity(intent)
        }

        fun createIntent(context: Context, code: String): Intent {
            return Intent(context, CampaignLandingPageScreenActivity::class.java).apply {
                putExtra(KEY_CAMPAIGN_LANDING_PAGE_CODE, code)
            }
        }
    }

    /**
     * Assigned first thing in onCreate; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CampaignLandingPageBinding
    internal val viewModel: CampaignLandingPageViewModel by viewModels()
    /**
     * Read once on first access; null when the extra is absent or the activity has no intent.
     */
    val campaignCode: String? by lazy {
        intent?.getStringExtra(KEY_CAMPAIGN_LANDING_PAGE_CODE)
    }

    /**
     * Gains one entry per video section whose player was attached; the same list instance is
     * handed to each player as siblingPlayers, and it is emptied only in onDestroy.
     */
    val videoPlayers = ArrayList<SingleVideoPlayer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CampaignLandingPageBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Runs before any video section is bound.
        SingleVideoPlayer.resetState()

        val code = campaignCode
        // A null or empty code closes the screen before any observer or load is set up.
        if (code.isNullOrEmpty()) {
            finish()
        } else {
            mBinding.ivBack.setClickListener { onBackClick() }

            observeViewModel()

            viewModel.loadCampaignLanding(code)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each player is released, then the list is cleared so it holds no released players.
        videoPlayers.forEach {
            it.release()
        }
        videoPlayers.clear()
    }

    override fun onPause() {
        super.onPause()
        videoPlayers.forEach {
            it.pauseOrStop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls play on every attached player, whether or not that player was playing before
        // onPause.
        videoPlayers.forEach {
            it.play()
        }
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    fun onDialogsReset() {
        videoPlayers.forEach {
            it.startLoading()
        }
    }

    fun observeViewModel() {
        // Loading is ignored and CampaignLoadingStarted shows the spinner. Success with null data
        // or null content closes the screen, FailException hides the spinner and closes it, and
        // any other status only hides the spinner.
        viewModel.state.status.observe(this) { resource ->
            when (resource) {
                is Loading -> {
                }
                is CampaignLoadingStarted -> {
                    showLoading()
                }
                is Success -> {
                    hideLoading()
                    val campaignLanding = resource.data
                    if (campaignLanding?.content == null) {
                        finish()
                    } else {
                        // Sections are built in this order, and contentLayout becomes visible only
                        // after all of them have been added.
                        addHeaders(campaignLanding)
                        addCollections(campaignLanding)
                        setupSearch(campaignLanding)
                        addFooters(campaignLanding)
                        setupFaqAndTerms(campaignLanding)

                        mBinding.contentLayout.visibility = View.VISIBLE
                        // A null campaign name is tracked as an empty string.
                        AppContainer.getInstance().launchHomeTracker
                            .trackCampaignEntry(campaignLanding.campaignName ?: "")
                    }

                }
                is FailException -> {
                    hideLoading()
                    finish()
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onSearchClick() {
        showSearchDialog()
        AppContainer.getInstance().launchHomeTracker.trackOpenSearch()
    }

    fun setupSearch(campaignLanding: CampaignLanding) {
        // enableSearching is a nullable Boolean, so only true shows the search box; null and false
        // both hide it.
        if (campaignLanding.enableSearching == true) {
            mBinding.flSearch.visibility = View.VISIBLE
            mBinding.flSearch.setClickListener { onSearchClick() }
        } else {
            mBinding.flSearch.visibility = View.GONE
        }
    }

    fun setupFaqAndTerms(campaignLanding: CampaignLanding) {
        val faq = campaignLanding.faq
        val tc = campaignLanding.termsAndConditions
        if (campaignLanding.containFaq == true) {
            mBinding.tvFaq.visibility = View.VISIBLE
        } else {
            mBinding.tvFaq.visibility = View.GONE
        }
        // Click listeners are set even when the views are hidden. The FAQ and terms text is
        // captured here, and null text is shown as an empty dialog body.
        mBinding.tvFaq.setClickListener { showFaqDialog(faq) }
        if (campaignLanding.containTC == true) {
            mBinding.tvTerms.visibility = View.VISIBLE
        } else {
            mBinding.tvTerms.visibility = View.GONE
        }
        mBinding.tvTerms.setClickListener { showTermsDialog(tc) }
    }

    fun addHeaders(campaignLanding: CampaignLanding) {
        val headers = campaignLanding.header
        // A null header list adds nothing and leaves the header container's visibility unchanged.
        // Headers pass no campaign name or tracking code and isFooter false, so their image clicks
        // never send the footer-banner event.
        headers?.forEach { header ->
            addSection(
                mBinding.headerContainer,
                header.type,
                header.orientation,
                header.link,
                header.url,
                null,
                null,
                false
            )
        }
    }

    fun addFooters(campaignLanding: CampaignLanding) {
        val footers = campaignLanding.footer
        // A null or empty footer list hides the container. Otherwise each footer is added with the
        // campaign name and its own tracking code, and isFooter is true.
        if (footers.isNullOrEmpty()) {
            mBinding.footerContainer.visibility = View.GONE
        } else {
            mBinding.footerContainer.visibility = View.VISIBLE
            footers.forEach { header ->
                addSection(
                    mBinding.footerContainer, header.type, header.orientation, header.link,
                    header.url, campaignLanding.campaignName, header.campaignInternalTrackingCode, true
                )
            }
        }
    }

    fun addCollections(campaignLanding: CampaignLanding) {
        val style = campaignLanding.campaignType
        val categories = campaignLanding.content?.categories
        val collections = campaignLanding.content?.collections
        // All three must be non-empty; otherwise no adapter is set. categories is only checked
        // here and plays no part in grouping or order.
        if (!style.isNullOrEmpty() && !categories.isNullOrEmpty() && !collections.isNullOrEmpty()) {
            // groupBy keeps categories in order of first appearance and keeps item order within
            // each group, e.g. items with categories A, B, A give [[A1, A3], [B2]].
            val sections = collections.groupBy {
                it.category
            }

            val sc = mutableListOf<List<CampaignLandingCollection>>()

            sections.forEach { (_, u) ->
                if (u.isNotEmpty()) {
                    sc.add(u)
                }
            }

            // Collection item clicks are routed through openDeepLink.
            val adapter = CampaignSectionAdapterFactory(style) {
                openDeepLink(it)
            }

            adapter.submitItems(sc.map { SectionDelegate.create(it) })

            mBinding.collectionList.adapter = adapter
        }
    }

    /**
     * Builds one view per section and appends it to viewRoot. Only "video" and "image" types
     * produce a view; any other type, including null, adds nothing.
     */
    fun addSection(
        viewRoot: ViewGroup,
        type: String?,
        orientation: String?,
        link: String?,
        url: String?,
        campaignName: String?,
        campaignInternalCode: String?,
        isFooter: Boolean
    ) {
        if (type == "video") {
            val rootVideo = FrameLayout(this)
            rootVideo.setBackgroundResource(R.color.hh_black)
            val videoView = VideoView(this).apply {
                setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
            }
            // 16:9 for landscape and unknown orientations, 9:16 for portrait
            val videoHeight =
                if (orientation == "landscape") {
                    (ContextUtils.getScreenWidth(this) * (9f / 16f)).toInt()
                } else if (orientation == "portrait") {
                    (ContextUtils.getScreenWidth(this) * (16f / 9f)).toInt()
                } else {
                    (ContextUtils.getScreenWidth(this) * (9f / 16f)).toInt()
                }
            // Width -1 means match parent. With a 1080 px screen, landscape gives 1080 × 9 / 16 =
            // 607.5, truncated to 607, and portrait gives 1080 × 16 / 9 = 1920.
            rootVideo.addView(videoView, FrameLayout.LayoutParams(-1, videoHeight))

            val imageCover = ImageView(this)
            // The cover is added after the video view so it draws on top, and the play button
            // added next sits above both.
            rootVideo.addView(imageCover, FrameLayout.LayoutParams(-1, -1))

            imageCover.scaleType = ImageView.ScaleType.FIT_XY
            // frame(0) asks Glide for the frame at time zero, so a video URL yields its first
            // frame as the cover. A null url is loaded as an empty string.
            Glide.with(imageCover.context)
                .setDefaultRequestOptions(RequestOptions().frame(0))
                .load(url ?: "")
                .addListener(ImageLoadListener())
                .into(imageCover)

            val imageBtnPlay = ImageView(this).apply {
                setBackgroundResource(R.drawable.ic_video_player_btn_play_static)
            }
            rootVideo.addView(
                imageBtnPlay,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                })
            viewRoot.addView(rootVideo, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // The lambda given to bindCover calls attachVideo, so this section has no player in
            // videoPlayers until that lambda runs.
            SingleVideoPlayer.bindCover(
                "",
                imageCover,
                imageBtnPlay,
                videoView,
                false
            ) {
                attachVideo(imageCover, imageBtnPlay, videoView, url)
            }
        } else if (type == "image") {
            val image = ImageView(this)
            viewRoot.addView(image, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            ImageLoader.load(this, url ?: "", image)
            // The link opens only when it is non-empty, but footer clicks are tracked even when
            // there is no link.
            image.setClickListener {
                val openUrl = link
                if (!openUrl.isNullOrEmpty()) {
                    openDeepLink(openUrl)
                }
                if (isFooter) {
                    AppContainer.getInstance().launchHomeTracker.trackFootBanner(
                        campaignName,
                        campaignInternalCode
                    )
                }
            }
        }
    }

    private fun attachVideo(imageCover: ImageView, imageBtnPlay: ImageView, videoView: VideoView, url: String?) {
        // The callback passed as cb hands the new player to setupVideoBridge; the unnamed lambda
        // sends the video-played event.
        val player = SingleVideoPlayer.attachPlayer(
            imageCover,
            imageBtnPlay,
            videoView,
            this,
            null,
            null,
            url?:"",
            TAG,
            { AppContainer.getInstance().launchHomeTracker.trackVideoPlayed() },
            cb = {
                setupVideoBridge(imageBtnPlay, imageCover, it)
            }
        )
        videoPlayers.add(player)
        // Every player shares the same list, so each one sees all players attached so far and any
        // attached later.
        player.siblingPlayers = videoPlayers
        player.play(true)
    }

    private fun setupVideoBridge(imageBtnPlay: ImageView, imageCover: ImageView, p: SingleVideoPlayer) {
        p.baseVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        // A play-button click calls startLoading while the button is hidden and play(true, false)
        // while it is shown. A pause-or-resume flag of true shows the button and false hides it.
        // Completion with true shows both the button and the cover, returning the section to its
        // cover state.
        p.setupBridgeWithPlayButton(
            playBtnClickCb = {
                if (imageBtnPlay.visibility == View.GONE) {
                    p.startLoading()
                }else {
                    p.play(true, false)
                }
            },
            pauseOrResumeCb = {
                if (it) {
                    imageBtnPlay.visibility = View.VISIBLE
                } else {
                    imageBtnPlay.visibility = View.GONE
                }
            },
            completedCb = {
                if (it) {
                    imageBtnPlay.visibility = View.VISIBLE
                    imageCover.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun openDeepLink(target: String) {
        // Dispatches with this activity as the context.
        DeepLinkHelper.instance.dispatchDeepLink(target, this)
    }

    private fun showTermsDialog(content: String?) {
        // The content is rendered as HTML, with null treated as empty. The dialog is styled like
        // the FAQ dialog; only the title differs.
        showMd {
            title(R.string.hh_applied_terms)
            this.content(HtmlFormatter.fromHtml(content ?: ""))
            positiveColor(ContextCompat.getColor(this@CampaignLandingPageScreenActivity, R.color.secondaryColor))
            dividerColor(ContextCompat.getColor(this@CampaignLandingPageScreenActivity, R.color.hh_white))
            positiveText(R.string.hh_got_it)
        }
    }

    private fun showFaqDialog(content: String?) {
        showMd {
            title(R.string.hh_faq)
            this.content(HtmlFormatter.fromHtml(content ?: ""))
            positiveColor(ContextCompat.getColor(this@CampaignLandingPageScreenActivity, R.color.secondaryColor))
            dividerColor(ContextCompat.getColor(this@CampaignLandingPageScreenActivity, R.color.hh_white))
            positiveText(R.string.hh_got_it)
        }
    }
}
