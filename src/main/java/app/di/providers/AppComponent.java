/*
 * Lists what the dependency graph hands out: the logger, and member injection for the application,
 * the intro activity, four fragments, the export dialog and the export service. The Builder
 * collects the context, the application and the logger, and build returns the component.
 */
package app.di.providers;

import android.content.Context;

import app.backup.export.BackupExportConfigurationDialogFragment;
import app.intro.PrivacyFragment;
import app.ixvitix.factory.GarneNexFragment;
import app.log.Logger;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.activities.IntroActivity;
import de.drasatia.lawdroid.fragments.billing.BillingFragment;
import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment;
import de.drasatia.lawdroid.systemServices.BackupExportSystemService;

/**
 * The app's dependency graph as the application and the injected screens and services see it;
 * {@link LawdroidComponent} builds it.
 */
public interface AppComponent {

  Logger getLogger();

  /**
   * Fills the injected members of objects the system creates, which the graph does not construct
   * itself.
   */
  void inject(Lawdroid application);

  void inject(IntroActivity activity);

  void inject(PrivacyFragment fragment);

  void inject(BillingFragment fragment);

  void inject(BrateVikFragment fragment);

  void inject(GarneNexFragment fragment);

  void inject(BackupExportConfigurationDialogFragment fragment);

  void inject(BackupExportSystemService service);

  /**
   * Each setter returns the builder, so the calls chain up to build.
   */
  interface Builder {
    Builder setContext(Context context);

    Builder setLawdroid(Lawdroid lawdroid);

    Builder setLogger(Logger logger);

    AppComponent build();
  }
}
