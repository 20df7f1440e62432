/*
 * Defines how laws and their norms are stored, replaced, looked up and full-text searched, grouped
 * by provider. Subclasses supply the single-row inserts, the deletes, the lookups and the
 * searches. The open methods build batch operations from those inserts and deletes, mapping each
 * entity to its returned row id in list order. Every replacing method deletes first and inserts
 * afterwards, so old rows are gone before new ones are written.
 */
package app.data.dao

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entity.GarneNexContentSearchEntityFts
import app.law.entity.GarneNexSearchEntityFts
import app.law.entity.LawSearchEntityFts

abstract class LawEntityDao {
    /**
     * Clears both laws and norms of the provider before inserting either list, so earlier rows of
     * that provider never sit beside the new ones; the ids returned by both inserts are discarded.
     */
    open fun replaceForProvider(
        providerId: String,
        lawEntities: List<LawEntity>,
        garneNexEntities: List<GarneNexEntity>
    ) {
        deleteLawsForProvider(providerId)
        deleteLawNormsByProvider(providerId)

        insertLaws(lawEntities)
        insertLawNorms(garneNexEntities)
    }

    /**
     * Inserts one entity at a time; the array holds each returned id at its entity's index, e.g.
     * three laws give three ids and an empty list gives an empty array.
     */
    open fun insertLaws(lawEntities: List<LawEntity>): LongArray {
        return lawEntities.map { insertLaw(it) }.toLongArray()
    }

    open fun insertLawsForProvider(providerId: String, lawEntities: List<LawEntity>): LongArray {
        deleteLawsForProvider(providerId)
        return lawEntities.map { insertLaw(it) }.toLongArray()
    }

    open fun insertLawNorms(garneNexEntities: List<GarneNexEntity>): LongArray {
        return garneNexEntities.map { insertGarneNex(it) }.toLongArray()
    }

    /**
     * Deletes only the norms of the named law under this provider, so norms of the provider's
     * other laws stay in place.
     */
    open fun insertLawNormsForLaw(
        providerId: String,
        machineReadableAbbreviation: String,
        garneNexEntities: List<GarneNexEntity>
    ): LongArray {
        deleteLawNorms(providerId, machineReadableAbbreviation)
        return garneNexEntities.map { insertGarneNex(it) }.toLongArray()
    }

    abstract fun insertLaw(law: LawEntity): Long
    abstract fun insertGarneNex(garneNex: GarneNexEntity): Long

    abstract fun deleteLawsForProvider(providerId: String)
    abstract fun deleteLawNorms(externalId: String, lawMachineReadableAbbreviation: String)
    /**
     * Passes providerId as the first argument of deleteLawNorms, where that parameter is named
     * externalId.
     */
    open fun deleteLawNormsByAbbreviation(providerId: String, abbreviation: String) =
        deleteLawNorms(providerId, abbreviation)
    abstract fun deleteLawNormsByProvider(providerId: String)

    abstract fun getLawByAbbreviation(providerId: String, machineReadableAbbreviation: String): LawEntity?
    abstract fun getNormsByLaw(providerId: String, machineReadableAbbreviation: String): List<GarneNexEntity>
    abstract fun getGarneNexById(id: Long): GarneNexEntity?
    abstract fun findGarneNex(machineReadableAbbreviation: String, abbreviation: String): GarneNexEntity?

    // Full-text searches: query is an FTS4 MATCH expression; each hit carries matchinfo 'pcnalx'.
    abstract fun getLaws(query: String, providerId: String): List<LawSearchEntityFts>
    abstract fun getAssetsFiltered(query: String, providerId: String): List<GarneNexSearchEntityFts>
    abstract fun getAssetsFilteredContent(query: String, providerId: String): List<GarneNexContentSearchEntityFts>
    abstract fun getAssetsFilteredByLaw(query: String, providerId: String, machineReadableAbbreviation: String): List<GarneNexSearchEntityFts>
    abstract fun getAssetsFilteredContentByLaw(query: String, providerId: String, machineReadableAbbreviation: String): List<GarneNexContentSearchEntityFts>
}
