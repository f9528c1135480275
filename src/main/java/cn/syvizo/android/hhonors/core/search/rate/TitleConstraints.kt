package cn.syvizo.android.hhonors.core.search.rate

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints of the special rate title: top, start and end linked to the parent.
 */
class TitleConstraints : (ConstrainScope) -> Unit {
    /**
     * Linking both start and end to the parent centers the title horizontally. With no bottom
     * link, its height follows the text.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    /**
     * One shared lambda instance is used instead of a new one per composition.
     */
    companion object {
        // Shared instance
        val titleConstraints: (ConstrainScope) -> Unit = TitleConstraints()
    }
}
