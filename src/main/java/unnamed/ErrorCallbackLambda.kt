/*
 * Passes an exception to a value-or-error callback, with no value.
 */
package unnamed

private fun errorCallback(exception: Exception, callback: (String?, Throwable?) -> Unit) {
    callback(null, exception)
}
