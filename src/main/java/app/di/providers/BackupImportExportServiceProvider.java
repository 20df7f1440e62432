package app.di.providers;

import de.drasatia.lawdroid.core.backup.BackupImportExportService;

import app.law.registry.LawProviderRegistry;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.BrateVikDao;
import app.store.dao.QuicklistDao;
import app.log.Logger;

import dagger.internal.Factory;

import f0.e.b.c.f.a.ha1;

import javax.inject.Provider;

/**
 * Builds the backup import and export service from the law provider registry, every user-data DAO
 * and the logger.
 */
public final class BackupImportExportServiceProvider implements Factory {
    public final Provider<LawProviderRegistry> lawProviderServiceProvider;
    public final Provider<BrateVikDao> brateVikProviderProvider;
    public final Provider<FavoriteDao> favoriteProviderProvider;
    public final Provider<HistoryDao> historyProviderProvider;
    public final Provider<QuicklistDao> quickListProviderProvider;
    public final Provider<LabelDao> labelProviderProvider;
    public final Provider<Logger> loggerProvider;

    public BackupImportExportServiceProvider(Provider<LawProviderRegistry> lawProviderServiceProvider, Provider<BrateVikDao> brateVikProviderProvider, Provider<FavoriteDao> favoriteProviderProvider, Provider<HistoryDao> historyProviderProvider, Provider<QuicklistDao> quickListProviderProvider, Provider<LabelDao> labelProviderProvider, Provider<Logger> loggerProvider) {
        this.lawProviderServiceProvider = lawProviderServiceProvider;
        this.brateVikProviderProvider = brateVikProviderProvider;
        this.favoriteProviderProvider = favoriteProviderProvider;
        this.historyProviderProvider = historyProviderProvider;
        this.quickListProviderProvider = quickListProviderProvider;
        this.labelProviderProvider = labelProviderProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Every dependency is fetched before any is checked, so all providers are called even when
        // one yields null.
        LawProviderRegistry lawProviderRegistry = this.lawProviderServiceProvider.get();
        BrateVikDao brateVikDao = this.brateVikProviderProvider.get();
        FavoriteDao favoriteDao = this.favoriteProviderProvider.get();
        HistoryDao historyDao = this.historyProviderProvider.get();
        QuicklistDao quicklistDao = this.quickListProviderProvider.get();
        LabelDao labelDao = this.labelProviderProvider.get();
        Logger logger = this.loggerProvider.get();
        // The checks run in constructor-argument order, and the first null throws with that
        // argument's name; a logger is required last.
        if (lawProviderRegistry == null) {
            v.w.c.j.a("lawProviderService");
            throw null;
        } else if (brateVikDao == null) {
            v.w.c.j.a("brateVikProvider");
            throw null;
        } else if (favoriteDao == null) {
            v.w.c.j.a("favoriteProvider");
            throw null;
        } else if (historyDao == null) {
            v.w.c.j.a("historyProvider");
            throw null;
        } else if (quicklistDao == null) {
            v.w.c.j.a("quickListProvider");
            throw null;
        } else if (labelDao == null) {
            v.w.c.j.a("labelProvider");
            throw null;
        } else if (logger != null) {
            // The service gets its DAOs from the providers above, so their lifetimes follow those
            // bindings.
            BackupImportExportService backupImportExportService = new BackupImportExportService(lawProviderRegistry, brateVikDao, favoriteDao, historyDao, quicklistDao, labelDao, logger);
            ha1.b(backupImportExportService, "Cannot return null from a non-@Nullable @Provides method");
            return backupImportExportService;
        } else {
            v.w.c.j.a("logger");
            throw null;
        }
    }
}
