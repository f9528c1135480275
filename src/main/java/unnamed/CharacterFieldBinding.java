/*
 * Binds a char property for JSON reading. readField reads a char and hands it to the stored
 * setter. setValue first turns a String or Character into a char and then reaches the same setter
 * through setCharValue.
 */
package unnamed;

import java.lang.reflect.Method;

public final class CharacterFieldBinding<T>
        extends BeanFieldAccessor<T> {
    public final CharSetter<T> setter;

    public CharacterFieldBinding(String name, int ordinal, String label, java.lang.Character value,
                          Method readMethod, CharSetter<T> setter) {
        // Both char.class and Character.TYPE name the primitive char type, so this binding
        // describes a primitive char field.
        super(name, char.class, Character.TYPE, ordinal, 0L, label, null, value, readMethod, null);
        this.setter = setter;
    }

    @Override
    public Object readValue(JsonReader reader) {
        return reader.readString();
    }

    @Override
    public void readField(JsonReader reader, T object) {
        char charValue = reader.readCharValue();
        // A zero char that the reader reports as null is taken as JSON null, and the field is left
        // unchanged.
        if (charValue == 0
                && reader.wasNull()) {
            return;
        }
        setter.accept(object, charValue);
    }

    public String readString(JsonReader reader) {
        return reader.readString();
    }

    @Override
    public void setCharValue(T object, char fieldValue) {
        this.setter.accept(object, fieldValue);
    }

    @Override
    public void setValue(T object, Object filedValue) {
        char fieldValue;
        if (filedValue instanceof String) {
            final String string = (String) filedValue;
            // Only the first character is used, so "ab" stores 'a'; an empty string makes charAt
            // throw StringIndexOutOfBoundsException.
            fieldValue = string.charAt(0);
        } else if (filedValue instanceof Character) {
            fieldValue = (Character) filedValue;
        } else {
            Errors.fail("cast to char error");
            // This return ensures the setter is not called when Errors.fail returns instead of
            // throwing.
            return;
        }
        setCharValue(object, fieldValue);
    }
}
