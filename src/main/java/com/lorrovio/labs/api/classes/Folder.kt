/*
 * Holds one folder record whose fields Gson fills from the JSON keys named in SerializedName, plus
 * a few unannotated fields. Each isContext method compares the raw context string with one
 * FolderContextTypes value, so a context matching none of them makes all of those methods return
 * false. The remaining checks read context, clientGroupId and videoId directly, and compareTo
 * matches the id against a bare string.
 */
package com.lorrovio.labs.api.classes

import com.google.gson.annotations.SerializedName

open class Folder : Comparable<String> {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("context")
    var context: String? = null

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("client_group_id")
    var clientGroupId: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("video_id")
    var videoId: String? = null

    @SerializedName("auto_tag_name")
    var autoTagName: String? = null

    @SerializedName("is_admin")
    var isAdmin: Boolean? = false

    /**
     * These carry no SerializedName, so Gson uses the property names as JSON keys;
     * associatedVideos starts as an empty list rather than null.
     */
    var nestedFolders: Array<Folder>? = null
    var isSelected: Boolean = false
    var hasChildren: Boolean = false
    var isNested: Boolean = false
    var associatedVideos: MutableList<String> = ArrayList()

    fun isContextApi(): Boolean {
        return context != null && context == FolderContextTypes.Api.value
    }

    fun isContextApp(): Boolean {
        return context != null && context == FolderContextTypes.App.value
    }

    fun isContextAppSend(): Boolean {
        return context != null && context == FolderContextTypes.AppSend.value
    }

    fun isContextCatchAll(): Boolean {
        return context != null && context == FolderContextTypes.CatchAll.value
    }

    fun isContextFavorites(): Boolean {
        return context != null && context == FolderContextTypes.Favorites.value
    }

    fun isContextLive(): Boolean {
        return context != null && context == FolderContextTypes.Live.value
    }

    fun isContextMobile(): Boolean {
        return context != null && context == FolderContextTypes.Mobile.value
    }

    fun isContextMobileSend(): Boolean {
        return context != null && context == FolderContextTypes.MobileSend.value
    }

    fun isContextQuickSend(): Boolean {
        return context != null && context == FolderContextTypes.QuickSend.value
    }

    fun isContextBlank(): Boolean {
        // Blank means null, whitespace only, or the literal text "null"; for example "  " gives
        // true and "FAVS" gives false.
        return context == null || context!!.isBlank() || context == "null"
    }

    fun isContextGmail(): Boolean {
        return context != null && context == FolderContextTypes.Gmail.value
    }

    fun isClientGroup(): Boolean {
        // Any non-empty id counts, even one made only of spaces.
        return clientGroupId != null && clientGroupId!!.isNotEmpty()
    }

    fun isParentClientGroup(): Boolean {
        // Decided by videoId alone: true when it is null or empty, whatever clientGroupId holds.
        return videoId == null || videoId!!.isEmpty()
    }

    // 1 when this folder's id (or "" if unset) equals the given id, otherwise 0
    override fun compareTo(other: String) = if ((id ?: "") == other) 1 else 0
}
