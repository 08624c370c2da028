package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocalDao {
    @Insert
    fun add(local: LocalTable)

    @Delete
    fun delete(local: LocalTable)

    @Update
    fun update(local: LocalTable)

    /**
     * Only the row with key 0 is ever read; the non-null return type requires that row to exist
     * before this is called.
     */
    @Query("SELECT * FROM localTable WHERE `key`=0")
    fun get(): LocalTable
}
