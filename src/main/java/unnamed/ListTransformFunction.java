/*
 * Function1 that casts its argument to List and returns ListTransforms.transform of it; an
 * argument that is not a List throws ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListTransformFunction implements Function1 {
    public ListTransformFunction() {}

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        return ListTransforms.transform(it);
    }

    public ListTransformFunction(int i) {}
}
