/*
 * Declares the Room database over six entity tables and hands out one shared AppDatabase through
 * getDatabase, which builds it on the first call. Each abstract accessor returns the DAO that Room
 * generates for its table.
 */
package com.lorrovio.prod.android.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        LocalTable::class,
        AccountRoom::class,
        UploadQueueRoom::class,
        ToastTable::class,
        AdvancedSettingsRoom::class,
        TeamsTable::class
    ], version = 41, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun toastDao(): ToastDao
    abstract fun uploadQueueDao(): UploadQueueDao
    abstract fun localDao(): LocalDao
    abstract fun accountDao(): AccountDao
    abstract fun advancedSettingsDao(): AdvancedSettingsDao
    abstract fun teamsDao(): TeamsDao
    companion object {
        private var INSTANCE: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            if (INSTANCE == null) {
                // The application context keeps the cached database from holding a shorter-lived
                // context. Queries may run on the main thread. Versions 36 to 41 upgrade step by
                // step through the listed migrations, and any upgrade with no matching path drops
                // and recreates the tables.
                INSTANCE =
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "app-database"
                    )
                        .allowMainThreadQueries()
                        .addMigrations(
                            MIGRATION_36_37,
                            MIGRATION_37_38,
                            MIGRATION_38_39,
                            MIGRATION_39_40,
                            MIGRATION_40_41
                        )
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return INSTANCE as AppDatabase
        }
    }
}
