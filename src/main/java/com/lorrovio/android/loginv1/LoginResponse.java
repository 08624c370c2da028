/*
 * Holds the outcome of one login request: a success flag, the user id, client id and API key
 * returned on success, or an error message on failure. LoginResponseTypeAdapter fills it while
 * parsing, and LoginUserTask reads it to build its broadcast.
 */
package com.lorrovio.android.loginv1;

public class LoginResponse {

    private boolean _success;
    private String _userId;
    private String _clientId;
    private String _apiKey;
    private String _errorMessage;

    public static final String ErrorMessageKey = "ErrorMessageKey";

    public boolean getSuccess() {
        return _success;
    }

    public void setSuccess(boolean success) {
        _success = success;
    }

    public String getUserId() {
        return _userId;
    }

    public void setUserId(String userId) {
        _userId = userId;
    }

    public String getClientId() {
        return _clientId;
    }

    public void setClientId(String clientId) {
        _clientId = clientId;
    }

    public String getApiKey() {
        return _apiKey;
    }

    public void setApiKey(String apiKey) {
        _apiKey = apiKey;
    }

    public String getErrorMessage() {
        return _errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        _errorMessage = errorMessage;
    }

    /**
     * Builds a failure with only the message and a false flag; the ids and API key stay null.
     */
    public static LoginResponse createErrorResponse(String errorMessage) {
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setErrorMessage(errorMessage);
        loginResponse.setSuccess(false);
        return loginResponse;
    }
}
