/*
 * Holds the login screen's in-progress flag and checks an email and password, each check returning
 * a LoginValidationResult where Success means the input passed.
 */
package com.lorrovio.android.viewmodels;

import android.text.TextUtils;

import com.lorrovio.android.loginv1.LoginValidationResult;

public class LoginActivityViewModel {

    private boolean _isLoggingIn;

    public LoginActivityViewModel(){}

    public boolean isLoggingIn() {
        return this._isLoggingIn;
    }

    public void setIsLoggingIn(boolean _isLoggingIn) {
        this._isLoggingIn = _isLoggingIn;
    }

    public LoginValidationResult validateEmailAddress(String emailAddress){
        LoginValidationResult result = LoginValidationResult.Success;

        // TextUtils.isEmpty treats both null and "" as empty, so a null address yields
        // EmailIsEmpty and never reaches contains.
        if(TextUtils.isEmpty(emailAddress)){
            result = LoginValidationResult.EmailIsEmpty;
        }else if(!emailAddress.contains("@")){
            result = LoginValidationResult.InvalidEmailAddress;
        }

        return result;
    }

    public LoginValidationResult validatePassword(String password){
        LoginValidationResult result = LoginValidationResult.Success;

        if(TextUtils.isEmpty(password)){
            result = LoginValidationResult.PasswordIsEmpty;
        }else if(password.length() < 3){
            result = LoginValidationResult.PasswordTooShort;
        }


        return result;
    }

}
