/*
 * Lets public inline code call ThrowHelper.throwError; typed Nothing, so it never returns.
 */
package unnamed

import kotlin.PublishedApi

@PublishedApi
internal fun fail(message: String): Nothing = ThrowHelper.throwError(message)
