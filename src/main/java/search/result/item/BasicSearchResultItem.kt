package search.result.item

import app.law.entity.GarneNexContentSearchEntityFts as LawContentSearchEntityFts
import app.law.entity.GarneNexSearchEntityFts
import app.law.entity.LawSearchEntityFts
import app.law.identifier.GarneNexIdentifier

open class BasicSearchResultItem(
    override val item: GarneNexIdentifier, override val relevanceScore : Double,
    private val garneNex : Boolean, private val garneNexWithContent : Boolean
) : SearchResultItem {
    override val isGarneNex: Boolean
        get() = garneNex
    override val isGarneNexWithContent: Boolean
        get() = garneNexWithContent
    /**
     * The casts run on first access and throw ClassCastException if item is not that entity type;
     * check isGarneNex and isGarneNexWithContent before reading.
     */
    override val lawResult: LawSearchEntityFts by lazy {
        item as LawSearchEntityFts
    }
    override val garneNexResult: GarneNexSearchEntityFts by lazy {
        item as GarneNexSearchEntityFts
    }
    override val garneNexContentResult: LawContentSearchEntityFts by lazy {
        item as LawContentSearchEntityFts
    }

    // Higher relevance sorts first
    override fun compareTo(other: SearchResultItem): Int {
        // Negating Double.compareTo reverses the order: scores 0.9 and 0.4 give -1, so 0.9 sorts
        // before 0.4.
        return relevanceScore.compareTo(other.relevanceScore) * (-1)
    }

}
