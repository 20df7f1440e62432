/*
 * Adds readable naming on top of the law key.
 */
package app.law.identifier

interface LawIdentifierFull : LawIdentifier {
    val name: String?
    val displayAbbreviation: String?
    val abbreviation: String?
}
