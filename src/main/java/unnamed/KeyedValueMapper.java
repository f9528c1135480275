/*
 * Builds value mappers that take the read-only data, a key and the current value, and return a
 * replacement, or the current value when the key is not targeted. A null key or a null predicate
 * matches every key. andThen feeds the first mapper's result into the second, using the same data
 * and key.
 */
package unnamed;

import java.util.Map;

public interface KeyedValueMapper extends ValueFunction {

    Object apply(Object readOnlyDataMap, String key, Object oldValue);

    static KeyedValueMapper forMap(String key, Map map) {
        return (readOnlyDataMap, k, oldValue) -> {
            if (key == null || key.equals(k)) {
                Object newValue = map.get(oldValue);
                // containsKey separates a key mapped to null from a missing key. With map
                // {1=null}, old value 1 becomes null, while old value 2 is not in the map and
                // stays 2.
                if (newValue != null || map.containsKey(oldValue)) {
                    return newValue;
                }
            }
            return oldValue;
        };
    }

    static KeyedValueMapper forFunction(String key, Function5 mapper) {
        return (readOnlyDataMap, k, oldValue) -> {
            if (key == null || key.equals(k)) {
                return mapper.apply(oldValue);
            }
            return oldValue;
        };
    }

    static KeyedValueMapper andThen(KeyedValueMapper beforeMapper, KeyedValueMapper afterMapper) {
        return (readOnlyDataMap, k, oldValue) -> {
            return afterMapper.apply(readOnlyDataMap, k, beforeMapper.apply(readOnlyDataMap, k, oldValue));
        };
    }

    static KeyedValueMapper forPredicate(StringPredicate<String> indexPredicate, Function5 mapper) {
        return (readOnlyDataMap, k, oldValue) -> {
            if (indexPredicate == null || indexPredicate.test(k)) {
                return mapper.apply(oldValue);
            }
            return oldValue;
        };
    }
}
