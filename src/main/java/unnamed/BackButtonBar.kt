package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

fun noOp(): Unit {
}

fun emptyAction(): Unit {
    return Unit
}

/**
 * The screens' top bar: a back arrow at the start and the title centred across the bar. The bar is
 * a fixed 44dp high and spans the full width, whatever modifier the caller passes. [darkIcon]
 * picks a dark tint (on light backgrounds) or white for both the arrow and the title.
 */
@Composable
fun AppBar(
    title: String,
    titleTag: String,
    modifier: Modifier = Modifier,
    darkIcon: Boolean = true,
    onBack: () -> Unit,
) {
    ConstraintLayout(modifier = modifier.height(44.dp).fillMaxWidth()) {
        val (backButton, titleText) = createRefs()
        // One tint is chosen from darkIcon and used for both the back icon and the title text.
        val tint = Color(if (darkIcon) 0xFF1D1D1DL else 0xFFFFFFFFL)
        Image(
            painter = painterResource(cn.syvizo.android.hhonors.core.R.drawable.ic_vec_back),
            contentDescription = "Close",
            modifier = Modifier
                .constrainAs(backButton, BackButtonConstraints)
                .size(24.dp)
                .testTag("backButton")
                .clickable { onBack() },
            colorFilter = ColorFilter.tint(tint),
        )
        Text(
            text = title,
            modifier = Modifier
                .testTag(titleTag)
                .constrainAs(titleText, FillParentConstraints),
            color = tint,
            style = AppTextTheme.styles.titleStyle,
        )
    }
}

/** The top bar under the name the screens call it by. */
object BackButtonBar {
    @Composable
    fun AppBar(
        title: String,
        titleTag: String,
        modifier: Modifier = Modifier,
        darkIcon: Boolean = true,
        onBack: () -> Unit,
    ) = unnamed.AppBar(title, titleTag, modifier, darkIcon, onBack)
}

@Composable
@Preview
fun AppBarPreview() {
    AppBar(
        title = stringResource(cn.syvizo.android.hhonors.core.R.string.e_fapiao_history_page_title),
        titleTag = "My Invoice",
        onBack = {},
    )
}
