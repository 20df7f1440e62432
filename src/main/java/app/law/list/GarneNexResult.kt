package app.law.list

import app.law.entity.GarneNexEntity

/**
 * Result holding a single [GarneNexEntity]
 */
class GarneNexResult(val garneNex: GarneNexEntity) : ResultState()
