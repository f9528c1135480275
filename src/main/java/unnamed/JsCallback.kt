package unnamed

/** A page's answer to a JavaScript function the app called, as the JSON text the page returned. */
fun interface JsCallback {
    fun onCallback(data: String?)
}
