/*
 * Builds and drives the Compose UI for an account screen shown to a logged-in member, keeping
 * everything it displays in state flows that the composables collect. The caller calls init with a
 * guest to get a ComposeView, and bindGuest can be called again later with new guest data. The
 * view draws nothing inside its Box until bindViewModels has supplied the fragment, the meter
 * state and the account view model. Tier-dependent drawables and flags are recomputed by
 * refreshTier from AccountHelper's current tier, and some of them also depend on the smart-coupon
 * flag that bindGuest sets.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.main.AccountPageFragment
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountScreenLoggedInView {

    companion object {
        val memberCardItem: Pair<String, Int> = "我的会员卡" to R.drawable.ic_account_my_card
        val digitalCardItem: Pair<String, Int> = "电子房卡纪念册" to R.drawable.ic_account_dk_skin
        val invoiceItem: Pair<String, Int> = "我的发票" to R.drawable.ic_account_e_fapiao
    }

    /**
     * Plain field rather than a flow, so assigning it does not by itself recompose the screen; the
     * composable reads it only when one of the flows set in bindViewModels changes.
     */
    private var fragment: AccountPageFragment? = null

    private val statusVm = MutableStateFlow<AccountMeterState?>(null)
    private val accountVm = MutableStateFlow<AccountScreenViewModel?>(null)
    private val benefits = MutableStateFlow<HHonorsBenefits?>(null)
    /**
     * No replay or buffer is configured, so an emit with no active collector is dropped, and the
     * composable sees only values emitted while it is collecting.
     */
    private val flagEvents = MutableSharedFlow<Boolean>()
    val headerBgRes = MutableStateFlow(R.drawable.shape_gradient_header_bg_blue)
    val fixedHeaderBgRes = MutableStateFlow(R.drawable.bg_setting_tier_fixed_header_blue)
    val memberCardBgRes = MutableStateFlow(R.drawable.bg_account_top_member_card_b)
    val apostrophe = MutableStateFlow("'")
    val isTmfp = MutableStateFlow(false)
    val hasSmartCoupons = MutableStateFlow(false)
    val isGoldOrAbove = MutableStateFlow(false)
    val guestName = MutableStateFlow("")
    val guestPoints = MutableStateFlow("")
    val hhonorsNumber = MutableStateFlow("")
    val showPoints = MutableStateFlow(false)

    /**
     * Creates the Compose view for the logged-in account screen.
     */
    fun init(context: CoreBaseActivity, guestInfo: Guest): ComposeView {
        // Tier drawables are set here and set again at the end of bindGuest, so the returned view
        // starts with values that match both the tier and the new guest.
        refreshTier()
        bindGuest(guestInfo)
        val view = ComposeView(context)
        view.setContent {
            AppTheme {
                AccountLoggedInScreen(context)
            }
        }
        return view
    }
    /**
     * Turns the PAM flag off before opening the search dialog. If the fragment is unset or its
     * activity is not a MainActivity, only the flag changes, and requireActivity throws if the
     * fragment is detached.
     */
    private fun onSearchDismissed() {
        SearchHelper.getInstance().setPamEnabled(false)
        (fragment?.requireActivity() as? MainActivity)?.showSearchDialog()
    }
    /**
     * Same flow as onSearchDismissed, but it turns the PAM flag on, so the dialog opens in that
     * mode.
     */
    private fun onSearchEnabled() {
        SearchHelper.getInstance().setPamEnabled(true)
        (fragment?.requireActivity() as? MainActivity)?.showSearchDialog()
    }

    /**
     * Pushes guest data into the screen's state flows.
     */
    fun bindGuest(guestInfo: Guest) {
        guestName.value = guestInfo.displayGuestName
        guestPoints.value = guestInfo.guestPointsStringNull.orEmpty()
        isTmfp.value = guestInfo.isTMFP()
        hasSmartCoupons.value = guestInfo.hhonors?.smartCoupons?.anyAvailable() == true
        hhonorsNumber.value = guestInfo.hhonors?.hhonorsNumber.orEmpty()
        // Points are hidden when the summary is incomplete or the points string is empty, for
        // example when guestPointsStringNull was null and orEmpty turned it into an empty string.
        showPoints.value = !guestInfo.hasIncompleteHHonorsSummary && guestPoints.value.isNotEmpty()
        // Must follow the hasSmartCoupons update, because the member card background is chosen
        // from both the tier and that flag.
        refreshTier()
    }

    fun refreshTier() {
        val t = AccountHelper.instance.tier
        val helper = TierUtil.instance
        headerBgRes.value = helper.getGradientHeaderBackground(t)
        fixedHeaderBgRes.value = helper.getFixedHeaderDrawable(t)
        memberCardBgRes.value = helper.getMemberCardBackground(t, hasSmartCoupons.value)
        apostrophe.value = t.getDisplayName(AppLifecycleState.getApplication())
        // Compares tier indexes, so any tier whose index is at least Gold's counts as gold or
        // above.
        isGoldOrAbove.value = t.index >= Tier.GOLD.index
    }

    fun bindViewModels(frg: AccountPageFragment, accountVm: AccountScreenViewModel, statusVm: AccountMeterState, jsonArray: HHonorsBenefits?) {
        // The fragment is assigned before the flows. Setting the flows is what triggers
        // recomposition, so the fragment is already non-null when the screen reads it.
        this.fragment = frg
        this@AccountScreenLoggedInView.statusVm.value = statusVm
        this@AccountScreenLoggedInView.accountVm.value = accountVm
        this@AccountScreenLoggedInView.benefits.value = jsonArray
    }

    @Composable
    fun AccountLoggedInScreen(activity: CoreBaseActivity) {
        Box {
            val scrollState = rememberScrollState()
            val isScrolledState = remember { mutableStateOf(false) }
            val isScrolled = isScrolledState.value
            LaunchedEffect(scrollState) {
                snapshotFlow { scrollState.value }.collect {
                    // Any scroll past 3 pixels counts as scrolled, and returning to 0 to 3 pixels
                    // clears the flag.
                    isScrolledState.value = it > 3
                }
            }
            val maxFadeDistance = remember { ContextUtils.dpToPx(activity, 32f).toFloat() }
            // At a density of 3, 32dp is 96px, so the unscrolled offset is 96 + 48 = 144px and the
            // scrolled offset is 0. The switch is animated over 32 ms.
            val offset = if (isScrolled) 0f else maxFadeDistance + maxFadeDistance / 2
            val animatedDistance by animateFloatAsState(
                targetValue = offset,
                animationSpec = tween(durationMillis = 32, easing = FastOutSlowInEasing),
                label = "offsetY"
            )

            val vm = accountVm.collectAsState().value
            val status = statusVm.collectAsState().value
            val fragment = fragment // provided via bindViewModels
            val benefitsState = benefits.collectAsState()
            // A null benefits value falls back to a freshly constructed default instance, so the
            // meter group always receives a non-null object.
            val benefitsValue = benefitsState.value ?: HHonorsBenefits()

            val customTitleCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

            // Until all three values are present, only the empty Box is drawn, with no column and
            // no fixed name bar.
            if (status != null && vm != null && fragment != null) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .background(colorResource(id = R.color.bg_account_page))
                ) {
                    // Needed because emit on the shared flow is a suspending call and cannot run
                    // directly inside the onBenefitsEligible callback.
                    val emitScope = rememberCoroutineScope()
                    val headerBgRes = headerBgRes.collectAsState().value
                    val memberCardBgRes = memberCardBgRes.collectAsState().value
                    val hhonorsNumber = hhonorsNumber.collectAsState().value
                    val apostrophe = apostrophe.collectAsState().value
                    val hasSmartCoupons = hasSmartCoupons.collectAsState().value
                    val isGoldOrAbove = isGoldOrAbove.collectAsState().value
                    val isTmfp = isTmfp.collectAsState().value
                    // The coordinates come from the fixed name bar's callback further down, so
                    // they are null on the first composition and reach the header on a later one.
                    updateLoggedInHeader(vm, status, activity,
                        headerBgRes = headerBgRes,
                        memberCardBgRes = memberCardBgRes,
                        hhonorsNumber = hhonorsNumber,
                        apostrophe = apostrophe,
                        hasSmartCoupons = hasSmartCoupons,
                        isGoldOrAbove = isGoldOrAbove,
                        isTmfp = isTmfp,
                        customTitleCoordinates = customTitleCoordinates.value
                    )
                    // The hideMeter LiveData is read with false as the initial value, so the meter
                    // shows until the LiveData reports otherwise; when it is hidden, a 16dp spacer
                    // takes its place.
                    if (!status.hideMeter.observeAsState(false).value) {
                        // Each eligibility value the meter reports is emitted into flagEvents and
                        // comes back here as the request token, which is false until the first
                        // emission.
                        val benefitsRequestToken by flagEvents.collectAsState(initial = false)

                        MeterAndMilestonesGroupView(
                            meterState = status,
                            viewModel = vm,
                            activity = activity,
                            tierBenefits = benefitsValue,
                            benefitsRequestToken = benefitsRequestToken,
                            onBenefitsEligible = { eligible ->
                                emitScope.launch { flagEvents.emit(eligible) }
                            }
                        )
                    } else Spacer(Modifier.Companion.height(16.dp))

                    // ── 主营销位 ──
                    AccountPageMainBanner(activity)
                    MemberOnlyView(activity)

                    // ── 通用广告 ──
                    advertiseView(
                        activity,
                        onBooking = ::onSearchDismissed,
                        onPam = ::onSearchEnabled
                    )

                    Spacer(Modifier.Companion.height(21.dp))

                    // ── 底部 Item 列表 ──
                    AccountPageLoggedInBottomItemList(status, fragment, activity)
                }

                // ── 固定命名栏 ──
                val guestName = guestName.collectAsState().value
                // These are collected outside the scrolling Column, so the fixed bar is drawn
                // after it in the Box and overlays the content instead of scrolling with it.
                val showPoints = showPoints.collectAsState().value
                val guestPoints = guestPoints.collectAsState().value
                val fixedHeaderBgRes = fixedHeaderBgRes.collectAsState().value
                renderTopNameBar(
                    activity,
                    guestName,
                    showPoints,
                    guestPoints,
                    fragment,
                    vm,
                    fixedHeaderBgRes,
                    isScrolled,
                    animatedDistance
                ) {
                    // Stores the bar's layout coordinates in remembered state, which recomposes
                    // the screen so that updateLoggedInHeader receives them.
                    customTitleCoordinates.value = it
                }
            }
        }
    }
}
