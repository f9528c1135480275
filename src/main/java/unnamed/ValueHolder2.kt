/*
 * Declares an experimental DSL-scoped holder exposing one SpanProvider value.
 */
package unnamed

@DslScope
@ExperimentalApi
public interface ValueHolder2 {
  public val value: SpanProvider
}
