/*
 * AutoValue Value3 that holds one string. of builds the generated class, and getType always
 * returns Type.STRING.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
@TypeAnnotation6
public abstract class StringValue implements Value3 {
    public static Value3 of(String str) {
        return new AutoValue_StringValue(str);
    }

    @Override
    public final Type getType() {
        return Type.STRING;
    }

    @Override
    public abstract String stringValue();
}
