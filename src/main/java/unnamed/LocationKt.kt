/*
 * Returns the pretty form of a source location, or a fallback text when the location is null.
 */
package unnamed

import com.apollographql.apollo.ast.SourceLocation

fun SourceLocation?.describe() = this?.pretty() ?: "(unknown location)"
