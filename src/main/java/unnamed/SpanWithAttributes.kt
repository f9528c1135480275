/*
 * Pairs a span context with one attributes builder serving both delegated interfaces.
 */
package unnamed

public class SpanWithAttributes(
    override val spanContext: SpanContext,
    private val attributes: AttributesBuilderWrapper,
) : AttributeSetter,
    AttributeMutator by attributes,
    AttributeHolder by attributes
