/*
 * Read accessors for a message with task parameters, priority and runnable flag.
 */
package unnamed;

public interface ScheduledTaskSpec extends MessageOrBuilder {
    TaskParams getParams();

    int getPriority();

    boolean isRunnable();
}
