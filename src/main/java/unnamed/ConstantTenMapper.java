/*
 * Function that casts its argument to DynamicScheme, then ignores it and always returns the boxed
 * Double 10.0; any other argument type fails the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class ConstantTenMapper implements Function {
    public ConstantTenMapper() {
    }

    public ConstantTenMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme schemes = (DynamicScheme) obj;
        return Double.valueOf(10.0d);
    }
}
