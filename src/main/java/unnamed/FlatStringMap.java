/*
 * An immutable string-to-string attribute set stored as one list in which entries come in key,
 * value pairs. Lookups and iteration walk that list two elements at a time instead of hashing, so
 * they take time linear in the number of pairs. fromFlatList wraps a list in the generated
 * AutoValue class, and toBuilder hands this instance to ApplicationHolder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

// Keys and values alternate in flatPairs().
@ImmutableValue
@AutoValue
public abstract class FlatStringMap implements StringAttributes {
    public abstract List<String> flatPairs();

    public static FlatStringMap fromFlatList(List<String> list) {
        return new AutoValue_FlatStringMap(list);
    }

    @Override
    public Map<String, String> toMap() {
        return FlatListMaps.wrap((List<Object>) (List) flatPairs());
    }

    @Override
    public void forEach(BiConsumer<String, String> biConsumer) {
        // A null consumer is ignored instead of throwing.
        if (biConsumer != null) {
            List<String> flatPairs = flatPairs();
            for (int i = 0; i < flatPairs.size(); i += 2) {
                biConsumer.accept(flatPairs.get(i), flatPairs.get(i + 1));
            }
        }
    }

    @Override
    @MaybeNull
    public String get(String str) {
        // A null key returns null. With duplicate keys, the value after the first match is
        // returned, because the scan stops there.
        if (str != null) {
            List<String> flatPairs = flatPairs();
            for (int i = 0; i < flatPairs.size(); i += 2) {
                if (flatPairs.get(i).equals(str)) {
                    return flatPairs.get(i + 1);
                }
            }
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return flatPairs().isEmpty();
    }

    @Override
    public int size() {
        // Counts pairs, not elements: a six-element list holds three entries.
        return flatPairs().size() / 2;
    }

    @Override
    public StringAttributesBuilder toBuilder() {
        return new ApplicationHolder(this);
    }
}
