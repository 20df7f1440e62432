/*
 * Builds a BackupImportExportService from seven injected dependencies: a law provider registry,
 * five DAOs and a logger. Each get() first resolves every Provider. It then checks the results for
 * null in constructor-argument order and constructs the service only when all seven are non-null.
 * A new service is created on every call, so whether callers share one instance depends on how
 * this factory's result is scoped by its user.
 */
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

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupImportExportServiceProvider implements Factory {
    /**
     * Each field supplies exactly one constructor argument. The Provider is queried anew on every
     * get(), so whether the same DAO or registry is reused is decided by whoever passed the
     * Provider in.
     */
    public final Provider<LawProviderRegistry> lawProviderServiceProvider;
    public final Provider<BrateVikDao> brateVikProviderProvider;
    public final Provider<FavoriteDao> favoriteProviderProvider;
    public final Provider<HistoryDao> historyProviderProvider;
    public final Provider<QuicklistDao> quickListProviderProvider;
    public final Provider<LabelDao> labelProviderProvider;
    public final Provider<Logger> loggerProvider;

    /**
     * Only stores the Providers; nothing is resolved or created until get() runs.
     */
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
        // All seven Providers are resolved before any null check, so every dependency is created
        // even when an earlier one turns out to be null.
        LawProviderRegistry lawProviderRegistry = this.lawProviderServiceProvider.get();
        BrateVikDao brateVikDao = this.brateVikProviderProvider.get();
        FavoriteDao favoriteDao = this.favoriteProviderProvider.get();
        HistoryDao historyDao = this.historyProviderProvider.get();
        QuicklistDao quicklistDao = this.quickListProviderProvider.get();
        LabelDao labelDao = this.labelProviderProvider.get();
        Logger logger = this.loggerProvider.get();
        // The first null in argument order decides the exception message. For example, a null
        // favoriteDao together with a null logger reports "favoriteProvider", because that branch
        // is reached first.
        if (lawProviderRegistry == null) {
            throw new NullPointerException("lawProviderService");
        } else if (brateVikDao == null) {
            throw new NullPointerException("brateVikProvider");
        } else if (favoriteDao == null) {
            throw new NullPointerException("favoriteProvider");
        } else if (historyDao == null) {
            throw new NullPointerException("historyProvider");
        } else if (quicklistDao == null) {
            throw new NullPointerException("quickListProvider");
        } else if (labelDao == null) {
            throw new NullPointerException("labelProvider");
        } else if (logger != null) {
            BackupImportExportService backupImportExportService = new BackupImportExportService(lawProviderRegistry, brateVikDao, favoriteDao, historyDao, quicklistDao, labelDao, logger);
            // Enforces the rule that this provision never hands null to the injector.
            Preconditions.checkNotNull(backupImportExportService, "Cannot return null from a non-@Nullable @Provides method");
            return backupImportExportService;
        } else {
            throw new NullPointerException("logger");
        }
    }
}
