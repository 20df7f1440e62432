package provider.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * A {@link MapProvider} base holding an unmodifiable {@link Map} of providers.
 *
 * @param <K> the type of key in the map
 * @param <V> the type of value provided by the providers
 * @param <V2> the value type of the provided map
 */
public abstract class AbstractMapProvider<K, V, V2> implements MapProvider<Map<K, V2>> {
    /**
     * Read-only view of the constructor's map. Later changes made through the original map still
     * show through it.
     */
    public final Map<K, Provider<V>> contributingMap;

    public AbstractMapProvider(Map<K, Provider<V>> map) {
        this.contributingMap = Collections.unmodifiableMap(map);
    }

    public abstract static class MapBuilder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> map;
        /**
         * Example: size 10 gives (int)(10 / 0.75 + 1) = 14. Sizes below 3 get size + 1, so 2 gives
         * 3. Sizes from 2^30 up are capped at Integer.MAX_VALUE.
         */
        public MapBuilder(int size) {
            // Initial capacity large enough to hold size entries at the default load factor
            this.map = new LinkedHashMap<>(size < 3 ? size + 1
                    : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE);
        }
    }
}
