/*
 * Holds an abbreviation with an optional normKey; hasNormKey is false for null or empty.
 */
package app.backup.entities

open class BackupGarneNexItem(val abbreviation: String, val normKey: String?) {
    val hasNormKey: Boolean
        get() = normKey != null && normKey.isNotEmpty()
    
    override fun toString(): String {
        return "$abbreviation $normKey"
    }
}
