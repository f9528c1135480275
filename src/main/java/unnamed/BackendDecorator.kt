package unnamed

import androidx.annotation.RestrictTo
import androidx.window.embedding.SplitController

/**
 * 装饰者
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface BackendDecorator {
    /**
     * 装饰者设计模式
     */
    fun decorate(embeddingBackend: SplitController): SplitController
}
