/*
 * Room entity for user labels, with a generated id and a title that a unique index keeps distinct.
 * compareTo orders labels by title with a German collator, and equals compares titles only, so a
 * new unsaved Label equals a stored one with the same title.
 */
package app.law.entries;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.text.Collator;
import java.util.Locale;

/**
 * Data class for Label
 */
@Entity(
  tableName = "labels",
  indices = {
    @Index(value = "id"),
    @Index(value = "title", unique = true),
  }
)
public final class Label implements Comparable {

  @PrimaryKey(autoGenerate = true)
  public Long id;

  public String title;

  public Label() {
  }

  @Ignore
  public Label(final String title) {
    this.title = title;
  }

  public Long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int compareTo(final Object o) {
    Label other = (Label) o;
    // Sorts by German collation rules on the title, creating a new Collator on each call.
    return Collator.getInstance(Locale.GERMAN).compare(this.title, other.title);
  }

  @Override
  public String toString() {
    // Returns the title itself, which is null for a label without a title.
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Label)) {
      return false;
    }

    final Label other = (Label) o;
    return other.title.equals(this.title);
  }
}
