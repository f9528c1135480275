/*
 * Immutable ValueHolder over a list of KeyValue entries. of copies an array into an unmodifiable
 * list. fromMap first converts each map entry into a KeyValueEntry. getKey and toString render the
 * entries through ValueStringifier, and equality compares the list with any ValueHolder's value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class KeyValueList implements ValueHolder {
    public final List<KeyValue> entries;

    public KeyValueList(List<KeyValue> list) {
        this.entries = list;
    }

    public static KeyValue[] newEntryArray(int i) {
        return new KeyValue[i];
    }

    /**
     * Casts the key to String and the value to ValueHolder; a map with other types throws
     * ClassCastException here.
     */
    public static KeyValue toEntry(Map.Entry entry) {
        String key = (String) entry.getKey();
        ValueHolder value = (ValueHolder) entry.getValue();
        return new KeyValueEntry(key, value);
    }

    public static ValueHolder<List<KeyValue>> fromMap(Map<String, ValueHolder<?>> map) {
        Objects.requireNonNull(map, "value must not be null");
        // A null map throws NullPointerException with this message; entry order follows the map's
        // iteration order.
        return of((KeyValue[]) map.entrySet().stream().map(KeyValueList::toEntry).toArray(KeyValueList::newEntryArray));
    }

    public static ValueHolder<List<KeyValue>> of(KeyValue... keyValueArr) {
        Objects.requireNonNull(keyValueArr, "value must not be null");
        // Copies the array, so later writes to it do not reach this list; null elements are kept.
        ArrayList arrayList = new ArrayList(keyValueArr.length);
        arrayList.addAll(Arrays.asList(keyValueArr));
        return new KeyValueList(Collections.unmodifiableList(arrayList));
    }

    public List<KeyValue> getEntries() {
        return this.entries;
    }

    @Override
    public AttributeType getType() {
        return AttributeType.KEY_VALUE_LIST;
    }

    @Override
    public Object getValue() {
        return this.entries;
    }

    @Override
    public String getKey() {
        StringBuilder sb = new StringBuilder();
        ValueStringifier.appendTo(sb, this);
        return sb.toString();
    }

    @Override
    public String toString() {
        return "KeyValueList{" + getKey() + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ValueHolder whose getValue equals the entries list counts as equal, whatever its
        // class.
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return Objects.equals(this.entries, ((ValueHolder) obj).getValue());
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }
}
