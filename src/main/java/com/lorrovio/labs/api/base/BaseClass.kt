package com.lorrovio.labs.api.base

import com.lorrovio.labs.common.enums.Environment

/**
 * Base class holding the environment and access token shared by the value-based sub-classes.
 */
open class BaseClass {
    /**
     * Environment the requests are made against
     */
    var environment = Environment.DEV

    /**
     * Optional access token used by the requests
     */
    var accessToken:String = ""
}
