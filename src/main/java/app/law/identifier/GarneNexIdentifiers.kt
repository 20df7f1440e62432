package app.law.identifier

import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex

/** The identifier of a stored norm: the norm's abbreviation is its key, its variant name its title. */
fun GarneNex.toGarneNexIdentifier(): GarneNexIdentifier = GarneNexIdentifierImpl(providerId ?: "", machineAbbreviation ?: "",
    hasVariant == true, variant, variantName)

/** The identifier of a norm of a law, as [GarneNexIdentifierImpl] builds it from the law and the norm. */
fun GarneNexEntity.toGarneNexIdentifier(): GarneNexIdentifier = GarneNexIdentifierImpl(providerId, lawMachineReadableAbbreviation,
    true, abbreviation, normKey)
