package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Sets the test tag by which UI tests find this composable. */
fun SemanticsPropertyReceiver.setTestId(id: String) = SemanticsTagHelper.setTag(this, id)
