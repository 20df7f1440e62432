/*
 * Room entity for the items table, mapping an auto-numbered id to a norm. Unique indexes on both
 * id and law_norm_id allow each norm at most one row, and deleting the norm cascades to it. The
 * item field is not stored. Equality compares only item, so it needs item loaded on both sides.
 */
package app.law.entries;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

/**
 * Data class for item references
 */
@Entity(tableName = "items", primaryKeys = {"id", "law_norm_id"},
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
public final class ItemRef {

  @PrimaryKey(autoGenerate = true)
  public Long id;

  @ColumnInfo(name = "law_norm_id")
  @NonNull
  public String garneNexId;

  @Ignore
  public GarneNex item;

  @Ignore
  public ItemRef(@NonNull final GarneNex item) {
    this.item = item;
    // Takes the norm's id as the stored reference.
    this.garneNexId = item.id;
  }

  public ItemRef() {
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof ItemRef)) {
      return false;
    }

    final ItemRef other = (ItemRef) obj;
    // Ignores id and garneNexId; two references are equal when their loaded norms have the same
    // id.
    return other.item.equals(this.item);
  }
}
