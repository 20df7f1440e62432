/*
 * Upgrades a Room database from schema version 2 to 3 by running the SQL statements of a
 * string-array resource in array order, all inside one transaction.
 */
package app.database.migration

import android.content.Context
import app.law.registry.ResourceIds
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction
import androidx.room.migration.Migration

class UserDataMigration2To3(private val ctx: Context) : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val statements = ctx.resources.getStringArray(ResourceIds.sql_user_data_statements_upgrade_api_3)
        // Array order is execution order, and a failure in any statement rolls back the statements
        // before it in this transaction.
        database.transaction {
            for (statement in statements) {
                database.execSQL(statement)
            }
        }
    }
}
