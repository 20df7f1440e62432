/*
 * Room entity for sorted_items, storing a norm together with an int position that records its
 * place in a user-defined order. The key combines id, law_norm_id and position. Unique indexes on
 * id and law_norm_id allow each norm only one position. Deleting the norm cascades to its row. The
 * copy constructor also copies the loaded GarneNex, and setGarneNex keeps item and garneNexId in
 * step.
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

import static androidx.room.ForeignKey.CASCADE;

/**
 * Data class for sorted items
 */
@Entity(tableName = "sorted_items", primaryKeys = {"id", "law_norm_id", "position"},
  foreignKeys = {
    @ForeignKey(
      entity = GarneNex.class,
      parentColumns = "id",
      childColumns = "law_norm_id",
      onDelete = CASCADE
    )
  },
  indices = {
    @Index(value = "id", unique = true),
    @Index(value = "law_norm_id", unique = true)
  }
)
public final class SortedItem implements ProviderItemHolder {

  @PrimaryKey(autoGenerate = true)
  public Long id;

  @ColumnInfo(name = "law_norm_id")
  @NonNull
  public String garneNexId;

  // Primitive int that defaults to 0 until setPosition or a copy sets it.
  @NonNull
  public int position;

  @Ignore
  public GarneNex item;

  @Ignore
  public SortedItem(@NonNull final GarneNex item) {
    this.item = item;
    this.garneNexId = item.id;
  }

  public SortedItem() {
  }

  public SortedItem(final SortedItem item) {
    this.id = item.id;
    this.garneNexId = item.garneNexId;
    this.position = item.position;
    // Copies the GarneNex into a new object so changes to the copy's item fields do not reach the
    // original; the two still share the createdAt Date.
    this.item = new GarneNex(item.item);
  }

  @Override
  public GarneNex getItem() {
    return item;
  }

  // Updates the object and its foreign key together, so a later insert or update stores the new
  // norm id.
  public void setGarneNex(final GarneNex item) {
    this.item = item;
    this.garneNexId = item.id;
  }

  public void setPosition(final int position) {
    this.position = position;
  }

  @Override
  public String toString() {
    return this.item.toString();
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof SortedItem)) {
      return false;
    }

    final SortedItem other = (SortedItem) obj;
    // Compares only the loaded norms, ignoring id and position.
    return other.item.equals(this.item);
  }
}
