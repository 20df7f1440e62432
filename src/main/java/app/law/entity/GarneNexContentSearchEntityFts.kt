/*
 * Holds one full-text search hit on a single norm, including a snippet of its content, and exposes
 * it through GarneNexIdentifier so callers can treat it as a norm reference. The identifier
 * getters only forward stored fields: the law's machine-readable abbreviation, the norm
 * abbreviation as normKey and the title as normTitle, with isNorm fixed at true.
 */
package app.law.entity

import app.law.identifier.GarneNexIdentifier

data class GarneNexContentSearchEntityFts(
    val garneNexId: Long,

    override val providerId: String,

    val lawMachineReadableAbbreviation: String,

    val lawAbbreviation: String?,

    val lawName: String?,

    val abbreviation: String?,

    val title: String?,

    val matchInfo: ByteArray,

    val snippetAbbreviation: String?,

    val snippetTitle: String?,

    val snippetContent: String?
): GarneNexIdentifier {
    /**
     * Falls back to lawName when lawAbbreviation is null or empty, and to "" when lawName is also
     * null; e.g. lawAbbreviation "" with lawName "Act" gives "Act". As a body property it is not
     * carried by the generated copy or toString.
     */
    val lawAbbreviationOrName = lawAbbreviation.let { if (it.isNullOrEmpty()) lawName ?: "" else it }
    override val machineReadableAbbreviation: String
        get() = lawMachineReadableAbbreviation
    override val normKey: String?
        get() = abbreviation
    override val normTitle: String?
        get() = title
    override val isNorm: Boolean
        get() = true

    /**
     * Compares every constructor field; matchInfo is compared by content because a ByteArray's own
     * equals checks only identity, so two hits holding equal bytes still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GarneNexContentSearchEntityFts

        if (garneNexId != other.garneNexId) return false
        if (providerId != other.providerId) return false
        if (lawMachineReadableAbbreviation != other.lawMachineReadableAbbreviation) return false
        if (lawAbbreviation != other.lawAbbreviation) return false
        if (lawName != other.lawName) return false
        if (abbreviation != other.abbreviation) return false
        if (title != other.title) return false
        if (!matchInfo.contentEquals(other.matchInfo)) return false
        if (snippetAbbreviation != other.snippetAbbreviation) return false
        if (snippetTitle != other.snippetTitle) return false
        return snippetContent == other.snippetContent
    }

    /**
     * Stays in step with equals: the same fields, matchInfo hashed by content, null fields
     * counting as 0, folded by multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = garneNexId.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + lawMachineReadableAbbreviation.hashCode()
        result = 31 * result + (lawAbbreviation?.hashCode() ?: 0)
        result = 31 * result + (lawName?.hashCode() ?: 0)
        result = 31 * result + (abbreviation?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + matchInfo.contentHashCode()
        result = 31 * result + (snippetAbbreviation?.hashCode() ?: 0)
        result = 31 * result + (snippetTitle?.hashCode() ?: 0)
        result = 31 * result + (snippetContent?.hashCode() ?: 0)
        return result
    }
}
