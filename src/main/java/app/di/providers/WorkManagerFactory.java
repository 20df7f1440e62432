package app.di.providers;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import dagger.internal.Factory;
import f0.e.b.c.f.a.ha1;
import javax.inject.Provider;

/**
 * Returns the process-wide WorkManagerImpl via getInstance for the injected Context; a null result
 * is rejected.
 */
@SuppressWarnings("all")
public final class WorkManagerFactory implements Factory {
  public final Provider<Context> context;

  public WorkManagerFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public Object get() {
    Context ctxValue = context.get();
    WorkManagerImpl instance = WorkManagerImpl.getInstance(ctxValue);
    ha1.b(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
