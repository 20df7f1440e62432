/*
 * Room entity for history_items. Each row records a norm and a Date that defaults to the moment
 * the object was created. The key combines id, law_norm_id and date, and law_norm_id is not
 * unique, so one norm can appear in many rows. Deleting a norm cascades to its history. The item
 * field is not stored, and equals compares only it.
 */
package app.law.entries;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import app.law.registry.ProviderItemHolder;

import java.util.Date;

import static androidx.room.ForeignKey.CASCADE;

/**
 * Data class for history items
 */
@Entity(tableName = "history_items", primaryKeys = {"id", "law_norm_id", "date"},
  foreignKeys = {
    @ForeignKey(
      entity = GarneNex.class,
      parentColumns = "id",
      childColumns = "law_norm_id",
      onDelete = CASCADE
    )
  },
  indices = {
    @Index(value = "id"),
    @Index(value = "law_norm_id")
  }
)
public final class HistoryItem implements ProviderItemHolder {

  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  public Long favoriteId;

  @ColumnInfo(name = "law_norm_id")
  @NonNull
  public String garneNexId;

  // Set when the object is constructed; setDate replaces it before insert to record a different
  // time.
  @NonNull
  public Date date = new Date();

  @Ignore
  public GarneNex item;

  public HistoryItem() {
  }

  @Ignore
  public HistoryItem(@NonNull final GarneNex item) {
    // Calling this() keeps the field initializers, including the current date.
    this();
    this.item = item;
    this.garneNexId = item.id;
  }

  @Override
  public GarneNex getItem() {
    return item;
  }

  public void setDate(final Date date) {
    this.date = date;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof HistoryItem)) {
      return false;
    }

    final HistoryItem other = (HistoryItem) obj;
    // Compares only the loaded norm, ignoring id and date, so two visits to the same norm are
    // equal.
    return other.item.equals(this.item);
  }
}
