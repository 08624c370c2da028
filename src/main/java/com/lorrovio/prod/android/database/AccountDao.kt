/*
 * Room access to the account table: reads the current account, lists all accounts, and inserts,
 * updates or deletes one row.
 */
package com.lorrovio.prod.android.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AccountDao {
    /**
     * The return type is non-null, so a row with current = 1 must exist before this is called.
     */
    @Query("SELECT * FROM account WHERE current= 1")
    fun getCurrentAccount(): AccountRoom

    @Query("SELECT * FROM account")
    fun getAllAccounts(): Array<AccountRoom>

    @Insert
    fun insertAccount(account: AccountRoom)

    @Update
    fun updateAccount(account: AccountRoom)

    @Delete
    fun deleteAccount(account: AccountRoom)
}
