/*
 * Room entity for label_items, the join between a label and a norm, keyed by the (label_id,
 * law_norm_id) pair. Both foreign keys are declared with cascading delete, and each column is
 * indexed for lookups in either direction. The item field is not stored; compareTo and equals rely
 * on it.
 */
package app.law.entries;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import app.law.registry.ProviderItemHolder;

import static androidx.room.ForeignKey.CASCADE;

/**
 * Data class for Label items
 */
@Entity(tableName = "label_items", primaryKeys = {"label_id", "law_norm_id"},
  foreignKeys = {
    @ForeignKey(
      entity = GarneNex.class,
      parentColumns = "id",
      childColumns = "law_norm_id",
      onDelete = CASCADE
    ),
    @ForeignKey(
      entity = Label.class,
      parentColumns = "id",
      childColumns = "label_id",
      onDelete = CASCADE
    )
  },
  indices = {
    @Index(value = "law_norm_id"),
    @Index(value = "label_id")
  }
)
public final class LabelItem implements ProviderItemHolder, Comparable {

  // Primitive long, so it has no null state; unset instances hold 0.
  @ColumnInfo(name = "label_id")
  @NonNull
  public long labelId;

  @ColumnInfo(name = "law_norm_id")
  @NonNull
  public String garneNexId;

  @Ignore
  public GarneNex item;

  @Ignore
  public LabelItem(@NonNull final GarneNex item) {
    this.item = item;
    // -1 marks "no label chosen yet"; callers set a real label id before insert so the label_id
    // foreign key has a parent row.
    this.labelId = -1;
    this.garneNexId = item.id;
  }

  public LabelItem() {
  }

  @Override
  public GarneNex getItem() {
    return item;
  }

  @Override
  public int compareTo(@NonNull final Object o) {
    final LabelItem other = (LabelItem) o;
    if (this.item != null && other.item != null) {
      // Orders by the norm's display abbreviation; when either item is null, returns 0 and leaves
      // the order to the caller's sort.
      return this.item.compareTo(other.item);
    }

    return 0;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof LabelItem)) {
      return false;
    }

    final LabelItem other = (LabelItem) obj;
    // Equal only when the same norm is filed under the same label.
    return other.item.equals(this.item) && other.labelId == labelId;
  }
}
