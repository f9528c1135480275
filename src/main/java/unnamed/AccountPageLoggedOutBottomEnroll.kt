/*
 * Renders the enrollment card on the logged-out account page. A horizontally padded box holds a
 * full-width card with rounded corners and a fixed aspect ratio, plus a test tag for UI tests.
 * Tapping the card asks goToEnroll for an activity and opens enrollment on it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.main.MainActivity

@Composable
fun AccountPageLoggedOutBottomEnroll(goToEnroll: () -> MainActivity?) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The aspect ratio sets height from width, e.g. 343dp wide gives about 105dp tall.
        // remember keyed on goToEnroll keeps one click lambda until that callback changes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.2666667f)
                .clickAction(remember(goToEnroll) { { onEnrollClicked(goToEnroll) } })
                .semantics(mergeDescendants = false) {
                    TestTagSemantics.setTestTag(this, "AccountPageLoggedOutBottomEnroll")
                },
            shape = RoundedCornerShape(8.dp),
            elevation = 0.dp,
            content = EnrollBottomSingletons.lambda
        )
    }
}

/**
 * When goToEnroll returns null, the tap does nothing.
 */
fun onEnrollClicked(goToEnroll: () -> MainActivity?) {
    goToEnroll()?.openEnrollment()
}
