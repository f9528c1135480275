/*
 * A two-argument callback that casts both arguments to List and returns SemanticsProperties.l
 * applied to them in the order given.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SemanticsListMergeFunction implements Function2 {
    public SemanticsListMergeFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SemanticsProperties.l((List) obj, (List) obj2);
    }

    public SemanticsListMergeFunction(int i) {}
}
