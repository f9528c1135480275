/*
 * Marker interface joining Span4 with AttributeMutator, and it adds no members.
 */
package unnamed

@InterfaceMarker
@ExperimentalApi
interface SpanWithAttributes : Span4, AttributeMutator
