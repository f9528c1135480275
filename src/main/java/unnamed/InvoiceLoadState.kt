package unnamed

/** Where an e-fapiao request stands: nothing running, the preview loading, or the PDF being made. */
enum class InvoiceLoadState {
    IDLE,
    LOADING,
    PDF_GENERATING;

    companion object {
        @JvmField
        val Idle = IDLE

        @JvmField
        val Loading = LOADING
    }
}
