/*
 * handleEvent logs the event's tag and message and then schedules a ContextEventTask built from
 * this handler, which reads the handler's context through contextOf. Both constructors pass 0 to
 * the superclass and ignore any int.
 */
package unnamed;

import android.content.Context;

public final class ContextEventHandler extends EventDispatcher {
    public ContextEventHandler(Event event) {
        super(event, 0);
    }

    /** Gives the task run for an event access to the handler's context. */
    public static Context contextOf(ContextEventHandler handler) {
        return handler.context;
    }

    @Override
    public final void handleEvent(final Event event) {
        // Any event that is not a BindInfo fails here with ClassCastException before anything is
        // logged or scheduled.
        BindInfo bindInfo = (BindInfo) event;
        AnalyticsLogger.getInstance().log(bindInfo.tag, bindInfo.message);
        Scheduler.execute(new ContextEventTask(this, bindInfo));
    }

    public ContextEventHandler(Event event, int i) {
        super(event, 0);
    }
}
