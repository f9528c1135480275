/*
 * Maps each SpanKindData value to the SpanKind of the same name, with no else branch.
 */
package unnamed

fun SpanKindData.toSdkSpanKind(): SpanKind {
    return when (this) {
        SpanKindData.INTERNAL -> SpanKind.INTERNAL
        SpanKindData.CLIENT -> SpanKind.CLIENT
        SpanKindData.SERVER -> SpanKind.SERVER
        SpanKindData.PRODUCER -> SpanKind.PRODUCER
        SpanKindData.CONSUMER -> SpanKind.CONSUMER
    }
}
