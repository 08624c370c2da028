/*
 * Room DAO for toastTable, which reads all toasts or one by id and writes single rows.
 */
package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ToastDao {
    @Query("SELECT * FROM toastTable")
    fun getAll(): Array<ToastTable?>?

    @Query("SELECT * FROM toastTable WHERE id == :id")
    fun get(id: String): ToastTable?

    @Update
    fun update(toast: ToastTable)

    @Insert
    fun add(toast: ToastTable)

    @Delete
    fun delete(toast: ToastTable)
}
