/*
 * Builds the dashboard's inline search. Query strings pushed into queryRelay pass through a chain
 * built in the constructor that ends in performSearch. performSearch searches the enabled,
 * non-excluded law providers for laws and law norms, merges and sorts both lists, and turns each
 * hit into a LawSearchSuggestion or GarneNexSearchSuggestion with highlighted snippets. It then
 * sets those suggestions on the attached DashboardFragment's binding. A fixed pool of four threads
 * is passed into that chain, and only the latest search subscription is kept in searchDisposable.
 * onCleared releases the query chain, then the last search, then the pool.
 */
package de.drasatia.lawdroid.fragments.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import c.e.e.q;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.at.R;

import app.shared.main.core.law.LawRepository;
import app.shared.main.core.law.SearchProvider;
import app.shared.main.core.law.model.GarneNexLookup;
import app.shared.main.core.law.model.GarneNexResult;
import app.shared.main.core.law.provider.LawProvider;
import app.shared.main.core.law.search.SearchQuery;
import app.shared.main.core.law.search.SearchResult;
import app.shared.main.core.settings.AppComponent;
import app.shared.main.core.settings.SearchOptions;
import app.shared.main.core.util.HighlightSpan;
import app.shared.main.ui.base.BaseViewModel;
import app.shared.main.ui.dashboard.DashboardFragment;
import app.shared.main.ui.dashboard.GarneNexSearchSuggestionCreator;
import app.shared.main.ui.dashboard.LawSearchSuggestionCreator;

