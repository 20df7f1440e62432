/*
 * Immutable event value that pairs a law norm identifier and entity with an order number.
 */
package app.garnenex.pager

import app.law.identifier.GarneNexIdentifier
import app.law.entity.GarneNexEntity

internal data class GarneNexPagerFragmentGarneNexChangedEvent(
        val garneNexItemIdentifier: GarneNexIdentifier,
        val garneNexEntity: GarneNexEntity,
        val order: Int)
