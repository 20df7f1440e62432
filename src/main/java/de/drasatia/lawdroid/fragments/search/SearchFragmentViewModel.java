/*
 * Backs the full search screen. search builds a SearchQuery from the term and combines a laws
 * branch and a law norms branch into one merged, sorted list. Each hit is then converted into a
 * SearchResultItem with a provider and highlighted snippets and passed to SearchFragmentView,
 * while isSearching and noResults are updated. The last term lives in state, which saveState packs
 * and the constructor unpacks, and restoreQuery reruns it. The second constructor switches to law
 * mode, where only norms of one law are searched through provider and search does nothing while
 * law is null. onCleared releases the law load, the query chain and the last search.
 */
package de.drasatia.lawdroid.fragments.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.databinding.ObservableBoolean;

import de.drasatia.lawdroid.at.R;

import app.shared.main.core.law.LawRepository;
import app.shared.main.core.law.SearchProvider;
import app.shared.main.core.law.model.LawItem;
import app.shared.main.core.law.model.GarneNexItem;
import app.shared.main.core.law.model.GarneNexLookup;
import app.shared.main.core.law.provider.LawProvider;
import app.shared.main.core.law.search.SearchQuery;
import app.shared.main.core.law.search.SearchResult;
import app.shared.main.core.law.search.SearchResultBase;
import app.shared.main.core.law.search.SearchResultItem;
import app.shared.main.core.law.search.SearchResultItemImpl;
import app.shared.main.core.settings.AppComponent;
import app.shared.main.core.settings.SearchOptions;
import app.shared.main.core.util.HighlightSpan;
import app.shared.main.core.util.HtmlSanitizer;
import app.shared.main.ui.base.BaseViewModel;
import app.shared.main.ui.search.LawLoadCallable;
import app.shared.main.ui.search.LawLoadErrorConsumer;
import app.shared.main.ui.search.LawLoadedConsumer;
import app.shared.main.ui.search.SearchFragmentView;

import f.b.h.b_2;
import f.b.h.c_2;
import f.b.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import l.b.z;

import org.parceler.Parcel;

public final class SearchFragmentViewModel extends BaseViewModel<SearchFragmentViewModel.SearchView> {

    /**
     * Declares no methods; results are passed by casting view to SearchFragmentView.
     */
    public static interface SearchView {

    }
    /**
     * Both constructors leave this null. In law mode search returns early while it is null, and
     * when set, snippet processing takes missing law names from it.
     */
    public GarneNexLookup law;

    public String lawAbbreviation;

    /**
     * Set true only by the second constructor; it empties the laws branch and limits norm searches
     * to law through provider.
     */
    public boolean lawMode;

    /**
     * Results reach the view only while this is true; within this class only restoreQuery sets it.
     */
    public boolean searchActive;

    /**
     * In this class hasQuery is only ever set to true, by restoreQuery.
     */
    public final ObservableBoolean hasQuery = new ObservableBoolean(false);
    /**
     * Set true when a search starts, and false when that search succeeds or fails.
     */
    public final ObservableBoolean isSearching = new ObservableBoolean(false);

    /**
     * Reset to false at each search start, then set from the result count, but only while
     * searchActive.
     */
    public final ObservableBoolean noResults = new ObservableBoolean(false);

    /**
     * The chain built on it in the constructor ends in search, and errors in that chain are only
     * logged as warnings.
     */
    public final c_2<String> queryRelay = new b_2<>();

    /**
     * Only the second constructor sets this; in law mode, norm searches go through it alone.
     */
    public LawProvider provider;

    public f.b.b.b_2 throttledSearch;
    public f.b.b.b_2 searchDisposable;
    /**
     * Holds the law load started by the second constructor, so onCleared can release it.
     */
    public f.b.b.b_2 lawLoadDisposable;

    /**
     * Not final: the second constructor replaces the NORMAL_SEARCH options with LAW_SEARCH ones
     * after the first constructor has run.
     */
    public SearchOptions searchOptions;

    public final HighlightSpan highlightSpan;
    /**
     * Applied only to snippet index 2 of GarneNexItem hits.
     */
    public final HtmlSanitizer htmlSanitizer;

    /**
     * Holds the latest term passed to search, including one ignored in law mode, so saveState
     * keeps it.
     */
    public SearchFragmentViewModelState state;

