/*
 * Stores value, boxed as a Boolean, under name in the given sequence, then returns
 * inspectorInfo.getProperties() instead of the sequence that was passed in.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

public final class InspectorPropertyHelper {
    public static ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence sequence, String name, InspectorInfo inspectorInfo) {
        sequence.set(name, Boolean.valueOf(value));
        return inspectorInfo.getProperties();
    }
}
