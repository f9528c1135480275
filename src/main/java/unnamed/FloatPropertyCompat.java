/*
 * Abstract float get and set accessor that carries a property name; createFloatPropertyCompat
 * adapts a platform FloatProperty, available from API 24, by sending both methods to it.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat<T> {
    final String mPropertyName;

    public FloatPropertyCompat(String str) {
        this.mPropertyName = str;
    }

    @MinApi(24)
    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(FloatProperty<T> floatProperty) {
        return new FloatPropertyCompat<T>(floatProperty.getName()) {
            @Override
            public float getValue(T t) {
                // Unboxes the Float returned by get, so a null return throws NullPointerException.
                return floatProperty.get(t).floatValue();
            }

            @Override
            public void setValue(T t, float f) {
                floatProperty.setValue(t, f);
            }
        };
    }

    public abstract float getValue(T t);

    public abstract void setValue(T t, float f);
}
