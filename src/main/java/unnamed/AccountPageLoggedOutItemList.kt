/*
 * Draws the logged-out account menu as a full-width card with two tappable rows. One row opens the
 * new-member benefits screen and the other opens the about-us screen. MenuItem builds each row
 * from an icon, a label and a click lambda. The click handlers call activityProvider when a row is
 * tapped, so a null activity makes the tap do nothing. Tapping the benefits row also stores a
 * boolean flag in preferences.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.about.AboutUsActivity
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.main.MainActivity

/**
 * activityProvider is invoked only inside the click handlers, so the activity is looked up at tap
 * time, not during composition.
 */
@Composable
fun AccountPageLoggedOutItemList(activityProvider: () -> MainActivity?) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)) {
        // The test tag lets UI tests find this list, and zero elevation draws the card flat.
        Card(modifier = Modifier.fillMaxWidth().semantics { testTag = "AccountPageLoggedOutItemList" }, elevation = 0.dp) {
            Column {
                // Each Triple is destructured in order as icon, label string and click handler.
                // Index 0 gets the description Benefits and the divider, and every other index
                // gets AboutUs.
                listOf(
                    Triple(R.drawable.ic_vec_benefits, R.string.as_s2_0, { benefitsClick(activityProvider) }),
                    Triple(R.drawable.ic_vec_about_us, R.string.hh_about_us, { aboutUsClick(activityProvider) })
                ).forEachIndexed { index, (iconRes, labelRes, onClick) ->
                    MenuItem(iconRes, labelRes, onClick, description = if (index == 0) "Benefits" else "AboutUs")
                    // Only the first item is followed by a divider
                    if (index == 0) {
                        Divider(modifier = Modifier.padding(horizontal = 20.dp), color = colorResource(id = R.color.line), thickness = 0.5.dp)
                    }
                }
            }
        }
    }
}

private fun benefitsClick(activityProvider: () -> MainActivity?) {
    activityProvider()?.let {
        NewMemberBenefitsScreenActivity.start(it)
        // The flag is written only when the activity is non-null, right after the benefits screen
        // is started.
        PrefsHolder.getPreferences().setBoolean("KEY_AS_S2_0_CLICKED_IN_LOG_OUT_HOME_TAB", true)
    }
}

private fun aboutUsClick(activityProvider: () -> MainActivity?) {
    activityProvider()?.let {
        AboutUsActivity.start(it)
    }
}

/**
 * showDot defaults to false, and no call here sets it. description is used for both icon content
 * descriptions.
 */
@Composable
fun MenuItem(iconRes: Int, labelRes: Int, onClick: () -> Unit, showDot: Boolean = false, description: String) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        

        androidx.compose.material.Icon(painter = painterResource(id = iconRes), contentDescription = description, modifier = Modifier.size(24.dp))
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // Weight 1 gives the label the spare width, which pushes the optional dot and the arrow to
        // the right edge.
        Text(text = stringResource(id = labelRes), style = MaterialTheme.typography.body1, modifier = Modifier.weight(1f))
        if (showDot) {
            Box(modifier = Modifier
                .size(8.dp)
                .background(Color.Red, CircleShape))
        }
        // The arrow description appends Arrow, so Benefits becomes BenefitsArrow.
        androidx.compose.material.Icon(painter = painterResource(id = R.drawable.ic_vec_arrow_right), contentDescription = "$description" + "Arrow", modifier = Modifier.size(16.dp))
    }
}
