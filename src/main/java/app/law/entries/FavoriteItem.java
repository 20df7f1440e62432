/*
 * Room entity for favorite_items, with one row per favorited norm linked by law_norm_id to the
 * norms table. Deleting a norm cascades to its favorite. The unique index on law_norm_id allows at
 * most one favorite per norm. The item field is not stored and is filled only by the GarneNex
 * constructor or by callers. toString and equals fall back to garneNexId when item is missing, and
 * compareTo treats such items as equal.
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
 * Data class for FavoriteItems
 */
@Entity(tableName = "favorite_items",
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
    @Index(value = "law_norm_id", unique = true)
  }
)
public final class FavoriteItem implements ProviderItemHolder, Comparable {

  // Null on new objects, so the insert binds NULL and SQLite assigns the id; insert returns that
  // id rather than setting this field.
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  public Long favoriteId;

  @ColumnInfo(name = "law_norm_id")
  @NonNull
  public String garneNexId;

  @Ignore
  public GarneNex item;

  public FavoriteItem() {
  }

  @Ignore
  public FavoriteItem(@NonNull final GarneNex item) {
    this.item = item;
    this.garneNexId = item.id;
  }

  @Override
  public GarneNex getItem() {
    return item;
  }

  @Override
  public int compareTo(@NonNull final Object o) {
    // Any other type throws ClassCastException. Returning 0 when either item is null makes
    // unloaded favorites compare equal, so a stable sort keeps their given order.
    final FavoriteItem other = (FavoriteItem) o;
    if (this.item != null && other.item != null) {
      return this.item.compareTo(other.item);
    }

    return 0;
  }

  @Override
  public String toString() {
    // Shows the norm when it is loaded; otherwise shows the raw norm id, where String.valueOf
    // turns a null id into "null".
    return this.item != null ? this.item.toString() : String.valueOf(this.garneNexId);
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof FavoriteItem)) {
      return false;
    }

    final FavoriteItem other = (FavoriteItem) obj;
    // Falls back to the norm id when either item is null, e.g. on rows loaded from the
    // database.
    if (this.item != null && other.item != null) {
      return other.item.equals(this.item);
    }
    return this.garneNexId == null ? other.garneNexId == null : this.garneNexId.equals(other.garneNexId);
  }
}
