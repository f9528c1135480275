/*
 * Presents a filter tag to accessibility services as a checkbox whose selected state follows the
 * model's checked flag at the time the semantics block runs.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

class TagSemanticsSetter(private val model: FilterTagModel) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Checkbox
        semantics.selected = model.checked
    }
}
