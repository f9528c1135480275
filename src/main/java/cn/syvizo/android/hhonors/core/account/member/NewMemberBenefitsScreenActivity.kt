/*
 * Shows the membership tier benefits as a swipeable carousel of five tier cards, a Compose badge
 * grid and a title that follows the selected card. onCreate hides the header, info and sign-in
 * controls, wires listeners and observers, then asks the view model to load benefits. A successful
 * load shows the header, fills the grid, registers the page callback and transformer, and starts
 * observing the signed-in guest, which sets the pager adapter and the starting card. Each page
 * selection writes selectedPosition (which drives the title), shows or hides the Go to My Way
 * button, moves the benefits container's bottom constraint and sends an analytics event. The Go to
 * My Way button either finishes or loads the guest and opens MyWayScreenActivity.
 */
package cn.syvizo.android.hhonors.core.account.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenActivity
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.tierjson.BenefitsDetailItem
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import unnamed.AccountHelper
import analytics.AnalyticsTracker
import unnamed.CampaignLoadingStarted
import unnamed.ContextUtils
import unnamed.FailException
import unnamed.GuestHelper
import unnamed.NewMemberBenefitsScreenBinding
import unnamed.Resource
import unnamed.Success
import unnamed.TierAdapter
import unnamed.NewMemberBenefitsBadgesGrid

class NewMemberBenefitsScreenActivity : CoreBaseActivity() {
    companion object {
        const val EXTRA_FROM_PAGE = "fromPage"
        /**
         * onBackClicked compares fromPage with this value; when they match, the Go to My Way
         * button only closes this screen.
         */
        const val FROM_STAY_TILE = "fromStayTile"
        const val EXTRA_SELECTED_TIER = "selectedTier"

        /**
         * With the defaults, fromPage is an empty string and no tier extra is written, so the
         * starting card falls back to the account's tier.
         */
        fun start(
            context: Context,
            from: String = "",
            selectedTier: Parcelable? = null,
        ) {
            context.startActivity(createIntent(context, from, selectedTier))
        }

        fun createIntent(
            context: Context,
            fromPage: String,
            selectedTier: Parcelable?,
        ): Intent {
            return Intent(context, NewMemberBenefitsScreenActivity::class.java).apply {
                putExtra(EXTRA_FROM_PAGE, fromPage)
                // The tier extra is only written when non-null, so selectedTierLazy reads null for
                // callers that pass none.
                selectedTier?.let { putExtra(EXTRA_SELECTED_TIER, it) }
            }
        }
    }

    private lateinit var binding: NewMemberBenefitsScreenBinding
    /**
     * Both extras are read from the intent once, on first access, and then cached by their lazy
     * holders.
     */
    private val fromPage get() = fromPageLazy.value
    private val selectedTier get() = selectedTierLazy.value

    val viewModel get() = viewModelLazy.value

