/*
 * Supplies the Resources of the Context returned by the injected provider, looked up afresh on
 * each get(). A null Resources object makes checkNotNull throw a NullPointerException with the
 * given message.
 */
package app.di.providers;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ResourcesFactory implements Factory {
  public final Provider<Context> context;

  public ResourcesFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    Context ctxValue = context.get();
    Resources instance = ctxValue.getResources();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
