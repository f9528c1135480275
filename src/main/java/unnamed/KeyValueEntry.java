/*
 * Immutable pair of a non-null key and value; equals compares through getKey and getValue, so any
 * ConfigKey with equal parts counts as equal.
 */
package unnamed;

public final class KeyValueEntry extends ConfigKey {
    public final String key;
    public final ValueHolder<?> value;

    /**
     * A null key is rejected before the value is checked. The throw null after each helper call
     * means the constructor cannot end with a field unassigned, and throwing null itself raises a
     * NullPointerException.
     */
    public KeyValueEntry(String str, ValueHolder<?> valueHolder) {
        if (str != null) {
            this.key = str;
            if (valueHolder != null) {
                this.value = valueHolder;
                return;
            } else {
                NullPointerHelper.throwNullPointer("Null value");
                throw null;
            }
        }
        NullPointerHelper.throwNullPointer("Null key");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ConfigKey) {
                ConfigKey configKey = (ConfigKey) obj;
                if (this.key.equals(configKey.getKey()) && this.value.equals(configKey.getValue())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public ValueHolder<?> getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Mixes the key and value hashes with 1000003 in wrapping int arithmetic. For key "a"
        // (hash 97), 97 ^ 1000003 = 999970, and 999970 times 1000003 wraps to -754380058, which is
        // then XORed with the value's hash.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyValueImpl{key=" + this.key + ", value=" + this.value + "}";
    }
}
