package unnamed

/**
 * 装饰者
 */
@ApiGroup(ApiGroup.Scope.LIBRARY_GROUP)
interface BackendDecorator {
    /**
     * 装饰者设计模式
     */
    fun decorate(embeddingBackend: SplitController): SplitController
}
