/*
 * Holds one ordered entry; toString prints the abbreviation, then normKey.
 */
package app.backup.entities

class BackupBrateVikItem(val lawMachineReadableAbbreviation: String, val normKey: String, val order: Int) {
    override fun toString(): String {
        return "$lawMachineReadableAbbreviation $normKey"
    }
}
