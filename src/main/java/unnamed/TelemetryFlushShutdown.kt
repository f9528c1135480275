package unnamed

/**
 * Flush/Shutdown支持接口
 */
@ExperimentalApi
interface TelemetryFlushShutdown {
    /**
     * 强制刷新
     */
    suspend fun forceFlush(): ExportResult

    /**
     * 关闭
     */
    suspend fun shutdown(): ExportResult
}
