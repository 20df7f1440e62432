/*
 * Returns LocalBroadcastManager.getInstance for the injected Context, which hands back the
 * library's single per-process manager, so repeated get() calls share one broadcast bus. A null
 * result makes checkNotNull throw.
 */
package app.di.providers;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LocalBroadcastManagerFactory implements Factory {
  public final Provider<Context> context;

  public LocalBroadcastManagerFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    Context ctxValue = context.get();
    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(ctxValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
