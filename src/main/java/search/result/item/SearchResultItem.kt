/*
 * Defines a search hit: an identifier, its relevance score, two kind flags, and typed views of
 * that identifier.
 */
package search.result.item

import app.law.entity.GarneNexContentSearchEntityFts as LawContentSearchEntityFts
import app.law.entity.GarneNexSearchEntityFts
import app.law.entity.LawSearchEntityFts
import app.law.identifier.GarneNexIdentifier

/**
 * In BasicSearchResultItem, comparison puts the higher relevanceScore first.
 */
interface SearchResultItem : Comparable<SearchResultItem>{
    val isGarneNex : Boolean

    val isGarneNexWithContent : Boolean

    val item : GarneNexIdentifier

    val relevanceScore : Double

    val lawResult : LawSearchEntityFts

    val garneNexResult : GarneNexSearchEntityFts

    val garneNexContentResult : LawContentSearchEntityFts
}
