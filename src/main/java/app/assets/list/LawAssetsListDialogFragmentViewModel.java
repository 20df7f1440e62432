/*
 * Loads one law's assets as soon as the view model is built. On the io scheduler it looks up the
 * law's provider, fetches the law by its machine-readable abbreviation, and asks the provider for
 * that law's assets. On the main thread it publishes the asset count and, when there is at least
 * one asset, passes the law and its assets to the attached listener. The subscription is held in
 * disposables.
 */
package app.assets.list;

import android.content.Context;
import android.util.Pair;

import app.law.registry.LawProviderRegistry;
import app.law.identifier.LawRef;
import app.law.identifier.GarneNexIdentifier;
import app.law.entity.LawEntity;
import app.law.provider.LawProvider;
import app.download.BaseViewModel;
import app.log.Logger;

import androidx.databinding.ObservableField;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * View model for the law assets list dialog.
 */
public final class LawAssetsListDialogFragmentViewModel
        extends BaseViewModel<LawAssetsListDialogFragmentViewModel.AssetsLoadedListener> {

    public final CompositeDisposable disposables;

    public final LawProviderRegistry repository;

    public final GarneNexIdentifier law;

    public final ObservableField<Integer> assetCount;

    public LawAssetsListDialogFragmentViewModel(final Context context, final LawProviderRegistry repository,
                                                final GarneNexIdentifier law, final Logger logger){
        super(context, logger);
        this.repository = repository;
        this.law = law;
        this.disposables = new CompositeDisposable();
        // Starts at 0, so bindings show zero until a load succeeds; after a failure it stays at 0.
        this.assetCount = new ObservableField<>(0);

        // load law details
        this.disposables.add(
                Single.fromCallable((Callable<Pair<LawEntity, List<LawRef>>>) () -> {
                    final LawProvider provider = this.repository.getProviderInfo(this.law.getProviderId());
                    final LawEntity lawEntity = provider.getLawByAbbreviation(this.law.getMachineReadableAbbreviation());
                    // The law and its asset list travel together in a Pair so the main-thread
                    // handler receives both.
                    return new Pair<>(lawEntity, provider.getAssetsByLaw(lawEntity));
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            this.assetCount.set(result.second.size());
                            // Nothing is sent to the listener for an empty list or when no
                            // listener is attached, but the count is set either way.
                            if (result.second.size() > 0 && this.state != null) {
                                this.state.onAssetsLoaded(result.first, result.second);
                            }
                        }, error -> this.logger.errorWithException("LawAssetsListDialogFragmentViewModel", error, "Error while loading assets of law %s: %s", this.law.getMachineReadableAbbreviation(), error.getMessage())));
    }

    public interface AssetsLoadedListener {
        void onAssetsLoaded(LawEntity lawEntity, List<LawRef> assets);
    }
}
