/*
 * Declares a subtype of GraphQLIssue with no members of its own.
 */
package unnamed

interface SerialMarker : GraphQLIssue
