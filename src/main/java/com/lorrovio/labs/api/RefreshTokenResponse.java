/*
 * Four private fields, each with a getter and a setter, whose accessor names keep the snake_case
 * field names. Nothing is validated or derived. expires_in is a boxed Long, so it stays null
 * rather than 0 until it is set.
 */
package com.lorrovio.labs.api;

/**
 * Tokens answered by auth/access_token. Written in Java so that Kotlin callers can use both the
 * property form (r.access_token) and the setter form (setAccess_token).
 */
public class RefreshTokenResponse {
    private String access_token;
    private String refresh_token;
    private Long expires_in;
    private String token_type;

    public String getAccess_token() { return access_token; }

    public void setAccess_token(String access_token) { this.access_token = access_token; }

    public String getRefresh_token() { return refresh_token; }

    public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }

    public Long getExpires_in() { return expires_in; }

    public void setExpires_in(Long expires_in) { this.expires_in = expires_in; }

    public String getToken_type() { return token_type; }

    public void setToken_type(String token_type) { this.token_type = token_type; }
}
