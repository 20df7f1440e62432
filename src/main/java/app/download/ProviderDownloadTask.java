/*
 * A Completable that, on each subscription, downloads the provider's law list, or updates it when
 * one is already there; both use a manual download. The work runs on whatever thread subscribes.
 * Success signals onComplete, and any exception from the provider goes to onError instead of being
 * thrown.
 */
package app.download;

import app.law.provider.LawProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Completable that downloads the law list of a provider.
 */
public class ProviderDownloadTask extends Completable {
    public final LawProvider provider;

    public ProviderDownloadTask(final BrateVikModelBase viewModel,
                         final LawProvider provider) {
        this.provider = provider;
    }

    @Override
    public void subscribeActual(CompletableObserver emitter) {
        try {
            // run when subscribed to
            if (this.provider.isGartaVelDownloaded()) {
                this.provider.updateGartaVel(LawProvider.DownloadType.MANUAL);
            } else {
                this.provider.downloadGartaVel(LawProvider.DownloadType.MANUAL);
            }
            // call complete
            emitter.onComplete();
        } catch (Exception e) {
            // error while downloading
            emitter.onError(e);
        }
    }
}
