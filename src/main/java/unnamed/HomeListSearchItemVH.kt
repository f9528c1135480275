/*
 * Binds the home list's search header row. Each bind rebuilds the banner pager with its indicator
 * dots and page callback, fades out the banner placeholder, and hands the adapter's autoplay a
 * nextPage lambda that wraps around. It also installs a Compose search entry once the view is
 * attached and wires a debug dialog that toggles EsaDebugControl. bindBanners, bindComposeView and
 * bindDebugButton all run from bind in that order, on every rebind of the holder.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutBanner
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity
import kotlin.jvm.internal.Ref

class HomeListSearchItemVH :
    ItemViewHolder<HomeListAdapter, ItemHomeListSearchBinding, HomeListSearchItemVH.BannerData> {

    data class BannerData(val banners: List<HomeLayoutBanner>?)

    companion object {
        fun create(banners: List<HomeLayoutBanner>?): HomeListItem = HomeListItem(2, BannerData(banners))
    }

    /**
     * Holds the callback from the previous bind so that a rebind can unregister it instead of
     * stacking another listener on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    constructor(parent: ViewGroup) : super(parent, R.layout.item_home_list_search)

    constructor(parent: ViewGroup, layoutId: Int) : super(parent, layoutId)

    fun bindBanners(activity: MainActivity?, banners: List<HomeLayoutBanner>, adapter: HomeListAdapter) {
        banners.size.let { size ->
            val maxDots = 5
            // Caps the indicator at five dots. With 3 banners there are 3 dots, and with 8 banners
            // there are 5.
            val dotsSize = if (size < maxDots) size else maxDots

            val bannerListAdapter =
                HomeBannerListAdapter(activity, banners) { banner, position, text ->

                    activity?.let { DeepLinkHelper.instance.dispatchDeepLink(banner.deeplink, it) }
                    // Reports the clicked position reduced modulo the banner count.
                    ServiceLocatorInstance.instance.homeTracker.trackBannerClick(position % size, text)
                }
            val items = banners.map { HomeBannerItem.from(it) }
            bannerListAdapter.submitItems(items)
            if (banners.isNotEmpty()) {
                // Build the page indicator dots
                binding.bannerIndicator.removeAllViews()
                // Applies a 4dp margin on each side of every dot.
                val space = ContextUtils.dpToPx(binding.root.context, 4f).toInt()
                for (i in 0 until dotsSize) {
                    ImageView(binding.root.context).apply {
                        // Selects the first dot up front to match the setCurrentItem(0) call
                        // below.
                        isSelected = i == 0
                        setImageResource(R.drawable.selector_home_page_banner_cover_dot)
                        val lld = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        lld.setMargins(space, 0, space, 0)
                        binding.bannerIndicator.addView(this, lld)
                    }
                }
                // Any exception thrown while unregistering the old callback is swallowed, so
                // binding continues.
                try {
                    // Remove any existing callback before adding a new one
                    pageChangeCallback?.let { binding.bannerPager.unregisterOnPageChangeCallback(it) }
                } catch (e: Exception) {
                }
                // Creates a fresh position holder on each bind, which the new callback writes to.
                val pos = Ref.IntRef()
                val callback = BannerPageChangeCallback(size, pos, this, dotsSize)
                binding.bannerPager.registerOnPageChangeCallback(callback)
                pageChangeCallback = callback

                (binding.bannerPager.getChildAt(0) as? RecyclerView)?.let { rv ->
                    rv.overScrollMode = View.OVER_SCROLL_NEVER
                }
                binding.bannerPager.adapter = bannerListAdapter
                // Jumps to the first page without animation so that a rebind starts from the
                // beginning.
                binding.bannerPager.setCurrentItem(0, false)
                // Fades the placeholder from fully opaque to hidden over 300ms. Both the end and
                // cancel callbacks set it to GONE, so it cannot stay on screen if the animation is
                // interrupted.
                binding.bannerPlaceholder.apply {
                    alpha = 1f
                    animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    binding.bannerPlaceholder.visibility = View.GONE
                                    binding.bannerPlaceholder.alpha = 0f
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    binding.bannerPlaceholder.visibility = View.GONE
                                    binding.bannerPlaceholder.alpha = 0f
                                }

                                override fun onAnimationRepeat(animation: Animator) {}
                            }
                        ).start()
                }
                // Lets the adapter advance the banner to the next page
                adapter.bannerAutoPlay.nextPage = {
                    if (binding.root.isAttachedToWindow) {
                        val rv = binding.bannerPager
                        val itemCount = rv.adapter?.itemCount ?: 0
                        val currentItem = rv.currentItem
                        // Does nothing while the pager has no adapter items. After the last page
                        // it wraps to the first, so with 3 items the pager moves from page 2 back
                        // to page 0.
                        if (itemCount != 0 && currentItem < itemCount) {
                            if (currentItem + 1 < itemCount) {
                                rv.setCurrentItem(currentItem + 1, true)
                            } else {
                                rv.setCurrentItem(0, true)
                            }
                        }
                    }
                }
            } else {
                // With no banners, clears the dots and shows the placeholder in place of the
                // pager.
                binding.bannerIndicator.removeAllViews()
                binding.bannerPlaceholder.alpha = 1f
                binding.bannerPlaceholder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the Compose content only while the view is attached and has a window token. The work is
     * posted, so it runs after the current layout pass.
     */
    fun bindComposeView(adapter: HomeListAdapter) {
        val composeView = binding.searchComposeView
        val attachRunnable: () -> Unit = {
            composeView.post {
                if (composeView.isAttachedToWindow && composeView.windowToken != null) {
                    composeView.setContent {
                        HomeSearchEntry {
                            SearchLocationScreenActivity.start(adapter.activity, true)
                            ServiceLocatorInstance.instance.searchTracker.trackSearchClick()
                        }
                    }
                    composeView.visibility = View.VISIBLE
                }
            }
        }
        if (composeView.isAttachedToWindow) {
            attachRunnable()
        } else {
            if (composeView.isAttachedToWindow) {
                attachRunnable()
            } else {
                // AttachRunnable removes itself on the first attach, so the content is set at most
                // once through this path.
                composeView.addOnAttachStateChangeListener(AttachRunnable(composeView, attachRunnable))
            }
        }
    }

    /**
     * Text for the debug dialog message, chosen by whether the switch is on.
     */
    fun headerLabel(enabled: Boolean): String =
        if (enabled) "ON: Remove header x-test-key" else "OFF: Add header x-test-key"

    fun bindDebugButton(esaDebugButton: View) {
        // The debug entry is hidden in production builds and shown otherwise.
        esaDebugButton.visibility = if (BuildFlags.isProduction()) View.GONE else View.VISIBLE
        esaDebugButton.setOnClickListener {
            val ctx = esaDebugButton.context
            val horizontalPadding = ContextUtils.dpToPx(ctx, 24f).toInt()
            val verticalPadding = ContextUtils.dpToPx(ctx, 12f).toInt()
            val esaSwitch =
                SwitchCompat(ctx).apply {
                    text = "ESA Control"
                    // The switch starts from the persisted EsaDebugControl state.
                    isChecked = EsaDebugControl.isEnabled(ctx)
                    setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                }
            val dialog =
                AlertDialog.Builder(ctx)
                    .setTitle("Debug Menu")
                    .setMessage(headerLabel(esaSwitch.isChecked))
                    .setView(esaSwitch)
                    .setPositiveButton("Close", null)
                    .create()

            // The listener is registered after the dialog is created so that it can update the
            // dialog's message. Each toggle is persisted first and then reflected in the message.
            esaSwitch.setOnCheckedChangeListener { _, checked ->
                EsaDebugControl.setEnabled(ctx, checked)
                dialog.setMessage(headerLabel(checked))
            }
            dialog.show()
        }
    }

    /**
     * Null data is treated as an empty banner list, which takes the placeholder path in
     * bindBanners.
     */
    override fun bind(adapter: HomeListAdapter, position: Int, data: BannerData?) {
        binding.apply {
            // An empty listener makes the container clickable, so taps on it are consumed without
            // doing anything.
            searchContainer.setOnClickListener { }
            bindBanners(adapter.activity, data?.banners ?: emptyList(), adapter)
            bindComposeView(adapter)
            bindDebugButton(esaDebugButton = esaDebugButton)
        }
    }

}
