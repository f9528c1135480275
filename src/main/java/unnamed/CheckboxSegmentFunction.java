/*
 * Function3 that casts its three arguments to a transition segment, a Composer and an Integer, and
 * returns what CheckboxKt.d gives for them.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material.CheckboxKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class CheckboxSegmentFunction implements Function3 {
    public CheckboxSegmentFunction() {}

    @Override
    public final Object invoke(Object segment, Object composer, Object changed){
        // A third argument that is not an Integer fails the cast with ClassCastException.
        return CheckboxKt.d((Transition.Segment)segment, (Composer)composer, (Integer)changed);
    }

    public CheckboxSegmentFunction(int i) {}
}
