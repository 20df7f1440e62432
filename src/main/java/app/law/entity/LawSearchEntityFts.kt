/*
 * Holds one full-text search hit on a whole law, with its abbreviation, name, match data and
 * snippets, and exposes it through GarneNexIdentifier. The identifier getters forward
 * lawMachineReadableAbbreviation and providerId.
 */
package app.law.entity

import app.law.identifier.GarneNexIdentifier

/**
 * Law-level search hit; always isNorm false with null norm fields, so as a GarneNexIdentifier it
 * stands for a whole law.
 */
data class LawSearchEntityFts(
    override val providerId: String,

    val lawMachineReadableAbbreviation: String,

    val abbreviation: String?,

    val name: String?,

    val matchInfo: ByteArray,

    val snippetAbbreviation: String?,

    val snippetName: String?
): GarneNexIdentifier {
    /**
     * Uses name when abbreviation is null or empty, and "" when name is null too; e.g.
     * abbreviation "" with name "Act" gives "Act".
     */
    val abbreviationOrName = abbreviation.let { if (it.isNullOrEmpty()) name ?: "" else it }
    override val machineReadableAbbreviation: String
        get() = lawMachineReadableAbbreviation
    override val normKey: String?
        get() = null
    override val normTitle: String?
        get() = null
    override val isNorm: Boolean
        get() = false

    /**
     * Compares every constructor field, matchInfo by content since ByteArray equality is by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawSearchEntityFts

        if (providerId != other.providerId) return false
        if (lawMachineReadableAbbreviation != other.lawMachineReadableAbbreviation) return false
        if (abbreviation != other.abbreviation) return false
        if (name != other.name) return false
        if (!matchInfo.contentEquals(other.matchInfo)) return false
        if (snippetAbbreviation != other.snippetAbbreviation) return false
        return snippetName == other.snippetName
    }

    /**
     * Kept consistent with equals: the same fields, contentHashCode for matchInfo and 0 for null
     * values.
     */
    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + lawMachineReadableAbbreviation.hashCode()
        result = 31 * result + (abbreviation?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + matchInfo.contentHashCode()
        result = 31 * result + (snippetAbbreviation?.hashCode() ?: 0)
        result = 31 * result + (snippetName?.hashCode() ?: 0)
        return result
    }
}
