/*
 * Function that casts its argument to a DynamicScheme and returns MaterialDynamicColors.s1 applied
 * to it; other input types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper2 implements Function {
    public SchemeColorMapper2() {}

    @Override
    public final Object apply(Object t) {
      return MaterialDynamicColors.s1((DynamicScheme) t);
    }

    public SchemeColorMapper2(int i) {}
}
