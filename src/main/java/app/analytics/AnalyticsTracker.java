/*
 * Defines the analytics events the app reports: selecting content, tagged with the screen the
 * selection came from, plus backup export, backup import and an internal error. ScreenOrigin pairs
 * each screen with the short name that is sent as the event's origin. Its toString returns that
 * name, so implementations can put it straight into event parameters.
 */
package app.analytics;

import app.law.entries.GarneNex;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.GarneNexIdentifier;

public interface AnalyticsTracker
{
    public enum ScreenOrigin
    {
        FAST_SEARCH_BAR("fast_search"),
        FAVORITE_LIST("favorite_list"),
        FAVORITE_LIST_OVERVIEW("favorite_list_overview"),
        HISTORY_LIST("history_list"),
        LABEL_LIST("label_list"),
        LABEL_LIST_OVERVIEW("label_list_overview"),
        LAW_CATEGORY("law_category"),
        LAW_NORM_LIST("law_norm_list"),
        LAW_NORM_PAGER("law_norm_pager"),
        LAW_LIST("law_list"),
        QUICK_LIST("quick_list"),
        SEARCH("search"),
        LAW_SEARCH("law_search"),
        LAW_LIST_SEARCH("law_list_search"),
        LAW_VIEW("law_view"),
        TRENDING_LAWS_LAW_LIST("trending_laws_law_list"),
        /**
         * The name sent for this constant drops the trailing overview part of the constant's name.
         */
        TRENDING_LAWS_LAW_PROVIDER_OVERVIEW("trending_laws_law_provider"),
        TRENDING_LAW_NORMS_LAW("trending_law_norms_law"),
        TRENDING_LAW_NORMS_PAGER("trending_law_norms_law_norm_pager");

        public final String analyticsName;

        private ScreenOrigin(final String analyticsName) {
            this.analyticsName = analyticsName;
        }

        /**
         * Returns the analytics name rather than the constant name, so FAST_SEARCH_BAR prints as
         * fast_search.
         */
        @Override
        public String toString() {
            return this.analyticsName;
        }
    }

    void trackGarneNexSelect(GarneNexIdentifier identifier, ScreenOrigin origin);

    void trackLawSelect(LawEntity law, ScreenOrigin origin);
    void trackGarneNexEntrySelect(GarneNex norm, ScreenOrigin origin);
    void trackNormSelect(GarneNexEntity norm, ScreenOrigin origin);

    void trackBackupExport();
    void trackBackupImport();
    void trackInternalError();
}
