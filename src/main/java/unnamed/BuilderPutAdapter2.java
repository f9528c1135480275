/*
 * Lets the builder's q method serve as a BiConsumer: accept passes each element straight to q.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class BuilderPutAdapter2 implements BiConsumer<com.google.common.collect.t0.a<Object>, Object> {

  public BuilderPutAdapter2() {}

  @Override
  public final void accept(com.google.common.collect.t0.a<Object> builder, Object element) {
    builder.q(element);
  }
}
