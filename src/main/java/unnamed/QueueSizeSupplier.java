package unnamed;

import java.util.Queue;

/** Reports the current size of a queue. */
public final class QueueSizeSupplier implements LongSource {
  public final Queue queue;

  public QueueSizeSupplier(Queue queue) {
    this.queue = queue;
  }

  @Override
  public final long get() {
    // Reads the size on every call; nothing is cached.
    return queue.size();
  }
}
