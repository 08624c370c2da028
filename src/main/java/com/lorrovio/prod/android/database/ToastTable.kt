/*
 * Room entity keeping an id and a dismissed flag under an integer key.
 */
package com.lorrovio.prod.android.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorrovio.prod.android.base.BaseController

@Entity(tableName = "toastTable")
data class ToastTable(

    @PrimaryKey()
    var key: Int,
    var id: String? = "",
    var dismissed: Boolean? = false


) {
    fun update() { BaseController.appDB.toastDao().update(this) }
}
