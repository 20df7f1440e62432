/*
 * Mutable GarneNexIdentifier built from a law, a law plus one of its norms, or any
 * LawIdentifierFull, or copied from another implementation. The law-only constructors leave isNorm
 * false and the norm fields null; the norm constructor sets isNorm true and fills both norm
 * fields.
 */
package app.law.identifier

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity

data class GarneNexIdentifierImpl(
    override var providerId: String = "",
    override var machineReadableAbbreviation: String = "",
    override var isNorm: Boolean = false,
    override var normKey: String? = null,
    override var normTitle: String? = null
) : GarneNexIdentifier {

    /**
     * Runs the defaulted primary constructor first and then overwrites fields, so normKey and
     * normTitle stay null.
     */
    constructor(law: LawEntity) : this() {
        this.isNorm = false
        this.machineReadableAbbreviation = law.machineReadableAbbreviation
        this.providerId = law.providerId
    }

    /**
     * normKey takes the norm's abbreviation and normTitle takes the norm's normKey, so they do not
     * mirror the GarneNexEntity fields of the same names.
     */
    constructor(law: LawEntity, garneNex: GarneNexEntity) : this() {
        this.isNorm = true
        this.machineReadableAbbreviation = law.machineReadableAbbreviation
        this.providerId = law.providerId
        this.normKey = garneNex.abbreviation
        this.normTitle = garneNex.normKey
    }

    constructor(lawIdentifierFull: LawIdentifierFull) : this() {
        this.isNorm = false
        this.machineReadableAbbreviation = lawIdentifierFull.machineReadableAbbreviation
        this.providerId = lawIdentifierFull.providerId
    }

    /**
     * Combines the same five properties that the generated data-class equals compares, so equal
     * identifiers hash alike.
     */
    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + machineReadableAbbreviation.hashCode()
        result = 31 * result + isNorm.hashCode()
        result = 31 * result + (normKey?.hashCode() ?: 0)
        result = 31 * result + (normTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GarneNexIdentifier(providerId='$providerId', machineReadableAbbreviation='$machineReadableAbbreviation', isNorm=$isNorm, normKey=$normKey, normTitle=$normTitle)"
    }

    companion object {
        /**
         * Returns a new GarneNexIdentifierImpl holding the five identifier values, so reassigning
         * its fields leaves the source untouched, and any other members of the source's class are
         * dropped.
         */
        fun copyOf(garneNexIdentifier: GarneNexIdentifier): GarneNexIdentifier {
            return GarneNexIdentifierImpl().apply {
                providerId = garneNexIdentifier.providerId
                machineReadableAbbreviation = garneNexIdentifier.machineReadableAbbreviation
                isNorm = garneNexIdentifier.isNorm
                normKey = garneNexIdentifier.normKey
                normTitle = garneNexIdentifier.normTitle
            }
        }
    }
}
