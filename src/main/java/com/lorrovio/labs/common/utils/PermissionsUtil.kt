package com.lorrovio.labs.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtil {

    /**
     * value is the manifest permission string, and request is the default request code that the
     * activity sees in its result callback.
     */
    enum class PERMISSIONS(val value:String, val request:Int) {
        CALENDER(Manifest.permission.READ_CALENDAR, 1000),
        CAMERA(Manifest.permission.CAMERA, 2000),
        CONTACTS(Manifest.permission.READ_CONTACTS, 3000),
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 4000),
        MICROPHONE(Manifest.permission.RECORD_AUDIO, 5000),
        PHONE(Manifest.permission.READ_PHONE_STATE, 6000),
        SENSORS(Manifest.permission.BODY_SENSORS, 7000),
        SMS(Manifest.permission.SEND_SMS, 8000),
        STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 9000),
        STORAGE_EXTERNAL(Manifest.permission.WRITE_EXTERNAL_STORAGE, 9500),
        /**
         * PHONE_STATE uses the same permission string as PHONE; only the request code tells them
         * apart in results.
         */
        PHONE_STATE(Manifest.permission.READ_PHONE_STATE, 10000),
        GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS, 11000)
    }

    /**
     * Permission Utilities.
     * This serves as the "manager" for all Permission based procedures...
     *
     */

    //region Build Permissions...
    fun CreatePermissions(permissions:Array<PERMISSIONS>):Array<String> {
        // An empty input gives an empty array. Otherwise the order matches the input, and
        // duplicates are kept.
        return if (permissions.isNotEmpty()) {
            // The array is pre-filled with empty strings, then every slot is overwritten, so none
            // stay empty.
            Array(permissions.size) {""}.let {
                for (i in permissions.indices) {
                    it[i] = permissions[i].value
                }
                it
            }
        } else arrayOf()
    }
    //endregion


    //region Request Permissions...

    /**
     * Request a single PERMISSION.  Use the permission request pre-defined value
     * @param activity          Activity        - the current live activity calling this request
     * @param permission        PERMISSIONS     - the Permission to ask for
     */
    fun RequestPermission(activity:Activity, permission:PERMISSIONS) {
        // The result arrives with permission.request as its code, so callers match on that enum
        // value.
        ActivityCompat.requestPermissions(activity, arrayOf(permission.value), permission.request)
    }

    /**
     * Request a single PERMISSION.  Pass in different request codes if multiple permission requests are in progress
     * @param activity          Activity        - the current live activity calling this request
     * @param permission        PERMISSIONS     - the Permission to ask for
     * @param requestCode       Int             - the request code
     */
    fun RequestPermission(activity:Activity, permission:PERMISSIONS, requestCode:Int) {
        // Use this when the same permission is being requested from two places at once and the
        // results must be told apart.
        ActivityCompat.requestPermissions(activity, arrayOf(permission.value), requestCode)
    }

    /**
     * Request single or multiple permissions.
     * @param activity          Activity        - the current live activity calling this request
     * @param permissions       Array<String>   - the list of String permissions to ask for
     * @param requestCode       Int             - the request code - used to identify the permission request
     */
    fun RequestPermissions(activity:Activity, permissions:Array<String>, requestCode:Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
    //endregion


    //region Check Permissions...
    fun CheckPermission(activity:Activity, permission:PERMISSIONS):Boolean {
        // This is true only for PERMISSION_GRANTED. A permission that has not yet been asked for
        // returns false.
        return ContextCompat.checkSelfPermission(activity, permission.value) == PackageManager.PERMISSION_GRANTED
    }
    //endregion
}
