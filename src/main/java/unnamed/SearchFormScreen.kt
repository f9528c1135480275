/*
 * Draws a full-screen hotel search form whose content is read from two LiveData sources: search
 * arguments and a location string. When the arguments LiveData has no value yet, the arguments
 * from SearchHelper.getInstance().getArguments() are used instead. Most tappable areas only
 * forward to a caller-supplied callback, so the screen itself changes no state, with one
 * exception: the toggle calls SearchHelper.getInstance().setPamEnabled directly. A single flag
 * switches the header between a back arrow and a larger close icon.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper

/**
 * Every callback defaults to a no-op. onDateClick is shared by both the arrival and the leave
 * boxes, and onClick serves whichever header icon is shown. isBottomSheet is read only by the
 * header.
 */
@Composable
fun SearchFormScreen(
    argumentsLiveData: MutableLiveData<SearchArguments>,
    locationLiveData: MutableLiveData<String>,
    isBottomSheet: Boolean = false,
    onClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    onDateClick: () -> Unit = {},
    onRoomClick: () -> Unit = {},
    onSpecialRateClick: () -> Unit = {},
    onSearchClick: () -> Unit = {}
) {
    // observeAsState yields null until the LiveData holds a value, which is why the next line
    // falls back.
    val searchArguments by argumentsLiveData.observeAsState()
    // Every field shown below comes from this one object, re-read on each recomposition. A new
    // value posted to argumentsLiveData therefore refreshes the dates, counts, toggle and
    // special-rate badge together.
    val argument = searchArguments ?: SearchHelper.getInstance().getArguments()

    // Computed once here because it drives two places: the special-rate label text and whether the
    // count badge is composed at all.
    val hasSpecialRate = argument.hasSpecialRate()

    // Root column anchored top-start. systemBarsPadding keeps the header below the status bar, and
    // the white background is applied before that padding, so it also fills the bar areas.
    Column(
        Modifier
            .background(Color.White)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Fixed 48dp header. Both icon variants share the close reference, which works because the
        // two conditions below are complementary and only one icon is ever composed.
        ConstraintLayout(Modifier
            .height(48.dp)
            .fillMaxWidth()) {
            val (close, title) = createRefs()
            val iconColor = Color(0xFF1D1D1D)
            // Non-sheet variant: a 24dp back arrow. Its test tag matches the sheet variant's, so
            // tests can find the button in either mode.
            if (!isBottomSheet) {
                Image(
                    painterResource(id = R.drawable.ic_vec_back),
                    contentDescription = "Close",
                    modifier = Modifier.constrainAs(close) { top.linkTo(parent.top) }
                        .size(24.dp)
                        .withTestTag("backButton")
                        .clickAction {
                            onClick()
                        },
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
            // The title has only a top constraint and no horizontal one, so it is placed at the
            // layout's start edge.
            Text(
                text = stringResource(id = R.string.sd_s1_0),
                modifier = Modifier
                    .withTestTag("title")
                    .padding(top = 4.dp)
                    .constrainAs(title) { top.linkTo(parent.top) },
                color = iconColor,
                style = AppTheme.typography.title
            )
            // Sheet variant: a 30dp close icon bound to the same close reference and to the same
            // onClick callback.
            if (isBottomSheet) {
                Image(
                    painterResource(id = R.drawable.icon_flexible_dialog_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .constrainAs(close) { top.linkTo(parent.top) }
                        .size(30.dp)
                        .withTestTag("backButton")
                        .clickAction {
                            onClick()
                        },
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }

        // Modifier order matters here. The outer 32dp horizontal padding comes before the
        // background, so the grey box is inset from the screen edges. The padding after the
        // background (16dp horizontal, 12dp vertical) spaces the icon and text inside the box.
        Row(modifier = Modifier
            .padding(top = 50.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickAction {
                onLocationClick.invoke()
            },
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(id = R.drawable.ic_search_form_search),
                contentDescription = "searchIcon",
                colorFilter = ColorFilter.tint(Color(0xFF666666))
            )
            // Before locationLiveData has a value, the next line shows an empty string instead of
            // null.
            val searchLocationText by locationLiveData.observeAsState()
            val searchLocation = searchLocationText ?: ""
            Text(text = searchLocation,
                color = TextPrimary,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .withTestTag("searchLocation"),
                fontSize = 16.sp)
        }

        // Bottom alignment lines up the nights text with the two date boxes rather than with the
        // small labels above them. The row's own clickAction is empty, so only the inner boxes
        // react to taps.
        Row(modifier = Modifier
            .padding(top = 15.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .clickAction {},
            verticalAlignment = Alignment.Bottom) {
            // The two weighted columns split whatever width the nights text leaves between them.
            // For example, on a 300dp row with a 60dp middle text, each column gets 120dp.
            Column(modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.sd_s3_0),
                    color = TextSecondary,
                    fontSize = 12.sp)
                Row(modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
                    .padding(vertical = 15.dp)
                    .clickAction {
                        onDateClick.invoke()
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Only the first element of the pair returned by
                    // convertSearchArrivalDateToText is displayed.
                    Text(text = argument.convertSearchArrivalDateToText(LocalContext.current).first,
                        color = TextEmphasis,
                        modifier = Modifier.withTestTag("arriveDay"),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600)
                    Text(text = HotelDateUtils.getWeekdayName(LocalContext.current, argument.arrivalDate),
                        color = TextSecondary,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .withTestTag("arriveWeek"),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600)
                }
            }
            // The stay length is derived from both dates, so changing either date in the arguments
            // updates this text.
            Text(
                text = HotelDateUtils.formatStayLength(LocalContext.current,
                    argument.arrivalDate,
                    argument.leaveDate),
                color = TextEmphasis,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 15.dp)
                    .withTestTag("nightNum"),
                fontSize = 16.sp)
            // Mirrors the arrival column, using the leave date and the same onDateClick callback.
            Column(modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.sd_s4_0),
                    color = TextSecondary,
                    fontSize = 12.sp)
                Row(modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
                    .padding(vertical = 15.dp)
                    .clickAction {
                        onDateClick.invoke()
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = argument.convertSearchLeaveDateToText(LocalContext.current).first,
                        color = TextEmphasis,
                        modifier = Modifier.withTestTag("leaveDay"),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600)
                    Text(text = HotelDateUtils.getWeekdayName(LocalContext.current, argument.leaveDate),
                        color = TextSecondary,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .withTestTag("leaveWeek"),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600)
                }
            }
        }

        // This label row is laid out with the same four weighted slots and the same 20dp end
        // padding as the value row below it. That keeps each label centred over its value. The Box
        // in slot two matches the empty slot in the value row.
        Row(modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .padding(end = 20.dp)) {
            Text(text = stringResource(R.string.sd_s5_0),
                color = TextSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 12.sp)
            Box(modifier = Modifier.weight(1f))
            Text(text = stringResource(R.string.sd_s6_0),
                color = TextSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 12.sp)
            Text(text = stringResource(R.string.sd_s7_0),
                color = TextSecondary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 12.sp)
        }

        // Counts row. Its start padding is 0 while its end padding is 20dp, the same as the label
        // row, so the weighted slots of the two rows line up.
        Row(modifier = Modifier
            .padding(top = 6.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
            .padding(top = 16.dp, end = 20.dp, bottom = 16.dp)
            .clickAction {
                onRoomClick.invoke()
            }) {
            // The room count fills slot one and sits under the first label. Slot two stays empty
            // through the weighted Box below.
            Text(text = argument.roomsNumber.toString(),
                color = TextEmphasis,
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("roomsNum"),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600)
            Box(modifier = Modifier.weight(1f))
            // The adult and children counts take slots three and four, under the third and fourth
            // labels.
            Text(text = argument.adultsNumber.toString(),
                color = TextEmphasis,
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("adultNum"),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600)
            Text(text = argument.childrenNumber.toString(),
                color = TextEmphasis,
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("childrenNum"),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600)
        }

        // With CenterEnd alignment, the full-width centred text and the switch overlap. The text
        // stays centred across the box while the switch is drawn on top of it at the right edge.
        Box(modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 13.dp),
            contentAlignment = Alignment.CenterEnd) {
            Text(text = stringResource(R.string.sd_s11_0),
                color = TextBody,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 16.sp)
            // The toggle writes straight into the shared search arguments
            Switch(
                checked = argument.pamEnabled,
                onCheckedChange = { SearchHelper.getInstance().setPamEnabled(it) },
                modifier = Modifier.withTestTag("pamToggle")
            )
        }

        // The whole special-rate area is one tap target that calls onSpecialRateClick, whether or
        // not a rate is set.
        ConstraintLayout(modifier = Modifier
            .padding(top = 24.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(Color(0xFFF5F7FC), RoundedCornerShape(4.dp))
            .withTestTag("specialCode")
            .clickAction {
                onSpecialRateClick.invoke()
            }) {
            // The line reference is a 1dp invisible box pinned to the text's top-end corner. It
            // serves as an anchor point for the badge.
            val (icon, specialCode, line) = createRefs()
            // The label switches between two strings depending on hasSpecialRate.
            Text(text = stringResource(if (hasSpecialRate) R.string.sd_s9_0 else R.string.sd_s8_0),
                modifier = Modifier
                    .padding(vertical = 13.dp)
                    .constrainAs(specialCode) {
                        top.linkTo(parent.top)
                    }
                    .withTestTag("specialCodeTv"),
                textAlign = TextAlign.Center,
                color = SpecialCodeText,
                fontSize = 16.sp
            )
            // The anchor's start sits at the label's end and its top at the label's top, which
            // places it exactly at the label's upper-right corner.
            Box(
                modifier = Modifier
                    .size(1.dp)
                    .constrainAs(line) {
                        start.linkTo(specialCode.end)
                        top.linkTo(specialCode.top)
                    })
            // The badge is composed only when a special rate exists. Its start is linked to the
            // anchor's end and its bottom to the anchor's top, so it sits above and to the right
            // of the label corner, like a superscript.
            if (hasSpecialRate) {
                // The 16dp circle shows the number from specialRateNum. wrapContentHeight centres
                // the 12sp text vertically inside the fixed-size circle.
                Text(text = argument.specialRateNum().toString(),
                    color = BadgeText,
                    modifier = Modifier
                        .size(16.dp)
                        .background(BadgeBackground, CircleShape)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .constrainAs(icon) {
                            start.linkTo(line.end)
                            bottom.linkTo(line.top)
                        },
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500)
            }
        }

        // The primary action only invokes onSearchClick. Reading or submitting the arguments is
        // left to the caller.
        HButton14(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.sd_s10_0),
            testTag = "searchButton",
            backgroundColor = ButtonBackground,
            contentColor = ButtonText,
            onClick = {
                onSearchClick.invoke()
            }
        )

    }

}

/** Colours of the search form. */
private val TextPrimary = ThemeColors.textPrimary
/**
 * These aliases map form roles onto theme colours, and several roles share one value. TextEmphasis
 * and ButtonBackground both use primary, while BadgeText and ButtonText both use onPrimary.
 * Changing one theme entry therefore recolours several parts of the form.
 */
private val TextSecondary = ThemeColors.textSecondary
private val TextEmphasis = ThemeColors.primary
private val TextBody = ThemeColors.bodyText
private val SpecialCodeText = ThemeColors.secondary
private val BadgeText = ThemeColors.onPrimary
/**
 * The badge background uses the theme's error colour, so the count circle follows that entry
 * rather than the primary colour.
 */
private val BadgeBackground = ThemeColors.error
private val ButtonBackground = ThemeColors.primary
private val ButtonText = ThemeColors.onPrimary
