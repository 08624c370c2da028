/*
 * Holds process-wide mutable client credentials and endpoint URLs, all starting empty; setUrls
 * replaces the five endpoints together, while the credentials are assigned one by one.
 */
package com.lorrovio.labs.common.base

object BaseEnvironment {

    var localClientId = ""

    var localClientSecret = ""

    var localClientRedirect = ""

    var baseUrl = ""

    var loginUrl = ""

    var apiUrl = ""

    var outlookUrl = ""

    var moduleUrl = ""

    fun setUrls(base:String, login:String, api:String, outlook:String, module:String){
        baseUrl = base
        loginUrl = login
        apiUrl = api
        outlookUrl = outlook
        moduleUrl = module
    }
}
