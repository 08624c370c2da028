/*
 * Room entity for a team with role and active flags; update and save hand this row to teamsDao,
 * where save's REPLACE insert overwrites an existing id.
 */
package com.lorrovio.prod.android.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorrovio.prod.android.base.BaseController

@Entity(tableName = "teamsTable")
data class TeamsTable (
    @PrimaryKey
    var id: String,
    var name: String,
    var mobileEnabled: Boolean? = true,
    var isAdminOf: Boolean? = false,
    var isMemberOf: Boolean? = false,
    var active: Boolean? = false
) {
    fun update() = BaseController.appDB.teamsDao().update(this)

    fun save() = BaseController.appDB.teamsDao().add(this)

    // Clears the active flag on every stored team, then marks this one active.
    fun setActive() {

        // Each team is written back with save, so its row is overwritten in place rather than
        // added twice.
        for (team in BaseController.appDB.teamsDao().getAll().orEmpty()) {
            team?.active = false
            team?.save()
        }

        // This is set after the loop, so this team ends up active even if the loop just cleared
        // its own row.
        active = true
        save()
    }
}
