package app.database.migration

import android.content.Context
import app.law.registry.ResourceIds
import e0.b0.a.SupportSQLiteDatabase
import e0.b0.a.transaction
import e0.z.m.Migration

/**
 * Upgrades user data 3 to 4 by running the resource's SQL statements in order, inside one
 * transaction.
 */
class UserDataMigration3To4(private val ctx: Context) : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val statements = ctx.resources.getStringArray(ResourceIds.sql_user_data_statements_upgrade_api_4)
        database.transaction {
            for(statement in statements) {
                database.execSQL(statement)
            }
        }
    }
}
