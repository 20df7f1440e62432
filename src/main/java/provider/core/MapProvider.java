/*
 * Adds no members to Provider; InstanceFactory and AbstractMapProvider implement it.
 */
package provider.core;

import javax.inject.Provider;

public interface MapProvider<T> extends Provider<T> {}
