package app.di.providers;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the process-wide WorkManager via getInstance for the injected Context; a null result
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
    WorkManager instance = WorkManager.getInstance(ctxValue);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
