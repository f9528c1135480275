/*
 * Builds a set of Compose Material buttons with fixed sizes, a 4dp rounded shape and text styles
 * from AppTextTheme, plus a filter-style toggle button that can show a dot and a rotating arrow.
 * Each builder first works out its shape, colors, border or elevation, then passes them with the
 * caller's modifier into Material's Button or OutlinedButton. The caller owns the enabled flag and
 * the click callback. The 14 variants are 112dp wide with zero content padding and use labelLarge,
 * while the plain ones are 120 by 44dp and use label. Each builder has a preview composable next
 * to it.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R

/**
 * Draws a flat filled button 112dp wide. The caller's modifier comes first in the chain, so a
 * width set there wins over 112dp. With content padding zeroed, the height comes from the text
 * plus 4dp above and below, and Material's minimum button height still applies.
 */
@Composable
fun HButton14(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    contentColor: Color,
    backgroundColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(4.dp)
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor
    )
    // Every elevation is zero, so the button stays flat with no shadow in any state, including
    // while pressed.
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp,
    )
    val contentPadding = PaddingValues(0.dp)
    // Only the background goes into buttonColors. The text color is set directly on the Text, so a
    // disabled button shows white text whatever contentColor is, and the disabled background is
    // left to Material's default.
    Button(
        modifier = modifier
            .testTag(testTag)
            .width(112.dp)
            .padding(0.dp),
        elevation = buttonElevation,
        shape = buttonShape,
        enabled = enabled,
        colors = buttonColor,
        contentPadding = contentPadding,
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 4.dp),
                color = if (enabled) contentColor else Color.White,
                style = AppTextTheme.styles.labelLarge
            )
        }
    )
}

/**
 * Renders the disabled state, so the preview shows white text on Material's disabled background
 * rather than on backgroundColor.
 */
@Preview
@Composable
fun HButton14Preview() {
    HButton14(
        modifier = Modifier,
        text = "确认",
        testTag = "confirmButton",
        contentColor = Color(0xFFFFFFFF),
        backgroundColor = Color(0xFF104C97),
        enabled = false,
        onClick = {}
    )
}

/**
 * Draws a 120 by 44dp outlined button whose border and text both take contentColor while enabled.
 * Unlike HButton, enabled comes before the colors in the parameter list, so positional calls must
 * follow this order.
 */
@Composable
fun HOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    enabled: Boolean = true,
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(4.dp)
    // The border color is chosen here because OutlinedButton's colors object does not drive the
    // border. This grey must match disabledContentColor below so the border and text dim together
    // when disabled.
    val buttonBorder = BorderStroke(1.dp, if (enabled) contentColor else Color(0xFFAAAAAA))
    val buttonColor = ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = Color(0xFFAAAAAA)
    )

    // Uses Material's default content padding, and the Text's 1dp bottom padding nudges the label
    // up within the 44dp height.
    OutlinedButton(
        modifier = modifier
            .testTag(testTag)
            .width(120.dp)
            .height(44.dp),
        border = buttonBorder,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColor,
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 1.dp),
                style = AppTextTheme.styles.label
            )
        }
    )
}

/**
 * The two previews render the same enabled button with contentColor and backgroundColor swapped
 * between them.
 */
@Preview
@Composable
fun HOutlinedButtonPreview() {
    HOutlinedButton(
        modifier = Modifier,
        text = "确认",
        testTag = "confirmButton",
        enabled = true,
        contentColor = Color(0xFF104C97),
        backgroundColor = Color(0xFFFFFFFF),
        onClick = {}
    )
}

@Preview
@Composable
fun HOutlinedButtonPreview2() {
    HOutlinedButton(
        modifier = Modifier,
        text = "确认",
        testTag = "confirmButton",
        enabled = true,
        contentColor = Color(0xFFFFFFFF),
        backgroundColor = Color(0xFF104C97),
        onClick = {}
    )
}

/**
 * Outlined counterpart of HButton14, with the same border and disabled-grey rules as
 * HOutlinedButton. It is 112dp wide with zero content padding, so its height comes from the
 * labelLarge text plus 6dp above and below.
 */
@Composable
fun HOutlinedButton14(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    enabled: Boolean = true,
    contentColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(4.dp)
    val buttonBorder = BorderStroke(1.dp, if (enabled) contentColor else Color(0xFFAAAAAA))
    val buttonColor = ButtonDefaults.outlinedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = Color(0xFFAAAAAA)
    )

    OutlinedButton(
        modifier = modifier
            .testTag(testTag)
            .width(112.dp)
            .padding(0.dp),
        border = buttonBorder,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColor,
        contentPadding = PaddingValues(0.dp),
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 6.dp),
                style = AppTextTheme.styles.labelLarge
            )
        }
    )
}

/**
 * Shows the enabled outlined state, with contentColor used for both the border and the label.
 */
