/*
 * Names a law, or a norm inside it when isNorm is true.
 */
package app.law.identifier

interface GarneNexIdentifier : LawIdentifier {
    override val providerId: String
    override val machineReadableAbbreviation: String
    val isNorm: Boolean
    val normKey: String?
    val normTitle: String?
}
