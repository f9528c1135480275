/*
 * Builds a Compose text input that reports where it sits on screen while it has focus, and a
 * container that draws a list of InvoiceCustomer suggestions just above that input.
 * EFapiaoTextInput stores the top edge of its column in root pixels on each layout pass. While
 * focused, it passes that number out through onHeightChanged, and every focus change goes out
 * through onExpandedChange. The caller keeps the number and hands it to
 * EFapiaoTextInputWithDropDownBox as width, which draws the list only while width is positive and
 * items is non-empty. Picking a row calls onItemSelected and then clears focus, so the input
 * reports false and the caller can reset width to 0 to close the list.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceCustomer

/**
 * Modes for the drop-down rows: MODE_NONE shows each customer's name, and any other value,
 * MODE_ONE included, shows the tax number.
 */
const val MODE_NONE = 0
const val MODE_ONE = 1

/**
 * Taken away, together with the status bar inset, when the suggestion list is sized, so the list
 * stops below a title bar of this height.
 */
val TitleBarHeight = 44.dp

/**
 * Shows a text field with an optional supporting line under it; onValueChange gets each edit
 * unchanged, onHeightChanged gets this input's top edge in root pixels rather than a height, and
 * onDone gets the value from the latest recomposition.
 */
@Composable
fun EFapiaoTextInput(
    modifier: Modifier = Modifier,
    tag: String,
    hint: String = "",
    value: String = "",
    supportingText: String = "",
    isRequired: Boolean = true,
    isEnabled: Boolean = true,
    trailingContent: @Composable (() -> Unit)? = null,
    isSingleLine: Boolean = false, //是否单行输入
    onValueChange: (String) -> Unit = {},
    onDone: (String) -> Unit = {},
    onHeightChanged: (Float) -> Unit = {},
    onExpandedChange: (Boolean) -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Holds the column's top y in root coordinates, in pixels, refreshed by onGloballyPositioned;
    // it is 0 until the first layout.
    var widthState by remember { mutableStateOf(0f) }
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Follows the field's focus, and only while it is true is the position pushed out through
    // onHeightChanged.
    var isDropDownExpanded by remember { mutableStateOf(false) }
    var isFocus by remember { mutableStateOf(false) }

    // Keyed on value so the lambda is rebuilt after each text change; without that key, Done would
    // report the text from when the lambda was first remembered. If keyboardController is null,
    // only onDone runs.
    val hideKeyboardAndDone = remember(keyboardController, onDone, value) {
        {
            keyboardController?.hide()
            onDone(value)
        }
    }

    // The position callback runs after layout passes, so if a focused input moves, for example
    // when the screen scrolls, its new top is reported again and the list can follow it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                widthState = coordinates.boundsInRoot().top
                textFieldSize = coordinates.size.toSize()
                // Gated on focus, so an unfocused input that moves does not overwrite the position
                // of the one that owns the list.
                if (isDropDownExpanded) {
                    onHeightChanged(widthState)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Height is held between 42 and 64 dp, and the accessibility description is the tag
        // followed by "Input", so tag "税号" gives "税号Input".
        CustomEdit(
            value = value,
            onValueChange = { newValue ->
                onValueChange(newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 42.dp, max = 64.dp)
                .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                .semantics { contentDescription = "${tag}Input" },
            hint = hint,
            enabled = isEnabled,
            onFocusChange = { focused ->
                isDropDownExpanded = focused
                isFocus = isDropDownExpanded
                if (isDropDownExpanded) {
                    // On gaining focus, the last measured top is sent at once, because
                    // onGloballyPositioned only fires again on the next layout; before any layout
                    // this sends 0, which the drop-down treats as hidden.
                    onHeightChanged(widthState)
                }
                onExpandedChange(focused)
            },
            horizontalPadding = 16.dp,
            isReadOnly = false,
            singleLine = isSingleLine,
            textStyle = AppTheme.typography.body,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, keyboardType = KeyboardType.Text),
            keyboardActions = KeyboardActions(
                onDone = { hideKeyboardAndDone() }
            )
        )
        // With an empty supportingText, the row is left out entirely and takes no vertical space.
        if (supportingText.isNotEmpty()) {
            // mergeDescendants makes accessibility services read the row as one element.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 4.dp)
                    .semantics(mergeDescendants = true) {}
            ) {
                Text(
                    text = supportingText,
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.colors.hint,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}

/**
 * Draws dropDownContent and overlays a suggestion list on it; width is the focused input's top in
 * root pixels as produced by EFapiaoTextInput, and a width of 0 or less, or an empty items list,
 * hides the list.
 */
@Composable
fun EFapiaoTextInputWithDropDownBox(
    modifier: Modifier,
    width: Float,
    mode: Int,
    items: List<InvoiceCustomer>,
    onItemSelected: (InvoiceCustomer) -> Unit = {},
    dropDownContent: @Composable () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // A click on the box itself clears focus, so a focused EFapiaoTextInput reports false through
    // onExpandedChange and the caller can hide the list.
    Box(
        modifier = modifier.noRippleClickable { focusManager.clearFocus() },
        contentAlignment = Alignment.TopStart
    ) {
        dropDownContent()
        if (width > 0f && items.isNotEmpty()) {
            // If this Box starts just below the status bar and a title bar of TitleBarHeight,
            // taking both away makes the inner box end at the input's top edge. For example, width
            // 600px at density 3 is 200dp; with a 24dp status bar, 200 - 24 - 44 = 132dp. After
            // 28dp top and 12dp bottom padding, 92dp remain, about two and a half 36dp rows.
            val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            // The list fills the space between the title bar and the top of the focused input
            Box(
                modifier = Modifier
                    .height(with(LocalDensity.current) { width.toDp() } - statusBarHeight - TitleBarHeight)
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 28.dp, end = 28.dp, bottom = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Aligned to the bottom of the box, so the list grows upward from just above the
                // input; a short list leaves the space above it empty.
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .shadow(6.dp, RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp)),
                    color = Color.White
                ) {

                    // Rows past the available height scroll inside this column.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        itemsIndexed(items) { index, customer ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(36.dp)
                                    .clickable {
                                        // Selection is reported before focus is cleared, so the
                                        // caller can fill its fields first. Clearing focus then
                                        // makes the input call onExpandedChange(false).
                                        onItemSelected(customer)
                                        focusManager.clearFocus()
                                    }
                            ) {
                                // Draws a divider above every row but the first, so n rows get n -
                                // 1 separators.
                                if (index > 0) {
                                    Divider(color = Color(0xFFDDDDDD), thickness = 0.5.dp)
                                }
                                // Whatever the mode, the whole customer is passed to
                                // onItemSelected; mode only picks the text shown.
                                Text(
                                    text = if (mode == MODE_NONE) customer.name else customer.taxNumber,
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Links two inputs to one drop-down through remembered state for width, mode and items.
 */
@Preview
@Composable
fun TextInputWithDropDownPreview() {
    // Holds the focused input's top in pixels; 0 keeps the list hidden.
    val width = remember {
        mutableStateOf(0f)
    }

    // Set when a field gains focus, so the list shows names for the name field and tax numbers for
    // the tax field.
    val mode = remember { mutableStateOf(MODE_NONE) }
    // Five sample customers, numbered 1 to 5 through their fields, wrapped in StableList and
    // passed on through its items property.
    val items = remember {
        mutableStateOf(
            StableList(
                (1..5).map {
                    InvoiceCustomer(
                        "address $it",
                        "示例省样板市演示路100号测试大厦${it}楼",
                        "9000 0000 6666 8888 999$it",
                        "演示集团"
                    )
                }
            )
        )
    }
    val name = remember {
        mutableStateOf("")
    }

    val taxNumber = remember {
        mutableStateOf("")
    }

    // On selection, width is set to 0 to close the list, and both name and taxNumber are copied
    // into the two fields, whichever field was focused.
    EFapiaoTextInputWithDropDownBox(
        modifier = Modifier.fillMaxSize(),
        width = width.value,
        mode = mode.value,
        items = items.value.items,
        onItemSelected = {
            width.value = 0f
            name.value = it.name
            taxNumber.value = it.taxNumber
        },
        dropDownContent = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 160dp spacer and the text rows push the inputs far enough down to leave room
                // above them for the list.
                Spacer(modifier = Modifier.height(160.dp))
                Text(
                    text = "123",
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.colors.hint,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = "123",
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.colors.hint,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = "123",
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.colors.hint,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = "123",
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppTheme.colors.hint,
                    style = AppTheme.typography.body
                )
                Spacer(modifier = Modifier.height(32.dp))
                EFapiaoTextInput(
                    tag = "公司名称",
                    hint = "公司名称",
                    value = name.value,
                    supportingText = "",
                    onValueChange = {
                        name.value = it
                    },
                    onHeightChanged = {
                        width.value = it
                    },
                    onExpandedChange = {
                        if (it) {
                            // The name field sets mode on gaining focus, before its top comes in
                            // through onHeightChanged.
                            mode.value = MODE_NONE
                        } else {
                            // On losing focus, width goes to 0 so the list disappears.
                            width.value = 0f
                        }
                    },
                )
                Spacer(modifier = Modifier.height(32.dp))
                EFapiaoTextInput(
                    tag = "税号",
                    hint = "税号",
                    value = taxNumber.value,
                    supportingText = "",
                    onValueChange = {
                        taxNumber.value = it
                    },
                    onHeightChanged = {
                        width.value = it
                    },
                    onExpandedChange = {
                        if (it) {
                            // Focusing the tax field switches the rows to tax numbers.
                            mode.value = MODE_ONE
                        } else {
                            width.value = 0f
                        }
                    }
                )
                Spacer(modifier = Modifier.height(32.dp))
                // This input has no callbacks and a fixed empty value, so focusing it never opens
                // the list, and its supporting line is always shown.
                EFapiaoTextInput(
                    tag = "Street address",
                    hint = "请输入您用于接收发票的邮箱",
                    value = "",
                    supportingText = "请正确勾选或填写必要信息",
                )
            }
        }
    )
}