    /**
     * A non-null state must hold at least one element, as saveState produces. Its first element is
     * unwrapped with z.a, and a null array or a null result falls back to an empty state.
     */
    public SearchFragmentViewModel(final Context context, final e.b.a.a.a.c_2 billingClient,
                                   final LawRepository lawRepository, final AppComponent appComponent,
                                   final Parcelable[] state) {

        super(context, billingClient, lawRepository, appComponent);
        this.searchOptions = appComponent.getSearchOptions(SearchOptions.Mode.NORMAL_SEARCH.getKey());

        // accent colour of the theme, used to highlight matches
        TypedValue typedValue = new TypedValue();
        final TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        final int color = a.getColor(0, 0);
        highlightSpan = new HighlightSpan(color);

        // register the html tags handled by the sanitizer
        final HtmlSanitizer sanitizer = new HtmlSanitizer();
        // Each tag is added only when tags lacks it, so no name is added twice; fourteen names are
        // ensured in all.
        if (!sanitizer.tags.contains("br")) {
            sanitizer.tags.add("br");
        }
        if (!sanitizer.tags.contains("dd")) {
            sanitizer.tags.add("dd");
        }
        if (!sanitizer.tags.contains("dl")) {
            sanitizer.tags.add("dl");
        }
        if (!sanitizer.tags.contains("dt")) {
            sanitizer.tags.add("dt");
        }
        if (!sanitizer.tags.contains("img")) {
            sanitizer.tags.add("img");
        }
        if (!sanitizer.tags.contains("la")) {
            sanitizer.tags.add("la");
        }
        if (!sanitizer.tags.contains("li")) {
            sanitizer.tags.add("li");
        }
        if (!sanitizer.tags.contains("ol")) {
            sanitizer.tags.add("ol");
        }
        if (!sanitizer.tags.contains("p")) {
            sanitizer.tags.add("p");
        }
        if (!sanitizer.tags.contains("span")) {
            sanitizer.tags.add("span");
        }
        if (!sanitizer.tags.contains("sup")) {
            sanitizer.tags.add("sup");
        }
        if (!sanitizer.tags.contains("table")) {
            sanitizer.tags.add("table");
        }
        if (!sanitizer.tags.contains("td")) {
            sanitizer.tags.add("td");
        }
        if (!sanitizer.tags.contains("tr")) {
            sanitizer.tags.add("tr");
        }
        htmlSanitizer = sanitizer;

        if (state != null) {
            this.state = (SearchFragmentViewModelState) z.a(state[0]);
        } else {
            this.state = new SearchFragmentViewModelState();
        }

        if (this.state == null) {
            this.state = new SearchFragmentViewModelState();
        }

        // Normal mode by default; the second constructor overrides these fields after this one
        // returns.
        this.provider = null;
        this.law = null;
        this.lawAbbreviation = null;
        this.lawMode = false;

        // throttle incoming queries before searching
        throttledSearch = queryRelay
                .a(500L, TimeUnit.MILLISECONDS)
                .b()
                .b(f.b.g.b_2.b())
                .a(f.b.a.a.b_2.a())
                .a(this::search,
                        error -> logger.warning("SearchFragmentViewModel", "Error while throttling search: %s", error.getMessage()));
        // restoreQuery calls search directly, not through queryRelay.
        restoreQuery();
    }

    /**
     * Runs the first constructor, then switches to LAW_SEARCH options, the provider with id
     * lawProviderId, and law mode. It then starts the law load with LawLoadCallable, passing
     * results to LawLoadedConsumer and errors to LawLoadErrorConsumer.
     */
    public SearchFragmentViewModel(final Context context, final e.b.a.a.a.c_2 billingClient, final LawRepository lawRepository,
                                   final AppComponent appComponent, final Parcelable[] state, final String lawProviderId, final String lawAbbreviatrion) {

        this(context, billingClient, lawRepository, appComponent, state);

        this.searchOptions = appComponent.getSearchOptions(SearchOptions.Mode.LAW_SEARCH.getKey());
        this.provider = lawRepository.getProvider(lawProviderId);
        this.law = null;
        this.lawAbbreviation = lawAbbreviatrion;
        this.lawMode = true;

        if (lawLoadDisposable != null && !lawLoadDisposable.a()) {
            lawLoadDisposable.b();
        }

        this.lawLoadDisposable = p.a(new LawLoadCallable(this))
                .b(f.b.g.b_2.b())
                .a(f.b.a.a.b_2.a())
                .a(new LawLoadedConsumer(this),
                        new LawLoadErrorConsumer(this));
    }