@Preview
@Composable
fun HOutlinedButton14Preview() {
    HOutlinedButton14(
        modifier = Modifier,
        text = "确认",
        testTag = "confirmButton",
        enabled = true,
        contentColor = Color(0xFF104C97),
        backgroundColor = Color(0xFFFFFFFF),
        onClick = {}
    )
}

/**
 * Filled counterpart of HOutlinedButton at 120 by 44dp with Material's default content padding.
 * Like HButton14, it flattens every elevation and forces white text when disabled.
 */
@Composable
fun HButton(
    modifier: Modifier = Modifier,
    text: String,
    testTag: String,
    contentColor: Color,
    backgroundColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(4.dp)
    val buttonColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor
    )
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 0.dp,
        disabledElevation = 0.dp,
    )
    // For example, with enabled = false the Text ignores contentColor and draws white, and colors
    // only supplies the enabled background.
    Button(
        modifier = modifier
            .testTag(testTag)
            .width(120.dp)
            .height(44.dp),
        enabled = enabled,
        elevation = buttonElevation,
        shape = buttonShape,
        colors = buttonColor,
        onClick = onClick,
        content = {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 1.dp),
                color = if (enabled) contentColor else Color.White,
                style = AppTextTheme.styles.label
            )
        }
    )
}

/**
 * Previews the disabled state to show the forced white label.
 */
@Preview
@Composable
fun HButtonPreview() {
    HButton(
        modifier = Modifier,
        text = "确认",
        testTag = "confirmButton",
        contentColor = Color(0xFFFFFFFF),
        backgroundColor = Color(0xFF104C97),
        enabled = false,
        onClick = {}
    )
}

/**
 * Draws a toggle button with a centered single-line label, an optional dot after the label, and an
 * arrow icon at the right edge that follows expanded. It takes no enabled parameter, so it is
 * always clickable. It sets no size of its own, so the caller's modifier must provide one.
 */
@Composable
fun HExpandedButton(
    modifier: Modifier,
    text: String,
    showDot: Boolean,
    testTag: String,
    expanded: Boolean,
    dotColor: Color = AppTextTheme.colors.dot,
    onClick: () -> Unit
) {
    val primaryColor = AppTextTheme.colors.primary
    val bgColor = Color(0xFFF5F7FD)
    val shape = RoundedCornerShape(4.dp)
    // The border uses the background color, so any stroke drawn blends into the fill and the
    // button looks borderless.
    val border = BorderStroke(0.dp, bgColor)
    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = bgColor,
        contentColor = primaryColor,
        disabledContentColor = Color(0xFFAAAAAA)
    )
    val contentPadding = PaddingValues(0.dp)
    // Zero content padding lets the inner boxes use the full button width, and only their own 8dp
    // horizontal padding keeps the icon off the edge.
    OutlinedButton(
        modifier = modifier.testTag(testTag),
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = contentPadding,
        onClick = onClick,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The outer box pins the icon to the end, while this box spans the full width and
                // centers the label. The two overlap, so the label is centered across the whole
                // button rather than in the space left of the icon, and long labels ellipsize.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The Text's test tag depends on showDot, which lets tests tell whether the
                    // dot is drawn. The testTag argument is applied only to the button itself.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .testTag(if (showDot) "filterButtonTextWithDot" else "filterButtonText")
                            .drawWithContent {
                                drawContent()
                                // Small dot at the top-right corner of the text
                                if (showDot) {
                                    // Padding comes before drawWithContent in the chain, so size
                                    // here is the text's own bounds. With a 40dp-wide label, the
                                    // 3dp-radius dot is centered at (42dp, 2dp) and spans 39 to
                                    // 45dp across and -1 to 5dp down. It therefore sits in the
                                    // 12dp right padding at the text's top-right corner.
                                    val dotSize = 3.dp.toPx()
                                    val offset = 2.dp.toPx()
                                    drawCircle(
                                        color = dotColor,
                                        radius = dotSize,
                                        center = Offset(
                                            size.width + 2.dp.toPx(),
                                            offset
                                        )
                                    )
                                }
                            },
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTextTheme.styles.filterLabel,
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_vec_expanded),
                    contentDescription = "",
                    modifier = Modifier
                        .graphicsLayer {
                            // The drawable is shown as-is when expanded and flipped by 180 degrees
                            // when collapsed. graphicsLayer rotates it around its center at draw
                            // time without changing its layout size.
                            rotationZ = if (expanded) {
                                0f // 展开
                            } else {
                                180f // 收起
                            }
                        },
                )
            }
        }
    )
}

/**
 * Sizes the button explicitly at 160 by 33dp, since it sets no size itself, and shows both the dot
 * and the expanded arrow.
 */
@Preview
@Composable
fun HExpandedButtonPreview() {
    HExpandedButton(
        modifier = Modifier
            .width(160.dp)
            .height(33.dp),
        text = "城市",
        showDot = true,
        testTag = "",
        expanded = true,
        onClick = {}
    )
}
