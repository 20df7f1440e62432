package app.law.list

import app.law.entity.GarneNexEntity

/**
 * Result holding the trending law norms
 */
class TrendingLawNormsResult(val trendingLawNorms: List<GarneNexEntity>) : ResultState()
