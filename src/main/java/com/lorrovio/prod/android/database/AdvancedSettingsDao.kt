/*
 * Room access to the advanced settings table: creates, deletes, updates and reads its row. get
 * returns null when the table is empty.
 */
package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AdvancedSettingsDao {
    @Insert
    fun create(advanced: AdvancedSettingsRoom)

    @Delete
    fun delete(advanced: AdvancedSettingsRoom)

    @Update
    fun update(advanced: AdvancedSettingsRoom)

    @Query("SELECT * FROM advanced_settings_setting")
    fun get(): AdvancedSettingsRoom?
}
