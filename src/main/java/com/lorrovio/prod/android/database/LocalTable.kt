/*
 * Room entity for one row of URL settings; get, update, delete and add each pass the row to the
 * localDao of BaseController.appDB.
 */
package com.lorrovio.prod.android.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorrovio.prod.android.base.BaseController

@Entity(tableName = "localTable")
data class LocalTable (
    @PrimaryKey()
    var key: Int = 0,
    var baseUrl: String? = null,
    var loginUrl: String? = null,
    var apiUrl: String? = null,
    var outlookStreamUrl: String? = null,
    var moduleUrl: String? = null
) {

    companion object {
        fun get(): LocalTable = BaseController.appDB.localDao().get()
    }

    fun update() {
        BaseController.appDB.localDao().update(this)
    }

    fun delete() {
        BaseController.appDB.localDao().delete(this)
    }

    fun add() {
        BaseController.appDB.localDao().add(this)
    }
}
