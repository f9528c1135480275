/*
 * Immutable string-keyed map whose keys follow natural String order, stored by BaseSortedMap as a
 * flat key/value array. Builder collects pairs in a list: put appends a key and an ImmutableEntry,
 * and remove appends a key and null. build then hands the whole array to a new SortedStringMap.
 * toBuilder copies the stored array back into a fresh builder, so edits to the builder never
 * change the existing map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@ClassMarker
public final class SortedStringMap extends BaseSortedMap<String, Credential> implements StringValueMap {
    /**
     * Built once from an empty builder and shared by every empty() call.
     */
    public static final StringValueMap EMPTY = new Builder().build();

    public static class Builder implements StringValueMapBuilder {
        /**
         * Flat list with keys at even indexes; each odd index holds an ImmutableEntry or null from
         * remove.
         */
        public final List<Object> entries;

        public Builder(List<Object> list) {
            this.entries = list;
        }

        @Override
        public StringValueMapBuilder put(String str, String str2, KeyParams keyParams) {
            // The call is ignored entirely if any argument is null, so a pair is never half added.
            if (!(str == null || str2 == null || keyParams == null)) {
                this.entries.add(str);
                this.entries.add(new ImmutableEntry(str2, keyParams));
            }
            return this;
        }

        @Override
        public StringValueMapBuilder remove(String str) {
            if (str == null) {
                return this;
            }
            // Removal is recorded as the key followed by null; earlier pairs for the key stay in
            // the list and the null pair is passed on at build.
            this.entries.add(str);
            this.entries.add(null);
            return this;
        }

        @Override
        public StringValueMap build() {
            return SortedStringMap.of(this.entries.toArray());
        }

        public Builder() {
            this(new ArrayList());
        }
    }

    public SortedStringMap(Object[] objArr) {
        super(objArr, Comparator.naturalOrder());
    }

    public static StringValueMap fromObjects(Object[] objArr) {
        return new SortedStringMap(objArr);
    }

    public static StringValueMap of(Object[] objArr) {
        return new SortedStringMap(objArr);
    }

    @Override
    public StringValueMapBuilder toBuilder() {
        // Copies the stored array into a new list, so edits to the builder leave this map
        // unchanged.
        return new Builder(new ArrayList(Arrays.asList(this.entries)));
    }

    @Override
    @NullableResult
    public String getValueOrNull(String str) {
        // Returns null when no entry matches, else the value of the matching entry.
        Credential findEntry = findEntry(str);
        if (findEntry != null) {
            return findEntry.getValue();
        }
        return null;
    }

    @Override
    @NullableResult
    public Credential getEntry(String str) {
        return findEntry(str);
    }

    public static StringValueMap empty() {
        return EMPTY;
    }

    public static StringValueMapBuilder builder() {
        return new Builder();
    }
}
