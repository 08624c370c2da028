/*
 * Wraps SharedPreferences so that each call names its preference file (preferenceTag, opened in
 * MODE_PRIVATE) and a key, and no method throws. Writes go through GetEditor and commit
 * synchronously, returning false only if an exception escapes. Reads return the caller's default,
 * or "" for strings, whenever the key is absent or the lookup throws. Removals use apply, so they
 * return before the change reaches disk. No state is kept between calls: every method fetches the
 * preferences again from the Context.
 */
package com.lorrovio.labs.common.utils

import android.content.Context
import android.content.SharedPreferences

import com.fullstory.instrumentation.InstrumentInjector

object SharedPrefUtil {
    /**
     * A fresh editor is made on each call, so each write method commits exactly one key.
     */
    private fun GetEditor(context: Context, preferenceTag: String): SharedPreferences.Editor {
        val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
        return prefs.edit()
    }

    fun writeString(context: Context, preferenceTag: String, key: String, value: String): Boolean {
        val editor: SharedPreferences.Editor = GetEditor(context, preferenceTag)
        var bSuccess = true
        try {
            editor.putString(key, value)
            // commit writes synchronously on the calling thread. Its Boolean result is not read,
            // so bSuccess reflects only whether an exception was thrown.
            editor.commit()
        } catch (ex: Exception) {
            bSuccess = false
        }
        return bSuccess
    }

    fun writeInt(context: Context, preferenceTag: String, key: String, value: Int): Boolean {
        val editor: SharedPreferences.Editor = GetEditor(context, preferenceTag)
        var bSuccess = true
        try {
            editor.putInt(key, value)
            editor.commit()
        } catch (ex: Exception) {
            bSuccess = false
        }
        return bSuccess
    }

    fun writeBoolean(context: Context, preferenceTag: String, key: String, value: Boolean): Boolean {
        val editor: SharedPreferences.Editor = GetEditor(context, preferenceTag)
        var bSuccess = true
        try {
            editor.putBoolean(key, value)
            editor.commit()
        } catch (ex: Exception) {
            bSuccess = false
        }
        return bSuccess
    }

    fun writeFloat(context: Context, preferenceTag: String, key: String, value: Float): Boolean {
        val editor: SharedPreferences.Editor = GetEditor(context, preferenceTag)
        var bSuccess = true
        try {
            editor.putFloat(key, value)
            editor.commit()
        } catch (ex: Exception) {
            bSuccess = false
        }
        return bSuccess
    }

    fun writeLong(context: Context, preferenceTag: String, key: String, value: Long): Boolean {
        val editor: SharedPreferences.Editor = GetEditor(context, preferenceTag)
        var bSuccess = true
        try {
            editor.putLong(key, value)
            editor.commit()
        } catch (ex: Exception) {
            bSuccess = false
        }
        return bSuccess
    }

    fun readString(context: Context, preferenceTag: String, key: String): String {
        var ret = ""
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            // A missing key yields "" through the default, and the elvis also turns a null from
            // the platform call into "".
            ret = prefs.getString(key, "") ?: ""
        } catch (ignored: Exception) {
        }
        return ret
    }

    fun readInt(context: Context, preferenceTag: String, key: String, def: Int): Int {
        var ret = def
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            // If the key holds another type, getInt throws ClassCastException. It is swallowed and
            // def is returned, so a key stored with writeString("5") reads back as def.
            ret = prefs.getInt(key, def)
        } catch (ignored: Exception) {
        }
        return ret
    }

    fun readBoolean(context: Context, preferenceTag: String, key: String, def: Boolean): Boolean {
        var ret = def
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            ret = prefs.getBoolean(key, def)
        } catch (ex: Exception) {
            // Unlike the other readers, this one logs the failure with its message before
            // returning def.
            InstrumentInjector.log_d("DSM", "HReader:BOOL_Err=" + ex.message)
        }
        return ret
    }

    fun readFloat(context: Context, preferenceTag: String, key: String, def: Float): Float {
        var ret = def
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            ret = prefs.getFloat(key, def)
        } catch (ignored: Exception) {
        }
        return ret
    }

    fun readLong(context: Context, preferenceTag: String, key: String, def: Long): Long {
        var ret = def
        try {
            val prefs: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            ret = prefs.getLong(key, def)
        } catch (ignored: Exception) {
        }
        return ret
    }

    fun removePref(context: Context, preferenceTag: String, key: String): Boolean {
        var ret = true
        try {
            // apply queues the write asynchronously, so true means only that the removal was
            // queued without an exception.
            context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE).edit().remove(key).apply()
        } catch (ignored: Exception) {
            ret = false
        }
        return ret
    }

    fun removePrefs(context: Context, preferenceTag: String, keys: Array<String>): Boolean {
        var ret = true
        try {
            val pref: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            // Each key gets its own editor and apply, and an empty array does nothing and returns
            // true. If a later key throws, the earlier removals are already queued and the method
            // still returns false.
            for (key in keys) {
                pref.edit().remove(key).apply()
            }
        } catch (ignored: Exception) {
            ret = false
        }
        return ret
    }

    fun getAll(
        context: Context,
        preferenceTag: String
    ): Map<String, *>? {
        var ret: Map<String, *>? = null
        try {
            val pref: SharedPreferences = context.getSharedPreferences(preferenceTag, Context.MODE_PRIVATE)
            // Returns every entry of the file keyed by name, or null only when the lookup throws.
            // An empty file gives an empty map, not null.
            ret = pref.all
        } catch (e: Exception) {
        }
        return ret
    }

}
