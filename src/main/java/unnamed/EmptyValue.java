/*
 * Represents an attribute with no value: the shared INSTANCE reports type EMPTY, an empty-string
 * key and the Empty singleton as its value. Any two EmptyValue objects are equal and all hash to
 * 0, so a separately constructed one behaves like the shared instance.
 */
package unnamed;

public final class EmptyValue implements ValueHolder<Empty> {
    public static final EmptyValue INSTANCE = new EmptyValue(0);

    public EmptyValue() {
    }

    public static ValueHolder<Empty> getInstance() {
        return INSTANCE;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EmptyValue;
    }

    @Override
    public AttributeType getType() {
        return AttributeType.EMPTY;
    }

    @Override
    public Empty getValue() {
        return Empty.INSTANCE;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public Empty getTypedValue() {
        return Empty.INSTANCE;
    }

    @Override
    public String toString() {
        return "ValueEmpty{}";
    }

    public EmptyValue(int i) {
    }
}
