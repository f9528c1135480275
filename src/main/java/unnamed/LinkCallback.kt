package unnamed

/**
 * Receives a link together with the data attached to it.
 */
interface LinkCallback {
    /**
     * Called with the link and the data attached to it as string pairs.
     */
    fun onLink(link: String, data: Map<String, String>)
}
