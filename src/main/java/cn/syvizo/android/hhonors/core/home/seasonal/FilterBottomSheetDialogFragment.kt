/*
 * Shows a filter picker as a bottom sheet dialog whose content is drawn with Compose inside a
 * ComposeView. newInstance packs the title, Filter, search flag and hint into arguments and wraps
 * the caller's callback in the listener field; the lazy properties read the arguments back when
 * onCreateView builds FilterComposable. FilterComposable lays out a header, an optional search box
 * and FilterList. FilterList keeps the working selection in one snapshot list, draws either a
 * three-column logo grid or a text list, and sends every tap through onOptionClick. Single-select
 * taps are reported at once and the sheet dismisses, while multi-select taps only edit the list
 * until the apply button is pressed.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import unnamed.CustomEdit
import unnamed.ThemeColors
import unnamed.withTestTag
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import unnamed.BrandLogoMapper
import unnamed.AppTextTheme
import unnamed.HButton14
import unnamed.HOutlinedButton14
import unnamed.noRippleClickable
import cn.syvizo.android.hhonors.core.extension.orFalse

class FilterBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Null until newInstance assigns it. The lambda built in onCreateView calls it with a safe
     * call, so a null listener drops the pick but the sheet still dismisses.
     */
    private var listener: OnItemSelectedListener? = null

    /**
     * Contract between the sheet and its caller: field and type are copied from the Filter, and
     * selected is the working selection at the moment of reporting.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(field: String, type: String?, selected: List<String>)
    }

    //region title
    private val title: String by lazy { arguments?.getString(ARG_TITLE) ?: "" }
    //endregion

    //region filter
    internal val filter: SeasonalHotelLandingPageUIState.Filter? by lazy { arguments?.getParcelable(ARG_FILTER) }
    //endregion

    //region searchHint
    private val searchHint: String? by lazy { arguments?.getString(ARG_SEARCH_HINT) }
    //endregion

    //region supportSearch
    private val supportSearch: Boolean by lazy { arguments?.getBoolean(ARG_SUPPORT_SEARCH).orFalse() }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableHideable()
        enableFullScreen()
        // A sheet that the system recreates has no listener to report a pick to, so it closes.
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * updateCancelable(false) runs before super.onCreateDialog, so the setting is in place before
     * the dialog object is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        updateCancelable(false)
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_PAN shifts the window when the keyboard opens for the search field instead of
        // resizing it, so the height that FilterComposable derives from the screen size stays as
        // computed.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    /**
     * The selection lambda reports to listener before dismiss(), so the caller receives the result
     * while the sheet is still attached. The close-icon lambda only dismisses and reports nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                FilterComposable(title, filter, supportSearch, searchHint, { field, type, selected ->
                    listener?.onItemSelected(field, type, selected)
                    dismiss()
                }, { dismiss() })
            }
        }
    }

    @Composable
    fun BrandFilterItem(selected: Boolean, @DrawableRes logoRes: Int, name: String, onClick: () -> Unit) {
        // Selected and unselected tiles differ only in background colour; the logo itself is drawn
        // the same way in both states.
        val bgColor = if (!selected) Color(0xFFF5F7FC) else Color(0xFFE5F0FE)

        // The tile has no fixed size of its own, so its width comes from the grid cell and its
        // height from the logo, which is centred in it.
        ConstraintLayout(
            modifier = Modifier
                .background(bgColor, shape = RoundedCornerShape(8.dp)).withTestTag("brandOptionItem")
                .clickable(onClick = onClick),
        ) {
            val logo = createRef()
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = name,
                modifier = Modifier.constrainAs(logo) { centerTo(parent) }
            )
        }
    }

    @Composable
    fun FilterItem(selected: Boolean, multipleSelect: Boolean, text: String, onClick: () -> Unit) {
        // Selected rows use the primary colour and bold 14sp text; unselected rows keep 14sp in
        // the secondary text colour.
        val textColor = if (selected) ThemeColors.primary else ThemeColors.secondaryText
        val textStyle = if (selected) TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold) else TextStyle(fontSize = 14.sp)
        Column(
            modifier = Modifier
                .background(Color.White).withTestTag("filterOptionItem")
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top
        ) {
            // Padding is applied on both sides of fillMaxWidth: 20dp outside, then 12dp inside.
            // Row content is therefore inset 32dp from each edge, while the divider below is inset
            // only 20dp.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 14.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // Four cases: multi-select shows a checked or unchecked box, and single-select
                // shows a tinted check mark only when selected. Otherwise a 20dp spacer fills the
                // slot, so the text in every row starts at the same x position.
                if (selected) {
                    if (multipleSelect) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_policy_checked),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp).withTestTag("multipleChoiceChecked")
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_vec_check_mark),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .padding(3.dp).withTestTag("singleChoice"),
                            tint = ThemeColors.primary
                        )
                    }
                } else {
                    if (multipleSelect) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_policy_unchecked),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp).withTestTag("multipleChoiceUncheck")
                        )
                    } else {
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Text(text = text, color = textColor, style = textStyle)
            }
            Divider(
                color = ThemeColors.outline, thickness = 0.5.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )
        }
    }

    @Composable
    fun FilterList(
        filter: SeasonalHotelLandingPageUIState.Filter,
        options: List<String>,
        maxWidthHeight: Dp,
        onItemSelected: (String, String?, List<String>) -> Unit
    ) {
        // remember has no key, so the list is seeded once from filter.selected and then survives
        // recompositions. This includes those caused by search narrowing the options, so an option
        // hidden by the search stays selected.
        val selectedState = remember { mutableStateListOf(*filter.selected.toTypedArray()) }
        Column(
            modifier = Modifier
                .padding(vertical = 0.dp).withTestTag(if (filter.isBrandCodeFilter()) "brandOptionsLayout" else "filterOptionsLayout"),
            verticalArrangement = Arrangement.Top,
        ) {
            if (filter.isBrandCodeFilter()) {
                // Tiles test and store brandOption.code, so for brand filters selectedState holds
                // codes, not display names.
                val brandOptions = BrandLogoMapper.toBrandOptions(options)
                // 每行三個品牌，扣除左右邊距與間距後平分寬度
                val itemWidth = (maxWidthHeight - 32.dp * 2f - 12.dp * 2f) / 3f
                // 顯示兩行品牌的高度
                val gridHeight = 10.dp + 69f * itemWidth / 96f * 2f
                // For a 360dp-wide screen, itemWidth = (360 - 64 - 24) / 3 ≈ 90.67dp and
                // gridHeight = 10 + 69 × 90.67 / 96 × 2 ≈ 140.33dp. The grid is then about
                // 180.33dp tall with the extra 40dp, and further rows scroll inside it.
                // maxWidthHeight receives the screen width from FilterComposable.
                LazyVerticalGrid(
                    GridCells.Fixed(3),
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth()
                        .height(40.dp + gridHeight),
                    contentPadding = PaddingValues(0.dp, 0.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // isSelected is read at composition and passed on as optionSelected, so
                    // onOptionClick decides between adding and removing from the state currently
                    // on screen.
                    items(brandOptions) { brandOption ->
                        val isSelected = selectedState.contains(brandOption.code)
                        BrandFilterItem(isSelected, brandOption.logoRes, brandOption.name) {
                            onOptionClick(filter, selectedState, brandOption.code, isSelected, onItemSelected)
                        }
                    }
                }
            } else {
                // weight(1f) lets the list take only the height left after the unweighted button
                // row, so the buttons stay below even a long list.
                LazyColumn(modifier = Modifier.weight(1f).fillMaxSize()) {
                    items(options) { option ->
                        val isSelected = selectedState.contains(option)
                        FilterItem(isSelected, filter.multipleSelect, option) {
                            onOptionClick(filter, selectedState, option, isSelected, onItemSelected)
                        }
                    }
                }
            }
            // Multi-select clicks only change selectedState. Nothing reaches onItemSelected until
            // the apply button is clicked.
            if (filter.multipleSelect) {
                Box {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(horizontal = 32.dp, vertical = 20.dp)
                    ) {
                        val (cancel, confirm) = createRefs()
                        // The label is reset for brand filters and cancel for others. The action
                        // receives the fragment and the same live selection list.
                        HOutlinedButton14(
                            Modifier.constrainAs(cancel) { start.linkTo(parent.start) },
                            stringResource(if (filter.isBrandCodeFilter()) R.string.search_filter_reset else R.string.search_filter_cancel),
                            "filterCancel",
                            contentColor = AppTextTheme.colors.primary,
                            backgroundColor = AppTextTheme.colors.secondary,
                            onClick = ClearOrDismissAction(this@FilterBottomSheetDialogFragment, selectedState)
                        )
                        // Apply receives the very selectedState list that the taps have been
                        // editing, together with the caller's onItemSelected.
                        HButton14(
                            Modifier.constrainAs(confirm) { end.linkTo(parent.end) },
                            stringResource(R.string.search_filter_apply),
                            "filterApply",
                            contentColor = AppTextTheme.colors.secondary,
                            backgroundColor = AppTextTheme.colors.primary,
                            onClick = NotifySelectionAction(onItemSelected, filter, selectedState)
                        )
                    }
                }
            }
        }
    }

    /**
     * @param title 標題
     * @param filter 從外部傳進來的篩選條件，標題是啥、自選項、已選、多選與否
     * @param supportSearch 是否顯示搜尋框
     * @param searchHint 搜尋框的提示文字
     * @param onItemSelected 將新選擇的項目回傳外層
     * @param onDismiss 關閉
     */
    @Composable
    fun FilterComposable(title: String,
                         filter: SeasonalHotelLandingPageUIState.Filter?,
                         supportSearch: Boolean,
                         searchHint: String?,
                         onItemSelected: ((String, String?, List<String>) -> Unit),
                         onDismiss: () -> Unit) {
        // 如果沒拿到選項(filter==null)，就不顯示內容
        if (filter == null) return
        // filterState, searchList and searchText are remembered without keys, so they are set from
        // the first filter passed and kept across recompositions. Only searchList and searchText
        // are reassigned below.
        val filterState = remember { mutableStateOf(filter) }
        // 輸入搜尋文字時，將符合搜尋文字條件的項目整理出來
        val searchList = remember { mutableStateOf(filter.options) }
        // 搜尋輸入的文字
        val searchText = remember { mutableStateOf("") }
        val configuration = LocalConfiguration.current
        // The screen width, not the sheet's measured width, is what FilterList uses to size the
        // brand tiles.
        val parentMaxWidth = configuration.screenWidthDp.dp
        // 最大高度為螢幕高度的78%
        val parentSize = configuration.screenHeightDp.dp * 0.78f
        // With an 800dp-high screen, parentSize is 624dp. A text-list filter is then fixed at
        // 624dp, because min equals max, while a brand filter wraps its grid up to 624dp.
        val minHeight = if (filter.isBrandCodeFilter()) 0.dp else parentSize
        // The interop connection lets the inner Compose lists take part in nested scrolling with
        // the view-based sheet that hosts this ComposeView.
        Column(modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .heightIn(min = minHeight, max = parentSize)
            .withTestTag("filterBottomSheetDialog")
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // Title and close icon share one 54dp box. The title spans the full width and is
            // centred, and the icon is aligned to the end on top of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(text = title,
                    color = ThemeColors.titleText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth())
                Image(
                    painter = painterResource(id = R.drawable.icon_flexible_dialog_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .padding(12.dp)
                        .size(30.dp)
                        .withTestTag("close")
                        .noRippleClickable { onDismiss() }
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            if (supportSearch) {
                // Each change filters the full filter.options again rather than the previous
                // result, so deleting characters widens the list. Matching is a case-sensitive
                // substring test.
                CustomEdit(
                    value = searchText.value,
                    onValueChange = {
                        searchText.value = it
                        searchList.value = filter.options.filter { item -> item.contains(it, ignoreCase = false) }
                    },
                    modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(32.dp)
                            .background(colorResource(id = R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                            .semantics { testTag = "singleFilterInput" },
                    hint = searchHint ?: "",
                    singleLine = true,
                    horizontalPadding = 12.dp,
                    isReadOnly = false,
                    showClear = true,
                    textStyle = TextStyle(fontSize = 14.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
                )
            }
            // Only the visible options change with the search. The selection lives inside
            // FilterList and is untouched by typing.
            FilterList(filterState.value, searchList.value, parentMaxWidth, onItemSelected)
        }
    }

    @Preview
    @Composable
    fun SingleFilterComposablePreview() {
        // Builds six generated options with two preselected. The callbacks are empty, so in the
        // preview taps change only the on-screen selection.
        val options = (0..5).map { "city$it" }
        val selected = listOf("city1", "city3")
        val filter = SeasonalHotelLandingPageUIState.Filter("filter1", "city", "\u57ce\u5e02", false, options, selected)
        FilterComposable("\u9009\u62e9\u60a8\u504f\u597d\u7684\u57ce\u5e02", filter, true,
            "\u641c\u7d22\u57ce\u5e02\u540d\u79f0", { _, _, _ -> }, {})
    }

    @Preview
    @Composable
    fun MultipleFilterComposablePreview() {
        val options = (0..5).map { "city$it" }
        val selected = listOf("city1", "city3")
        // Differs from the single preview in the second and fourth constructor arguments and in
        // hiding the search box.
        val filter = SeasonalHotelLandingPageUIState.Filter("filter1", null, "\u57ce\u5e02", true, options, selected)
        FilterComposable("\u9009\u62e9\u60a8\u504f\u597d\u7684\u57ce\u5e02", filter, false,
            "\u641c\u7d22\u57ce\u5e02\u540d\u79f0", { _, _, _ -> }, {})
    }

    @Preview
    @Composable
    fun MultipleFilterComposableForBrandPreview() {
        // Twelve option codes with three preselected; search is off and the hint is null.
        val filter = SeasonalHotelLandingPageUIState.Filter(
            "filter2", "brandCode", "\u54c1\u724c", true,
            listOf("HI", "GI", "HT", "WA", "OL", "CH", "CN", "PY", "SA", "QQ", "DT", "UP"),
            listOf("HI", "WA", "HT")
        )
        FilterComposable("\u9009\u62e9\u60a8\u504f\u597d\u7684\u54c1\u724c", filter, false, null, { _, _, _ -> }, {})
    }

    // 單選時直接回傳結果；多選時只更新已選項目，「全部」代表清空選擇
    internal fun onOptionClick(
        selectedFilter: SeasonalHotelLandingPageUIState.Filter,
        selected: SnapshotStateList<String>,
        option: String,
        optionSelected: Boolean,
        onItemSelected: (String, String?, List<String>) -> Unit
    ) {
        // Single-select: replace the selection with the tapped option, or leave it empty when the
        // option is ALL, then report at once. For example, [city1] followed by a tap on city3
        // reports [city3], and a tap on ALL reports []. The list handed over is the state list
        // itself.
        if (!selectedFilter.multipleSelect) {
            selected.clear()
            if (option != ALL) {
                selected.add(option)
            }
            onItemSelected(selectedFilter.field, selectedFilter.type, selected)
            return
        }
        // Brand filters simply toggle the code, and ALL gets no special handling on this path.
        if (selectedFilter.isBrandCodeFilter()) {
            if (optionSelected) {
                selected.remove(option)
                return
            }
            selected.add(option)
            return
        }
        // For other multi-select filters, tapping an already selected ALL does nothing, and
        // tapping any other selected option removes it.
        if (optionSelected) {
            if (option != ALL) {
                selected.remove(option)
            }
            return
        }
        // An unselected ALL clears everything without adding itself. For example, [A, B] followed
        // by a tap on ALL gives [].
        if (option == ALL) {
            selected.clear()
            return
        }
        // optionSelected comes from selectedState.contains at composition, so this branch receives
        // an option that was not in the list when the row was drawn.
        selected.add(option)
    }

    /**
     * The ARG_ keys name the argument entries that the lazy properties read back. TAG is a
     * constant exposed for callers.
     */
    companion object {
        const val TAG = "Filter"
        const val ARG_TITLE = "title"
        const val ARG_FILTER = "filter"
        const val ARG_SUPPORT_SEARCH = "supportSearch"
        const val ARG_SEARCH_HINT = "searchHint"
        /**
         * Matched by equality in onOptionClick, where an option equal to it clears the selection
         * instead of being added.
         */
        const val ALL = "\u5168\u90e8"

        fun newInstance(
            title: String,
            filter: SeasonalHotelLandingPageUIState.Filter,
            supportSearch: Boolean,
            searchHint: String?,
            onItemSelected: (String, String?, List<String>) -> Unit
        ): FilterBottomSheetDialogFragment {
            val fragment = FilterBottomSheetDialogFragment()
            // Arguments are kept by the fragment framework across recreation, so title, filter,
            // search flag and hint come back even when the listener does not.
            fragment.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelable(ARG_FILTER, filter)
                putBoolean(ARG_SUPPORT_SEARCH, supportSearch)
                putString(ARG_SEARCH_HINT, searchHint)
            }
            // The callback is held in the listener field, not in arguments, so a recreated sheet
            // has none and closes.
            fragment.listener = OnItemSelectedListener { field, type, selected ->
                onItemSelected(field, type, selected)
            }
            return fragment
        }
    }

}