    /**
     * Needs more than two characters: a saved "ab" is not rerun, while "abc" is. hasQuery is set
     * only after search has been called.
     */
    public final void restoreQuery() {
        if (state.searchQuery != null && state.searchQuery.length() > 2) {
            searchActive = true;
            search(state.searchQuery);
            hasQuery.set(true);
        }
    }

    public final void search(final String searchTerm) {
        // Stored before the law-mode check, so the term survives in state even when this call
        // returns early.
        state.searchQuery = searchTerm;
        if (lawMode && law == null) {
            logger.verbose("SearchFragmentViewModel", "Ignoring search. Law not loaded yet.");
            return;
        }

        // A previous subscription gets b() unless a() returns true, so only the newest search
        // subscription is kept.
        if(searchDisposable != null && !searchDisposable.a()) {
            searchDisposable.b();
        }

        noResults.set(false);
        isSearching.set(true);

        // TextUtils.split returns no words for an empty term and leaves empty words between
        // repeated spaces.
        String[] searchWords = TextUtils.split(searchTerm.trim(), " ");

        final SearchQuery searchQuery = new SearchQuery(searchWords);
        searchQuery.setContent(searchOptions.includeContent());
        searchQuery.setConfidentOnly(!searchOptions.excludeDeprecated());
        searchQuery.setForceWholeWord(true);
        searchQuery.setShowConfidentInfo(true);

        // Combines a laws list and a law norms list; an option that is switched off contributes an
        // empty list instead of a search.
        searchDisposable = p.a(
                searchOptions.searchLaws() ? p.a(() -> {
                    final List<SearchResultBase> laws = new ArrayList<>();

                    // In law mode this branch stays empty, so only norms of the loaded law are
                    // found.
                    if (!lawMode) {
                        final Set<String> excludeProviders = searchOptions.getExcludedProviders();
                        for (LawProvider repo : lawRepository.getProviders()) {
                            if (!excludeProviders.contains(repo.getProviderId()) && repo.isEnabled()) {
                                laws.addAll(repo.search(searchQuery));
                            }
                        }
                    }

                    return laws;
                }) : p.a(new ArrayList<>()),
                searchOptions.searchLawNorms() ? p.a(() -> {
                    final List<SearchResultBase> laws_norms = new ArrayList<>();

                    if (!lawMode) {
                        final Set<String> excludeProviders = searchOptions.getExcludedProviders();
                        for (LawProvider repo : lawRepository.getProviders()) {
                            if (!excludeProviders.contains(repo.getProviderId()) && repo.isEnabled()) {
                                laws_norms.addAll(repo.search(searchQuery, true));
                            }
                        }
                    } else {
                        // Reached only in law mode with law non-null, because search returned
                        // earlier otherwise.
                        laws_norms.addAll(provider.search(law, searchQuery, true));
                    }
                    return laws_norms;
                }) : p.a(new ArrayList<>()),
                (laws, laws_norms) -> {
                    List<SearchResultBase> resultItems = new ArrayList<>();
                    resultItems.addAll(laws);
                    resultItems.addAll(laws_norms);

                    // Stable sort on SearchResultBase's ordering, so laws stay ahead of norms that
                    // compare equal.
                    Collections.sort(resultItems);
                    return resultItems;
                }

        ).b(f.b.g.b_2.b())
                .a(f.b.g.b_2.a())
                .a(searchResults -> {
                    logger.info("SearchFragmentViewModel", "Processing snippets of %d search results now.", searchResults.size());
                    List<SearchResultItem> resultList = new ArrayList<>();
                    for (final SearchResultBase searchResult : searchResults) {
                        SearchResultItem searchItem = SearchResultItemImpl.fromResult(searchResult);

                        // Every hit must be a SearchResult and fromResult must return a
                        // SearchResultItemImpl; otherwise a cast fails and the error handler only
                        // logs and clears isSearching.
                        final SearchResult result = (SearchResult) searchResult;

                        final Object item = result.item;
                        // Hits that are neither LawItem nor GarneNexItem are still added, without
                        // provider or snippets.
                        if (item instanceof LawItem) {
                            LawItem resultItem = (LawItem) item;
                            // LawItem providers are looked up by law name; GarneNexItem providers
                            // below are looked up by law abbreviation.
                            final SearchProvider provider = lawRepository.getSearchProvider(resultItem.getLawName());
                            ((SearchResultItemImpl) searchItem).setProvider(provider);

                            final CharSequence[] snippets = new CharSequence[result.texts.length];
                            for (int i = 0; i < result.texts.length; i++) {
                                if (result.texts[i] == null) {
                                    continue;
                                }

                                if (result.texts[i].contains("match")) {
                                    snippets[i] = toSpanned(result.texts[i]);
                                } else {
                                    snippets[i] = result.texts[i];
                                }
                            }
                            ((SearchResultItemImpl) searchItem).setHighlightedText(snippets);
                        } else if (item instanceof GarneNexItem) {
                            GarneNexItem resultItem = (GarneNexItem) item;

                            // Fills a missing law name on the hit itself. It uses the loaded law
                            // when there is one; otherwise it takes the law with the hit's law id
                            // from the provider found by the hit's abbreviation.
                            if (resultItem.getLawName() == null || resultItem.getLawName().isEmpty()) {
                                if (this.law == null) {
                                    resultItem.setLawName(
                                            lawRepository.getProvider(resultItem.getLawAbbreviation()).getLaw(resultItem.getLawId()).getName()
                                    );
                                } else {
                                    resultItem.setLawName(
                                            law.getName()
                                    );
                                }
                            }

                            final SearchProvider provider = lawRepository.getSearchProvider(resultItem.getLawAbbreviation());
                            ((SearchResultItemImpl) searchItem).setProvider(provider);

                            final CharSequence[] snippets = new CharSequence[result.texts.length];
                            for (int i = 0; i < result.texts.length; i++) {
                                if (result.texts[i] == null) {
                                    continue;
                                }

                                if (result.texts[i].contains("match")) {
                                    // Only the third text, index 2, is sanitized before
                                    // conversion; other indexes are converted as they are.
                                    if(i == 2) {
                                        snippets[i] = toSpanned(htmlSanitizer.sanitize(result.texts[i], true));
                                    } else {
                                        snippets[i] = toSpanned(result.texts[i]);
                                    }
                                } else {
                                    snippets[i] = result.texts[i];
                                }
                            }
                            ((SearchResultItemImpl) searchItem).setHighlightedText(snippets);
                        }

                        resultList.add(searchItem);
                    }
                    logger.info("SearchFragmentViewModel", "Finished snippet processing of %d search results.", resultList.size());
                    return p.a(resultList);
                })
                .a(f.b.a.a.b_2.a())
                .a(searchResults -> {
                    // Cleared before the searchActive check, so it drops even when results are not
                    // shown.
                    isSearching.set(false);
                    logger.info("SearchFragmentViewModel", "Found %d search results for searchTerm %s.", searchResults.size(), searchTerm);
                    if (searchActive) {
                        // An empty list sets noResults true; any hit sets it false.
                        noResults.set(searchResults.size() == 0);
                        if (view != null) {
                            ((SearchFragmentView) view).showResults(searchResults);
                        }
                    }

                }, throwable -> {
                    // On error, noResults keeps the false value set at the start and no results
                    // are passed to the view.
                    logger.debug("SearchFragmentViewModel", throwable, "Error while searching laws and garneNex with search term %s.", throwable.getMessage());
                    isSearching.set(false);
                });

    }

    /**
     * Returns a one-element array in the form the constructor reads back as state[0].
     */
    public Parcelable[] saveState() {
        return new Parcelable[]{z.a(state)};
    }

    /**
     * Parses html with no image getter and highlightSpan as the tag handler, the same conversion
     * the dashboard uses for its suggestions.
     */
    public final Spanned toSpanned(final String html) {
        return Html.fromHtml(html, null, highlightSpan);
    }

    /**
     * Parceler-annotated holder for the last search term; the generated $$Parcelable wrapper
     * writes and reads searchQuery and builds instances through the implicit no-argument
     * constructor.
     */
    @Parcel
    public static final class SearchFragmentViewModelState {
        public String searchQuery;
    }

    /**
     * Releases the law load, the query chain and the last search, each only when its a() returns
     * false.
     */
    @Override
    public void onCleared() {
        super.onCleared();

        if (lawLoadDisposable != null && !lawLoadDisposable.a()) {
            lawLoadDisposable.b();
        }

        if (throttledSearch != null && !throttledSearch.a()) {
            throttledSearch.b();
        }

        if (searchDisposable != null && !searchDisposable.a()) {
            searchDisposable.b();
        }
    }
}
