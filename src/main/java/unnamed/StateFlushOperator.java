/*
 * On each event, unwraps the inherited holder and passes its result to Logger4.logError; the int
 * constructor ignores its int.
 */
package unnamed;

public final class StateFlushOperator extends ProcessorBase {
    public StateFlushOperator(Event event) {
        super(event);
    }

    @Override
    public final void onEvent(Event event) {
        Logger4.logError(Holder.unwrap(this.holder).result());
    }

    public StateFlushOperator(Event event, int i) {
        super(event);
    }
}
