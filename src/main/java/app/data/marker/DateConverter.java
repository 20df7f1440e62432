/*
 * Converts dates to UTC text and back; null maps to null in both directions, and text that does
 * not parse is rejected with an unchecked exception.
 */
package app.data.marker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores dates in the user data tables as UTC text that sorts in time order, e.g.
 * "2020-01-31T12:00:00.000Z".
 */
public final class DateConverter {

  private DateConverter() {
  }

  /**
   * Builds a new formatter on each call, since SimpleDateFormat holds mutable state; Locale.ROOT
   * keeps the output independent of the device locale.
   */
  private static SimpleDateFormat format() {
    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format;
  }

  public static String toText(final Date date) {
    return date == null ? null : format().format(date);
  }

  public static Date toDate(final String text) {
    if (text == null) {
      return null;
    }
    try {
      return format().parse(text);
    } catch (final ParseException e) {
      // The stored text and the parse cause are kept in the exception.
      throw new IllegalArgumentException("Not a stored date: " + text, e);
    }
  }
}
