/*
 * Read-only view of a law reference: abbreviation, numeric id, title and name.
 */
package app.law.identifier;

public interface LawRef {
  String getAbbreviation();

  long getId();

  String getTitle();

  String getName();
}
