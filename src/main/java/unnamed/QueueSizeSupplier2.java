package unnamed;

import java.util.Queue;

/** Reports the current size of the given {@link Queue}. */
public final class QueueSizeSupplier2 implements fv8 {

  public final Queue<?> queue;

  public QueueSizeSupplier2(Queue<?> queue) {
    this.queue = queue;
  }

  @Override
  public final long get() {
    // Size is read on every call and widened from int to long.
    return queue.size();
  }
}
