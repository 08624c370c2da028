package com.lorrovio.labs.api

import com.lorrovio.labs.api.classes.Folder

/**
 * User tags are the folders (labels) that the UserTags methods return.
 */
typealias UserTag = Folder
