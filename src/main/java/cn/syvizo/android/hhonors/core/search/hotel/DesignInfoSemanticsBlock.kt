/*
 * Each time the semantics block runs, it sets the receiver's designInfoProvider to the given
 * Measurer2 and keeps no other state.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

// DesignInfoSemanticsBlock 类的作用是为设计信息的语义属性提供扩展。
// 它将 ConstraintLayout 的 Measurer2 作为设计信息提供者写入语义属性
class DesignInfoSemanticsBlock(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
