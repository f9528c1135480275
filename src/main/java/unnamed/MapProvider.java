/*
 * Holds a read-only map from keys to ValueProvider objects, filled through the nested Builder,
 * which keeps insertion order in a LinkedHashMap. Builder.put checks key and provider with
 * Checks2.checkNotNull before storing, and putting a key again replaces its earlier provider.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public abstract class MapProvider<K, V, V2> implements TypedCallback<Map<K, V2>> {
    public final Map<K, ValueProvider<V>> providers;

    public abstract static class Builder<K, V, V2> {
        public final LinkedHashMap<K, ValueProvider<V>> providers;

        public Builder(int size) {
            this.providers = MapSizes.newLinkedHashMap(size);
        }

        public Builder<K, V, V2> put(K key, ValueProvider<V> provider) {
            Checks2.checkNotNull(key, "key");
            Checks2.checkNotNull(provider, "provider");
            this.providers.put(key, provider);
            return this;
        }

        /**
         * Unwraps DelegatingProvider layers recursively until a MapProvider is reached, then
         * copies its entries; any other ValueProvider fails the cast with ClassCastException.
         */
        public Builder<K, V, V2> putAll(ValueProvider<Map<K, V2>> mapProvider) {
            if (mapProvider instanceof DelegatingProvider) {
                ValueProvider delegate = ((DelegatingProvider) mapProvider).delegate;
                // fails when the delegate has not been set yet
                Objects.requireNonNull(delegate);
                return putAll(delegate);
            }
            MapProvider provider = (MapProvider) mapProvider;
            this.providers.putAll(provider.providers);
            return this;
        }
    }

    public MapProvider(Map<K, ValueProvider<V>> map) {
        // unmodifiableMap wraps without copying, so later changes to the passed map still show
        // through providers.
        this.providers = Collections.unmodifiableMap(map);
    }

    public static Map providersOf(MapProvider provider) {
        return provider.providers;
    }

    public final Map<K, ValueProvider<V>> getProviders() {
        return this.providers;
    }
}
