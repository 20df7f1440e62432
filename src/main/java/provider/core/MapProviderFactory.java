/*
 * Returns the unmodifiable provider map that AbstractMapProvider's constructor stores, the same
 * map object on every get call. Its values stay unresolved Provider instances.
 */
package provider.core;

import java.util.Map;

import javax.inject.Provider;

/**
 * A {@link MapProvider} implementation returning a {@link Map} of providers.
 */
public final class MapProviderFactory<K, V> extends AbstractMapProvider<K, V, Provider<V>>  {

    private MapProviderFactory(Map<K, Provider<V>> map) {
        super(map);
    }

    @Override
    public Map<K, Provider<V>> get() {
        return contributingMap;
    }

    public static final class Builder<K, V> extends MapBuilder<K, V, Provider<V>> {
        private Builder(int size) {
            super(size);
        }
    }
}
