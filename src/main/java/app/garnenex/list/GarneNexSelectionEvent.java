package app.garnenex.list;

import app.law.entity.GarneNexEntity;
import app.law.identifier.GarneNexIdentifier;

/**
 * Event posted when a law norm item has been selected.
 */
public final class GarneNexSelectionEvent {

  public final GarneNexEntity normEntity;

  /**
   * The identifier is accepted but not stored; only the entity is kept.
   */
  public GarneNexSelectionEvent(GarneNexIdentifier garneNex, GarneNexEntity normEntity) {
    this.normEntity = normEntity;
  }
}