import f.b.b.b_2;
import f.b.h.c_2;
import f.b.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DashboardFragmentViewModel extends BaseViewModel<DashboardFragmentViewModel.DashboardView> {
    /**
     * Declares no methods; it only serves as BaseViewModel's view type, and the code below casts
     * view to DashboardFragment instead.
     */
    public static interface DashboardView {
    }

    /**
     * The chain built on it in the constructor ends in performSearch, and errors in that chain are
     * only logged as warnings.
     */
    public final c_2<String> queryRelay;

    /**
     * Options read under the INLINE_SEARCH key. performSearch reads them on every run to decide
     * whether laws, law norms, content and law-specific queries are searched, and which providers
     * are skipped.
     */
    public final SearchOptions searchOptions;

    /**
     * Passed as the tag handler to Html.fromHtml for every snippet containing "match", carrying
     * the theme accent colour read in the constructor.
     */
    public final HighlightSpan highlightSpan;
    /**
     * Fixed pool of four threads that performSearch passes into its chain; once onCleared calls
     * shutdownNow, it accepts no new tasks.
     */
    public final ExecutorService searchExecutor;
    /**
     * Subscription to the query chain, held so onCleared can end it.
     */
    public b_2 throttledSearch;
    /**
     * Only the most recent search subscription is kept; a new performSearch disposes the previous
     * one before replacing it.
     */
    public b_2 searchDisposable;

    /**
     * Everything performSearch reads (searchOptions, highlightSpan, searchExecutor) is set before
     * queryRelay and its chain are created.
     */
    public DashboardFragmentViewModel(final Context context, final e.b.a.a.a.c_2 billingClient,
                                      final LawRepository lawRepository, final AppComponent appComponent) {

        super(context, billingClient, lawRepository, appComponent);
        this.searchOptions = this.appComponent.getSearchOptions(SearchOptions.Mode.INLINE_SEARCH.getKey());

        // accent colour of the theme, used to highlight matches
        TypedValue typedValue = new TypedValue();
        final TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        // Falls back to 0 when the accent attribute is not defined; as an ARGB value that is fully
        // transparent, so highlights would not show.
        final int color = a.getColor(0, 0);
        highlightSpan = new HighlightSpan(color);
        searchExecutor = Executors.newFixedThreadPool(4);

        queryRelay = new f.b.h.b_2<>();
        // throttle incoming queries before searching
        throttledSearch = queryRelay
                .a(500L, TimeUnit.MILLISECONDS)
                .b()
                .b(f.b.g.b_2.b())
                .a(f.b.a.a.b_2.a())
                .a(this::performSearch,
                        error -> logger.warning("DashboardFragmentViewModel", "Error while throttling search : %s", error.getMessage()));
    }


    /**
     * Shows the law-list download error as a snackbar on the fragment's root view; with no view
     * attached, the error is not shown at all.
     */
    @Override
    public void onError(Throwable throwable) {
        if (view != null) {
            Fragment fragment = (DashboardFragment) view;
            Snackbar.make(fragment.getView(), fragment.getString(R.string.error_download_law_list), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Runs one search for query. It calls b() on the previous subscription, then builds a chain
     * that searches, merges and sorts the hits, converts them to suggestions, and finally sets
     * them on the fragment. Errors anywhere are only logged at debug level, and the current
     * suggestions stay as they are.
     */
    public final void performSearch(String query) {
        if (searchDisposable != null) {
            searchDisposable.b();
        }
        searchDisposable = p.a(() -> {
            long start = System.nanoTime();
            // Trimmed once here because both the word list and the law-specific pattern work on
            // this value, so leading or trailing spaces cannot defeat the pattern.
            final String searchTerm = query.trim();
            final List<SearchResult> laws = new ArrayList<>();
            final List<SearchResult> laws_norms = new ArrayList<>();

            // TextUtils.split returns an empty array for an empty term and keeps empty entries
            // between repeated spaces, so "a  b" gives three words, the middle one empty.
            String[] searchWords = TextUtils.split(searchTerm, " ");

            final SearchQuery searchQuery = new SearchQuery(searchWords);
            searchQuery.setContent(searchOptions.includeContent());
            searchQuery.setConfidentOnly(!searchOptions.excludeDeprecated());
            searchQuery.setForceWholeWord(false);
            searchQuery.setShowConfidentInfo(true);

            // Providers whose id is in this set, or that are not enabled, are skipped in both
            // loops below.
            final Set<String> excludeProviders = searchOptions.getExcludedProviders();

            // The law search runs before the norm loop sets law abbreviations on the shared
            // searchQuery, so law hits are searched with no abbreviations set.
            if (searchOptions.searchLaws()) {
                for (LawProvider repo : lawRepository.getProviders()) {
                    if (!excludeProviders.contains(repo.getProviderId()) && repo.isEnabled()) {
                        laws.addAll(repo.search(searchQuery));
                    }
                }
            }

            if (searchOptions.searchLawNorms()) {
                for (LawProvider repo : lawRepository.getProviders()) {
                    if (!excludeProviders.contains(repo.getProviderId()) && repo.isEnabled()) {
                        // A query such as "abgb 5" starts with a token of digits or lowercase
                        // letters followed by whitespace; that token becomes the law abbreviation
                        // and the rest the norm query. Uppercase letters skip this branch.
                        if (searchTerm.matches("^[0-9a-z]+\\s(.*)") && searchOptions.isLawSpecific()) {
                            // Removes the leading token and one whitespace character. The same
                            // abbreviation is set again for each provider in the loop, since
                            // searchTerm does not change.
                            final String garneNexSearchString = searchTerm.replaceAll("^[0-9a-z]+\\s", "");
                            searchQuery.setLawAbbreviations(
                                    new String[]{searchTerm.substring(0, searchTerm.indexOf(' '))}
                            );

                            logger.info("DashboardFragmentViewModel", "Starting law specific search with law abbreviation query %s",
                                    garneNexSearchString);
                            laws_norms.addAll(repo.search(garneNexSearchString, searchQuery, false));
                        } else {
                            laws_norms.addAll(repo.search(searchQuery, false));
                        }
                    }
                }
            }

            logger.debug("DashboardFragmentViewModel", "Found %d law and %d law norm results for query %s.", laws.size(),
                    laws_norms.size(),
                    searchTerm);
            // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, truncated:
            // 12,700,000 ns is logged as 12ms.
            logger.info("DashboardFragmentViewModel", String.format("### Timing: %s # Result: %dms ###", "searchObservable", (System.nanoTime() - start) / 1000000));
            return new Pair<>(laws, laws_norms);
        })
                // run the search on the search executor
                .b(f.b.g.b_2.a(searchExecutor))
                // continue processing on a background scheduler
                .a(f.b.g.b_2.a())
                //prepare result list
                .a(resultList -> {
                    List<SearchResult> resultItems = new ArrayList<>();
                    resultItems.addAll(resultList.first);
                    resultItems.addAll(resultList.second);

                    // Sorts by SearchResult's natural ordering. Collections.sort is stable, so a
                    // law hit that compares equal to a norm hit stays ahead of it, as laws were
                    // added first.
                    Collections.sort(resultItems);
                    return p.a(resultItems);
                })
                .a(searchResults -> {
                    List<SearchSuggestion> suggestionResults = new ArrayList<>();
                    for (final SearchResult resultItem : searchResults) {
                        // Same length as texts; a slot whose text is null stays null here.
                        CharSequence[] highlightedTexts = new CharSequence[resultItem.texts.length];

                        for (int i = 0; i < resultItem.texts.length; i++) {
                            if (resultItem.texts[i] == null) {
                                continue;
                            }

                            // Only texts containing "match" are parsed as HTML with highlightSpan;
                            // all others are used as plain strings.
                            if (resultItem.texts[i].contains("match")) {
                                highlightedTexts[i] = Html.fromHtml(resultItem.texts[i], null, highlightSpan);
                            } else {
                                highlightedTexts[i] = resultItem.texts[i];
                            }
                        }

                        // Hits whose item is neither a GarneNexLookup nor a GarneNexResult produce
                        // no suggestion and are dropped.
                        Object item = resultItem.item;
                        if (item instanceof GarneNexLookup) {
                            GarneNexLookup law = (GarneNexLookup) item;
                            // Looked up by the law's provider id, while norm hits below are looked
                            // up by their law abbreviation.
                            SearchProvider provider = lawRepository.getSearchProvider(law.getProviderId());
                            suggestionResults.add(new LawSearchSuggestion(law, highlightedTexts, provider));
                        } else if (item instanceof GarneNexResult) {
                            GarneNexResult normItem = (GarneNexResult) item;
                            SearchProvider norms = lawRepository.getSearchProvider(normItem.getLawAbbreviation());
                            suggestionResults.add(new GarneNexSearchSuggestion(normItem, highlightedTexts, norms));
                        }
                    }

                    return p.a(suggestionResults);
                })
                // hand the suggestions to the UI thread
                .a(f.b.a.a.b_2.a())
                .a(suggestions -> {
                    logger.info("DashboardFragmentViewModel", "Search performed for term %s. %d suggestions.", query, suggestions.size());
                    // Suggestions are discarded when no view is attached; view is cast to
                    // DashboardFragment to reach its binding.
                    if (view != null) {
                        ((DashboardFragment) view).binding.suggestions.setSuggestions(suggestions);
                    }
                }, throwable -> logger.debug("DashboardFragmentViewModel", throwable,
                        "Error while performing search with query %s: %s", query, throwable.getCause())
                );
    }

    /**
     * {@link FloatingSearchView} suggestion for a law norms
     */
    public static final class GarneNexSearchSuggestion implements SearchSuggestion {
        /**
         * Static CREATOR field that Android looks up to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<GarneNexSearchSuggestion> CREATOR = new GarneNexSearchSuggestionCreator();

        public final GarneNexResult garneNex;
        /**
         * Must hold at least one element, because getBody reads index 0.
         */
        public final CharSequence[] highlightedTexts;
        public final SearchProvider provider;

        /**
         * @param garneNex         {@link GarneNexResult} to show as suggestion
         * @param highlightedTexts {@link CharSequence} optionally containing highlighted html
         * @param provider        {@link SearchProvider} to use additional information for lookup
         */
        public GarneNexSearchSuggestion(final GarneNexResult garneNex,
                                       final CharSequence[] highlightedTexts,
                                       final SearchProvider provider) {

            this.garneNex = garneNex;
            this.highlightedTexts = highlightedTexts;
            this.provider = provider;
        }

        @Override
        public CharSequence getBody() {
            // Example: with highlightedTexts[0] "§ 5" and law name "Example Act", the body is "§ 5
            // Example Act"; TextUtils.concat keeps any highlight spans from the first part.
            return TextUtils.concat(highlightedTexts[0], " ", this.garneNex.getLawName());
        }


        /**
         * The garneNex and provider go into the parcel as strings produced by q; highlightedTexts
         * is written as an array. The order must match what the creator reads back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

            final q gson = new q();
            parcel.writeString(gson.a(this.garneNex));
            parcel.writeArray(this.highlightedTexts);
            parcel.writeString(gson.a(this.provider));
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled data holds no file descriptors.
            return 0;
        }
    }


    /**
     * Search suggestion for laws
     */
    public static final class LawSearchSuggestion implements SearchSuggestion {
        /**
         * {@link Parcelable} creator to reconstruct the {@link LawSearchSuggestion} from a {@link Parcel}
         */
        public static final Parcelable.Creator<LawSearchSuggestion> CREATOR = new LawSearchSuggestionCreator();

        public final GarneNexLookup law;
        public final CharSequence[] highlightedTexts;
        public final SearchProvider provider;

        /**
         * @param law             {@link GarneNexLookup} to show as suggestion
         * @param highlightedTexts {@link CharSequence} optionally containing highlighted html,
         *                        must contain at least one element
         * @param provider        {@link SearchProvider} to use additional information for lookup
         */
        public LawSearchSuggestion(final GarneNexLookup law, final CharSequence[] highlightedTexts,
                                   final SearchProvider provider) {

            this.law = law;
            this.provider = provider;
            // A null array is replaced by an empty one, so highlightedTexts is never null and
            // writeToParcel always has an array to write.
            if (highlightedTexts != null) {
                this.highlightedTexts = highlightedTexts;
            } else {
                this.highlightedTexts = new CharSequence[0];
            }
        }

        @Override
        public CharSequence getBody() {
            // Returns the first snippet unchanged, so any highlight spans from Html.fromHtml
            // appear in the suggestion.
            return this.highlightedTexts[0];
        }


        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // Writes law, snippets and provider in the same order as GarneNexSearchSuggestion;
            // LawSearchSuggestionCreator has to read them back in that order.
            final q gson = new q();
            parcel.writeString(gson.a(this.law));
            parcel.writeArray(this.highlightedTexts);
            parcel.writeString(gson.a(this.provider));
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    @Override
    public void onCleared() {
        super.onCleared();

        // The query chain and the last search are handled before the pool is shut down;
        // shutdownNow also tries to interrupt a search still running on its threads.
        if (throttledSearch != null && !throttledSearch.a()) {
            throttledSearch.b();
        }

        if (searchDisposable != null) {
            searchDisposable.b();
        }

        searchExecutor.shutdownNow();
    }
}
