/*
 * Room entity for the norms table, describing either a whole law or one norm inside it. The id is
 * the law's machine abbreviation, or that abbreviation plus "_" and the variant when a variant is
 * given. For example, "abc" with variant "12" becomes "abc_12", so one law yields a distinct id
 * per norm. Four constructors build the entity from different law sources and stamp createdAt with
 * the current time, and one constructor copies another GarneNex. Equality and hashing use only id,
 * while ordering uses a German collator on the display abbreviation.
 */
package app.law.entries;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.identifier.LawIdentifierFull;
import app.law.registry.ProviderItemHolder;
import de.drasatia.lawdroid.core.data.legacy.Law;
import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;

import java.text.Collator;
import java.util.Date;
import java.util.Locale;

/**
 * Data class for law norms
 */
@Entity(
  tableName = "norms",
  indices = {@Index(value = "id", unique = true)}
)
public final class GarneNex implements ProviderItemHolder, LawIdentifierFull, Comparable<GarneNex> {

  // Primary key that favorite, history, label, sorted and item rows reference through law_norm_id;
  // a change to how it is built would stop new objects from matching rows already stored.
  @PrimaryKey
  @NonNull
  public String id;

  @Nullable
  public String name;

  // Expects and maps to an abbreviation-machine
  @ColumnInfo(name = "machine_abbreviation")
  @NonNull
  public String machineAbbreviation;

  @Nullable
  public String abbreviation;

  @Nullable
  public String variant;

  @Nullable
  @ColumnInfo(name = "variant_name")
  public String variantName;

  @Nullable
  @ColumnInfo(name = "created_at")
  public Date createdAt;

  @Nullable
  @ColumnInfo(name = "has_variant")
  public Boolean hasVariant;

  // Starts from a fixed default; the LawEntity constructors replace it with law.getProviderId(),
  // and the copy constructor copies it.
  @Nullable
  @ColumnInfo(name = "provider_id")
  public String providerId = "gii";


  public GarneNex(@NonNull final Law law, @Nullable final String variant, @Nullable final String variantName) {
    this.id = law.abbreviationMachine;
    this.abbreviation = law.abbreviation;
    this.machineAbbreviation = law.abbreviationMachine;
    this.name = law.name;
    this.hasVariant = false;
    this.createdAt = new Date();

    // A variant counts as present when either variant or variantName is non-empty. Only then are
    // the variant fields set, hasVariant switched to true and the variant appended to id.
    if ((variant != null && !variant.isEmpty()) || (variantName != null && !variantName.isEmpty())) {
      this.variant = variant;
      this.variantName = variantName;
      this.hasVariant = true;
      this.id = machineAbbreviation + "_" + this.variant;
    }
  }

  @Ignore
  public GarneNex(@NonNull final LawEntity law, @Nullable final String variant, @Nullable final String variantName) {
    // Delegates with a null entity, so the base fields, createdAt and providerId come from the
    // LawEntity. The same variant rule as the other constructors is then applied.
    this(law, null);

    if ((variant != null && !variant.isEmpty()) || (variantName != null && !variantName.isEmpty())) {
      this.variant = variant;
      this.variantName = variantName;
      this.hasVariant = true;
      this.id = machineAbbreviation + "_" + this.variant;
    }
  }

  public GarneNex(@NonNull final GarneNexEntry entry, @Nullable final String variant, @Nullable final String variantName) {
    this.id = entry.abbreviationMachine;
    this.abbreviation = entry.abbreviation;
    this.machineAbbreviation = entry.abbreviationMachine;
    this.name = entry.name;
    this.hasVariant = false;
    this.createdAt = new Date();

    if ((variant != null && !variant.isEmpty()) || (variantName != null && !variantName.isEmpty())) {
      this.variant = variant;
      this.variantName = variantName;
      this.hasVariant = true;
      this.id = machineAbbreviation + "_" + this.variant;
    }
  }

  public GarneNex(@NonNull final LawEntity law, @Nullable final GarneNexEntity garneNexEntity) {
    this.id = law.getMachineReadableAbbreviation();
    this.abbreviation = law.getAbbreviation();
    this.machineAbbreviation = law.getMachineReadableAbbreviation();
    this.name = law.getName();
    this.hasVariant = false;
    this.createdAt = new Date();
    this.providerId = law.getProviderId();

    // Here the variant comes from the entity: its abbreviation becomes variant and the id suffix,
    // and its norm key becomes variantName.
    if (garneNexEntity != null) {
      this.hasVariant = true;
      this.id = machineAbbreviation + "_" + garneNexEntity.getAbbreviation();
      this.variant = garneNexEntity.getAbbreviation();
      this.variantName = garneNexEntity.getNormKey();
    }
  }

  // Field-by-field copy that keeps createdAt from the source, sharing the same Date instance
  // rather than stamping a new time.
  public GarneNex(@NonNull final GarneNex item) {
    this.abbreviation = item.abbreviation;
    this.createdAt = item.createdAt;
    this.hasVariant = item.hasVariant;
    this.id = item.id;
    this.machineAbbreviation = item.machineAbbreviation;
    this.name = item.name;
    this.variantName = item.variantName;
    this.variant = item.variant;
    this.providerId = item.providerId;
  }

  // Leaves every field unset except providerId's default.
  public GarneNex() {

  }

  @Override
  @NonNull
  public String getMachineReadableAbbreviation() {
    return machineAbbreviation;
  }

  @Override
  @NonNull
  public String getAbbreviation() {
    return abbreviation;
  }

  @Override
  @NonNull
  public String getName() {
    return name;
  }

  @Override
  public GarneNex getItem() {
    return this;
  }

  @Override
  @NonNull
  public String getProviderId() {
    return providerId;
  }

  // A norm of a law, as opposed to the whole law.
  public boolean isNorm() {
    return Boolean.TRUE.equals(hasVariant);
  }

  @Override
  @NonNull
  public String getDisplayAbbreviation() {
    // Falls back to name when abbreviation is null or empty, so the result is null if name is null
    // too.
    if (abbreviation == null || abbreviation.isEmpty()) {
      return name;
    }

    return abbreviation;
  }

  @Override
  @NonNull
  public String toString() {
    // For a norm this equals id. For a whole law variant is null, and String.format writes it as
    // "null" after the underscore.
    return String.format("%s_%s", this.machineAbbreviation, this.variant);
  }

  @Override
  public @NonNull
  int compareTo(GarneNex other) {
    // A German-locale Collator, created on each call, orders by German rules rather than raw
    // character codes.
    Collator collator = Collator.getInstance(Locale.GERMAN);
    // Compares the display abbreviations of both sides, each of which may be the name, so both
    // sides use the same field.
    if (getDisplayAbbreviation() == null || other.getDisplayAbbreviation() == null) {
      // When either display value is null, falls back to comparing the machine abbreviations.
      return collator.compare(machineAbbreviation, other.machineAbbreviation);
    }

    return collator.compare(getDisplayAbbreviation(), other.getDisplayAbbreviation());
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof GarneNex) {
      GarneNex other = (GarneNex) obj;
      // Only id decides equality, so two objects for the same norm built from different sources
      // are equal even if their names differ; hashCode uses the same field to stay consistent.
      return id.equals(other.id);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }
}