    private val viewModelLazy: Lazy<NewMemberBenefitsScreenViewModel> = viewModels()
    private val fromPageLazy = lazy { intent?.extras?.getString(EXTRA_FROM_PAGE) }
    /**
     * The extra is read back as a Tier, and observeGuest uses it ahead of the account's own tier.
     */
    private val selectedTierLazy = lazy { intent?.extras?.getParcelable<Tier>(EXTRA_SELECTED_TIER) }
    private val pageTransformer get() = pageTransformerLazy.value
    /**
     * Each page is shifted by position * -(2 * offset + pageMargin), pulling its neighbours toward
     * the centre so their edges show. For example, with offset 20px and margin 10px, the page at
     * position 1 moves 50px back.
     */
    private val pageTransformerLazy = lazy {
        CompositePageTransformer().apply {
            addTransformer { page, position ->
                val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
                val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
                // A ViewPager2 page sits inside the pager's internal RecyclerView, so the
                // grandparent is the pager itself.
                val viewPager = page.parent.parent as ViewPager2
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts the sign is flipped so the neighbours still move
                    // toward the centre card.
                    if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
            // Scaling runs after the translation, so side cards are both pulled in and shrunk.
            addTransformer(ScaleTransformer())
        }
    }
    /**
     * The callback is built lazily as a single instance, which bindBenefits registers with the
     * pager.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            var currentPage = 0
            var scrollingForward = true
            var previousOffset: Float = 0f
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPage = position
                /**
                 * e.g.
                 *  previousOffset = 0.0
                 *  scrollingForward = true
                 *  positionOffset = 0.1
                 *  -> scrollingForward = true
                 *
                 *  previousOffset = 0.1
                 *  scrollingForward = true
                 *  positionOffset = 0.0
                 *  -> scrollingForward = false
                 */
                scrollingForward = positionOffset >= previousOffset
                previousOffset = positionOffset
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Card indexes 0 to 4 run from BLUE to DIAMOND_RESERVE, and any other index is
                // treated as BLUE.
                val selectedTier = when (position) {
                    0 -> Tier.BLUE
                    1 -> Tier.SILVER
                    2 -> Tier.GOLD
                    3 -> Tier.DIAMOND
                    4 -> Tier.DIAMOND_RESERVE
                    else -> Tier.BLUE
                }
                // The observer set in observeViewModel turns this position into the card title.
                selectedPosition.value = position
                // The member's own tier decides whether Go to My Way applies. The card's tier only
                // narrows it to the upper three cards.
                val currentTier = AccountHelper.getInstance().tier
                // 仅 Gold 及以上，且目标 Tier 为 G/D/DR 时显示 Go to My Way
                val showGoToMyWay = (
                    currentTier == Tier.GOLD ||
                        currentTier == Tier.DIAMOND ||
                        currentTier == Tier.LIFETIME_DIAMOND ||
                        currentTier == Tier.DIAMOND_RESERVE ||
                        currentTier == Tier.LIFETIME_DIAMOND_RESERVE
                    ) && (
                    selectedTier == Tier.GOLD ||
                        selectedTier == Tier.DIAMOND ||
                        selectedTier == Tier.DIAMOND_RESERVE
                    )
                if (showGoToMyWay) {
                    binding.goToMyWayButton.visibility = View.VISIBLE
                    // 在 GoToMyWay Button 已有布局/位置后，再切到 toTop 方式
                    binding.goToMyWayButton.post {
                        val benefitsContainerLayoutParams =
                            binding.benefitsContainer.layoutParams as? ConstraintLayout.LayoutParams
                        benefitsContainerLayoutParams?.apply {
                            bottomToTop = R.id.goToMyWay
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            binding.benefitsContainer.layoutParams =
                                benefitsContainerLayoutParams
                        }
                    }
                } else {
                    binding.goToMyWayButton.visibility = View.GONE
                    // Posted like the visible case, so the constraint change runs after the button
                    // has been hidden.
                    binding.goToMyWayButton.post {
                        val benefitsContainerLayoutParams =
                            binding.benefitsContainer.layoutParams as? ConstraintLayout.LayoutParams
                        // With the button gone, the container's bottom is pinned to the parent
                        // bottom so it takes the freed space.
                        benefitsContainerLayoutParams?.apply {
                            bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            binding.benefitsContainer.layoutParams =
                                benefitsContainerLayoutParams
                        }
                    }
                }

                // Lifetime Diamond 用户停在 Diamond 页时按 LTD 处理
                val tier = if (currentTier == Tier.LIFETIME_DIAMOND && selectedTier == Tier.DIAMOND) {
                    Tier.LIFETIME_DIAMOND
                } else {
                    selectedTier
                }
                // Sends a tier label to analytics and calls setCurrentItem with that tier's card
                // index. For the selected cards this is the index just selected. For example, a
                // LIFETIME_DIAMOND member on card 3 is tracked as "LTD Lifetime Diamond" and stays
                // on card 3.
                when (tier) {
                    Tier.BLUE -> {
                        AnalyticsTracker.getInstance().analytics.track("Blue")
                        binding.tierPager.setCurrentItem(0)
                    }
                    Tier.SILVER -> {
                        AnalyticsTracker.getInstance().analytics.track("Silver")
                        binding.tierPager.setCurrentItem(1)
                    }
                    Tier.GOLD -> {
                        AnalyticsTracker.getInstance().analytics.track("Gold")
                        binding.tierPager.setCurrentItem(2)
                    }
                    Tier.DIAMOND -> {
                        AnalyticsTracker.getInstance().analytics.track("Diamond")
                        binding.tierPager.setCurrentItem(3)
                    }
                    Tier.DIAMOND_RESERVE -> {
                        AnalyticsTracker.getInstance().analytics.track("Diamond Reserve")
                        binding.tierPager.setCurrentItem(4)
                    }
                    Tier.LIFETIME_DIAMOND_RESERVE -> {
                        AnalyticsTracker.getInstance().analytics.track("Lifetime Diamond Reserve")
                        binding.tierPager.setCurrentItem(4)
                    }
                    Tier.LIFETIME_DIAMOND -> {
                        AnalyticsTracker.getInstance().analytics.track("LTD Lifetime Diamond")
                        binding.tierPager.setCurrentItem(3)
                    }
                    else -> {
                        AnalyticsTracker.getInstance().analytics.track("Blue")
                        binding.tierPager.setCurrentItem(0)
                    }
                }
            }
        }
    }

    /**
     * Written by onPageSelected and observeGuest and read by setTierBenefitTitle. It starts at 0,
     * so the first title is the blue one.
     */
    var selectedPosition: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Set when the sign-in button opens login. onResume clears it on the next return, so the login
     * result is checked only once.
     */
    var awaitingLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NewMemberBenefitsScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // Back first closes a dialog fragment tagged "SearchDialogBottomFragment" if one is
        // showing. Only when none is found does it finish the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    supportFragmentManager.findFragmentByTag("SearchDialogBottomFragment")?.let {
                        (it as DialogFragment).dismissAllowingStateLoss()
                    } ?: run {
                        finish()
                    }
                }
            },
        )

        setupClickListeners()

        observeViewModel()
        // These stay hidden until handleBenefitsState receives a Success, which decides the
        // sign-in button from the current guest.
        binding.headerGroup.visibility = View.GONE
        binding.infoButton.visibility = View.GONE
        binding.signInButton.visibility = View.GONE

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        // The result arrives through benefitsEvent and is handled by handleBenefitsState.
        viewModel.loadBenefits()
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The screen closes only if login succeeded, the guest has an id and the tier is
        // HONORS_SOCIETY. In every other case it stays open.
        if (awaitingLogin) {
            awaitingLogin = false
            val accountHelper = AccountHelper
            val tier = accountHelper.getInstance().tier
            if (accountHelper.getInstance().isLoggedIn) {
                val guest = accountHelper.getInstance().guestLiveData.value
                guest?.guestId?.let {
                    if (tier == Tier.HONORS_SOCIETY) {
                        this@NewMemberBenefitsScreenActivity.finish()
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.signInButton.setOnClickListener {
            onSignInClicked(it)
        }
        binding.infoButton.setOnClickListener {
            onInfoClicked(it)
        }
        // Although named onBackClicked, this handler serves the Go to My Way button.
        binding.goToMyWayButton.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onSignInClicked(v: View) {
        awaitingLogin = true
        this.goToLoginScreen()
    }

    private fun onInfoClicked(v: View) {
        showSearchDialog()
    }

    private fun onBackClicked(v: View) {
        if (fromPage == FROM_STAY_TILE) {
            finish()
            return
        } else {
            // The loaded guest comes back through guestEvent, and handleLoadState opens My Way on
            // Success.
            viewModel.loadGuest()
        }
    }

    private fun observeViewModel() {
        viewModel.guestEvent.observe(this, Observer { handleLoadState(it) })
        viewModel.benefitsEvent.observe(this, Observer { handleBenefitsState(it) })
        selectedPosition.observe(this, Observer { setTierBenefitTitle(it) })
    }

    /**
     * Any state except loading hides the spinner, and only Success navigates, with the data cast
     * to Guest.
     */
    private fun handleLoadState(loadState: Resource<*>) {
        when {
            loadState is CampaignLoadingStarted -> {
                binding.loadingView.showLoading()
            }

            loadState is Success<*> -> {
                binding.loadingView.hideLoading()
                MyWayScreenActivity.launch(this, loadState.data as Guest)
            }

            loadState is FailException -> {
                binding.loadingView.hideLoading()
            }

            else -> {
                binding.loadingView.hideLoading()
            }
        }
    }

    /**
     * Success reveals the header, switches it to white-on-gradient styling and binds the benefits.
     * Every other non-loading state shows a dialog that cannot be dismissed by tapping outside,
     * and its positive button finishes the screen.
     */
    private fun handleBenefitsState(loadState: Resource<*>) {
        when {
            loadState is CampaignLoadingStarted -> {
                binding.loadingView.showLoading()
            }

            loadState is Success<*> -> {
                binding.loadingView.hideLoading()
                binding.headerGroup.visibility = View.VISIBLE
                binding.infoButton.visibility = View.VISIBLE

                val guest = GuestHelper.currentGuest(AccountHelper)
                // The sign-in button shows only when no current guest is found.
                binding.signInButton.visibility = if (guest != null) View.GONE else View.VISIBLE

                binding.headerSubtitle.setTextColor(ContextCompat.getColor(this, R.color.hh_white))
                binding.closeButton.imageTintList =
                    ContextCompat.getColorStateList(this, R.color.hh_white)
                binding.root.setBackgroundResource(R.drawable.shape_gradient_new_membership_header_bg)

                bindBenefits(loadState.data as HHonorsBenefits)
                // Guest observation starts only after the pager callback and transformer are
                // attached, so the adapter and first card it sets go through them.
                observeGuest()
            }

            else -> {
                showCoreDialog(
                    func = {
                        it.title(R.string.hh_hotel_tips)
                        it.content(R.string.error_tier_json)
                        it.positiveText(R.string.hh_got_it)
                        it.positiveColor(ContextCompat.getColor(this@NewMemberBenefitsScreenActivity, R.color.secondaryColor))
                        it.autoDismiss(true)
                        it.canceledOnTouchOutside(false)
                        it.onPositive { _, _ ->
                            finish()
                        }
                    },
                )
                binding.loadingView.hideLoading()
            }
        }
    }

    /**
     * The container is cleared first so that a repeated successful load does not stack a second
     * ComposeView.
     */
    private fun bindBenefits(tierJson: HHonorsBenefits) {
        binding.benefitsContainer.removeAllViews()
        binding.benefitsContainer.addView(
            ComposeView(this).apply {
                setContent {
                    NewMemberBenefitsBadgesGrid(tierJson, viewModel, this@NewMemberBenefitsScreenActivity)
                }
            },
        )

        // With clipping off, neighbouring cards are drawn into the pager's padding, where the
        // transformers place them.
        binding.tierPager.clipToPadding = false
        binding.tierPager.clipChildren = false
        // A limit of 5 keeps all five tier cards created, so side cards are ready as they come
        // into view.
        binding.tierPager.offscreenPageLimit = 5
        binding.tierPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.tierPager.setPageTransformer(pageTransformer)
    }

    /**
     * The position comes from LiveData and may be null. Null or an index outside 0 to 4 leaves the
     * current title unchanged.
     */
    private fun setTierBenefitTitle(position: Int?) {
        when (position) {
            0 -> {
                binding.tierTitle.text = getString(R.string.text_tier_blue_benefit)
            }

            1 -> {
                binding.tierTitle.text = getString(R.string.text_tier_silver_benefit)
            }

            2 -> {
                binding.tierTitle.text = getString(R.string.text_tier_gold_benefit)
            }

            3 -> {
                binding.tierTitle.text = getString(R.string.text_tier_diamond_benefit)
            }

            4 -> {
                binding.tierTitle.text = getString(R.string.text_tier_diamond_reserve_benefit)
            }
        }
    }

    /**
     * The observer runs with the current guest value and again on each change, rebuilding the
     * adapter every time. A signed-in guest jumps without animation to the card for the intent
     * tier, or else the account tier. For example, with no intent tier and a LIFETIME_DIAMOND
     * account, it goes to card 3.
     */
    private fun observeGuest() {
        val accountHelper = AccountHelper
        accountHelper.getInstance().guestLiveData.observe(
            this,
        ) {
            if (it != null) {
                val mProfileTier = selectedTier ?: accountHelper.getInstance().tier
                // TierAdapter receives the tier used for the starting card.
                binding.tierPager.adapter = TierAdapter(mProfileTier)
                when (mProfileTier) {
                    Tier.BLUE -> {
                        selectedPosition.value = 0
                        binding.tierPager.setCurrentItem(0, false)
                    }

                    Tier.SILVER -> {
                        selectedPosition.value = 1
                        binding.tierPager.setCurrentItem(1, false)
                    }

                    Tier.GOLD -> {
                        selectedPosition.value = 2
                        binding.tierPager.setCurrentItem(2, false)
                    }

                    Tier.DIAMOND, Tier.LIFETIME_DIAMOND -> {
                        selectedPosition.value = 3
                        binding.tierPager.setCurrentItem(3, false)
                    }

                    Tier.DIAMOND_RESERVE, Tier.LIFETIME_DIAMOND_RESERVE -> {
                        selectedPosition.value = 4
                        binding.tierPager.setCurrentItem(4, false)
                    }

                    else -> {
                        selectedPosition.value = 0
                        binding.tierPager.setCurrentItem(0, false)
                    }
                }
                // A guest is present here, so the sign-in button is hidden whatever the earlier
                // success handler chose.
                binding.signInButton.visibility = View.GONE

                // 固定按钮宽度为屏幕宽度的约 46.7%
                val screenWidth = ContextUtils.getScreenWidth(this)
                val buttonWidth = (screenWidth * 0.466666666f).toInt()

                // 使用 ConstraintSet 设置按钮宽度
                val constraintSet = ConstraintSet()
                // The current constraints are cloned so only the info button's width changes when
                // the set is applied back to the root.
                constraintSet.clone(binding.constraintRoot)
                constraintSet.constrainWidth(binding.infoButton.id, buttonWidth)
                constraintSet.applyTo(binding.constraintRoot)
            } else {
                // With no guest, sign-in is offered and card 0 is requested before the adapter is
                // replaced with one built from the account's tier.
                binding.signInButton.visibility = View.VISIBLE
                binding.tierPager.setCurrentItem(0)
                binding.tierPager.adapter = TierAdapter(accountHelper.getInstance().tier)
            }
        }
    }

    /**
     * The detail dialog is added with showNow, so the fragment transaction is committed
     * immediately rather than queued.
     */
    fun showDetailDialog(item: BenefitsDetailItem) {
        NewMemberBenefitsDetailDialogFragment.newInstance(item).showNow(
            supportFragmentManager, "New member benefits detail",
        )
    }

    /**
     * Each card shrinks linearly from full size at position 0 to minScale at distance 1, with the
     * pivot moved toward the centre card. For example, at position -0.5 with minScale 0.85 the
     * scale is 0.925 and pivotX is 0.75 of the width.
     */
    class ScaleTransformer(val minScale: Float = 0.85.toFloat()) : ViewPager2.PageTransformer {
        companion object {
            const val PIVOT_FACTOR = 0.5f
        }

        override fun transformPage(
            view: View,
            position: Float,
        ) {
            val pageWidth = view.width
            // shr 1 halves the size, so the default pivot is the card's centre.
            view.pivotY = (view.height shr 1).toFloat()
            view.pivotX = (pageWidth shr 1).toFloat()

            when {
                // Cards more than one place to the left stay at minScale, pivoted on their right
                // edge, which faces the centre.
                position < -1.0f -> {
                    view.scaleX = minScale
                    view.scaleY = minScale
                    view.pivotX = pageWidth.toFloat()
                }

                position <= 1.0f -> {
                    if (position < 0.0f) {
                        val scaleFactor = minScale + (1.0f - minScale) * (position + 1.0f)
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = pageWidth * (PIVOT_FACTOR + position * (-PIVOT_FACTOR))
                    } else {
                        // For position 0.4 this gives 0.85 + 0.15 * 0.6 = 0.94, with pivotX at 0.3
                        // of the width.
                        val scaleFactor = minScale + (1.0f - minScale) * (1.0f - position)
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = pageWidth * (PIVOT_FACTOR * (1.0f - position))
                    }
                }

                else -> {
                    // Cards more than one place to the right stay at minScale, pivoted on their
                    // left edge, which faces the centre.
                    view.pivotX = 0.0f
                    view.scaleX = minScale
                    view.scaleY = minScale
                }
            }
        }
    }
}
