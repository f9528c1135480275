package unnamed

/**
 * Callback interface for when a page has finished rendering
 */
interface PageRenderListener {
    /**
     * Called when page rendering is complete
     */
    fun onRenderPageDone()
}
