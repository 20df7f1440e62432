/*
 * A named group of BackupGarneNexItem entries, kept in list order.
 */
package app.backup.entities

class BackupLabel(val name: String, val items: List<BackupGarneNexItem>)
