/*
 * Shows a full-screen dialog where the user edits a corporate or promotion code, a group code and
 * special-rate switches, all held as LiveData in SearchRateCodeScreenViewModel. ShowTheContent
 * lays out TopBar, the code card (CorporateAndPromotionItem and GroupItem), SpecialRate and a Done
 * button; each composable reads view model values with observeAsState and writes edits back
 * through .value, so every edit re-renders the screen. Done calls applySearchAndDismiss, while the
 * close icon and system back both go through onBackPressed, which asks for confirmation while
 * hasChanges is true. Each dismissal the code starts goes through dismissDialog, which also calls
 * the onDismiss callback. Analytics calls pick their event from fromPage, which showSearchDialog
 * assigns.
 */
package cn.syvizo.android.hhonors.core.search.rate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import unnamed.AnalyticsPage
import unnamed.AppContainer
import unnamed.ClickableModifier
import unnamed.CustomEdit
import unnamed.HButton
import unnamed.SpecialRateType
import unnamed.TestTagModifier
import unnamed.ThemeColors
import unnamed.UserDataStore
import unnamed.clickAction
import unnamed.withTestTag

/**
 * onDismiss runs after every dismissDialog call, whether the user applied the edits with Done or
 * left without applying them.
 */
class SearchRateCodeScreenDialogFragment(val onDismiss: () -> Unit) : BaseDialogFragment() {

    /**
     * Single source of edited state for this screen; composables observe its LiveData and write to
     * it directly, so there is no separate local UI state to keep in sync.
     */
    private val viewModel = SearchRateCodeScreenViewModel()

    /**
     * Stays null until showSearchDialog assigns it; null or any page other than the three matched
     * in trackPageView and SpecialRateTab means no analytics call is made.
     */
    private var fromPage: AnalyticsPage? = null

