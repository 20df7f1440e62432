/*
 * Mutable law record that keeps its code, name, subtitle and abbreviation in public fields.
 * Getters return exactly what was last stored, and `getFullName` derives one string from name and
 * subtitle. The empty constructor leaves every field null until a setter or a direct field write
 * fills it.
 */
package app.law.identifier;

public final class EditableLawImpl implements EditableLaw {

  public String code;
  public String name;
  public String subtitle;
  public String abbreviation;

  public EditableLawImpl() {
  }

  @Override
  public String getAbbreviation() {
    return this.abbreviation;
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  /** Joins name and subtitle; returns null when both are empty. */
  @Override
  public String getFullName() {
    String result = "";
    // Null and empty strings are treated alike, so a name of "" contributes nothing.
    if (this.name != null && !this.name.isEmpty()) {
      result += this.name;
    }

    if (this.subtitle != null && !this.subtitle.isEmpty()) {
      if (result.length() > 0) {
        result += "";
      }

      result += this.subtitle;
    }

    // When both parts are null or empty, the result is null rather than ""; a name "X" with no
    // subtitle returns "X".
    return result.isEmpty() ? null : result;
  }

  @Override
  public void setNotes(String notes) {
  }

  @Override
  public String getCode() {
    return this.code;
  }

  @Override
  public void setSummary(String notes) {
  }

  @Override
  public void setAbbreviation(String abbreviation) {
    this.abbreviation = abbreviation;
  }

  @Override
  public void setCode(String code) {
    this.code = code;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void setTitle(String code) {
  }
}
