package app.garnenex.pager

import app.law.identifier.GarneNexIdentifier

/**
 * Wraps a GarneNexIdentifier so it can be passed around as a single value.
 */
class GarneNexIdentifierHolder(val garneNexItemIdentifier: GarneNexIdentifier)
