/*
 * Shows a logged-out account header as a horizontally centered column: a top spacer, a logo image,
 * a small caption in the silver tier color and a full-width sign-in button. The button's click
 * hands the supplied activity provider to notifyActivity, which resolves the activity only at that
 * moment and asks it to open sign-in.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.main.MainActivity

/**
 * Page logged out logo
 *
 */
@Composable
fun AccountPageLoggedOutLogo(
    context: () -> MainActivity?
) {
    // The test tag lets UI tests find this column through its semantics.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { testTag = "AccountPageLoggedOutLogo" }
    ) {
        Spacer(modifier = Modifier.height(18.dp))
        Image(
            painter = painterResource(id = R.drawable.bg_loggedout_hilton_honors_logo),
            contentDescription = "HiltonLogo",
            modifier = Modifier.size(width = 100.dp, height = 53.dp)
        )
        Text(
            text = stringResource(id = R.string.as_s1_0),
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(id = R.color.tier_silver),
            fontSize = 12.sp
        )

        // fillMaxWidth followed by 40dp start and end padding makes the visible button span the
        // column minus 40dp on each side.
        Button(
            onClick = {
                notifyActivity(context)
            },
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.secondaryColor), contentColor = Color.White),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 24.dp, end = 40.dp)
        ) {
            Text(text = stringResource(id = R.string.login_lord))
        }
    }
}
/**
 * The provider is invoked at click time rather than when the composable is built, and if it
 * returns null the safe call makes the click do nothing.
 */
fun notifyActivity(context: () -> MainActivity?)
{
    context.invoke()?.openSignIn()
}