    /**
     * The 112dp top padding leaves the host screen visible above a sheet with rounded top corners;
     * only the inner column scrolls, so TopBar stays pinned while the content moves.
     */
    @Composable
    fun ShowTheContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 112.dp)
                .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .background(Color(0xFFF8F8F8)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                TopBar()
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 20.dp)) {
                        Card(
                            shape = RoundedCornerShape(12.dp),
                            contentColor = Color.White,
                            elevation = 0.dp
                        ) {
                            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                                CorporateAndPromotionItem()
                                Spacer(modifier = Modifier.height(24.dp))
                                GroupItem()
                            }
                        }
                    }
                    SpecialRate()
                    // The boolean argument comes from hasChanges, with null read as false; tapping
                    // runs applySearchAndDismiss.
                    HButton(
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 32.dp)
                            .fillMaxWidth()
                            .height(44.dp),
                        getString(R.string.hh_Done),
                        "done",
                        ThemeColors.getOnSurface(),
                        colorResource(R.color.main_color),
                        viewModel.hasChanges.observeAsState().value ?: false,
                        { applySearchAndDismiss() }
                    )
                }
            }
        }
    }

    @Composable
    fun CorporateAndPromotionItem() {
        // Chooses the input mode: true shows the corporate code field, false or null shows the
        // promotion rate code field.
        val hasRateCode = viewModel.hasRateCode.observeAsState()
        Row {
            Text(
                text = if (hasRateCode.value == true)
                    stringResource(R.string.srcs_s3_1)
                else
                    stringResource(R.string.srcs_s1_1),
                color = colorResource(R.color.hh_black_111),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.weight(1f))
            Card(
                modifier = Modifier
                    .clickAction {
                        // Null is read as false, so the first tap on a fresh view model switches
                        // to corporate mode.
                        viewModel.hasRateCode.value = !(viewModel.hasRateCode.value ?: false)
                    }
                    .semantics { testTag = "toggle" },
                shape = RoundedCornerShape(16.dp),
                border = BorderStroke(0.5.dp, ThemeColors.getBorder())
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_vec_bidirection_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .width(18.dp)
                            .height(13.dp),
                        colorFilter = ColorFilter.tint(ThemeColors.getPrimary())
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    // The chip text is swapped against the title: in promotion mode it shows
                    // srcs_s3_1, the same string the title shows in corporate mode.
                    Text(
                        text = if (hasRateCode.value == true)
                            stringResource(R.string.srcs_s1_3)
                        else
                            stringResource(R.string.srcs_s3_1),
                        color = ThemeColors.primaryText,
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        val corporateCode = viewModel.corporateCode.observeAsState()
        val promotionRateCode = viewModel.rateCode.observeAsState()
        // One field backed by two values: switching mode swaps which value is shown but keeps
        // both, so text typed in promotion mode returns when the user switches back.
        val code = if (hasRateCode.value == true)
            corporateCode.value ?: ""
        else
            promotionRateCode.value ?: ""
        CustomEdit(
            value = code,
            onValueChange = { input ->
                if (hasRateCode.value == true) {
                    // Empty input clears the corporate code directly, without going through the
                    // digit filter.
                    if (input.isEmpty()) {
                        viewModel.corporateCode.value = input
                    } else {
                        // corporate codes keep digits only, at most 22 of them
                        val filtered = input.filter { digitChars.contains(it) }.take(22)
                        if (filtered.length <= 22) {
                            viewModel.corporateCode.value = filtered
                        }
                    }
                } else if (input.isNotEmpty()) {
                    // promotion codes keep letters and digits only, at most 6 of them
                    val filtered = input.filter { alphanumericChars.contains(it) }.take(6)
                    if (filtered.all { alphanumericChars.contains(it) }) {
                        viewModel.rateCode.value = filtered
                    }
                } else {
                    // Empty input clears the promotion rate code so the field can be emptied.
                    viewModel.rateCode.value = input
                }
            },
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                .semantics {
                    // The tag follows the current mode, so UI tests can tell which of the two
                    // backing values the field is editing.
                    if (hasRateCode.value == true) {
                        testTag = "corporate"
                    } else {
                        testTag = "promotion"
                    }
                },
            if (hasRateCode.value == true)
                stringResource(R.string.srcs_s3_2)
            else
                stringResource(R.string.srcs_s1_2),
            textStyle = TextStyle(
                fontSize = 12.sp,
                color = colorResource(R.color.login_form_input_text)
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (hasRateCode.value == true) KeyboardType.Number else KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            visualTransformation = VisualTransformation.None
        )
    }

    @Composable
    fun GroupItem() {
        Text(
            text = stringResource(R.string.srcs_s2_1),
            color = colorResource(R.color.hh_black_111),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The group field is backed by viewModel.promotionCode, which is separate from the
        // rateCode value used by the promotion mode above.
        val promotion_code = viewModel.promotionCode.observeAsState().value ?: ""
        CustomEdit(
            value = promotion_code,
            onValueChange = { filterdvalue ->
                if (filterdvalue.isNotEmpty()) {
                    // keep letters and digits only, at most 6 of them
                    val filtered = filterdvalue.filter { alphanumericChars.contains(it) }.take(6)
                    if (filtered.all { alphanumericChars.contains(it) }) {
                        viewModel.promotionCode.value = filtered
                    }
                } else {
                    viewModel.promotionCode.value = filterdvalue
                }
            },
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                .semantics { testTag = "group" },
            stringResource(R.string.srcs_s2_2),
            textStyle = TextStyle(
                fontSize = 12.sp,
                color = colorResource(R.color.login_form_input_text)
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Done
            ),
            visualTransformation = VisualTransformation.None
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Footnote text under the group field, in the secondary text color.
        Text(
            text = stringResource(R.string.srcs_s4_0),
            color = colorResource(R.color.secondaryTextColor),
            fontSize = 12.sp
        )
    }

    @Composable
    fun SpecialRate() {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
        ) {
            // Reads the current user during composition; with no user, only the senior rate row is
            // shown.
            val currentUser: Guest? = UserDataStore.getCurrentUser()
            val hasTMTP = currentUser?.isTMFP() == true
            val hasFFTP = currentUser?.isFFTP() == true
            SpecialRateTab(SpecialRateType.SENIOR_RATE)
            // The TMTP row appears only when the user's isTMFP() returns true, and the FFTP row
            // only when isFFTP() returns true.
            if (hasTMTP)
                SpecialRateTab(SpecialRateType.TMTP)
            if (hasFFTP)
                SpecialRateTab(SpecialRateType.FFTP)
        }
    }

    @Composable
    fun SpecialRateTab(type: SpecialRateType = SpecialRateType.SENIOR_RATE) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each when covers all three SpecialRateType values, so adding a new type forces
                // every branch here to be updated.
                val settingName = when (type) {
                    SpecialRateType.SENIOR_RATE -> getString(R.string.senior_rate_tile_text)
                    SpecialRateType.TMTP -> getString(R.string.TMTP_tile_text)
                    SpecialRateType.FFTP -> getString(R.string.FFTP_tile_text)
                }
                val specialTag = when (type) {
                    SpecialRateType.SENIOR_RATE -> "seniorRateTv"
                    SpecialRateType.TMTP -> "TMTPTV"
                    SpecialRateType.FFTP -> "FFTPTV"
                }
                Text(
                    text = settingName,
                    modifier = Modifier.withTestTag(specialTag),
                    color = ThemeColors.getSurface(),
                    fontSize = 14.sp
                )
                val toggleTag = when (type) {
                    SpecialRateType.SENIOR_RATE -> "seniorToggle"
                    SpecialRateType.TMTP -> "TMTPToggle"
                    SpecialRateType.FFTP -> "FFTPToggle"
                }
                // Each row observes only its own LiveData, and null is shown as switched off.
                val shouldOpen = when (type) {
                    SpecialRateType.SENIOR_RATE -> viewModel.seniorEnabled.observeAsState().value
                        ?: false
                    SpecialRateType.TMTP -> viewModel.tmtpEnabled.observeAsState().value ?: false
                    SpecialRateType.FFTP -> viewModel.fftpEnabled.observeAsState().value ?: false
                }
                Switch(
                    shouldOpen,
                    { checked ->
                        when (type) {
                            SpecialRateType.SENIOR_RATE -> viewModel.seniorEnabled.value = checked
                            SpecialRateType.TMTP -> {
                                viewModel.tmtpEnabled.value = checked
                                // Switching TMTP off records tmtpTurnedOff on the UserDataStore
                                // instance at once, before Done, so the flag is set even if the
                                // user then leaves without applying; switching it on again does
                                // not clear it.
                                if (!checked) {
                                    UserDataStore.getInstance().tmtpTurnedOff = true
                                }
                            }
                            SpecialRateType.FFTP -> {
                                viewModel.fftpEnabled.value = checked
                                // Same immediate record for FFTP through fftpTurnedOff.
                                if (!checked) {
                                    UserDataStore.getInstance().fftpTurnedOff = true
                                }
                            }
                        }
                        // An analytics event is sent only when a switch is turned on, and only for
                        // the three matched source pages.
                        if (checked) {
                            when (fromPage) {
                                AnalyticsPage.SEARCH_FORM_PAGE ->
                                    AppContainer.getInstance().tracker.trackSpecialRateOnFromSearchForm()
                                AnalyticsPage.SEARCH_RESULT_PAGE ->
                                    AppContainer.getInstance().tracker.trackSpecialRateOnFromSearchResult()
                                AnalyticsPage.HOTEL_DETAIL_PAGE ->
                                    AppContainer.getInstance().tracker.trackSpecialRateOnFromHotelDetail()
                                else -> {
                                }
                            }
                        }
                    },
                    Modifier
                        .padding(vertical = 15.dp)
                        .withTestTag(toggleTag)
                )
            }
            // A hairline divider follows every row except FFTP, the row that comes last whenever
            // it is shown.
            if (type != SpecialRateType.FFTP)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(Color(0xFFFAFAFA))
                )
        }
    }

    @Composable
    fun TopBar(modifier: Modifier = Modifier) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // Title and close icon are placed by the shared TitleConstraints and CloseConstraints
            // helpers applied to these two refs.
            val (specialRateTitleRef, closeButtonRef) = createRefs()
            Text(
                modifier = TestTagModifier.testTag(Modifier
                    .padding(vertical = 20.dp), "specialRateTitle").constrainAs(specialRateTitleRef) {
                    TitleConstraints.titleConstraints(this)
                },
                text = stringResource(id = R.string.srcs_s0_0),
                color = ThemeColors.getSurface(),
                fontSize = 17.sp,
            )
            Image(
                modifier = ClickableModifier.clickable(TestTagModifier.testTag(Modifier
                    .padding(top = 12.dp), "specialRateClose").constrainAs(closeButtonRef) {
                    CloseConstraints.closeConstraints(this)
                }) {
                    // Tapping the close icon goes through the same unsaved-changes check as back.
                    onBackPressed()
                },
                painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
                contentDescription = "closeIcon"
            )
        }
    }

    /**
     * Both settings are made in onCreate, which runs before onCreateDialog and onCreateView use
     * the fragment's configuration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        fullScreen = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog subclass routes system back into the fragment's onBackPressed, so back
        // gets the same unsaved-changes check as the close icon.
        return object : Dialog(requireActivity(), R.style.SearchRateCodeDialogTheme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                this@SearchRateCodeScreenDialogFragment.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view sends the page-view event again.
        trackPageView()
        // Compose content is hosted in a ComposeView, so the whole screen is built from
        // ShowTheContent.
        return ComposeView(requireActivity()).apply {
            setContent {
                ShowTheContent()
            }
        }
    }

    /**
     * With pending changes the dialog stays open and the host's settings dialog gets dismissDialog
     * as its callback; with none, or null, it closes at once. The cast requires the host activity
     * to be a CoreBaseActivity.
     */
    fun onBackPressed() {
        // ask before leaving when there are unapplied changes
        if (viewModel.hasChanges.value == true) {
            val baseActivity = requireActivity() as CoreBaseActivity
            baseActivity.showSettingsDialog { dismissDialog() }
            return
        }
        dismissDialog()
    }

    companion object {
        /**
         * Fixed tag string, also returned by getTag for callers that pass it to showSearchDialog.
         */
        const val TAG = "SEARCH-RATE-CODE-SCREEN"
        fun getTag(): String = TAG
    }

    /**
     * fromPage is assigned right after show(); show() commits a fragment transaction instead of
     * building the view at once, and onCreateView later reads fromPage in trackPageView.
     */
    fun showSearchDialog(
        fragmentManager: FragmentManager,
        fromPage: AnalyticsPage?,
        tag: String?
    ) {
        this.show(fragmentManager, tag)
        this.fromPage = fromPage
    }


    /**
     * Allowed characters for the input filters are ASCII only, so accented letters or full-width
     * digits are dropped.
     */
    private val alphanumericChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val digitChars = "0123456789"
    /**
     * Sends one page-view event matching the source page; null or an unmatched page sends nothing.
     */
    fun trackPageView() {
        when (fromPage) {
            AnalyticsPage.SEARCH_FORM_PAGE -> {
                AppContainer.getInstance().tracker.trackRateCodeScreenFromSearchForm()
            }
            AnalyticsPage.SEARCH_RESULT_PAGE -> {
                AppContainer.getInstance().tracker.trackRateCodeScreenFromSearchResult()
            }
            AnalyticsPage.HOTEL_DETAIL_PAGE -> {
                AppContainer.getInstance().tracker.trackRateCodeScreenFromHotelDetail()
            }
            else -> {
            }
        }
    }

    /**
     * Applying before dismissing means onDismiss runs only after applySearch has returned.
     */
    private fun applySearchAndDismiss() {
        viewModel.applySearch()
        dismissDialog()
    }

    /**
     * dismiss() runs before onDismiss, so the callback runs after the dialog has been asked to
     * close, on both the apply and the discard paths.
     */
    fun dismissDialog() {
        this.dismiss()
        onDismiss()
    }

 }
