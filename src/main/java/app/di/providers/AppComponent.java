package app.di.providers;

import android.content.Context;

import app.log.Logger;

import de.drasatia.lawdroid.Lawdroid;

/**
 * The app's dependency graph as the application and the injected screens and services see it;
 * {@link LawdroidComponent} builds it.
 */
public interface AppComponent {

  Logger getLogger();

  void inject(Lawdroid application);

  interface Builder {
    Builder setContext(Context context);

    Builder setLawdroid(Lawdroid lawdroid);

    Builder setLogger(Logger logger);

    AppComponent build();
  }
}
