/*
 * Room DAO for the uploadQueue table, which reads queued uploads by path, id, uniqueID or the
 * currentlyUploading flag and writes single rows.
 */
package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UploadQueueDao {

    /**
     * The single-row lookups return null when nothing matches and only the first row when several
     * do, such as two rows with currentlyUploading set.
     */
    @Query("SELECT * FROM uploadQueue")
    fun getAllUploads(): Array<UploadQueueRoom?>?

    @Query("SELECT * FROM uploadQueue WHERE filePath == :filePath")
    fun getUploadByPath(filePath: String): UploadQueueRoom?

    @Query("SELECT * FROM uploadQueue WHERE id == :id")
    fun getUploadById(id: Int): UploadQueueRoom?

    @Query("SELECT * FROM uploadQueue WHERE uniqueID == :id")
    fun getUploadByUniqueId(id: String): UploadQueueRoom?

    @Query("SELECT * FROM uploadQueue WHERE currentlyUploading == 1")
    fun getByCurrentlyUploading(): UploadQueueRoom?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUpload(upload: UploadQueueRoom)

    /**
     * The row to update is matched by primary key, and nothing changes when none matches, whereas
     * insertUpload with REPLACE adds or overwrites.
     */
    @Update
    fun updateUpload(upload: UploadQueueRoom)

    /**
     * Deletes the row with this upload's primary key; nothing happens if no row has it.
     */
    @Delete
    fun deleteUpload(upload: UploadQueueRoom)
}
