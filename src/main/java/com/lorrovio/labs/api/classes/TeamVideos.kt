/*
 * Adds no fields or methods of its own to BaseObject.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.base.BaseObject

class TeamVideos : BaseObject() {

}
