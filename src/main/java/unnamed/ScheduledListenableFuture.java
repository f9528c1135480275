package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * A {@link ScheduledFuture} that is also a {@link ListenableFuture}.
 */
@CompatibilityMarker
@ApiMarker
public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {}
