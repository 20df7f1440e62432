/*
 * Exposes seven int constants, one per time unit from seconds to years, each taken from the
 * like-named string entry.
 */
package app.core;

public final class HistoryResources
{
    public static final int history_days = R.string.history_days;
    public static final int history_hours = R.string.history_hours;
    public static final int history_minutes = R.string.history_minutes;
    public static final int history_months = R.string.history_months;
    public static final int history_seconds = R.string.history_seconds;
    public static final int history_weeks = R.string.history_weeks;
    public static final int history_years = R.string.history_years;
}
