package com.lorrovio.android.loginv1.services;

import android.content.Context;

import com.lorrovio.android.loginv1.LoginCredentials;
import com.lorrovio.android.loginv1.LoginResponse;
import com.lorrovio.android.loginv1.interfaces.ILoginService;

/**
 * The service that logs <code>User</code>s in
 */
public class LoginService implements ILoginService {
	private Context _context;

	/**
	 * Constructor for the <code>LoginService</code>
	 * @param context the current context
	 */
	public LoginService(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context cannot be NULL!");
		}
		_context = context;
	}

	@Override
	public LoginResponse login(LoginCredentials credentials) {
		// A new request is built per call, so no request state carries over between login
		// attempts.
		LoginApiRequest apiRequest = new LoginApiRequest(_context, credentials);

		// execute() runs on the calling thread, so this must not be called from the main thread.
		return apiRequest.execute();
	}

}
