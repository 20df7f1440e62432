package app.assets.list;

import android.content.Context;
import android.util.Pair;

import app.law.registry.LawProviderRegistry;
import app.android.main.data.law.model.LawAsset;
import app.law.identifier.GarneNexIdentifier;
import app.law.entity.LawEntity;
import app.law.provider.LawProvider;
import app.download.BaseViewModel;

import e0.l.j;

import h0.a.p;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * View model for the law assets list dialog.
 */
public final class LawAssetsListDialogFragmentViewModel
        extends BaseViewModel<LawAssetsListDialogFragmentViewModel.AssetsLoadedListener> {

    public final h0.a.v.a disposables;

    public final LawProviderRegistry repository;

    public final GarneNexIdentifier law;

    public final j<Integer> assetCount;

    public LawAssetsListDialogFragmentViewModel(final Context context, final LawProviderRegistry repository,
                                                final GarneNexIdentifier law){
        // Passes no logger to the base class.
        super(context, null);
        this.repository = repository;
        this.law = law;
        this.disposables = new h0.a.v.a();
        // Starts at 0 so the count reads as empty until loading finishes.
        this.assetCount = new j<>(0);

        // load law details
        this.disposables.b(
                p.a((Callable<Pair<LawEntity, List<LawAsset>>>) () -> {
                    // Provider lookup and law loading run on a background scheduler.
                    final LawProvider provider = this.repository.getProviderInfo(this.law.getProviderId());
                    final LawEntity lawEntity = provider.getLawByAbbreviation(this.law.getMachineReadableAbbreviation());
                    return new Pair<>(lawEntity, provider.getLawInfos(lawEntity));
                })
                        .b(h0.a.a0.a.c)
                        .a(h0.a.u.a.a.a())
                        .a(result -> {
                            // The count is always updated, but the listener is called only when at
                            // least one asset exists.
                            this.assetCount.a(result.second.size());
                            if (result.second.size() > 0 && this.listener != null) {
                                this.listener.onAssetsLoaded(result.first, result.second);
                            }
                        }, error -> this.logger.errorWithException("LawAssetsListDialogFragmentViewModel", error, "Error while loading assets of law %s: %s", this.law.getMachineReadableAbbreviation(), error.getMessage())));
    }

    public interface AssetsLoadedListener {
        void onAssetsLoaded(LawEntity lawEntity, List<LawAsset> assets);
    }
}
