/*
 * Upgrades a Room database from schema version 5 to 6 by running the SQL statements of a
 * string-array resource in array order, all inside one transaction.
 */
package app.database.migration

import android.content.Context
import app.law.registry.ResourceIds
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction
import androidx.room.migration.Migration

class UserDataMigration5To6(private val ctx: Context): Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val statements = ctx.resources.getStringArray(ResourceIds.sql_user_data_statements_upgrade_api_6)
        // Execution follows array order, and any failing statement rolls back the whole batch
        // before the exception propagates to Room.
        database.transaction {
            for(statement in statements) {
                database.execSQL(statement)
            }
        }
    }
}
