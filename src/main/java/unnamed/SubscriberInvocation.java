/*
 * Immutable record of one event delivery: the bus, the event, the receiving subscriber object and
 * the method to call on it. The constructor checks the four arguments in order and throws a
 * NullPointerException with no message at the first null one. The getters return the stored
 * references unchanged.
 */
package unnamed;

import java.lang.reflect.Method;

@ApiMarker3
public class SubscriberInvocation {
    public final EventBus eventBus;
    public final Object event;
    public final Object subscriber;
    public final Method subscriberMethod;

    public SubscriberInvocation(EventBus eventBus, Object event, Object subscriber, Method subscriberMethod) {
        if (eventBus == null) {
            throw new NullPointerException();
        }
        this.eventBus = eventBus;
        if (event == null) {
            throw new NullPointerException();
        }
        this.event = event;
        if (subscriber == null) {
            throw new NullPointerException();
        }
        this.subscriber = subscriber;
        if (subscriberMethod == null) {
            throw new NullPointerException();
        }
        this.subscriberMethod = subscriberMethod;
    }

    public Object getEvent() {
        return this.event;
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public Object getSubscriber() {
        return this.subscriber;
    }

    public Method getSubscriberMethod() {
        return this.subscriberMethod;
    }
}
