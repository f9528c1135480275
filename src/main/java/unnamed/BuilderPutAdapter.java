/*
 * Lets code that expects a BiConsumer forward each entry to a builder object by calling its j
 * method.
 */
package unnamed;

import com.google.common.collect.i0;

import java.util.function.BiConsumer;

public final class BuilderPutAdapter implements BiConsumer {
  public BuilderPutAdapter() {}

  @Override
  public final void accept(Object builder, Object entry) {
    ((i0.a) builder).j(entry);
  }

  public BuilderPutAdapter(int ignored) {}
}
