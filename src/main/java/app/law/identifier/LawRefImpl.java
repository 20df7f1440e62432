/*
 * Plain value holder for a law reference. All four values come from the constructor, but the
 * public fields can still be reassigned, and each getter returns the current field.
 */
package app.law.identifier;

public final class LawRefImpl implements LawRef {
  public String name;
  public String abbreviation;
  public String title;
  public long id;

  public LawRefImpl(String name, String abbreviation, String title, long id) {
    this.name = name;
    this.abbreviation = abbreviation;
    this.title = title;
    this.id = id;
  }

  @Override
  public String getAbbreviation() {
    return this.abbreviation;
  }

  @Override
  public long getId() {
    return this.id;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
