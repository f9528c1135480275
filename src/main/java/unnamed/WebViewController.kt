package unnamed

/** A web view screen that handles the links its page sends back. */
typealias WebViewController = LinkCallback
