/*
 * Marker interface that only extends BaseTaskHandle, adding no members.
 */
package unnamed

public interface TaskHandle : BaseTaskHandle
