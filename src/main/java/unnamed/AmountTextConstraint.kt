/*
 * Constrains a reference 4dp below the given reference and aligned to its start edge, so the
 * amount sits under the hotel name.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AmountTextConstraint(private val cname: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {

        top.linkTo(cname.bottom, 4.dp)
        start.linkTo(cname.start)
    }
}
