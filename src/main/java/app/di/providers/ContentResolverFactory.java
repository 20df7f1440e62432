/*
 * Supplies the ContentResolver of whatever Context the injected provider returns. Each get() asks
 * the provider again, and a null resolver makes checkNotNull throw a NullPointerException carrying
 * the given message.
 */
package app.di.providers;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ContentResolverFactory implements Factory {
  public final Provider<Context> context;

  public ContentResolverFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    Context ctxValue = context.get();
    ContentResolver instance = ctxValue.getContentResolver();
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
