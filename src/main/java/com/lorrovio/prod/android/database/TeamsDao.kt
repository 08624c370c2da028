/*
 * Room DAO for teamsTable, which filters teams by id or by boolean flags stored as 1 for true.
 */
package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TeamsDao {
    /**
     * The single-row queries, get and getActive, return null when nothing matches and only the
     * first row when several do.
     */
    @Query("SELECT * FROM teamsTable")
    fun getAll(): Array<TeamsTable?>?

    @Query("SELECT * FROM teamsTable WHERE id == :id")
    fun get(id: String): TeamsTable?

    @Query("SELECT * FROM teamsTable WHERE active == 1")
    fun getActive(): TeamsTable?

    @Query("SELECT * FROM teamsTable WHERE isAdminOf == 1")
    fun getAdminOf(): Array<TeamsTable?>?

    @Query("SELECT * FROM teamsTable WHERE isMemberOf == 1")
    fun getMemberOf(): Array<TeamsTable?>?

    @Update
    fun update(team: TeamsTable)

    /**
     * With REPLACE, adding a team whose id already exists overwrites that row, which
     * TeamsTable.save relies on.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(team: TeamsTable)

    @Delete
    fun delete(team: TeamsTable)
}
