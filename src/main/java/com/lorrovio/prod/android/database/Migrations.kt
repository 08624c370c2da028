/*
 * Room migrations that carry the schema from version 36 to 41. Each one is a Migration object
 * whose migrate runs raw SQL on the open database. Two steps create or rebuild the teams table and
 * three add columns to account, so each step relies on the tables left by the step before it. They
 * share no state, and Room chains them by their start and end versions.
 */
package com.lorrovio.prod.android.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrade steps must run in order 36 to 41; each SQL statement has to match the entity's Room
 * schema for that version, or validation fails after the migration.
 */
val MIGRATION_36_37: Migration = object : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing teams table untouched. Flags are INTEGER columns where
        // 1 is on and 0 is off, so a row inserted with only id and name gets every access flag on
        // except tracking, with isMemberOf, isAdminOf and active off.
        database.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `hasAnyAccess` INTEGER DEFAULT 1, `hasCameraAccess` INTEGER DEFAULT 1, `hasUploadAccess` INTEGER DEFAULT 1, `hasKeyboardAccess` INTEGER DEFAULT 1, `hasTrackingAccess` INTEGER DEFAULT 0, `hasTextAccess` INTEGER DEFAULT 1, `hasEmailAccess` INTEGER DEFAULT 1, `hasSocialAccess` INTEGER DEFAULT 1, `hasQuickSendAccess` INTEGER DEFAULT 1, `isMemberOf` INTEGER DEFAULT 0, `isAdminOf` INTEGER DEFAULT 0, `active` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_37_38: Migration = object : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every existing account row gets 0 in the new column.
        database.execSQL("ALTER TABLE account ADD COLUMN useAccountInsteadOfTeam INTEGER DEFAULT 0")
    }
}

val MIGRATION_38_39: Migration = object : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Earlier per-feature access columns are discarded; team rows are lost and must be
        // refetched.
        database.execSQL("DROP TABLE teams")
        // Same table shape as the current Teams entity expects at version 39 onward: flags
        // replaced by the single mobileEnabled column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `teams` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mobileEnabled` INTEGER DEFAULT 1, `isMemberOf` INTEGER DEFAULT 0, `isAdminOf` INTEGER DEFAULT 0, `active` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")
    }
}

val MIGRATION_39_40: Migration = object : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing accounts start with a prompt count of 0 and don't-ask off.
        database.execSQL("ALTER TABLE account ADD COLUMN pushNotificationPromptCount INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE account ADD COLUMN pushNotificationPromptDontAsk INTEGER DEFAULT 0")
    }
}

val MIGRATION_40_41: Migration = object : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable with no default, so existing accounts get null until a value is written.
        database.execSQL("ALTER TABLE account ADD COLUMN deviceId TEXT")
    }
}
