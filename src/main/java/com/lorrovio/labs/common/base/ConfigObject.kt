/*
 * Wraps one project's section of a configuration JSON and reads typed values from it, with
 * fallbacks. build should run first to pick the section: the project's key in the supplied JSON,
 * else the matching object in a DefaultConfig, else an empty object if anything throws. Each
 * getter reads one key and returns a default when the read fails. When ifNotExistentThenAdd is
 * set, the getter first writes a non-null default into the JSON, so later reads find that value.
 */
package com.lorrovio.labs.common.base

import org.json.JSONArray
import org.json.JSONObject

class ConfigObject{

    private var project = ConfigProject.NONE

    var ifNotExistentThenAdd = false

    var json = JSONObject()

    /**
     * Writes only when the flag is on, the key is absent and the default is non-null, so an
     * existing value is never overwritten.
     */
    private fun checkIfMissing(key: String, o: Any?){
        if(ifNotExistentThenAdd && !json.has(key)){
            if(o != null){
                json.put(key, o)
            }
        }
    }

    /**
     * A null json, or one without the project's key, falls back to the default config's object for
     * that project. The assignment shares that object's JSONObject reference, so later
     * ifNotExistentThenAdd writes also land in the DefaultConfig. getJSONObject throws when the
     * key holds a non-object value, and the catch turns that into an empty section.
     */
    fun build(project: ConfigProject, json: JSONObject? = JSONObject(), defaultConfig: DefaultConfig){
        try {
            this.project = project
            if (json != null && json.has(this.project.projectName)) {
                this.json = json.getJSONObject(this.project.projectName)
            } else {
                this.json = defaultConfig.getConfigObjectByTypeName(project.projectName).json
            }
        } catch (e: Exception){
            this.json = JSONObject("{}")
        }
    }

    /**
     * Any read failure yields the default, and a null default yields an empty string; for example,
     * an absent key with default null returns "".
     */
    fun getString(key: String, defaultValue: String?): String {
        checkIfMissing(key, defaultValue)
        var returnValue: String
        try {
            returnValue = json.getString(key)
        } catch(e: Exception){
            returnValue = defaultValue ?: ""
        }
        return returnValue
    }

    fun getBoolean(key: String, defaultValue: Boolean?): Boolean {
        checkIfMissing(key, defaultValue)
        var returnValue: Boolean
        try {
            returnValue = json.getBoolean(key)
        } catch(e: Exception){
            returnValue = defaultValue ?: false
        }
        return returnValue
    }

    /**
     * With default 5 and the key absent, json.getInt throws and 5 is returned; a null default
     * falls back to 0.
     */
    fun getInt(key: String, defaultValue: Int? = 0): Int {
       checkIfMissing(key, defaultValue)
        var returnValue: Int
        try {
            returnValue = json.getInt(key)
        } catch(e: Exception){
            returnValue = defaultValue ?: 0
        }
        return returnValue
    }

    fun getDouble(key: String, defaultValue: Double? = 0.0): Double {
        checkIfMissing(key, defaultValue)
        var returnValue: Double
        try {
            returnValue = json.getDouble(key)
        } catch(e: Exception){
            returnValue = defaultValue ?: 0.0
        }
        return returnValue
    }

    /**
     * Unlike the scalar getters, a failed read returns a fresh empty object rather than
     * defaultValue. The default only matters here when checkIfMissing has already stored it.
     */
    fun getObject(key: String, defaultValue: JSONObject?) : JSONObject {
        checkIfMissing(key, defaultValue)
        var returnValue: JSONObject
        try {
            returnValue = json.getJSONObject(key)
        } catch(e: Exception){
            returnValue = JSONObject("{}")
        }
        return returnValue
    }

    /**
     * A failed read returns a fresh empty array, not defaultValue.
     */
    fun getArray(key: String, defaultValue: JSONArray?): JSONArray {
        checkIfMissing(key, defaultValue)
        var returnValue: JSONArray
        try {
            returnValue = json.getJSONArray(key)
        } catch(e: Exception){
            returnValue = JSONArray("[]")
        }
        return returnValue
    }

}
