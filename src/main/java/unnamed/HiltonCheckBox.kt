package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import cn.syvizo.android.hhonors.core.R

@Composable
fun HiltonCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    vectorError: Boolean = false
) {
    // A checked box always shows the checked icon, even when vectorError is set. Disabled boxes
    // never show the error icon.
    val painter = if (enabled) {
        if (checked) painterResource(id = R.drawable.ic_vec_radio_checked_dark)
        else if (vectorError) painterResource(id = R.drawable.ic_vec_radio_unchecked_error)
        else painterResource(id = R.drawable.ic_vec_radio_unchecked_dark)
    } else {
        if (checked) painterResource(id = R.drawable.ic_vec_radio_checked_disabled_dark)
        else painterResource(id = R.drawable.ic_vec_radio_unchecked_disabled)
    }
    Image(
        painter = painter,
        contentDescription = "checkbox",
        modifier = modifier.semantics(mergeDescendants = false) {
            // Merging is off, so these semantics stay on the image node and are not combined with
            // its children.
            setCheckboxSemantics(checked)
        }
    )
}

private fun SemanticsPropertyReceiver.setCheckboxSemantics(checked: Boolean) {
    // The checked state is exposed through toggleableState together with the Checkbox role.
    role = Role.Checkbox
    toggleableState = ToggleableState(checked)
}
