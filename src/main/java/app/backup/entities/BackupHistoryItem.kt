/*
 * A BackupGarneNexItem that also carries a Date, stored as dateTime.
 */
package app.backup.entities

import java.util.Date

class BackupHistoryItem(val date: Date, abbreviation: String, normKey: String?) : BackupGarneNexItem(abbreviation, normKey)
