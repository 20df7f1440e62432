/*
 * Creates a new LawProviderRegistryImpl on every get(). The factory needs no dependencies, so a
 * single shared factory object is kept in InstanceHolder.
 */
package app.di.providers;

import app.law.registry.LawProviderRegistryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DefaultServiceFactory implements Factory {
  @Override
  public Object get() {
    LawProviderRegistryImpl instance = new LawProviderRegistryImpl();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first touched.
   */
  public static final class InstanceHolder {
    public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();
  }
}
