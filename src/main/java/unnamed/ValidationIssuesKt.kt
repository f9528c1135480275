/*
 * Throws the first issue, or the first SerialMarker issue, as a SourceAwareException. An empty or
 * unmatched list returns normally.
 */
package unnamed

import com.apollographql.apollo.ast.SourceAwareException

fun List<GraphQLIssue>.throwFirstError() {
  firstOrNull()
    ?.run { throw SourceAwareException(message, sourceLocation()) }
}

fun List<GraphQLIssue>.throwFirstMatchingError() {
  firstOrNull { it is SerialMarker }
    ?.run { throw SourceAwareException(message, sourceLocation()) }
}
