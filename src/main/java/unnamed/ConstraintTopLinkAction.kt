/*
 * Supplies a Compose ConstraintLayout constraint block that ties a composable's top to the given
 * horizontal anchor with a -20dp margin, ties its bottom to the parent's bottom, and lets its
 * height stretch between them.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * 约束顶部锚点动作
 */
class ConstraintTopLinkAction(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    /**
     * Because height is fillToConstraints, the final height is the space between the anchor (moved
     * up 20dp) and the parent's bottom.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // 设置顶部锚点关联，偏移为-20dp
        constrainScope.top.linkTo(
            anchor,
            (-20).dp
        )

        // 设置底部关联到父容器
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom,
            0.dp
        )

        // 设置高度为填充约束范围
        constrainScope.height = Dimension.fillToConstraints
    }
}
