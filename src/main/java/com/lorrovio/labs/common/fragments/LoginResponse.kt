/*
 * Carries a login outcome: a state that defaults to Ready, plus an optional error and auth code.
 * make builds a response in one call and leaves omitted fields null.
 */
package com.lorrovio.labs.common.fragments

class LoginResponse {
    var state = LoginState.Ready
    var error: Exception? = null
    var authCode: String? = null

    companion object {
        fun make (
            state: LoginState,
            error: Exception? = null,
            authCode: String? = null
        ): LoginResponse {
            val response = LoginResponse()
            response.state = state
            response.error = error
            response.authCode = authCode

            return response
        }
    }
}
