/*
 * Keeps the norm list of one law and answers position and filter queries on it for a list screen.
 * getGarneNexPair reads the law and its norms from the provider, and onNormsLoaded stores the list
 * and passes it to the view. loadGarneNexPosition and getAdjacentPosition then search that stored
 * list on the computation scheduler and report back on the main thread, while filterNorms and
 * showFilteredNorms do the same for a text filter. norms must be loaded before any of these
 * searches, and release disposes the subscriptions still open.
 */
package app.garnenex.list;

import android.content.Context;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import app.download.BrateVikModelBase;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.GarneNexIdentifier;
import app.law.provider.LawProvider;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class GarneNexListFragmentViewModel extends BrateVikModelBase<GarneNexListFragmentViewModel.GarneNexListView> {
    public final LawProvider lawProvider;
    public final GarneNexIdentifier args;
    public final CompositeDisposable disposables2;
    /**
     * Null until onNormsLoaded runs; a search started earlier ends in its error handler, and
     * filterNorms throws.
     */
    public List<GarneNexEntity> norms;
    public Disposable subscription;
    public final ObservableBoolean hasNorms;
    public final ObservableBoolean showFilter;

    public interface GarneNexListView {
        void onPositionLoaded(int position, int value);

        void showFilteredNorms(List<GarneNexEntity> norms, String category);

        void showNorms(LawEntity lawEntity, List<GarneNexEntity> norms);

        void showAdjacentPosition(int position);
    }

    public GarneNexListFragmentViewModel(Context context, Logger logger, LawProviderRegistry repo, AppSettings settings, GarneNexIdentifier normIdentifier) {
        super(context, logger, repo, settings);
        this.disposables2 = new CompositeDisposable();
        this.hasNorms = new ObservableBoolean(true);
        this.showFilter = new ObservableBoolean(settings.isExtraNavigation());
        // The provider is resolved once from the identifier, so every lookup here uses that one
        // provider.
        this.lawProvider = repo.getProviderInfo(normIdentifier.getProviderId());
        this.args = normIdentifier;
    }

    public void loadGarneNexPosition(GarneNexIdentifier identifier) {
        this.disposables2.add(Single.create(new SingleOnSubscribe<Pair<Integer, Integer>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<Integer, Integer>> emitter) throws Exception {
                int matchedPosition = -1;
                int normPosition = -1;
                for (int i = 0; i < GarneNexListFragmentViewModel.this.norms.size(); i++) {
                    GarneNexEntity norm = GarneNexListFragmentViewModel.this.norms.get(i);
                    // normPosition is the first norm with a subtitle seen up to the match.
                    // Example: norms [no subtitle, subtitle, subtitle with the key] give (2, 1);
                    // with no match the whole list is scanned and the first value is -1.
                    if (normPosition == -1 && norm.hasSubtitle()) {
                        normPosition = i;
                    }
                    // Section rows have no abbreviation and never match.
                    if (norm.getAbbreviation() != null && norm.getAbbreviation().equals(identifier.getNormKey())) {
                        matchedPosition = i;
                        break;
                    }
                }
                Pair<Integer, Integer> result = new Pair<>(matchedPosition, normPosition);
                emitter.onSuccess(result);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Pair<Integer, Integer> result = (Pair) o;
                identifier.toString();
                // Results arriving with no view attached are dropped.
                if (GarneNexListFragmentViewModel.this.state != null) {
                    ((GarneNexListView) GarneNexListFragmentViewModel.this.state).onPositionLoaded(result.first, result.second);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                GarneNexListFragmentViewModel.this.logger.errorWithException("GarneNexListFragmentViewModel", error, "Error while loading law norm position for IGarneNexIdentifier %s.", identifier.toString());
            }
        }));
    }

    @Override // app.download.BrateVikModelBase
    public void release() {
        super.release();
        // The checks let release run before subscription is ever set.
        if (this.disposables2 != null && !this.disposables2.isDisposed()) {
            this.disposables2.dispose();
        }
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    public Pair getGarneNexPair() throws Exception {
        LawEntity law = this.lawProvider.getLawByAbbreviation(this.args.getMachineReadableAbbreviation());
        // Returns (law, norms), the shape onNormsLoaded reads; a failed lookup throws to the
        // caller.
        return new Pair(law, this.lawProvider.getNormsByLaw(law));
    }

    public void getAdjacentPosition(int position, boolean previous) {
        this.disposables2.add(Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                int nextPosition = -1;
                // A backward start beyond the list's end makes get throw, and the error handler
                // logs it instead of the view getting a position.
                if (previous) {
                    // Searches backward to the start of the list; -1 when no earlier norm has a
                    // subtitle.
                    for (int i = position - 1; i >= 0; i--) {
                        if (GarneNexListFragmentViewModel.this.norms.get(i).hasSubtitle()) {
                            nextPosition = i;
                            break;
                        }
                    }
                } else {
                    // Searches forward to the end; example: position 3 with subtitled norms at 2
                    // and 5 gives 5, and none after 3 gives -1.
                    for (int i2 = position + 1; i2 < GarneNexListFragmentViewModel.this.norms.size(); i2++) {
                        if (GarneNexListFragmentViewModel.this.norms.get(i2).hasSubtitle()) {
                            nextPosition = i2;
                            break;
                        }
                    }
                }
                Integer value = Integer.valueOf(nextPosition);
                emitter.onSuccess(value);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (GarneNexListFragmentViewModel.this.state != null) {
                    ((GarneNexListView) GarneNexListFragmentViewModel.this.state).showAdjacentPosition((Integer) o);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                GarneNexListFragmentViewModel.this.logger.errorWithException("GarneNexListFragmentViewModel", error, "Error while getting next position from current position %d: %s", Integer.valueOf(position), error.getCause());
            }
        }));
    }

    public void onNormsLoaded(Pair pair) throws Exception {
        ((List) pair.second).size();
        this.args.getMachineReadableAbbreviation();
        // The hasNorms flag is true when norms exist and false for an empty list.
        this.hasNorms.set(((List) pair.second).size() > 0);
        // The stored list is replaced, so later searches and filters use these norms.
        this.norms = (List) pair.second;
        if (this.state != null) {
            ((GarneNexListView) this.state).showNorms((LawEntity) pair.first, (List) pair.second);
        }
    }

    /**
     * Emits its result through the given emitter instead of returning it, so it fits a
     * Single.create source.
     */
    public void filterNorms(String category, SingleEmitter emitter) throws Exception {
        ArrayList arrayList = new ArrayList();
        for (GarneNexEntity i : this.norms) {
            // Only the norm's fields are lowercased, so category must already be lowercase to
            // match; for example "abc" matches abbreviation "ABCd". An empty category matches
            // every norm with a non-null abbreviation or norm key.
            if ((i.getAbbreviation() != null && i.getAbbreviation().toLowerCase().contains(category)) || (i.getNormKey() != null && i.getNormKey().toLowerCase().contains(category))) {
                arrayList.add(i);
            }
        }
        // The filtered result is a new list; norms itself is not changed.
        emitter.onSuccess(arrayList);
    }

    public void showFilteredNorms(String category, List list) throws Exception {
        list.size();
        if (this.state != null) {
            ((GarneNexListView) this.state).showFilteredNorms(list, category);
        }
    }
}
