/*
 * Declares no members of its own beyond those of BaseObject.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject

class EmailTags : BaseObject()
