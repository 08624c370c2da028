package com.lorrovio.labs.api

/**
 * The password login is answered by the same auth/access_token endpoint as the token refresh.
 */
typealias AccountLoginResponse = RefreshTokenResponse
