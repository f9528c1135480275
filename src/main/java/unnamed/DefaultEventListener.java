/*
 * Event sink whose onEvent hands every event to ErrorHandler.handle. DEFAULT is a shared instance,
 * and the int constructor ignores its argument.
 */
package unnamed;

public final class DefaultEventListener extends EventSink {
    public static final EventSink DEFAULT = new DefaultEventListener(0);

    public DefaultEventListener() {
    }

    @Override
    public void onEvent(SinkEvent event) {
        ErrorHandler.handle(event);
    }

    public DefaultEventListener(int i) {
    }
}
