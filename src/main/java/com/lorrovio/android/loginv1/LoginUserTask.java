/*
 * Runs one login off the UI thread and reports the result as a local broadcast. doInBackground
 * calls the injected login service with the first credentials passed to execute. onPostExecute, on
 * the UI thread, turns the response into a "Success" intent carrying user id, client id and API
 * key, or a "Failed" intent carrying the error message, and sends it through the broadcast sender.
 * These action names and extra keys match what LoginActivityVersionOne's receiver registers for
 * and reads. Only the logger is checked for null.
 */
package com.lorrovio.android.loginv1;

import android.content.Intent;
import android.os.AsyncTask;

import com.lorrovio.android.broadcasting.interfaces.IBroadcastSender;
import com.lorrovio.android.logging.interfaces.IBBLogger;
import com.lorrovio.android.loginv1.interfaces.ILoginService;

public class LoginUserTask extends AsyncTask<LoginCredentials,Void,LoginResponse> {

    private ILoginService _loginService;
    private IBroadcastSender _broadcastSender;
    private IBBLogger _logger;

    public LoginUserTask(
            ILoginService loginService,
            IBroadcastSender broadcastSender,
            IBBLogger logger) {
        this._loginService = loginService;
        this._broadcastSender = broadcastSender;
        this._logger = logger;
    }

    @Override
    protected LoginResponse doInBackground(LoginCredentials... loginCredentialsArray) {
        // Only the first element is used; a call with no credentials would throw an
        // ArrayIndexOutOfBoundsException.
        return _loginService.login(loginCredentialsArray[0]);
    }

    @Override
    protected void onPostExecute(LoginResponse loginResponse) {
        // The response is dereferenced here, so the service must not return null.
        if (loginResponse.getSuccess()) {
            if (_logger != null) {
                _logger.logInfo("Broadcasting successful login");
            }

            Intent loginSuccessIntent = createSuccessfulLoginIntent(loginResponse);
            _broadcastSender.broadcast(loginSuccessIntent);
        }
        else {
            if (_logger != null) {
                _logger.logInfo("Broadcasting failed login");
            }

            Intent loginFailureIntent = createdFailedLoginIntent(loginResponse);
            _broadcastSender.broadcast(loginFailureIntent);
        }
    }

    private Intent createSuccessfulLoginIntent(LoginResponse loginResponse) {
        // The action string is what the activity's IntentFilter matches on; the activity reads
        // only the "apikey" extra.
        Intent loginSuccessIntent = new Intent("Success");
        loginSuccessIntent.putExtra("userid", loginResponse.getUserId());
        loginSuccessIntent.putExtra("clientid", loginResponse.getClientId());
        loginSuccessIntent.putExtra("apikey", loginResponse.getApiKey());
        return loginSuccessIntent;
    }

    private Intent createdFailedLoginIntent(LoginResponse loginResponse) {
        // The error message may be null when the reply carried none.
        Intent loginFailureIntent = new Intent("Failed");
        loginFailureIntent.putExtra("loginerror", loginResponse.getErrorMessage());
        return loginFailureIntent;
    }
}
