/*
 * Wraps only a law abbreviation, stored under the JSON key abbreviation.
 */
package app.backup.entities

open class BackupLawItem(val lawMachineReadableAbbreviation: String)
