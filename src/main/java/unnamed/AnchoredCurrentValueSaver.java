/*
 * Save function for a Compose Saver: given the SaverScope and an AnchoredDraggableState, it
 * returns the state's current value as the saved form.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class AnchoredCurrentValueSaver implements Function2 {
    public AnchoredCurrentValueSaver() {}

    @Override
    public final Object invoke(Object obj, Object state) {
        SaverScope $this$Saver = (SaverScope) obj;
        return ((AnchoredDraggableState) state).getCurrentValue();
    }

    /**
     * The int argument is ignored, so both constructors build the same stateless object.
     */
    public AnchoredCurrentValueSaver(int i) {}
}
