/*
 * Holds one full-text search hit on a norm, like the content variant but without a content
 * snippet, and presents it as a GarneNexIdentifier with isNorm always true. normKey and normTitle
 * come straight from the stored abbreviation and title.
 */
package app.law.entity

import app.law.identifier.GarneNexIdentifier

data class GarneNexSearchEntityFts(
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
): GarneNexIdentifier {
    /**
     * Null or empty lawAbbreviation falls back to lawName, then to ""; e.g. lawAbbreviation null
     * and lawName null give "".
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
     * Checks each constructor field, matchInfo by content, and also lawAbbreviationOrName; that
     * value derives only from lawAbbreviation and lawName, which are already compared, so it
     * cannot change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GarneNexSearchEntityFts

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
        return lawAbbreviationOrName == other.lawAbbreviationOrName
    }

    /**
     * Mirrors equals field for field so equal hits hash alike; matchInfo uses contentHashCode and
     * null values add 0.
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
        result = 31 * result + lawAbbreviationOrName.hashCode()
        return result
    }
}
