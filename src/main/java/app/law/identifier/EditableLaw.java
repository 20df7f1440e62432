/*
 * Contract for a law record whose abbreviation, code, name and text parts are set one at a time,
 * and which exposes abbreviation, code and a combined full name.
 */
package app.law.identifier;

public interface EditableLaw {
  String getAbbreviation();

  void setSubtitle(final String title);

  String getFullName();

  void setNotes(final String notes);

  String getCode();

  void setSummary(final String notes);

  void setAbbreviation(final String abbreviation);

  void setCode(final String code);

  void setName(final String name);

  void setTitle(final String code);
}
