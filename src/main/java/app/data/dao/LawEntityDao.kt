package app.data.dao

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity

abstract class LawEntityDao {
    fun replaceForProvider(
        providerId: String,
        lawEntities: List<LawEntity>,
        garneNexEntities: List<GarneNexEntity>
    ) {
        // Deletes run before inserts so rows from the previous import for this provider are gone
        // before the new set is written; an empty list leaves the provider with no laws or norms.
        deleteLawsForProvider(providerId)
        deleteLawNormsByProvider(providerId)

        insertLaws(lawEntities)
        insertLawNorms(garneNexEntities)
    }

    fun insertLaws(lawEntities: List<LawEntity>): LongArray {
        // Returns one insert result per entity, in input order.
        return lawEntities.map { insertLaw(it) }.toLongArray()
    }

    fun insertLawsForProvider(providerId: String, lawEntities: List<LawEntity>): LongArray {
        deleteLawsForProvider(providerId)
        return lawEntities.map { insertLaw(it) }.toLongArray()
    }

    fun insertLawNorms(garneNexEntities: List<GarneNexEntity>): LongArray {
        return garneNexEntities.map { insertGarneNex(it) }.toLongArray()
    }

    fun insertLawNormsForLaw(
        providerId: String,
        machineReadableAbbreviation: String,
        garneNexEntities: List<GarneNexEntity>
    ): LongArray {
        // Only the norms of this one law are cleared first; other laws of the provider keep their
        // norms.
        deleteLawNorms(providerId, machineReadableAbbreviation)
        return garneNexEntities.map { insertGarneNex(it) }.toLongArray()
    }

    abstract fun insertLaw(law: LawEntity): Long
    abstract fun insertGarneNex(garneNex: GarneNexEntity): Long

    abstract fun deleteLawsForProvider(providerId: String)
    abstract fun deleteLawNorms(externalId: String, lawMachineReadableAbbreviation: String)
    abstract fun deleteLawNormsByAbbreviation(providerId: String, abbreviation: String)
    abstract fun deleteLawNormsByProvider(providerId: String)
}
