package com.lorrovio.android.loginv1.interfaces;

import com.lorrovio.android.loginv1.LoginCredentials;
import com.lorrovio.android.loginv1.LoginResponse;

/**
 * The interface for the service that logs <code>User</code>s in
 */
public interface ILoginService {
	/**
	 * The function that verifies if the provided <code>LoginCredentials</code> are valid
	 * @param credentials the credentials of the <code>User</code> that is trying to login
	 * @return	the <code>LoginResponse</code> for the login attempt
	 */
	LoginResponse login(LoginCredentials credentials);
}
