/*
 * Exposes a tag to accessibility services as a checkbox. Its selected state is the model's checked
 * flag at the moment the semantics are applied.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

class TagSemanticsSetter(
    private val model: RoomTypeFilterTagModel
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.role = Role.Checkbox
        properties.selected = model.checked
    }
}
