/*
 * Mutable law record implementing LawIdentifierFull; the no-argument constructor gives empty
 * defaults.
 */
package app.law.entity

import app.law.identifier.LawIdentifierFull

data class LawEntity(
    var id: Long,

    override var abbreviation: String?,

    override var machineReadableAbbreviation: String,
    override var name: String?,
    override var providerId: String,
) : LawIdentifierFull {
    constructor(): this(0, null, "", null, "")

    /**
     * Gives name when abbreviation is null or empty, otherwise abbreviation.
     */
    override val displayAbbreviation: String?
        get() = abbreviation.let { if (it.isNullOrEmpty()) name else abbreviation }

    /**
     * Identity rests on machineReadableAbbreviation alone: rows differing in id, name or
     * providerId are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LawEntity

        return machineReadableAbbreviation == other.machineReadableAbbreviation
    }

    override fun hashCode(): Int {
        return machineReadableAbbreviation.hashCode()
    }
}
