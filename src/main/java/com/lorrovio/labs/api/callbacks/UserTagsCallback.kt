package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.UserTag

/**
 * Callback interface give to the caller of the {@link com.lorrovio.labs.api.UserTag.getUserTags}
 * function.
 */
interface UserTagsCallback {

    /**
     * When a list of user tags return, this function will be called with the tags.
     */
    fun onUserTagsReturned(userTags:Array<UserTag>)

    /**
     * This function is called whenever an error occurs attempting to get a page of user tags.
     */
    fun onUserTagsError(reason:String)

}
