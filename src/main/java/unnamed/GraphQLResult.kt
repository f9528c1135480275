/*
 * Wraps a GraphQL parse result: a value, a list of issues, or both.
 */
package unnamed

import com.apollographql.apollo.ast.GraphQLIssue
import com.apollographql.apollo.ast.checkValidGraphQL

class GraphQLResult<V>(
    val value: V?,
    val issues: List<GraphQLIssue>,
) {
    init {
        // Rejects a result that has neither a value nor issues.
        if (value == null && issues.isEmpty()) {
            error("Apollo: GQLResult must contain a value or issues")
        }
    }

    fun getOrThrow(): V {
        // checkValidGraphQL runs on the issues before the value is returned.
        issues.checkValidGraphQL()
        return value ?: error("Apollo: no value and no error found")
    }

    fun getOrNull(): V? {
        return value
    }

    @Deprecated("Use getOrThrow instead", ReplaceWith("getOrThrow()"))
    fun valueOrThrow(): V {
        return getOrThrow()
    }
}
