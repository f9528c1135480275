/*
 * Immutable holder of a long, typed as AttributeType.LONG, that compares equal to any ValueHolder
 * whose value is an equal Long; its key text comes from ValueStringifier.
 */
package unnamed;

public final class ValueLong implements ValueHolder {
    public final long value;

    public ValueLong(long value) {
        this.value = value;
    }

    public static ValueHolder<Long> of(long value) {
        return new ValueLong(value);
    }

    @Override
    public String getKey() {
        StringBuilder sb = new StringBuilder();
        ValueStringifier.append(sb, this);
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A holder whose value is the Integer 5 is not equal to ValueLong(5), because Long.equals
        // accepts only a Long.
        return (obj instanceof ValueHolder) && Long.valueOf(this.value).equals(((ValueHolder) obj).getValue());
    }

    @Override
    public AttributeType getType() {
        return AttributeType.LONG;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    public Long longValue() {
        return this.value;
    }

    public String toString() {
        return "ValueLong{" + getKey() + "}";
    }
}
