/*
 * Supplies up to count resolved trending laws for a law provider id.
 */
package app.law.remote

import app.law.identifier.LawIdentifierFull

interface TrendingLawsSource {

    fun getTrendingLaws(lawProviderId: String, count: Int): List<LawIdentifierFull>

}
