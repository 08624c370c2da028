package com.lorrovio.labs.api.base

/**
 * Enumeration of possible Account Statuses and associated messages to go with them
 */
enum class UserAccountStatus(val code:Int,val reason:String) {
    /**
     * This checks to make sure the PAValidator has been built
     */
    NOTBUILT(-2, "Please be sure to build the PAValidator before attempting to run"),
    /**
     * This just asserts the user has gone through the login process
     */
    NEEDSLOGIN(-1, "User has not logged in"),
    /**
     *  Checks a non-empty, non-blank UserId was returned
     */
    USERID(0, "UserId is empty or blank"),
    /**
     *  Checks a non-empty, non-blank ClientId was returned
     */
    CLIENTID(1, "ClentId is empty or blank"),
    /**
     *  Checks a non-empty, non-blank User Name was returned
     */
    USERNAME(2, "Username is empty or blank"),
    /**
     *  Checks that there was a proper Access Token returned
     */
    ACCESSTOKEN(3,"Access token is empty or blank"),
    /**
     *  Checks that the IsValid flag has been flipped
     */
    ISNOTVALID(4,"Account is not valid"),
    /**
     *  The user may not have mobile access enabled, this would be an error.
     */
    NOMOBILEACCESS(5,"Account not have mobile acceess"),
    /**
     *  Account is closed
     */
    ACCOUNTCLOSED(6,"Account is closed"),
    /**
     *  Account Expired
     */
    ACCOUNTEXPIRED(7,"Account is expired"),
    /**
     *  Account Suspended
     */
    ACCOUNTSUSPENDED(8,"Account is suspended"),

    /**
     *  something else happened
     */
    UNKNOWN(9,"Experienced an unknown error"),

    /**
     *  the user validates
     */
    VALID(10,"Account is valid")


}
