/*
 * Minimal law key: a provider id plus a machine-readable abbreviation.
 */
package app.law.identifier

interface LawIdentifier {
    val providerId: String
    val machineReadableAbbreviation: String
}
